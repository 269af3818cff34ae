/*
 * Gson mapping of one private-club entry; share_time holds seconds, which the adapter multiplies
 * by 1000 before formatting.
 */
package cn.zenmedor.edr_s.modules.home.privateclub.model;

import com.google.gson.annotations.SerializedName;

public class PrivateClubDataModel {
    @SerializedName("private_club_id")
    public Integer privateClubId;
    @SerializedName("title")
    public String title;
    @SerializedName("cover_url")
    public String coverUrl;
    @SerializedName("cover_width")
    public String coverWidth;
    @SerializedName("cover_height")
    public String coverHeight;
    @SerializedName("link_url")
    public String linkUrl;
    @SerializedName("share_time")
    public Integer shareTime;
}
