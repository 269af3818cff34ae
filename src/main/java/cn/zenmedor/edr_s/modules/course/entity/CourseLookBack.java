/*
 * Holds one item and exposes it through EntityImage, returning img_url as the image address and
 * parsing the string width and height into ints.
 */
package cn.zenmedor.edr_s.modules.course.entity;

import cn.zenmedor.edr_s.modules.picture.entity.EntityImage;

import java.io.Serializable;

public class CourseLookBack implements Serializable, EntityImage {

    public int look_back_id;//ID
    public String look_back_title;//名称
    public String video_url;//地址
    public String add_time;//时间
    public String intro;//简介
    public int look_back_type;//0:照片;1:视频
    public String img_url;//图片地址
    public String img_width;//图片宽度
    public String img_height;//图片高度

    @Override
    public String getImageUrl() {
        return img_url;
    }

    /**
     * Any parse failure, including a null or non-numeric img_width, prints the stack trace and
     * returns 0 instead of throwing; for example "640" gives 640 and "" gives 0.
     */
    @Override
    public int getImageWidth() {
        try {
            return Integer.parseInt(img_width);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public int getImageHeight() {
        try {
            return Integer.parseInt(img_height);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public boolean ossCrop() {
        return true;
    }

    @Override
    public boolean policyImage() {
        return false;
    }
}
