/*
 * Serializable room snapshot holding the teacher's entry, the list of seated students, a
 * visibility flag kept as a string, and resource_mode, which starts at 1 unless overwritten.
 */
package cn.zenmedor.edr_s.modules.course.classroom.entity;

import java.io.Serializable;
import java.util.List;

public class ClassRoomIndex implements Serializable {

    public int max_num;
    /**
     * 是否显示
     * 0.隐藏、1.显示
     */
    public String system_is_students_see;
    /**
     * 学生课MID
     */
    public String student_curriculum_id;
    /**
     * 老师信息
     */
    public ClassUser teacher_room_set;
    /**
     * 设备类型
     * 1-正常，只支持 l3
     * 2-只用rtc流；
     */
    public int resource_mode = 1;
    /**
     * 上课学生信息
     */
    public List<ClassUser> student_room_set;
}
