/*
 * Gson-mapped record of one invited user, where each SerializedName gives the JSON key; it is
 * Serializable, so instances can be written with Java serialization.
 */
package cn.zenmedor.edr_s.modules.home.invitedrecord.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InviteRecordDataModel implements Serializable {

    @SerializedName("invite_log_id")
    public Integer inviteLogId;//	邀请记录编号
    @SerializedName("cover_head_portrait")
    public String coverHeadPortrait;//被邀请人头像
    @SerializedName("cover_true_name")
    public String coverTrueName;//被邀请人姓名
    @SerializedName("cover_phone")
    public String coverPhone;//被邀请人手机号
    /**
     * Kept as a string of seconds, which the adapter parses with Long.valueOf.
     */
    @SerializedName("invite_time")
    public String inviteTime;//	邀请时间
    @SerializedName("stars_num")
    public String starsNum;//	红星个数

}
