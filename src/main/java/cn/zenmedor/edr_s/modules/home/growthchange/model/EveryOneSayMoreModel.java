/*
 * Serializable entry of the list that EveryOneSayMorePresenter loads; Gson maps each snake_case
 * JSON key to its field. The cover size arrives as strings, while the club id and share time are
 * Integer, so they stay null when their key is absent.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EveryOneSayMoreModel implements Serializable {
    @SerializedName("cover_url")
    public String coverUrl;
    @SerializedName("video_url")
    public String video_url;
    @SerializedName("cover_height")
    public String coverHeight;
    @SerializedName("cover_width")
    public String coverWidth;
    @SerializedName("private_club_id")
    public Integer privateClubId;
    @SerializedName("share_time")
    public Integer shareTime;
    @SerializedName("title")
    public String title;
}
