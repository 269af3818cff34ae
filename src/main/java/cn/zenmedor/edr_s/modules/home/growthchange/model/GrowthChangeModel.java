/*
 * Response envelope for a growth-case list: Gson fills code, msg and the data list from the keys
 * of the same names.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GrowthChangeModel {
    @SerializedName("code")
    public Integer code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<GrowthChangeDataModel> data;

}
