/*
 * Gson mapping of a reply with a code, a message and one good's data. data and its fields are
 * public and are read directly by EarShopGoodDetailActivity.
 */
package cn.zenmedor.edr_s.modules.home.earshop.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of student_goods/info: one good of the star shop.
 */
public class ShopGoodDetailModel {
    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    public DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * originalPriceStar is an Integer and actualStar a String, so the two prices need different
     * handling.
     */
    public static class DataDTO {
        @SerializedName("goods_title")
        public String goodsTitle;
        @SerializedName("cover_img")
        public String coverImg;
        @SerializedName("original_price_star")
        public Integer originalPriceStar;
        @SerializedName("actual_star")
        public String actualStar;
        /**
         * Null when absent; the detail screen replaces null with 0.
         */
        @SerializedName("goods_type")
        public Integer goodsType;
        @SerializedName("details")
        public String details;
    }
}
