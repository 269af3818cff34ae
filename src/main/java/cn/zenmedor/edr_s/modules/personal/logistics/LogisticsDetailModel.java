/*
 * Gson target with getters only; the tracking events sit two levels down, under data.data.
 */
package cn.zenmedor.edr_s.modules.personal.logistics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The tracking reply of seeLogisticsInfo, parsed from the whole body: {code, msg, data:{data:[{time, context}]}}.
 */
public class LogisticsDetailModel {

    /**
     * Boxed Integer, so a reply without code leaves it null rather than 0.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("msg")
    private String msg;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Wrapper for the reply's data object; its own data list holds the events.
     */
    public static class DataDTO {
        /** The tracking events, newest first. */
        @SerializedName("data")
        private List<DataDTOInfo> data;

        public List<DataDTOInfo> getData() {
            return data;
        }

        /**
         * One event, with its time and text kept as the strings the server sends.
         */
        public static class DataDTOInfo {
            @SerializedName("time")
            private String time;
            @SerializedName("context")
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
