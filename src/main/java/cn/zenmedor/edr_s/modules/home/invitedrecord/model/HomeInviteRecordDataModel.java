/*
 * Gson mapping of a reply with a status code, a message and data that holds two image urls and a
 * user block with a name and a portrait.
 */
package cn.zenmedor.edr_s.modules.home.invitedrecord.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of student_invite_set/index: the invite activity's images and the inviting user.
 */
public class HomeInviteRecordDataModel {
    @SerializedName("code")
    private Integer code;
    /**
     * msg has no getter, so the message is parsed but not readable from outside.
     */
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * getData returns null when the data key is absent; check it before reading the images.
     */
    public static class DataDTO {
        @SerializedName("activity_img")
        private String activityImg;
        @SerializedName("background_img")
        private String backgroundImg;
        @SerializedName("user_info")
        private UserInfoDTO userInfo;

        public String getActivityImg() {
            return activityImg;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public UserInfoDTO getUserInfo() {
            return userInfo;
        }
    }

    /**
     * UserInfoDTO is nested beside DataDTO, not inside it. getUserInfo returns null when user_info
     * is absent.
     */
    public static class UserInfoDTO {
        @SerializedName("true_name")
        private String trueName;
        @SerializedName("head_portrait")
        private String headPortrait;

        public String getTrueName() {
            return trueName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }
    }
}
