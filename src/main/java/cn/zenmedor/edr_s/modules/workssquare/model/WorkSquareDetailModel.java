/*
 * Maps, through Gson, one works-square item in detail: id, name, author, image with width and
 * height, like count and liked flag, introduction, and a QR code image with its size. The fields
 * are public and also have getters and setters, so both routes read and write the same state. It
 * is not Serializable; WorkDataHolder keeps lists of it in memory by weak reference.
 */
package cn.zenmedor.edr_s.modules.workssquare.model;

import com.google.gson.annotations.SerializedName;

public class WorkSquareDetailModel {

    /**
     * Same works_square_id key as WorkSquareListModel, which carries the row-level fields of an
     * item without the introduction or the QR code.
     */
    @SerializedName("works_square_id")
    public Integer worksSquareId;
    @SerializedName("works_name")
    public String worksName;
    @SerializedName("author")
    public String author;
    @SerializedName("works_img")
    public String worksImg;
    @SerializedName("works_width")
    public Integer worksWidth;
    @SerializedName("works_height")
    public Integer worksHeight;
    @SerializedName("likes_num")
    public Integer likesNum;
    @SerializedName("works_introduce")
    public String worksIntroduce;
    /**
     * Integer flag; a JSON boolean under is_likes makes the Gson parse fail, and a missing key
     * leaves it null.
     */
    @SerializedName("is_likes")
    public Integer isLikes;

    /**
     * QR image string and its size; each of the three is null on its own when its key is absent.
     */
    @SerializedName("qr_code_img")
    public String qrCodeImg;
    @SerializedName("qr_code_width")
    public Integer qrCodeWidth;
    @SerializedName("qr_code_height")
    public Integer qrCodeHeight;

    public Integer getWorksSquareId() {
        return worksSquareId;
    }

    public void setWorksSquareId(Integer worksSquareId) {
        this.worksSquareId = worksSquareId;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getWorksImg() {
        return worksImg;
    }

    public void setWorksImg(String worksImg) {
        this.worksImg = worksImg;
    }

    public Integer getWorksWidth() {
        return worksWidth;
    }

    public void setWorksWidth(Integer worksWidth) {
        this.worksWidth = worksWidth;
    }

    public Integer getWorksHeight() {
        return worksHeight;
    }

    public void setWorksHeight(Integer worksHeight) {
        this.worksHeight = worksHeight;
    }

    public Integer getLikesNum() {
        return likesNum;
    }

    public void setLikesNum(Integer likesNum) {
        this.likesNum = likesNum;
    }

    public String getWorksIntroduce() {
        return worksIntroduce;
    }

    public void setWorksIntroduce(String worksIntroduce) {
        this.worksIntroduce = worksIntroduce;
    }

    public Integer getIsLikes() {
        return isLikes;
    }

    public void setIsLikes(Integer isLikes) {
        this.isLikes = isLikes;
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
