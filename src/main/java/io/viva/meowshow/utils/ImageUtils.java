/*
 * Produces a blurred copy of a bitmap. The source is first scaled into a new ARGB bitmap sized to
 * the view. Its pixel array is then blurred by one horizontal and one vertical box pass, which
 * alternate between two buffers. Both passes use clamp to repeat edge pixels and index to address
 * rows or columns in the same row-major array.
 */
package io.viva.meowshow.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class ImageUtils {

    // 按view的尺寸对图片做模糊处理（横竖两遍盒式模糊）
    public static Bitmap blurImage(Context context, Bitmap source, View view, int radius) {
        if (source == null) {
            return null;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // A view that has not been laid out yet reports 0, so the source size is used instead.
        if (width <= 0 || height <= 0) {
            width = source.getWidth();
            height = source.getHeight();
        }
        Bitmap overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.drawBitmap(source, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        if (radius < 1) {
            return overlay;
        }

        int[] pixels = new int[width * height];
        overlay.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[width * height];
        // The horizontal pass writes into temp, and the vertical pass reads temp and writes back
        // into pixels, so the final result ends up in pixels.
        boxBlur(pixels, temp, width, height, radius, true);
        boxBlur(temp, pixels, width, height, radius, false);
        overlay.setPixels(pixels, 0, width, 0, 0, width, height);
        return overlay;
    }

    // 一个方向上的盒式模糊，窗口为[-radius, radius]，边缘取边界像素
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Sliding-window sum: for radius 2 the window is 5 pixels, and each channel sum is divided
        // by 5. After position i is written, the pixel at i-radius leaves the window and the pixel
        // at i+radius+1 enters it, so each step costs constant time whatever the radius.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                // The unsigned shift keeps alpha non-negative; the other channels are masked after
                // the shift.
                a += (p >>> 24) & 0xff;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] = ((a / window) << 24) | ((r / window) << 16)
                        | ((g / window) << 8) | (b / window);
                int pOut = in[index(line, clamp(i - radius, length), width, horizontal)];
                int pIn = in[index(line, clamp(i + radius + 1, length), width, horizontal)];
                a += ((pIn >>> 24) & 0xff) - ((pOut >>> 24) & 0xff);
                r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }
}
