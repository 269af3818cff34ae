/*
 * Holds one course list entry as public snake_case fields matching its JSON keys, with nested
 * BkEntity details. Equality and hashing use only curriculum_id, so two entries with the same id
 * count as equal in sets, maps or list lookups even when every other field differs.
 */
package cn.zenmedor.edr_s.modules.course.entity;

import java.io.Serializable;
import java.util.Objects;

public class CourseHomeEntity implements Serializable {
    /**
     * count : 1
     * curriculum_id : 46
     * curriculum_name : 纽扣鸭子
     * sort : 5
     * state : 2
     * student_curriculum_id : 52
     * teacher_curriculum_id : 20
     * teacher_user_id : 3
     * user_id : 6
     */
    private static final long serialVersionUID = 165900265105905578L;
    public int count;
    public int curriculum_id;
    public String curriculum_name;
    public int sort;
    public int state;
    public int student_curriculum_id;
    public String teacher_curriculum_id;
    public String teacher_user_id;
    public int user_id;
    public String type;//课程类型:1-基础,2-体验,3-补课
    public String class_info;//班级信息
    public String class_begins_time;//开课日期
    public String start_time_interval_data;//开始时间
    public String end_time_interval_data;
    public String previewing_video;//课程预习视频地址
    public BkEntity bk;//补课信息
    public String study_img;//课程进度 - 学习图片地址
    public String t_time_interval_id; //时间id
    public String classroom_img;//教室照片

    /**
     * Comparing by getClass rather than instanceof keeps subclasses from equalling a plain
     * instance, so equals stays symmetric.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CourseHomeEntity entity = (CourseHomeEntity) obj;
        return curriculum_id == entity.curriculum_id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(curriculum_id);
    }
}
