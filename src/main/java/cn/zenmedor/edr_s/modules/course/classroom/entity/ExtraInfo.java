/*
 * Holds the up flag for a user and builds it from JSON with Gson.
 */
package cn.zenmedor.edr_s.modules.course.classroom.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class ExtraInfo implements Serializable {

    /**
     * 是否能上课(1:能，0:不能)
     */
    public int up;

    public ExtraInfo(int up) {
        this.up = up;
    }

    /**
     * Returns null on any parse exception, and Gson also yields null for a null or empty string,
     * so callers must null-check the result.
     */
    public static ExtraInfo format(String json) {
        try {
            Gson gson = new Gson();
            ExtraInfo info = gson.fromJson(json, ExtraInfo.class);
            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
