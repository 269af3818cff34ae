/*
 * Serializable record of a user, curriculum, class start time and a start and end interval, all
 * held as strings.
 */
package cn.zenmedor.edr_s.modules.personal.audition.entity;

import java.io.Serializable;

public class AuditionEntity implements Serializable {
    private static final long serialVersionUID = 3373101853127151271L;
    public String user_id;

    public String curriculum_id;
    public String class_begins_time;
    public String start_time_interval_data;
    public String end_time_interval_data;

}
