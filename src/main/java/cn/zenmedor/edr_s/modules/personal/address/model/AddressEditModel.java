/*
 * Wraps a Gson-parsed reply that carries a status code, a message and a list of address entries.
 */
package cn.zenmedor.edr_s.modules.personal.address.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressEditModel {
    @SerializedName("code")
    public Integer code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<AddressEditDataModel> data;
}
