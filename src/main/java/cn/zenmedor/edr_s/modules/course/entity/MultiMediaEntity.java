/*
 * Holds one image or video item and adapts it to EntityImage. The image address prefers
 * content_file and falls back to file, and the width and height strings are parsed into ints, with
 * 0 on failure.
 */
package cn.zenmedor.edr_s.modules.course.entity;

import android.text.TextUtils;

import cn.zenmedor.edr_s.modules.picture.entity.EntityImage;

import java.io.Serializable;

/**
 * 目的：多媒体内容：图片 视频
 */
public class MultiMediaEntity implements Serializable, EntityImage {
    private static final long serialVersionUID = -7730142358223895691L;

    public int curriculum_content_id;
    public String curriculum_content;
    public int curriculum_content_type;
    public int curriculum_content_sort;
    public String curriculum_content_title;
    public String file;//视频地址
    public String height;
    public String width;


    public String content_file;

    /**
     * Returns content_file when it is non-empty, else file when that is non-empty, else
     * content_file itself, which is then null or empty; for example, an empty content_file with a
     * set file returns file.
     */
    @Override
    public String getImageUrl() {
        if (!TextUtils.isEmpty(content_file)) {
            return content_file;
        } else if (!TextUtils.isEmpty(file)) {
            return file;
        } else {
            return content_file;
        }
    }

    @Override
    public int getImageWidth() {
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
