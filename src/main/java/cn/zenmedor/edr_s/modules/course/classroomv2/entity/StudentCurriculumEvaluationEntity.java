/*
 * Holds integer sub-scores and a comment, with the average score and the add time kept as strings.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.entity;

import java.io.Serializable;

/**
 * 学生给课堂的评分
 */
public class StudentCurriculumEvaluationEntity implements Serializable {
    public String add_time;
    public String comment;
    public String avg_score;
    public int id;
    public int jiangjie;
    public int user_id;
    public int xihuanlaoshi;
    public int youmogan;
    public int zhidao;
}
