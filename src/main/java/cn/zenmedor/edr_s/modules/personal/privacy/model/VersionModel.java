/*
 * Gson target with getters only for the document version reply.
 */
package cn.zenmedor.edr_s.modules.personal.privacy.model;

import com.google.gson.annotations.SerializedName;

/**
 * Version of a privacy document (agreement_set/index), parsed from the whole body.
 */
public class VersionModel {

    /**
     * Primitive, so a reply without code reads as 0.
     */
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
         * Also primitive, so a missing version_num reads as 0.
         */
        @SerializedName("version_num")
        private int versionNum;

        public int getVersionNum() {
            return versionNum;
        }
    }
}
