/*
 * Serializable home-section item that also serves as an EntityImage. The image URL comes from
 * cover_img, and the width and height, kept as strings, are parsed to ints on each call.
 */
package cn.zenmedor.edr_s.modules.home.main.entity;

import cn.zenmedor.edr_s.modules.picture.entity.EntityImage;

import java.io.Serializable;
import java.util.List;

public class HomeModuleEntity implements Serializable, EntityImage {
    private static final long serialVersionUID = -7927854606934776086L;
    //是否是本地资源
    public int is_native=1;
    public String title;
    public String subscribe;
    public String url;
    //首页详情
    public String details;
    public String width;
    public String height;
    //0没有 1有
    public int file_type;
    /**
     * 普通视频
     */
    public String video;
    /**
     * 封面图片url
     */
    public String cover_img;
    public String plate_name;
    public List<WorkTag> work_tag;
    public int cid;

    @Override
    public String getImageUrl() {
        return cover_img;
    }

    @Override
    public int getImageWidth() {
        // Parsing falls back to 0 when width is null or not a plain integer. For example, "720"
        // gives 720, but "720px" or null throws NumberFormatException and yields 0; getImageHeight
        // does the same for height.
        try {
            return Integer.valueOf(width);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public int getImageHeight() {
        try {
            return Integer.valueOf(height);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public boolean ossCrop() {
        return false;
    }

    @Override
    public boolean policyImage() {
        return false;
    }
}
