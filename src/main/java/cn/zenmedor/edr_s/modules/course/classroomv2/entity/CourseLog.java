/*
 * Stores one classroom log entry in serializable form. The four-argument constructor takes the
 * user, the lesson id, the message and the network quality and fills in the rest itself. It adds
 * the current time in seconds, a formatted copy of that time, the device model, a fixed version
 * number and the network type. The full constructor and the setters store values exactly as given.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.entity;

import android.os.Build;

import cn.zenmedor.edr_s.utils.Formatter;
import cn.zenmedor.edr_s.utils.NetworkState;

import java.io.Serializable;

public class CourseLog implements Serializable {

    /**
     * A fixed id keeps previously serialized entries readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 7822450688177138270L;

    /**
     * Boxed so it can stay null until a value is assigned; only the full constructor sets it.
     */
    public Long id;
    public long user_id;
    public String teacher_curriculum_id;
    public long add_time;
    public String record_time;
    public String content;
    public String device_name;
    public int version_num;
    public String network_quality;
    public String network_type;


    public CourseLog(long user_id, String teacher_curriculum_id, String content, String network_quality) {
        this.user_id = user_id;
        this.teacher_curriculum_id = teacher_curriculum_id;
        this.content = content;
        this.network_quality = network_quality;
        // Milliseconds are divided by 1000 and truncated, so 12345678 ms becomes 12345 s.
        add_time = System.currentTimeMillis() / 1000;
        // Derived from the same add_time, so both fields describe one moment.
        record_time= Formatter.formatDate_yyyy_mm_dd_hh_mm_ss(add_time);
        device_name = Build.MODEL;
        // A constant, not read from the installed package.
        version_num = 57;
        network_type = NetworkState.getNetworkType();
    }

    /**
     * Copies every value as given and derives nothing, unlike the four-argument constructor.
     */
    public CourseLog(Long id, long user_id, String teacher_curriculum_id,
            long add_time, String record_time, String content, String device_name,
            int version_num, String network_quality, String network_type) {
        this.id = id;
        this.user_id = user_id;
        this.teacher_curriculum_id = teacher_curriculum_id;
        this.add_time = add_time;
        this.record_time = record_time;
        this.content = content;
        this.device_name = device_name;
        this.version_num = version_num;
        this.network_quality = network_quality;
        this.network_type = network_type;
    }

    /**
     * Leaves id and all strings null and all numbers zero.
     */
    public CourseLog() {
    }


    /**
     * The accessors only read or write the public fields and do no checks.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getTeacher_curriculum_id() {
        return this.teacher_curriculum_id;
    }

    public void setTeacher_curriculum_id(String teacher_curriculum_id) {
        this.teacher_curriculum_id = teacher_curriculum_id;
    }

    public long getAdd_time() {
        return this.add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getRecord_time() {
        return this.record_time;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDevice_name() {
        return this.device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public int getVersion_num() {
        return this.version_num;
    }

    public void setVersion_num(int version_num) {
        this.version_num = version_num;
    }

    public String getNetwork_quality() {
        return this.network_quality;
    }

    public void setNetwork_quality(String network_quality) {
        this.network_quality = network_quality;
    }

    public String getNetwork_type() {
        return this.network_type;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

}
