/*
 * Reads a whole asset file into one string: the asset stream is drained in 4096-byte chunks into a
 * growing byte buffer and decoded as UTF-8 only once at the end, so a multi-byte character split
 * across two chunks still decodes whole.
 */
package cn.melroren.app.framework.utils;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AppUtil {
    /**
     * The text of a file in the app's assets, read as UTF-8.
     */
    public static String getJson(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable asset is rethrown unchecked, so callers need no try block
            // but get an IllegalStateException around the IOException.
            throw new IllegalStateException(e);
        }
    }
}
