/*
 * Single API-level check that compares the running SDK with KITKAT, which is API 19.
 */
package io.viva.meowshow.utils;

import android.os.Build;

public class VersionUtils {

    // 4.4及以上支持透明状态栏
    public static boolean hasKitkat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
