/*
 * Accepts a password of 5 to 17 word characters, meaning letters, digits or underscore. matches()
 * checks the whole string, so "ab_12" passes and "ab 12" fails.
 */
package cn.zenmedor.edr_s.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则验证
 */

public class RegularUtils {
    public static boolean isPassword(String password) {
        Pattern passwordPattern = Pattern.compile("\\w{5,17}$");
        Matcher matcher = passwordPattern.matcher(password);
        return matcher.matches();
    }
}
