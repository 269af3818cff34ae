/*
 * Stores one student's shared work in serializable form: who made it, its time point, the image
 * address and size, the creation time, the user type and the name.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.entity;

import java.io.Serializable;

public class ShareWorksBean implements Serializable {

    /*
    user_id：学生id
    teacher_time_interval_id:时间点id
    image:作品图片
    add_timestamp：创建时间
    user_type:用户类型
    true_name：姓名
     */
    public int user_id;
    public int teacher_time_interval_id;
    public String image;
    public String add_timestamp;
    public String user_type;
    public int width;
    public int height;
    public String true_name;
}
