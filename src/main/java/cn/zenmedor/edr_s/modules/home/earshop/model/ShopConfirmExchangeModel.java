/*
 * Gson mapping of a reply with a code, a message and a data block. The data block holds a good
 * (id, cover, title, star price) and an address (name, region, detailed address, phone). GoodsDTO
 * and AddressDTO are nested directly in the model, not in DataDTO. All fields are private, read
 * through getters only, and null when their key is absent.
 */
package cn.zenmedor.edr_s.modules.home.earshop.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of student_goods/exchangeInfo: the good to exchange and the default delivery address.
 */
public class ShopConfirmExchangeModel {
    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * goods or address is null if the reply leaves it out, so callers check both before reading
     * their fields.
     */
    public static class DataDTO {
        @SerializedName("goods")
        private GoodsDTO goods;
        @SerializedName("address")
        private AddressDTO address;

        public GoodsDTO getGoods() {
            return goods;
        }

        public AddressDTO getAddress() {
            return address;
        }
    }

    public static class GoodsDTO {
        /**
         * The id is an Integer; unboxing it when it is missing throws.
         */
        @SerializedName("student_goods_id")
        private Integer studentGoodsId;
        @SerializedName("cover_img")
        private String coverImg;
        @SerializedName("goods_title")
        private String goodsTitle;
        /**
         * The star price is text, so it can go straight to setText.
         */
        @SerializedName("actual_star")
        private String actualStar;

        public Integer getStudentGoodsId() {
            return studentGoodsId;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getActualStar() {
            return actualStar;
        }
    }

    /**
     * Region and detailed address come as separate strings; nothing here joins them.
     */
    public static class AddressDTO {
        @SerializedName("receiving_name")
        private String receivingName;
        @SerializedName("region")
        private String region;
        @SerializedName("detailed_address")
        private String detailedAddress;
        @SerializedName("receiving_phone")
        private String receivingPhone;

        public String getReceivingName() {
            return receivingName;
        }

        public String getRegion() {
            return region;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getReceivingPhone() {
            return receivingPhone;
        }
    }
}
