/*
 * Holds one notice record that Gson fills from snake_case keys through @SerializedName onto public
 * fields. Unlike CourseHeraldEntity, start_time_interval_data is bound to an Integer here, so a
 * non-numeric string in that key makes Gson fail.
 */
package cn.zenmedor.edr_s.modules.course.entity;

import com.google.gson.annotations.SerializedName;

public class CourseNoticeModel {

    @SerializedName("curriculum_herald_id")
    public Integer curriculumHeraldId;
    @SerializedName("start_time_interval_data")
    public Integer startTimeIntervalData;
    @SerializedName("title")
    public String title;
    @SerializedName("content_info")
    public String contentInfo;
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("cover_url")
    public String coverUrl;
    @SerializedName("cover_width")
    public Integer coverWidth;
    @SerializedName("cover_height")
    public Integer coverHeight;
    @SerializedName("week")
    public Integer week;

}
