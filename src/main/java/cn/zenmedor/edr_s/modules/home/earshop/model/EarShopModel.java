/*
 * Holds the star-market page reply, laid out for Gson: an outer envelope of a numeric code, a
 * message and one data object. The data object carries a star count, a rule text and four lists
 * (banners, daily tasks, activity tasks and other tasks), each bound to its own nested class.
 * ShopPresenter.getEarShopData receives the whole reply as this type and hands it to the view only
 * when code is 1 and data is non-null. Each field is bound through its @SerializedName key, so a
 * Java field can be renamed freely but the key string must match the JSON.
 */
package cn.zenmedor.edr_s.modules.home.earshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description:我的耳朵币集市Model
 */
public class EarShopModel {

    /**
     * Reply status; the presenter treats 1 as success. It is a boxed Integer, so a reply without
     * the key leaves it null rather than 0.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
    /**
     * Null when the reply omits data or sends null; getEarShopData checks this before calling the
     * view, so the view only receives a model with a non-null value here.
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
     * Payload of the page. Any list left out of the JSON stays null rather than empty, so a reader
     * must tell null from an empty list before iterating.
     */
    public static class DataDTO {

        /**
         * Star total for the page as a whole; each task class below has its own stars_num bound to
         * a separate field, for that one task.
         */
        @SerializedName("stars_num")
        private Integer starsNum;
        @SerializedName("daily_tasks_rule")
        private String dailyTasksRule;
        /**
         * Banner entries in the order the JSON array sends them, so index 0 is the first element
         * sent.
         */
        @SerializedName("banner")
        private List<BannerDTO> banner;
        /**
         * The generic type of each list field tells Gson which nested class to build for the array
         * elements, so changing an element type changes how that array is read.
         */
        @SerializedName("daily_tasks")
        private List<DailyTasksDTO> dailyTasks;
        @SerializedName("activity_task")
        private List<ActivityTaskDTO> activityTask;
        @SerializedName("other_tasks")
        private List<OtherTasksDTO> otherTasks;

        public List<BannerDTO> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerDTO> banner) {
            this.banner = banner;
        }

        public Integer getStarsNum() {
            return starsNum;
        }

        public void setStarsNum(Integer starsNum) {
            this.starsNum = starsNum;
        }

        public String getDailyTasksRule() {
            return dailyTasksRule;
        }

        public void setDailyTasksRule(String dailyTasksRule) {
            this.dailyTasksRule = dailyTasksRule;
        }

        public List<DailyTasksDTO> getDailyTasks() {
            return dailyTasks;
        }

        public void setDailyTasks(List<DailyTasksDTO> dailyTasks) {
            this.dailyTasks = dailyTasks;
        }

        public List<ActivityTaskDTO> getActivityTask() {
            return activityTask;
        }

        public void setActivityTask(List<ActivityTaskDTO> activityTask) {
            this.activityTask = activityTask;
        }

        public List<OtherTasksDTO> getOtherTasks() {
            return otherTasks;
        }

        public void setOtherTasks(List<OtherTasksDTO> otherTasks) {
            this.otherTasks = otherTasks;
        }

        /**
         * One banner image. Width and height are Strings here, unlike the Integer cover sizes in
         * ShopGoodModel, so layout code must parse them before use. Gson accepts either a JSON
         * number or a JSON string for them, so a non-numeric value fails at that later parse, not
         * when the reply is read.
         */
        public static class BannerDTO {

            @SerializedName("banner_id")
            private Integer bannerId;
            @SerializedName("img_url")
            private String imgUrl;
            @SerializedName("width")
            private String width;
            @SerializedName("height")
            private String height;

            public Integer getBannerId() {
                return bannerId;
            }

            public void setBannerId(Integer bannerId) {
                this.bannerId = bannerId;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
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

        /**
         * One daily task row, with set_type and set_type_str arriving as a number and string pair.
         * upper_limit_num appears only in this class, not in OtherTasksDTO.
         */
        public static class DailyTasksDTO {

            @SerializedName("set_type")
            private Integer setType;
            @SerializedName("stars_num")
            private Integer starsNum;
            @SerializedName("subtitle")
            private String subtitle;
            /**
             * Boxed like the other counts: null when the key is missing, which code must not read
             * as zero.
             */
            @SerializedName("upper_limit_num")
            private Integer upperLimitNum;
            /**
             * Completion state as an Integer, not a boolean. Nothing in this model maps its
             * values, so any check must compare numbers and handle null.
             */
            @SerializedName("is_complete")
            private Integer isComplete;
            @SerializedName("set_type_str")
            private String setTypeStr;

            public Integer getSetType() {
                return setType;
            }

            public void setSetType(Integer setType) {
                this.setType = setType;
            }

            public Integer getStarsNum() {
                return starsNum;
            }

            public void setStarsNum(Integer starsNum) {
                this.starsNum = starsNum;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public Integer getUpperLimitNum() {
                return upperLimitNum;
            }

            public void setUpperLimitNum(Integer upperLimitNum) {
                this.upperLimitNum = upperLimitNum;
            }

            public Integer getIsComplete() {
                return isComplete;
            }

            public void setIsComplete(Integer isComplete) {
                this.isComplete = isComplete;
            }

            public String getSetTypeStr() {
                return setTypeStr;
            }

            public void setSetTypeStr(String setTypeStr) {
                this.setTypeStr = setTypeStr;
            }
        }

        /**
         * One activity task row. Unlike the two other task classes it has no set_type fields;
         * instead it carries works_square_banner_id and an exhibition name and subtitle.
         */
        public static class ActivityTaskDTO {

            @SerializedName("works_square_banner_id")
            private Integer worksSquareBannerId;
            @SerializedName("stars_num")
            private Integer starsNum;
            @SerializedName("painting_exhibition_name")
            private String paintingExhibitionName;
            @SerializedName("painting_exhibition_subtitle")
            private String paintingExhibitionSubtitle;
            @SerializedName("is_complete")
            private Integer isComplete;

            public Integer getWorksSquareBannerId() {
                return worksSquareBannerId;
            }

            public void setWorksSquareBannerId(Integer worksSquareBannerId) {
                this.worksSquareBannerId = worksSquareBannerId;
            }

            public Integer getStarsNum() {
                return starsNum;
            }

            public void setStarsNum(Integer starsNum) {
                this.starsNum = starsNum;
            }

            public String getPaintingExhibitionName() {
                return paintingExhibitionName;
            }

            public void setPaintingExhibitionName(String paintingExhibitionName) {
                this.paintingExhibitionName = paintingExhibitionName;
            }

            public String getPaintingExhibitionSubtitle() {
                return paintingExhibitionSubtitle;
            }

            public void setPaintingExhibitionSubtitle(String paintingExhibitionSubtitle) {
                this.paintingExhibitionSubtitle = paintingExhibitionSubtitle;
            }

            public Integer getIsComplete() {
                return isComplete;
            }

            public void setIsComplete(Integer isComplete) {
                this.isComplete = isComplete;
            }
        }

        /**
         * Same fields as DailyTasksDTO except upper_limit_num. The two are separate types, so an
         * element of one list cannot be put in the other without copying.
         */
        public static class OtherTasksDTO {

            @SerializedName("set_type")
            private Integer setType;
            @SerializedName("stars_num")
            private Integer starsNum;
            @SerializedName("subtitle")
            private String subtitle;
            @SerializedName("is_complete")
            private Integer isComplete;
            @SerializedName("set_type_str")
            private String setTypeStr;

            public Integer getSetType() {
                return setType;
            }

            public void setSetType(Integer setType) {
                this.setType = setType;
            }

            public Integer getStarsNum() {
                return starsNum;
            }

            public void setStarsNum(Integer starsNum) {
                this.starsNum = starsNum;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public Integer getIsComplete() {
                return isComplete;
            }

            public void setIsComplete(Integer isComplete) {
                this.isComplete = isComplete;
            }

            public String getSetTypeStr() {
                return setTypeStr;
            }

            public void setSetTypeStr(String setTypeStr) {
                this.setTypeStr = setTypeStr;
            }
        }
    }
}
