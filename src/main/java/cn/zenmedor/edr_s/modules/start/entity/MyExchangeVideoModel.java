/*
 * Holds one video entry read from JSON through Gson: a cover image with its size, a goods title
 * and a top-video string.
 */
package cn.zenmedor.edr_s.modules.start.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyExchangeVideoModel implements Serializable {

    @SerializedName("cover_height")
    public int coverHeight;
    @SerializedName("cover_img")
    public String coverImg;
    @SerializedName("cover_width")
    public int coverwidth;
    @SerializedName("goods_title")
    public String goodsTitle;
    @SerializedName("goods_top_video")
    public String goodsTopVideo;

}
