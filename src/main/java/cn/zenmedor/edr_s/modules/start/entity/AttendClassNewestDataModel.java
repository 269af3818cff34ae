/*
 * Wraps a JSON response for Gson: a numeric code, a message, and a CourseHomeEntity payload under
 * the "data" key.
 */
package cn.zenmedor.edr_s.modules.start.entity;

import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttendClassNewestDataModel implements Serializable{

    @SerializedName("code")
    public Integer code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public CourseHomeEntity data;

}
