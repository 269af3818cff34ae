/*
 * Gson model of the whole reply: the envelope's code and msg, plus a data object with the fill-in
 * state, sex, real name and birth date, all exposed through getters only.
 */
package cn.zenmedor.edr_s.modules.start.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of user_info/isSetInfo, parsed from the whole body. is_set_info 2 means the baby info is
 * not filled in yet.
 */
public class IsSetInfo {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Read as an int, so Gson leaves it 0 when the field is missing.
         */
        @SerializedName("is_set_info")
        private int isSetInfo;
        @SerializedName("sex")
        private String sex;
        @SerializedName("true_name")
        private String trueName;
        /**
         * The birth date is kept as the server's string and is not parsed.
         */
        @SerializedName("date_of_birth")
        private String dateOfBirth;

        public int getIsSetInfo() {
            return isSetInfo;
        }

        public String getSex() {
            return sex;
        }

        public String getTrueName() {
            return trueName;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }
    }
}
