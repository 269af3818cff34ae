/*
 * Maps, through Gson, one banner: its id, an image string, and that image's width and height, all
 * boxed so a missing key leaves null. Its works_square_banner_id key is also read by
 * ExhibitionActivityModel's activity object.
 */
package cn.zenmedor.edr_s.modules.workssquare.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkSquareModel implements Serializable {

    @SerializedName("works_square_banner_id")
    public Integer worksSquareBannerId;
    @SerializedName("banner_img")
    public String bannerImg;
    /**
     * Width and height are separate keys; either can be null while the image is set.
     */
    @SerializedName("banner_width")
    public Integer bannerWidth;
    @SerializedName("banner_height")
    public Integer bannerHeight;

    public Integer getWorksSquareBannerId() {
        return worksSquareBannerId;
    }

    public void setWorksSquareBannerId(Integer worksSquareBannerId) {
        this.worksSquareBannerId = worksSquareBannerId;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public Integer getBannerWidth() {
        return bannerWidth;
    }

    public void setBannerWidth(Integer bannerWidth) {
        this.bannerWidth = bannerWidth;
    }

    public Integer getBannerHeight() {
        return bannerHeight;
    }

    public void setBannerHeight(Integer bannerHeight) {
        this.bannerHeight = bannerHeight;
    }
}
