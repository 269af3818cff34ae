/*
 * Declares the callbacks a classroom screen implements on top of BaseView: the result of joining
 * the room, in-class questions and answers, stream quality and removed streams, updates about
 * users shown on stage, classroom index data and screen-cast status.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.course.classroom.entity.ClassRoomIndex;
import cn.zenmedor.edr_s.modules.course.classroom.entity.ClassUser;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.AttendClassQuestionEntity;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.CheckCastTheScreenStatusEntity;
import cn.zenmedor.edr_s.modules.course.classroomv2.widget.UserView;

import java.util.List;

public interface ClassroomView extends BaseView {

    void onJoinRoomCompletion(String status);

    void onJoinRoomFailed(String error);

    void showAttendClassQuestion(AttendClassQuestionEntity entity);

    /**
     * Carries a list of questions where showAttendClassQuestion carries a single entity.
     */
    void showAttendClassQuestionV2(List<AttendClassQuestionEntity> entity);

    /**
     * Receives only a boolean status, with no question data.
     */
    void showAttendClassAnswerQuestion(boolean status);

    void insertLog(String temp);

    void showStreamQualityMessage(String message, boolean status);

    void onTeacherNotInClassRoom(String message);

    void onTeacherAuxStreamDeleted();

    void switchCamera();

    void showClassroomIndexData(ClassRoomIndex index);

    void onUpUserUpdate(ClassUser userInfo);

    /**
     * Gets the UserView whose stream was removed, so the screen can act on that particular view.
     */
    void onUpUserStreamDeleted(UserView userView);

    void showUpUserWithUserView(UserView userView);

    void checkCastTheScreenStatus(CheckCastTheScreenStatusEntity cast);
}
