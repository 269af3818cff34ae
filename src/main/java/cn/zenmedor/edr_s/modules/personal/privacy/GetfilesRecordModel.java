package cn.zenmedor.edr_s.modules.personal.privacy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Page of personal-data download records (user_info_download_log/listDate), parsed from the whole
 * body.
 */
public class GetfilesRecordModel {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One request: the fields of user_info_download_log/add plus the time it was made.
     */
    public static class DataDTO {
        @SerializedName("type")
        public String type;
        @SerializedName("download_type")
        public String downloadType;
        @SerializedName("mailbox")
        public String mailbox;
        @SerializedName("add_time")
        public String addTime;
    }
}
