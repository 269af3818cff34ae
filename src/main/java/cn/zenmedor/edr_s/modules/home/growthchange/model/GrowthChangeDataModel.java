/*
 * One growth-case entry of the list that GrowthChangePresenter loads and hands to
 * GrowthChangeView; Gson fills each field from the JSON key named in its SerializedName.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GrowthChangeDataModel implements Serializable {
    @SerializedName("growth_cases_id")
    public Integer growthCasesId;
    @SerializedName("cover_url")
    public String coverUrl;
    @SerializedName("cover_height")
    public String coverHeight;
    @SerializedName("cover_width")
    public String coverWidth;
    @SerializedName("student_name")
    public String studentName;
    @SerializedName("jump_url")
    public String jumpUrl;
    /**
     * Integer rather than int, so a missing or null age stays null instead of becoming 0, and the
     * same holds for schoolAge.
     */
    @SerializedName("student_age")
    public Integer studentAge;
    @SerializedName("school_age")
    public Integer schoolAge;
}
