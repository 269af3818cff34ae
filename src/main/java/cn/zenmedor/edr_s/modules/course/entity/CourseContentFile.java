/*
 * Models a response envelope whose code, msg and data keys Gson binds through @SerializedName onto
 * private fields reached by getters and setters. The data part groups a header item, counts of
 * images and videos, and separate lists of image and video items. Each item carries an id, title,
 * content text, numeric type and sort order plus a file reference and size values. All numbers are
 * boxed Integer and all sizes are String, so an absent key reads back as null and any size must be
 * parsed before use. Nothing here checks the counts against the list lengths.
 */
package cn.zenmedor.edr_s.modules.course.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseContentFile {

    /**
     * As an Integer this is null when the key is missing, so comparing it by unboxing against an
     * int throws a NullPointerException in that case.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
    /**
     * Null when the data key is missing or null, so callers should check it before reading any
     * list or count.
     */
    @SerializedName("data")
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * imgTotal and videoTotal are read as sent and are not derived from or checked against the
     * sizes of img and video, so they can disagree.
     */
    public static class DataDTO {

        /**
         * Reading this into an int when the key is absent throws on unboxing, because the field
         * stays null.
         */
        @SerializedName("img_total")
        private Integer imgTotal;
        @SerializedName("video_total")
        private Integer videoTotal;
        @SerializedName("top_data")
        private TopDataDTO topData;
        /**
         * Declared with a wildcard element type, so Gson has no class to bind items to and fills
         * the list with its generic forms: JSON objects become maps, numbers become Double and
         * text becomes String.
         */
        @SerializedName("explain_img")
        private List<?> explainImg;
        /**
         * Null rather than empty when the key is absent, because no initializer is set here.
         */
        @SerializedName("img")
        private List<ImgDTO> img;
        /**
         * Follows the same null-when-absent rule as img.
         */
        @SerializedName("video")
        private List<VideoDTO> video;

        public TopDataDTO getTopData() {
            return topData;
        }

        public void setTopData(TopDataDTO topData) {
            this.topData = topData;
        }

        public List<VideoDTO> getVideo() {
            return video;
        }

        public void setVideo(List<VideoDTO> video) {
            this.video = video;
        }

        public List<ImgDTO> getImg() {
            return img;
        }

        public void setImg(List<ImgDTO> img) {
            this.img = img;
        }

        /**
         * Returns the list as Gson built it, so elements must be cast according to their JSON
         * form, for example to a map for an object entry.
         */
        public List<?> getExplainImg() {
            return explainImg;
        }

        public void setExplainImg(List<?> explainImg) {
            this.explainImg = explainImg;
        }

        public Integer getVideoTotal() {
            return videoTotal;
        }

        public void setVideoTotal(Integer videoTotal) {
            this.videoTotal = videoTotal;
        }

        public Integer getImgTotal() {
            return imgTotal;
        }

        public void setImgTotal(Integer imgTotal) {
            this.imgTotal = imgTotal;
        }

        /**
         * Its size values are Strings, so a caller needing pixels parses them, and a null or
         * non-numeric value makes Integer.parseInt throw.
         */
        public static class TopDataDTO {

            @SerializedName("curriculum_name")
            private String curriculumName;
            @SerializedName("study_img")
            private String studyImg;
            @SerializedName("study_img_width")
            private String studyImgWidth;
            /**
             * Kept as the raw string from the JSON; no parsing or time conversion happens in this
             * class.
             */
            @SerializedName("start_time_interval_data")
            private String startTimeIntervalData;
            @SerializedName("study_img_height")
            private String studyImgHeight;
            @SerializedName("content_file")
            private String contentFile;

            public String getCurriculumName() {
                return curriculumName;
            }

            public void setCurriculumName(String curriculumName) {
                this.curriculumName = curriculumName;
            }

            public String getStudyImg() {
                return studyImg;
            }

            public void setStudyImg(String studyImg) {
                this.studyImg = studyImg;
            }

            public String getStudyImgWidth() {
                return studyImgWidth;
            }

            public void setStudyImgWidth(String studyImgWidth) {
                this.studyImgWidth = studyImgWidth;
            }

            public String getStudyImgHeight() {
                return studyImgHeight;
            }

            public void setStudyImgHeight(String studyImgHeight) {
                this.studyImgHeight = studyImgHeight;
            }

            public String getStartTimeIntervalData() {
                return startTimeIntervalData;
            }

            public void setStartTimeIntervalData(String startTimeIntervalData) {
                this.startTimeIntervalData = startTimeIntervalData;
            }

            public String getContentFile() {
                return contentFile;
            }

            public void setContentFile(String contentFile) {
                this.contentFile = contentFile;
            }

        }

        /**
         * Besides its own width and height, each video entry carries separate study image size
         * fields, so the video's size and the study image's size are read independently.
         */
        public static class VideoDTO {

            @SerializedName("curriculum_content_id")
            private Integer curriculumContentId;
            @SerializedName("curriculum_content_title")
            private String curriculumContentTitle;
            @SerializedName("curriculum_content")
            private String curriculumContent;
            /**
             * Numeric type code passed through unchanged; this class attaches no meaning to its
             * values.
             */
            @SerializedName("curriculum_content_type")
            private Integer curriculumContentType;
            /**
             * The video list is not reordered by this value here, so any ordering by sort is up to
             * the caller.
             */
            @SerializedName("curriculum_content_sort")
            private Integer curriculumContentSort;
            /**
             * Boxed like the other numbers, so an entry without an hour key yields null from
             * getHour.
             */
            @SerializedName("hour")
            private Integer hour;
            @SerializedName("content_file")
            private String contentFile;
            /**
             * Sizes arrive as text; converting them with Integer.parseInt throws
             * NumberFormatException on an empty or non-numeric string, so guard the conversion.
             */
            @SerializedName("width")
            private String width;
            @SerializedName("height")
            private String height;
            @SerializedName("study_img")
            private String studyImg;
            @SerializedName("study_img_width")
            private String studyImgWidth;
            @SerializedName("study_img_height")
            private String studyImgHeight;

            public Integer getCurriculumContentId() {
                return curriculumContentId;
            }

            public void setCurriculumContentId(Integer curriculumContentId) {
                this.curriculumContentId = curriculumContentId;
            }

            public String getCurriculumContentTitle() {
                return curriculumContentTitle;
            }

            public void setCurriculumContentTitle(String curriculumContentTitle) {
                this.curriculumContentTitle = curriculumContentTitle;
            }

            public String getCurriculumContent() {
                return curriculumContent;
            }

            public void setCurriculumContent(String curriculumContent) {
                this.curriculumContent = curriculumContent;
            }

            public Integer getCurriculumContentType() {
                return curriculumContentType;
            }

            public void setCurriculumContentType(Integer curriculumContentType) {
                this.curriculumContentType = curriculumContentType;
            }

            public Integer getCurriculumContentSort() {
                return curriculumContentSort;
            }

            public void setCurriculumContentSort(Integer curriculumContentSort) {
                this.curriculumContentSort = curriculumContentSort;
            }

            public Integer getHour() {
                return hour;
            }

            public void setHour(Integer hour) {
                this.hour = hour;
            }

            public String getContentFile() {
                return contentFile;
            }

            public void setContentFile(String contentFile) {
                this.contentFile = contentFile;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getStudyImg() {
                return studyImg;
            }

            public void setStudyImg(String studyImg) {
                this.studyImg = studyImg;
            }

            public String getStudyImgWidth() {
                return studyImgWidth;
            }

            public void setStudyImgWidth(String studyImgWidth) {
                this.studyImgWidth = studyImgWidth;
            }

            public String getStudyImgHeight() {
                return studyImgHeight;
            }

            public void setStudyImgHeight(String studyImgHeight) {
                this.studyImgHeight = studyImgHeight;
            }
        }

        /**
         * Uses the same id, title, content, type, sort and content file keys as VideoDTO but has
         * no hour or study image fields. The two classes share no base type, so code handling both
         * must treat them separately.
         */
        public static class ImgDTO {

            @SerializedName("curriculum_content_id")
            private Integer curriculumContentId;
            @SerializedName("curriculum_content_title")
            private String curriculumContentTitle;
            @SerializedName("curriculum_content")
            private String curriculumContent;
            /**
             * Height and width are Strings here too, unlike the Integer cover sizes in
             * CourseHeraldEntity.
             */
            @SerializedName("height")
            private String height;
            @SerializedName("width")
            private String width;
            @SerializedName("curriculum_content_type")
            private Integer curriculumContentType;
            @SerializedName("curriculum_content_sort")
            private Integer curriculumContentSort;
            @SerializedName("content_file")
            private String contentFile;

            public Integer getCurriculumContentId() {
                return curriculumContentId;
            }

            public void setCurriculumContentId(Integer curriculumContentId) {
                this.curriculumContentId = curriculumContentId;
            }

            public String getCurriculumContentTitle() {
                return curriculumContentTitle;
            }

            public void setCurriculumContentTitle(String curriculumContentTitle) {
                this.curriculumContentTitle = curriculumContentTitle;
            }

            public String getCurriculumContent() {
                return curriculumContent;
            }

            public void setCurriculumContent(String curriculumContent) {
                this.curriculumContent = curriculumContent;
            }

            public Integer getCurriculumContentType() {
                return curriculumContentType;
            }

            public void setCurriculumContentType(Integer curriculumContentType) {
                this.curriculumContentType = curriculumContentType;
            }

            public Integer getCurriculumContentSort() {
                return curriculumContentSort;
            }

            public void setCurriculumContentSort(Integer curriculumContentSort) {
                this.curriculumContentSort = curriculumContentSort;
            }

            public String getContentFile() {
                return contentFile;
            }

            public void setContentFile(String contentFile) {
                this.contentFile = contentFile;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }
        }
    }
}
