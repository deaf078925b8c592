/*
 * Returns the display's pixel size as a Rect anchored at 0,0, so width() and height() give the
 * screen dimensions.
 */
package io.viva.meowshow.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public class SystemUtils {

    // 屏幕尺寸，单位像素
    public static Rect getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Rect(0, 0, dm.widthPixels, dm.heightPixels);
    }
}
