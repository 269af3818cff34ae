/*
 * Gson fills these public fields from each star-log JSON entry using the @SerializedName keys.
 * type_str has no annotation, so its JSON key is the field name itself. The boxed Integers stay
 * null when a key is absent.
 */
package cn.zenmedor.edr_s.modules.personal.exchange.model;

import com.google.gson.annotations.SerializedName;

public class ExchangeDetailsModel {
    public String type_str;

    @SerializedName("source_type")
    public Integer sourceType;
    @SerializedName("stars_num")
    public Integer starsNum;
    @SerializedName("start_type")
    public Integer startType;
    @SerializedName("add_time")
    public String addTime;
    @SerializedName("start_log_id")
    public Integer startLogId;
    @SerializedName("goods_title")
    public String goodsTitle;
}
