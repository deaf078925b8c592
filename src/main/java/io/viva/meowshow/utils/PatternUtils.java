/*
 * Checks a string against a mainland mobile-number pattern. Null returns false, and any extra
 * character fails because the whole string must match.
 */
package io.viva.meowshow.utils;

import java.util.regex.Pattern;

public class PatternUtils {
    // 大陆手机号：11位，1开头，第二位3-9
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
