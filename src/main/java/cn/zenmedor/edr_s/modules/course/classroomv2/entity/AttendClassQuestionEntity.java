/*
 * Holds a classroom question with four answer strings; the adapters treat final_answer as the
 * correct option numbered from 1.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.entity;

import java.io.Serializable;

public class AttendClassQuestionEntity implements Serializable {

    public int answer;
    public String answer1;
    public String answer2;
    public String answer3;
    public String answer4;
    public int final_answer;
    public int id;
    public int is_answer;
    public int is_right;
    public String question;
    public int type;

}
