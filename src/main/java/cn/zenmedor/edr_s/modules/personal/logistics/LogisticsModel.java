/*
 * Holds one order row from the order-list response, filled by Gson: each field's SerializedName
 * ties it to a snake_case JSON key, so Java names can change without changing the mapping. Numeric
 * fields are boxed Integer, so a missing or null JSON value stays null instead of becoming 0. The
 * list adapter shows the title, tracking number and cover; the list screen copies the tracking
 * number, company code, order number, region and detailed address into PreUtils for the detail
 * screen.
 */
package cn.zenmedor.edr_s.modules.personal.logistics;

import com.google.gson.annotations.SerializedName;

public class LogisticsModel {

    @SerializedName("goods_order_id")
    private Integer goodsOrderId;
    @SerializedName("order_num")
    private String orderNum;
    /**
     * Null or empty means no tracking yet: the row shows a dash placeholder and a tap only shows a
     * toast.
     */
    @SerializedName("logistics_num")
    private String logisticsNum;
    @SerializedName("receiving_name")
    private String receivingName;
    @SerializedName("receiving_phone")
    private String receivingPhone;
    @SerializedName("region")
    private String region;
    /**
     * Shown after region with no separator on the detail screen.
     */
    @SerializedName("detailed_address")
    private String detailedAddress;
    @SerializedName("logistics_name")
    private String logisticsName;
    /**
     * Sent as com_code together with the tracking number when tracking detail is requested.
     */
    @SerializedName("com_code")
    private String comCode;
    @SerializedName("from_address")
    private String fromAddress;
    /**
     * Passed to Glide as the load source for the row image.
     */
    @SerializedName("cover_img")
    private String coverImg;
    @SerializedName("cover_width")
    private Integer coverWidth;
    @SerializedName("cover_height")
    private Integer coverHeight;
    /**
     * Shown with + "", so a null title appears as the text null.
     */
    @SerializedName("goods_title")
    private String goodsTitle;

    public Integer getGoodsOrderId() {
        return goodsOrderId;
    }

    public void setGoodsOrderId(Integer goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getLogisticsNum() {
        return logisticsNum;
    }

    public void setLogisticsNum(String logisticsNum) {
        this.logisticsNum = logisticsNum;
    }

    public String getReceivingName() {
        return receivingName;
    }

    public void setReceivingName(String receivingName) {
        this.receivingName = receivingName;
    }

    public String getReceivingPhone() {
        return receivingPhone;
    }

    public void setReceivingPhone(String receivingPhone) {
        this.receivingPhone = receivingPhone;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public Integer getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(Integer coverWidth) {
        this.coverWidth = coverWidth;
    }

    public Integer getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(Integer coverHeight) {
        this.coverHeight = coverHeight;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

}
