/*
 * Supplies a lazily built, shared map from regex patterns to replacements. It rewrites underline
 * spans written in single or double quotes to <u> tags, and strips attributes from opening <p>
 * tags. Because it is a HashMap, iteration order is not defined.
 */
package cn.zenmedor.edr_s.utils;

import java.util.HashMap;
import java.util.Map;

public class HtmlRegex {
    private static Map<String, String> htmlMap;

    public static Map<String, String> getHtmlRegexMap() {
        // The map is built on first use and the same mutable instance is returned afterwards;
        // nothing synchronizes this first build.
        if (htmlMap != null) {
            return htmlMap;
        } else {
            htmlMap = new HashMap<>();
            htmlMap.put("<u>(.+?)</u>", "<u>$1</u>");
            htmlMap.put("<span style='text-decoration:[\\s*]underline;'>(.+?)</span>", "<u>$1</u>");
            htmlMap.put("<span style=\"text-decoration:[\\s*]underline;\">(.+?)</span>", "<u>$1</u>");
            htmlMap.put("<p(\\s*[^>]*)?>", "<p>");
        }
        return htmlMap;
    }
}
