/*
 * Joins "7", the current millis and a random 0 to 9998 as text, then parses the digits as a long.
 */
package cn.melroren.app.framework.utils;

import java.util.Random;

public class SequenceUtil {
    private static final Random RANDOM = new Random();

    /**
     * 生成系统级流水， 不适合要求高的场合
     */
    public static long generateSysSequence() {
        return Long.parseLong("7" + System.currentTimeMillis() + RANDOM.nextInt(9999));
    }
}
