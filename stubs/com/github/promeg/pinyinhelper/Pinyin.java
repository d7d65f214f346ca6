package com.github.promeg.pinyinhelper;

/**
 * Stand-in for the TinyPinyin library (not served by any registry here): only the check of whether
 * a character is a Chinese one, which receipts use to count print widths.
 */
public final class Pinyin {
    /**
     * A character of the CJK Unified Ideographs block (U+4E00 to U+9FA5), or the ideographic zero.
     */
    public static boolean isChinese(char c) {
        // TinyPinyin also requires a pinyin entry.
        return (c >= '\u4E00' && c <= '\u9FA5') || c == '\u3007';
    }
}
