/*
 * Holds one homework message as the adapter and presenter use it, and maps the sender's role to
 * the list's view type.
 */
package cn.zenmedor.edr_s.modules.course.homework.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class HomeworkMessage implements Serializable, MultiItemEntity {

    /**
     * These values are the view types the message adapter registers its left and right layouts
     * under.
     */
    public static final int OTHER = 0;
    public static final int SELF = 1;

    public int id;
    /**
     * 头像
     */
    public String head_portrait;
    /**
     * 姓名
     */
    public String true_name;
    /**
     * 发送内容类型 1文本，2图片，3语音
     */
    public String content_type;
    public String content;
    public int status;
    public int is_homework;
    /**
     * 是否撤回，1撤回，0未撤回
     */
    public int is_recall;
    /**
     * 用户角色：
     * 1 对方
     * 2 自己
     */
    public int role;
    public String addition_info;

    @Override
    public int getItemType() {
        // Role 2 gives SELF, and role 1 or any other value gives OTHER.
        if (role == 1) {
            return OTHER;
        } else if (role == 2) {
            return SELF;
        }
        return OTHER;
    }
}
