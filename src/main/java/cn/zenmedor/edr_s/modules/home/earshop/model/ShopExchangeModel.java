package cn.zenmedor.edr_s.modules.home.earshop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of student_goods/exchange: the exchanged good and the star balance left. Passed to the
 * result screen as an extra.
 */
public class ShopExchangeModel implements Serializable {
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

    public static class DataDTO implements Serializable {
        @SerializedName("goods_title")
        public String goodsTitle;
        @SerializedName("actual_star")
        public String actualStar;
        @SerializedName("stars_num")
        public Integer starsNum;
    }
}
