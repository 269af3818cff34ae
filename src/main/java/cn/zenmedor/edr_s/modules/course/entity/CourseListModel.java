/*
 * Gson mapping of a reply that holds a status code, a message and a data block. The data block
 * carries url, count and sort as strings, plus two lists: herald and list. Every field is a boxed
 * number or a String, so a key missing from the JSON leaves null, not zero or an empty list.
 * Callers must null-check getCode, getData and both lists before using them.
 */
package cn.zenmedor.edr_s.modules.course.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The whole body of attend_class/contentList: code, msg and the lesson and preview lists.
 */
public class CourseListModel {

    /**
     * SerializedName binds each field to its JSON key, so renaming a Java field does not change
     * parsing.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * Only getters exist; Gson fills the private fields by reflection.
     */
    public static class DataDTO {

        @SerializedName("url")
        private String url;
        /**
         * count and sort arrive as text. Numeric use needs parsing, with a guard against null or
         * non-numeric values.
         */
        @SerializedName("count")
        private String count;
        @SerializedName("sort")
        private String sort;
        /**
         * Either list is null, not empty, when its key is absent.
         */
        @SerializedName("herald")
        private List<HeraldDTO> herald;
        @SerializedName("list")
        private List<ListDTO> list;

        public String getUrl() {
            return url;
        }

        public String getCount() {
            return count;
        }

        public String getSort() {
            return sort;
        }

        public List<HeraldDTO> getHerald() {
            return herald;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public static class HeraldDTO {

            @SerializedName("curriculum_herald_id")
            private Integer curriculumHeraldId;
            /**
             * The time value is kept as raw text; nothing here parses it.
             */
            @SerializedName("start_time_interval_data")
            private String startTimeIntervalData;
            @SerializedName("cover_url")
            private String coverUrl;
            /**
             * week is an Integer, so unboxing it into an int when the key was missing throws
             * NullPointerException.
             */
            @SerializedName("week")
            private Integer week;
            @SerializedName("title")
            private String title;

            public Integer getCurriculumHeraldId() {
                return curriculumHeraldId;
            }

            public String getStartTimeIntervalData() {
                return startTimeIntervalData;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public Integer getWeek() {
                return week;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class ListDTO {

            @SerializedName("curriculum_id")
            private Integer curriculumId;
            @SerializedName("curriculum_name")
            private String curriculumName;
            /**
             * type is a string passed through unchanged; comparisons must use equals, not ==.
             */
            @SerializedName("type")
            private String type;
            @SerializedName("start_time_interval_data")
            private String startTimeIntervalData;
            /**
             * Start and end are separate raw strings; nothing here checks their order or format.
             */
            @SerializedName("end_time_interval_data")
            private String endTimeIntervalData;
            @SerializedName("study_img")
            private String studyImg;
            /**
             * answered is boxed too; null-check it or compare with equals before unboxing.
             */
            @SerializedName("answered")
            private Integer answered;

            public Integer getCurriculumId() {
                return curriculumId;
            }

            public String getCurriculumName() {
                return curriculumName;
            }

            public String getType() {
                return type;
            }

            public String getStartTimeIntervalData() {
                return startTimeIntervalData;
            }

            public String getEndTimeIntervalData() {
                return endTimeIntervalData;
            }

            public String getStudyImg() {
                return studyImg;
            }

            public Integer getAnswered() {
                return answered;
            }
        }
    }
}
