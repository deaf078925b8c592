/*
 * Typed wrappers over one private SharedPreferences file named by PREFERENCE_NAME. Each put
 * commits and returns whether the write succeeded, and each get substitutes a fixed default when
 * the key is missing.
 */
package io.viva.meowshow.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {
    private static final String PREFERENCE_NAME = "meowshow";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit writes on the calling thread, so calling this on the main thread blocks it until
        // the disk write finishes.
        return getPreferences(context).edit().putString(key, value).commit();
    }

    // 不存在时返回null
    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    public static boolean putInt(Context context, String key, int value) {
        return getPreferences(context).edit().putInt(key, value).commit();
    }

    // 不存在时返回-1
    public static int getInt(Context context, String key) {
        // Because -1 is the default, a stored -1 reads the same as a missing key; the same holds
        // for getLong.
        return getPreferences(context).getInt(key, -1);
    }

    public static boolean putLong(Context context, String key, long value) {
        return getPreferences(context).edit().putLong(key, value).commit();
    }

    // 不存在时返回-1
    public static long getLong(Context context, String key) {
        return getPreferences(context).getLong(key, -1);
    }
}
