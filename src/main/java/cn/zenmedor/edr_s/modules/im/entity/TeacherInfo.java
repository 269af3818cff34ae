/*
 * Carries a teacher's profile and time-range fields; headmaster holds a nested list of the same
 * type.
 */
package cn.zenmedor.edr_s.modules.im.entity;

import java.io.Serializable;
import java.util.List;

public class TeacherInfo implements Serializable {
    public int week;
    public int user_id;
    public String head_portrait;
    public String phone;
    public String true_name;
    public String end_time_inter;
    public String start_time_inter;
    /**
     * 班主任
     */
    public List<TeacherInfo> headmaster;
}
