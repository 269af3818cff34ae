/*
 * Holds one record that Gson fills from snake_case JSON keys onto public fields, including a list
 * of attached files held as nested ClassFilesDTO entries. A second nested type, ClassInfoDTO,
 * carries a separate group of fields with its own key mapping. The class and both nested types are
 * Serializable, so instances can be passed whole through Java serialization.
 */
package cn.zenmedor.edr_s.modules.course.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BkEntity implements Serializable {
    @SerializedName("age")
    public Integer age;
    @SerializedName("curriculum_name")
    public String curriculumName;
    @SerializedName("curriculum_time")
    public String curriculumTime;
    @SerializedName("play_time")
    public String playTime;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("student")
    public Integer student;
    @SerializedName("student_name")
    public String studentName;
    @SerializedName("class_files")
    public List<ClassFilesDTO> classFiles = new ArrayList<>();

    public static class ClassFilesDTO implements Serializable {
        @SerializedName("cover")
        public String cover;
        @SerializedName("file")
        public String file;
        @SerializedName("title")
        public String title;
    }

    public static class ClassInfoDTO implements Serializable {
        @SerializedName("inter")
        public String inter;
        @SerializedName("max_num")
        public Integer maxNum;
        @SerializedName("teacher")
        public Integer teacher;
        @SerializedName("teacher_name")
        public String teacherName;
        @SerializedName("week")
        public Integer week;
    }
}
