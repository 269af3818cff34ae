/*
 * Maps, through Gson, one works-square row: id, type, name, author, image with width and height,
 * like count and liked flag. It has WorkSquareDetailModel's keys minus the introduction and the QR
 * code, plus works_type. It is Serializable, and each of its field types, Integer and String, is
 * Serializable too, so a row can be written out whole.
 */
package cn.zenmedor.edr_s.modules.workssquare.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkSquareListModel implements Serializable {

    @SerializedName("works_square_id")
    public Integer worksSquareId;
    /**
     * Read as an integer; the detail model has no works_type key, so this value exists only on
     * rows.
     */
    @SerializedName("works_type")
    public Integer worksType;
    @SerializedName("works_name")
    public String worksName;
    @SerializedName("author")
    public String author;
    @SerializedName("works_img")
    public String worksImg;
    /**
     * Boxed, so a missing key leaves null: for example, worksHeight / worksWidth throws
     * NullPointerException on unboxing when worksWidth is null, and ArithmeticException when it is
     * 0.
     */
    @SerializedName("works_width")
    public Integer worksWidth;
    @SerializedName("works_height")
    public Integer worksHeight;
    @SerializedName("likes_num")
    public Integer likesNum;
    @SerializedName("is_likes")
    public Integer isLikes;

    public Integer getWorksSquareId() {
        return worksSquareId;
    }

    public void setWorksSquareId(Integer worksSquareId) {
        this.worksSquareId = worksSquareId;
    }

    public Integer getWorksType() {
        return worksType;
    }

    public void setWorksType(Integer worksType) {
        this.worksType = worksType;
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

    public Integer getIsLikes() {
        return isLikes;
    }

    public void setIsLikes(Integer isLikes) {
        this.isLikes = isLikes;
    }
}
