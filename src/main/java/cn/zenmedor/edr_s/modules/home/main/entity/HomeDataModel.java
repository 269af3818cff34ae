/*
 * Gson maps the whole home reply onto these classes by the key in each @SerializedName and sets
 * the fields directly, so the classes have getters but no setters or constructors. The outer class
 * carries the status code, the message and the data block. DataDTO holds one list per home
 * section, and each nested DTO is one item of a section. Keys missing from the reply leave their
 * fields null, including the lists and the boxed Integer fields, so readers have to check for
 * null.
 */
package cn.zenmedor.edr_s.modules.home.main.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the home index (api/index/index): every home section in one data block.
 */
public class HomeDataModel {
    /**
     * Boxed so an absent code reads as null rather than 0.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
    /**
     * Null when the reply has no data key, so this needs a null check before any section list is
     * reached through it.
     */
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
     * Each list keeps the server's order and is null when its key is missing, or empty when the
     * server sends an empty array.
     */
    public static class DataDTO {
        @SerializedName("banner")
        private List<BannerDTO> banner;
        @SerializedName("modular")
        private List<ModularDTO> modular;
        @SerializedName("free_audition")
        private List<FreeAuditionDTO> freeAudition;
        /**
         * Public and without a getter, unlike its siblings, so callers read it directly.
         */
        @SerializedName("curriculum")
        public List<CurriculumShowDTO> curriculum;
        @SerializedName("everybody_say")
        private List<EverybodySayDTO> everybodySay;
        @SerializedName("growth_change")
        private List<GrowthChangeDTO> growthChange;
        @SerializedName("private_club")
        private List<PrivateClubDTO> privateClub;

        public List<BannerDTO> getBanner() {
            return banner;
        }

        public List<ModularDTO> getModular() {
            return modular;
        }

        public List<FreeAuditionDTO> getFreeAudition() {
            return freeAudition;
        }

        public List<EverybodySayDTO> getEverybodySay() {
            return everybodySay;
        }

        public List<GrowthChangeDTO> getGrowthChange() {
            return growthChange;
        }

        public List<PrivateClubDTO> getPrivateClub() {
            return privateClub;
        }

        /**
         * Only img_url and link_url have getters; baseid and appid are public and read as fields.
         */
        public static class BannerDTO {
            @SerializedName("img_url")
            private String imgUrl;
            @SerializedName("link_url")
            private String linkUrl;
            @SerializedName("baseid")
            public String baseid;
            @SerializedName("appid")
            public String appid;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }

        /**
         * Carries both original_name and icon_name from the reply, read through separate getters.
         */
        public static class ModularDTO {
            @SerializedName("original_name")
            private String originalName;
            @SerializedName("icon_url")
            private String iconUrl;
            @SerializedName("link_url")
            private String linkUrl;
            @SerializedName("icon_name")
            private String iconName;

            public String getOriginalName() {
                return originalName;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getIconName() {
                return iconName;
            }
        }

        /**
         * Maps only the icon_url key of each free_audition entry; other keys in those entries are
         * dropped by Gson.
         */
        public static class FreeAuditionDTO {
            @SerializedName("icon_url")
            private String iconUrl;

            public String getIconUrl() {
                return iconUrl;
            }
        }

        /**
         * Same three keys as EverybodySayDTO, but with public fields and no getters.
         */
        public static class CurriculumShowDTO {
            @SerializedName("title")
            public String title;
            @SerializedName("cover_url")
            public String coverUrl;
            @SerializedName("video_url")
            public String videoUrl;
        }

        /**
         * Read-only through getters; title, cover_url and video_url come straight from each
         * everybody_say entry.
         */
        public static class EverybodySayDTO {
            @SerializedName("title")
            private String title;
            @SerializedName("cover_url")
            private String coverUrl;
            @SerializedName("video_url")
            private String videoUrl;

            public String getTitle() {
                return title;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }

        /**
         * studentAge and schoolAge are boxed Integers, null when the key is absent or JSON null.
         */
        public static class GrowthChangeDTO {
            @SerializedName("student_name")
            private String studentName;
            @SerializedName("student_age")
            private Integer studentAge;
            @SerializedName("school_age")
            private Integer schoolAge;
            @SerializedName("cover_url")
            private String coverUrl;
            @SerializedName("jump_url")
            private String jumpUrl;

            public String getStudentName() {
                return studentName;
            }

            public Integer getStudentAge() {
                return studentAge;
            }

            public Integer getSchoolAge() {
                return schoolAge;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }
        }

        public static class PrivateClubDTO {
            @SerializedName("title")
            private String title;
            /**
             * A boxed Integer kept as sent, with no conversion here; null when the key is absent.
             */
            @SerializedName("share_time")
            private Integer shareTime;
            @SerializedName("cover_url")
            private String coverUrl;
            @SerializedName("link_url")
            private String linkUrl;

            public String getTitle() {
                return title;
            }

            public Integer getShareTime() {
                return shareTime;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
