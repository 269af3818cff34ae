/*
 * Groups int codes that, according to their comments, tag where a previewed picture comes from,
 * such as chat messages, card documents or homework pages. All seven values are distinct, so
 * callers can switch on them.
 */
package cn.zenmedor.edr_s.modules.picture.entity;

public class PictureType {
    /**
     * 聊天消息的图片
     */
    public static final int MESSAGE = 200;
    /**
     * 绘单图片
     */
    public static final int COURSE_PICTURE = 116;
    /**
     * 卡片证件
     */
    public static final int CARD_AND_PASSPORT = 117;
    /**
     * 首页-单张图片
     */
    public static final int SINGLE_PICTURE = 34;
    /**
     * 聊天文字转的图片
     */
    public static final int CHATTING_RECORD = 201;
    /**
     * 首页-家庭作业页面的图片预览
     */
    public static final int HOME_WORK_PICTURE = 7;

    /**
     * 首页-课程回顾页面
     */
    public static final int COURSE_LOOK_BACK = 202;
}
