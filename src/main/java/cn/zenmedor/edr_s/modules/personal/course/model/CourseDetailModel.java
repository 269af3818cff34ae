package cn.zenmedor.edr_s.modules.personal.course.model;

import com.google.gson.annotations.SerializedName;

/**
 * description: 学生课程详情
 */

public class CourseDetailModel {
    //id
    @SerializedName("id")
    public Integer id;

    //添加日期
    @SerializedName("add_time")
    public String addTime;

    //字符值
    @SerializedName("string_val")
    public String stringVal;

    //更改状态
    @SerializedName("alter_num")
    public Integer alterNum;

    //备注
    @SerializedName("remarks")
    public String remarks;

}
