/*
 * Holds one homework record for the list screen, whose status picks the state badge.
 */
package cn.zenmedor.edr_s.modules.course.homework.entity;

import java.io.Serializable;

public class UserHomework implements Serializable {

    /**
     * 课程作业学生记录ID
     */
    public int curriculum_homework_student_id;

    public int curriculum_homework_id;
    public int status;
    public String date;
    public String curriculum_name;
}
