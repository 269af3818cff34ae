/*
 * Maps, through Gson, one exhibited painting in detail: the same nine keys as an
 * ExhibitionActivityModel list entry, plus painting and works introductions and a QR code image
 * with its width and height. Numbers are boxed Integer, so any key absent from the JSON leaves its
 * field null instead of 0.
 */
package cn.zenmedor.edr_s.modules.workssquare.model;

import com.google.gson.annotations.SerializedName;

public class ExhibitionDetailModel {

    /**
     * Uses the same painting_exhibition_id key that each ExhibitionActivityModel list entry reads.
     */
    @SerializedName("painting_exhibition_id")
    private Integer paintingExhibitionId;
    @SerializedName("painting_name")
    private String paintingName;
    @SerializedName("author")
    private String author;
    @SerializedName("school_age")
    private Integer schoolAge;
    @SerializedName("painting_img")
    private String paintingImg;
    @SerializedName("painting_width")
    private Integer paintingWidth;
    @SerializedName("painting_height")
    private Integer paintingHeight;
    /**
     * Holds likes_num as sent; setLikesNum changes only this object.
     */
    @SerializedName("likes_num")
    private Integer likesNum;
    /**
     * Integer, not Boolean: a JSON true or false under is_likes makes the Gson parse fail.
     */
    @SerializedName("is_likes")
    private Integer isLikes;
    /**
     * painting_introduce and works_introduce are two independent strings; either one may be null
     * while the other is set.
     */
    @SerializedName("painting_introduce")
    private String paintingIntroduce;
    @SerializedName("works_introduce")
    private String worksIntroduce;
    /**
     * QR code image string with its own size pair; the width and height are null if their keys are
     * missing, and unboxing them then throws NullPointerException.
     */
    @SerializedName("qr_code_img")
    private String qrCodeImg;
    @SerializedName("qr_code_width")
    private Integer qrCodeWidth;
    @SerializedName("qr_code_height")
    private Integer qrCodeHeight;

    public String getWorksIntroduce() {
        return worksIntroduce;
    }

    public void setWorksIntroduce(String worksIntroduce) {
        this.worksIntroduce = worksIntroduce;
    }

    public Integer getPaintingExhibitionId() {
        return paintingExhibitionId;
    }

    public void setPaintingExhibitionId(Integer paintingExhibitionId) {
        this.paintingExhibitionId = paintingExhibitionId;
    }

    public String getPaintingName() {
        return paintingName;
    }

    public void setPaintingName(String paintingName) {
        this.paintingName = paintingName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Integer getSchoolAge() {
        return schoolAge;
    }

    public void setSchoolAge(Integer schoolAge) {
        this.schoolAge = schoolAge;
    }

    public String getPaintingImg() {
        return paintingImg;
    }

    public void setPaintingImg(String paintingImg) {
        this.paintingImg = paintingImg;
    }

    public Integer getPaintingWidth() {
        return paintingWidth;
    }

    public void setPaintingWidth(Integer paintingWidth) {
        this.paintingWidth = paintingWidth;
    }

    public Integer getPaintingHeight() {
        return paintingHeight;
    }

    public void setPaintingHeight(Integer paintingHeight) {
        this.paintingHeight = paintingHeight;
    }

    public Integer getLikesNum() {
        return likesNum;
    }

    public void setLikesNum(Integer likesNum) {
        this.likesNum = likesNum;
    }

    public Integer getIsLikes() {
        return isLikes;
    }

    public void setIsLikes(Integer isLikes) {
        this.isLikes = isLikes;
    }

    public String getPaintingIntroduce() {
        return paintingIntroduce;
    }

    public void setPaintingIntroduce(String paintingIntroduce) {
        this.paintingIntroduce = paintingIntroduce;
    }

    public String getQrCodeImg() {
        return qrCodeImg;
    }

    public void setQrCodeImg(String qrCodeImg) {
        this.qrCodeImg = qrCodeImg;
    }

    public Integer getQrCodeWidth() {
        return qrCodeWidth;
    }

    public void setQrCodeWidth(Integer qrCodeWidth) {
        this.qrCodeWidth = qrCodeWidth;
    }

    public Integer getQrCodeHeight() {
        return qrCodeHeight;
    }

    public void setQrCodeHeight(Integer qrCodeHeight) {
        this.qrCodeHeight = qrCodeHeight;
    }
}
