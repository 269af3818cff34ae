/*
 * Maps, through Gson, a response with a code, a message and a data object; data holds one activity
 * with separate phone and ipad images and sizes, plus a list of exhibited paintings. Each field
 * binds to the JSON key in its @SerializedName, so a Java field can be renamed freely, but a
 * changed key stops that field from being filled. A key missing from the JSON leaves its field
 * null, and the numbers are boxed Integer, so int w = getActivityPhoneWidth() throws
 * NullPointerException when that key was absent.
 */
package cn.zenmedor.edr_s.modules.workssquare.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExhibitionActivityModel {

    /**
     * Status code of the response, read as a number; null if the key is missing.
     */
    @SerializedName("code")
    private Integer code;
    /**
     * Null when the response has no data key, so check it before reading activity or list.
     */
    @SerializedName("data")
    private DataDTO data;
    /**
     * Message text sent alongside the code.
     */
    @SerializedName("msg")
    private String msg;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataDTO {
        @SerializedName("activity")
        private ActivityDTO activity;
        /**
         * Null when the key is absent and empty when the JSON array is empty; code that iterates
         * it has to handle both cases.
         */
        @SerializedName("list")
        private List<ListDTO> list;

        public ActivityDTO getActivity() {
            return activity;
        }

        public void setActivity(ActivityDTO activity) {
            this.activity = activity;
        }

        /**
         * Returns the parsed list itself, not a copy, so edits through it also change this
         * object's state.
         */
        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * Activity banner with two image variants, each a string under activity_phone_img or
         * activity_ipad_img with its own width and height keys; the two sizes are independent, so
         * one variant may carry numbers while the other is null.
         */
        public static class ActivityDTO {

            /**
             * Same JSON key that WorkSquareModel reads as its banner id.
             */
            @SerializedName("works_square_banner_id")
            private Integer worksSquareBannerId;

            @SerializedName("activity_phone_img")
            private String activityPhoneImg;
            @SerializedName("activity_phone_width")
            private Integer activityPhoneWidth;
            @SerializedName("activity_phone_height")
            private Integer activityPhoneHeight;
            @SerializedName("activity_ipad_img")
            private String activityIpadImg;
            @SerializedName("activity_ipad_width")
            private Integer activityIpadWidth;
            @SerializedName("activity_ipad_height")
            private Integer activityIpadHeight;


            public Integer getWorksSquareBannerId() {
                return worksSquareBannerId;
            }

            public void setWorksSquareBannerId(Integer worksSquareBannerId) {
                this.worksSquareBannerId = worksSquareBannerId;
            }

            public String getActivityPhoneImg() {
                return activityPhoneImg;
            }

            public void setActivityPhoneImg(String activityPhoneImg) {
                this.activityPhoneImg = activityPhoneImg;
            }

            public Integer getActivityPhoneWidth() {
                return activityPhoneWidth;
            }

            public void setActivityPhoneWidth(Integer activityPhoneWidth) {
                this.activityPhoneWidth = activityPhoneWidth;
            }

            public Integer getActivityPhoneHeight() {
                return activityPhoneHeight;
            }

            public void setActivityPhoneHeight(Integer activityPhoneHeight) {
                this.activityPhoneHeight = activityPhoneHeight;
            }

            public String getActivityIpadImg() {
                return activityIpadImg;
            }

            public void setActivityIpadImg(String activityIpadImg) {
                this.activityIpadImg = activityIpadImg;
            }

            public Integer getActivityIpadWidth() {
                return activityIpadWidth;
            }

            public void setActivityIpadWidth(Integer activityIpadWidth) {
                this.activityIpadWidth = activityIpadWidth;
            }

            public Integer getActivityIpadHeight() {
                return activityIpadHeight;
            }

            public void setActivityIpadHeight(Integer activityIpadHeight) {
                this.activityIpadHeight = activityIpadHeight;
            }
        }

        /**
         * One painting entry; its nine keys are the same ones ExhibitionDetailModel reads, and
         * that detail model adds introductions and a QR code on top of them.
         */
        public static class ListDTO {

            @SerializedName("painting_exhibition_id")
            private Integer paintingExhibitionId;
            @SerializedName("painting_name")
            private String paintingName;
            @SerializedName("author")
            private String author;
            /**
             * Read as an integer; a fractional value such as 5.5 makes the whole Gson parse fail.
             */
            @SerializedName("school_age")
            private Integer schoolAge;
            @SerializedName("painting_img")
            private String paintingImg;
            @SerializedName("painting_width")
            private Integer paintingWidth;
            @SerializedName("painting_height")
            private Integer paintingHeight;
            /**
             * Null when the key is absent, not 0.
             */
            @SerializedName("likes_num")
            private Integer likesNum;
            /**
             * Read as an Integer rather than a Boolean; a JSON true or false here makes the whole
             * Gson parse fail.
             */
            @SerializedName("is_likes")
            private Integer isLikes;

            public Integer getPaintingExhibitionId() {
                return paintingExhibitionId;
            }

            public void setPaintingExhibitionId(Integer paintingExhibitionId) {
                this.paintingExhibitionId = paintingExhibitionId;
            }

            public String getPaintingName() {
                return paintingName;
            }

            public void setPaintingName(String paintingName) {
                this.paintingName = paintingName;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public Integer getSchoolAge() {
                return schoolAge;
            }

            public void setSchoolAge(Integer schoolAge) {
                this.schoolAge = schoolAge;
            }

            public String getPaintingImg() {
                return paintingImg;
            }

            public void setPaintingImg(String paintingImg) {
                this.paintingImg = paintingImg;
            }

            public Integer getPaintingWidth() {
                return paintingWidth;
            }

            public void setPaintingWidth(Integer paintingWidth) {
                this.paintingWidth = paintingWidth;
            }

            public Integer getPaintingHeight() {
                return paintingHeight;
            }

            public void setPaintingHeight(Integer paintingHeight) {
                this.paintingHeight = paintingHeight;
            }

            public Integer getLikesNum() {
                return likesNum;
            }

            public void setLikesNum(Integer likesNum) {
                this.likesNum = likesNum;
            }

            public Integer getIsLikes() {
                return isLikes;
            }

            public void setIsLikes(Integer isLikes) {
                this.isLikes = isLikes;
            }
        }
    }
}
