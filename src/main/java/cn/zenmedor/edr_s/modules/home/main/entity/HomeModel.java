/*
 * Gson-bound model of a home-screen response. The top level holds a numeric code, a message and a
 * data block, and the data block holds six lists, one per section, each of its own nested DTO
 * type. Every field carries @SerializedName, so Gson reads the snake_case JSON keys into the
 * camelCase Java fields. Renaming a Java field is harmless, but changing an annotation string
 * breaks the mapping. A key missing from the JSON leaves its field null, including the boxed
 * Integer fields and the lists, so readers must check before unboxing or iterating.
 */
package cn.zenmedor.edr_s.modules.home.main.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeModel {

    @SerializedName("code")
    public Integer code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public DataDTO data;

    /**
     * Holds one list per home section; any list absent from the response stays null rather than
     * becoming empty.
     */
    public static class DataDTO {
        @SerializedName("banner")
        public List<BannerDTO> banner;
        @SerializedName("growth_change")
        public List<GrowthChangeDTO> growthChange;
        @SerializedName("modular")
        public List<ModularDTO> modular;
        @SerializedName("private_club")
        public List<PrivateClubDTO> privateClub;
        @SerializedName("everybody_say")
        public List<EverybodySayDTO> everybodySay;
        @SerializedName("free_audition")
        public List<FreeAuditionDTO> freeAudition;

        public static class BannerDTO {
            @SerializedName("banner_id")
            public Integer bannerId;
            @SerializedName("img_url")
            public String imgUrl;
            @SerializedName("link_url")
            public String linkUrl;
            /**
             * Width and height arrive as strings here, unlike the Integer ids, so callers must
             * parse them before using them as numbers.
             */
            @SerializedName("width")
            public String width;
            @SerializedName("height")
            public String height;
        }

        public static class GrowthChangeDTO {
            @SerializedName("growth_cases_id")
            public Integer growthCasesId;
            @SerializedName("cover_url")
            public String coverUrl;
            @SerializedName("cover_width")
            public String coverWidth;
            @SerializedName("cover_height")
            public String coverHeight;
            @SerializedName("jump_url")
            public String jumpUrl;
        }

        public static class ModularDTO {
            @SerializedName("original_name")
            public String originalName;
            @SerializedName("icon_url")
            public String iconUrl;
            @SerializedName("link_url")
            public String linkUrl;
            @SerializedName("icon_name")
            public String iconName;
        }

        public static class PrivateClubDTO {
            @SerializedName("private_club_id")
            public Integer privateClubId;
            @SerializedName("cover_url")
            public String coverUrl;
            @SerializedName("cover_width")
            public String coverWidth;
            @SerializedName("cover_height")
            public String coverHeight;
            /**
             * Boxed Integer, so a missing share_time yields null, and auto-unboxing it into an int
             * would throw NullPointerException.
             */
            @SerializedName("share_time")
            public Integer shareTime;
            @SerializedName("title")
            public String title;
            @SerializedName("link_url")
            public String linkUrl;
        }

        public static class EverybodySayDTO {
            @SerializedName("everybody_say_id")
            public Integer everybodySayId;
            @SerializedName("cover_url")
            public String coverUrl;
            @SerializedName("cover_width")
            public String coverWidth;
            @SerializedName("cover_height")
            public String coverHeight;
            @SerializedName("title")
            public String title;
            @SerializedName("video_url")
            public String videoUrl;
        }

        /**
         * Unlike the other section DTOs, this one has no id field, only an icon, a link and its
         * dimensions.
         */
        public static class FreeAuditionDTO {
            @SerializedName("icon_url")
            public String iconUrl;
            @SerializedName("link_url")
            public String linkUrl;
            @SerializedName("width")
            public String width;
            @SerializedName("height")
            public String height;
        }
    }
}
