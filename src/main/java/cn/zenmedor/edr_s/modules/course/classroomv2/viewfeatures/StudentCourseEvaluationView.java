/*
 * Callbacks for the evaluation screen: one receives the fetched evaluation, the other signals a
 * saved one; errors arrive through BaseView methods.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.StudentCurriculumEvaluationEntity;

public interface StudentCourseEvaluationView extends BaseView {
    void getEvaluationSucess(StudentCurriculumEvaluationEntity evaluationEntity);

    void addEvaluationSucess();
}
