/*
 * Holds one goods item from the list reply that getShopListData passes to the view, with public
 * fields that Gson fills through each key.
 */
package cn.zenmedor.edr_s.modules.home.earshop.model;

import com.google.gson.annotations.SerializedName;

public class ShopGoodModel {

    @SerializedName("goods_title")
    public String goodsTitle;
    @SerializedName("cover_img")
    public String coverImg;
    @SerializedName("cover_width")
    public Integer coverWidth;
    @SerializedName("cover_height")
    public Integer coverHeight;
    @SerializedName("original_price_star")
    public Integer originalPriceStar;
    /**
     * A String, unlike the Integer original price, so comparing the two needs a parse first.
     */
    @SerializedName("actual_star")
    public String actualStar;
    @SerializedName("goods_type")
    public Integer goodsType;
    @SerializedName("student_goods_id")
    public Integer studentGoodsId;
}
