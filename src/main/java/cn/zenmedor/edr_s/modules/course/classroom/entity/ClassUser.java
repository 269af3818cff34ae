/*
 * Serializable per-user classroom record used for both teacher and student entries: room and seat
 * ids, names and portrait, int permission flags whose values are listed on each field, stream
 * names and a praise count. The seat views read is_no_see and treat only the value 1 as hidden.
 */
package cn.zenmedor.edr_s.modules.course.classroom.entity;

import java.io.Serializable;

public class ClassUser implements Serializable {
    /**
     * 课堂ID
     */
    public int teacher_room_set_id;

    /**
     * 课堂number
     */
    public String room_number;
    /**
     * 是否可以上课
     * 0.隐藏、1显示
     */
    public int is_students_see;
    /**
     * 是否静音
     * 1.是、2.否
     */
    public int is_mute;

    /**
     * 用户ID
     */
    public int user_id;
    /**
     * 用户名
     */
    public String user_name;
    public String true_name;
    public String head_portrait;
    /**
     * 课堂用户ID
     */
    public int student_room_set_id;
    /**
     * 是否禁言
     */
    public int is_forbidden_words;
    /**
     * 是否允许截屏
     */
    public int is_screenshot;
    /**
     * 是否可以看到其他人
     * 0:都能看到
     * 1：都看不到
     * 2：只能看到老师
     */
    public int is_see_he;

    /**
     * 是否可以看到
     * 0：看到
     * 1：看不到
     */
    public int is_no_see;

    /**
     * Stream names are plain strings with no default, so any of the three may be null.
     */
    public String stream_name;
    public String stream_name_1;
    public String stream_name_2;
    public int up;

    /**
     * Boxed and null by default, so an unset value stays distinct from 0; unboxing it while null
     * throws a NullPointerException.
     */
    public Integer hidden = null;
    /**
     * 学生点赞数
     */
    public String praise_num;

    /**
     * 学生服学生互相观摩
     * 0 可互相查看,大班课的所有学生都可以看见学生
     * 1 不可相互查看,老师选中某人后,学生服该位置学生可以看见此人,老师看不到学生服上该题的进度
     */
    public int is_student_mutual_listen;

    @Override
    public String toString() {
        // Prints the fields through up; hidden, praise_num and is_student_mutual_listen do not
        // appear in the output, and null strings print as null inside the quotes.
        return "ClassUser{" +
                "teacher_room_set_id=" + teacher_room_set_id +
                ", room_number='" + room_number + '\'' +
                ", is_students_see=" + is_students_see +
                ", is_mute=" + is_mute +
                ", user_id=" + user_id +
                ", user_name='" + user_name + '\'' +
                ", true_name='" + true_name + '\'' +
                ", head_portrait='" + head_portrait + '\'' +
                ", student_room_set_id=" + student_room_set_id +
                ", is_forbidden_words=" + is_forbidden_words +
                ", is_screenshot=" + is_screenshot +
                ", is_see_he=" + is_see_he +
                ", is_no_see=" + is_no_see +
                ", stream_name='" + stream_name + '\'' +
                ", stream_name_1='" + stream_name_1 + '\'' +
                ", stream_name_2='" + stream_name_2 + '\'' +
                ", up=" + up +
                '}';
    }
}
