/*
 * Holds one submitted answer to a classroom question, with its lesson plan, correctness flag and
 * time point.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.entity;

import java.io.Serializable;

public class AnswerQuestionEntity implements Serializable {
    public int answer;  //答案
    public int curriculum_id; //教案id
    public int is_right; //是否正确
    public int question_id; //问题id
    public String teacher_time_interval_id;//时间点id
}
