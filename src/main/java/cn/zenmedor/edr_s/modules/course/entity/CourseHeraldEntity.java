/*
 * Holds one record whose JSON keys Gson maps onto private fields, with cover sizes as Integer. No
 * accessors are declared, so only reflection-based code such as Gson can read or set these fields.
 */
package cn.zenmedor.edr_s.modules.course.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseHeraldEntity implements Serializable {

    @SerializedName("cover_height")
    private Integer coverHeight;
    @SerializedName("curriculum_herald_id")
    private Integer curriculumHeraldId;
    @SerializedName("start_time_interval_data")
    private String startTimeIntervalData;
    @SerializedName("cover_url")
    private String coverUrl;
    @SerializedName("week")
    private Integer week;
    @SerializedName("title")
    private String title;
    @SerializedName("cover_width")
    private Integer coverWidth;
}
