package cn.zenmedor.edr_s.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * URI encoding (as JavaScript's encodeURI, which keeps the URI's reserved characters) and Base64,
 * for the query the course web pages read.
 */
public class URIEncoder {
    private static final String KEEP = ";/?:@&=+$,#-_.!~*'()";

    public static String encodeURI(String s) throws UnsupportedEncodingException {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            if ((cp < 128 && Character.isLetterOrDigit(cp)) || KEEP.indexOf(cp) >= 0) {
                out.append(ch);
            } else {
                out.append(URLEncoder.encode(ch, "UTF-8").replace("+", "%20"));
            }
            i += ch.length();
        }
        return out.toString();
    }

    public static String base64Encrypt(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
