/*
 * Serializable entry of the more-curriculum list; Gson fills each field from the snake_case JSON
 * key in its SerializedName, and the cover size arrives as strings.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CurriculumShowMoreModel implements Serializable {
    /**
     * id has no SerializedName, so Gson matches the JSON key id by field name.
     */
    public Integer id;
    @SerializedName("cover_url")
    public String coverUrl;
    @SerializedName("video_url")
    public String video_url;
    @SerializedName("cover_height")
    public String coverHeight;
    @SerializedName("cover_width")
    public String coverWidth;
    @SerializedName("title")
    public String title;
}
