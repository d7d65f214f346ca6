/*
 * Renders a view into a bitmap.
 */
package cn.melroren.app.biz.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class BitmapUtil {
    /**
     * Draws the view, as it is laid out, on a white bitmap of the given size.
     */
    public static Bitmap createBitmap3(View view, int width, int height) {
        // ARGB_8888 takes 4 bytes a pixel, so 384 by 800 needs 1,228,800 bytes; width and height
        // must be above 0, and parts of the view outside them are cut off.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
