/*
 * Holds one day offered for leave or course adjustment, with its period list in time. The adapters
 * compare week_id and time_inter_id with a selected id and render the start and end strings.
 */
package cn.zenmedor.edr_s.modules.personal.leave.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 调课 / 请假日期实体
 */
public class AdjustDate implements Serializable {
    public int week_id;
    public String week;
    public String date;
    public boolean is_select;
    /**
     * The day's periods. They are the data type that AdjustTimeRangeAdapter and CourseDateAdapter
     * display.
     */
    public List<TimeBean> time;

    public static class TimeBean {
        public int time_inter_id;
        public int week_id;
        public int teacher_time_interval_id;
        public String week;
        public int class_time_interval_id;
        public String start_time_inter;
        public String end_time_inter;
        public String use_type;
        public String date;
        public int student_teacher_id;
        public boolean is_select;

        public boolean checked;//用于视图判断是否选中
        public String class_type;//课程类型，用于视图显示
    }
}
