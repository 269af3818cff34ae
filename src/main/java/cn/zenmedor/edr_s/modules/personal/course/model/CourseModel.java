package cn.zenmedor.edr_s.modules.personal.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * description: 课程
 */

public class CourseModel implements Serializable {
    //课程学习表id
    @SerializedName("student_curriculum_id")
    public Integer studentCurriculumId;

    //课程名
    @SerializedName("curriculum_name")
    public String curriculumName;

    //课程图片
    @SerializedName("study_img")
    public String studyImg;

    //课程图片宽
    @SerializedName("study_img_width")
    public String studyImgWidth;

    //课程图片高
    @SerializedName("study_img_height")
    public String studyImgHeight;

    //开始日期
    @SerializedName("start_time_interval_data")
    public String startTimeIntervalData;

    //结束日期
    @SerializedName("end_time_interval_data")
    public String endTimeIntervalData;
}
