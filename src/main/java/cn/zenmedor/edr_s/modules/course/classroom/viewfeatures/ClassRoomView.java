/*
 * Deprecated view contract for the classroom screen. It receives room index data and seat view
 * events, and it also receives stream events from the Zego engine, such as stream removal, play
 * quality, play state and room join results. Room messages, such as the bell, praise and user
 * updates, come in through it as well.
 */
package cn.zenmedor.edr_s.modules.course.classroom.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.course.classroom.entity.ClassRoomIndex;
import cn.zenmedor.edr_s.modules.course.classroom.entity.ClassUser;
import cn.zenmedor.edr_s.modules.course.classroom.widget.UserSeatView;

import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoStream;

@Deprecated
public interface ClassRoomView extends BaseView {

    /**
     * show and set info
     *
     * @param classUser
     */
    void showClassRoomIndexData(ClassRoomIndex classUser);

    /**
     * 显示或者隐藏麦克风
     *
     * @param show
     */
    @Deprecated
    void showOrHideMicTag(boolean show);

    void onUpUserStreamDeleted(UserSeatView userSeatView);

    void onUpUserUpdate(ClassUser classUser);

    void showUpUserWithSeatView(UserSeatView userSeatView);

    /**
     * 辅流信息变化回调
     *
     * @param streamInfo
     */
    void onAuxStreamPlayQualityUpdate(ZegoPlayStreamQuality streamInfo);

    void onTeacherMainStreamPlayStateUpdate(int state);

    /**
     * Takes the raw JSON string, whereas onReceiveUserUpdateMessage takes an already built
     * ClassUser.
     */
    void onReceiveUpUserUpdate(String json);

    void onReceiveSchoolBellMessage();

    void onReceiveUserUpdateMessage(ClassUser item);

    void onJoinRoomCompletion(String roomID, ZegoStream[] streamList);

    /**
     * Reports failure by room id and message text, as the counterpart of onJoinRoomCompletion.
     */
    void onJoinRoomError(String roomID, String errorMsg);

    void onTeacherAuxStreamDeleted();

    void onReceivePriseMessage(String stream);

    /**
     * 当屏幕切换为琴和老师时
     */
    void onGroupViewShow();

    /**
     * 正常情况
     */
    void onGroupViewHide();
}
