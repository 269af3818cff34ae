/*
 * Gson envelope for an invite-record response holding a result code, a message and the list of
 * records; data stays null when the JSON has no data key.
 */
package cn.zenmedor.edr_s.modules.home.invitedrecord.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InviteRecordModel {

    @SerializedName("code")
    public Integer code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<InviteRecordDataModel> data = null;
}
