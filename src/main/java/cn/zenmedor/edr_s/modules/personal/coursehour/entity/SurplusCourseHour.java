/*
 * Holds the parsed course-hour response: a summary of the user's class hours, a purchase link and
 * the list of courses already attended. That list is what the adapter renders as rows, and every
 * count is kept as a string.
 */
package cn.zenmedor.edr_s.modules.personal.coursehour.entity;

import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;

import java.util.List;

public class SurplusCourseHour {

    public UserClassHourBean user_class_hour;
    public String buying_class_hour_url;
    public List<CourseHomeEntity> already_in_class;

    public static class UserClassHourBean {
        public String first_time;
        public String total_num;
        public String accu_class_hour;
        public String residue_unm;
        public String accu_unm;
    }
}
