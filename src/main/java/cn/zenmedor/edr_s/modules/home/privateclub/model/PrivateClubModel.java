/*
 * Gson envelope with a status code, a message and a list of private-club entries under data.
 */
package cn.zenmedor.edr_s.modules.home.privateclub.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrivateClubModel {

    @SerializedName("code")
    public Integer code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<PrivateClubDataModel> data;

}
