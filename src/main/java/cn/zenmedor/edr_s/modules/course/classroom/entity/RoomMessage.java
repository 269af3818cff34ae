/*
 * Generic envelope pairing an int type code, one of the constants below, with a payload of type T;
 * both fields are public and can be changed after construction.
 */
package cn.zenmedor.edr_s.modules.course.classroom.entity;

public class RoomMessage<T> {
    /**
     * 对应上课用户更新
     */
    public static final int UPDATE_UP_USER = 1;
    /**
     * 下课更新所有用户信息
     */
    public static final int UPDATE_USER_INFO = 2;
    public static final int PRISE = 3;
    public static final int SCHOOL_BELL = 4;
    public static final int RESTART = 5;
    public static final int PRE_CLASS_REVIEW = 6;
    /**
     * 分享作品教室页面结束
     */
    public static final int MSG_CLOSE_SHARE_STUDENT_WORKS = 8;
    /**
     * 老师向学生发送分享学生视频
     */
    public static final int MSG_TEACHER_TO_STUDENT_PLAY_VIDEO_INFO = 9;
    /**
     * 分享学生视频信息
     */
    public static final int MSG_STUDENT_TO_TEACHER_PLAY_VIDEO_INFO = 10;
    /**
     * 老师发送给所有学生播放视频信息，一样的视频
     */
    public static final int MSG_TEACHER_GET_ALL_STUDENT_PLAY_VIDEO_INFO = 11;
    /**
     * 老师请求播放学生视频，随后关闭
     */
    public static final int MSG_CLOSE_STUDENT_STUDENT_PLAY_VIDEO_INFO = 12;
    /**
     * 老师选中学生作品，准备分享
     */
    public static final int MSG_SHARE_STUDENT_WORKS=7;
    /**
     * Codes 1 through 12 are each used once; MSG_SHARE_STUDENT_WORKS is declared last but takes 7,
     * between PRE_CLASS_REVIEW and MSG_CLOSE_SHARE_STUDENT_WORKS, so a new code must avoid all
     * twelve.
     */
    public int type;
    public T data;

    public RoomMessage(int type, T data) {
        this.type = type;
        this.data = data;
    }
}
