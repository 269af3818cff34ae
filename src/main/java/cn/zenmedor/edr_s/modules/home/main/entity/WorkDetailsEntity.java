/*
 * Serializable detail item with a title, URL, cover image and numeric id, also usable as an
 * EntityImage. It exposes cover_img as its image URL and parses the string width and height to
 * ints on each call.
 */
package cn.zenmedor.edr_s.modules.home.main.entity;

import cn.zenmedor.edr_s.modules.picture.entity.EntityImage;

import java.io.Serializable;

public class WorkDetailsEntity implements Serializable,EntityImage {
    public String title;
    public String subscribe;
    public String url;
    public String width;
    public String height;
    public String cover_img;
    public int id;

    @Override
    public String getImageUrl() {
        return cover_img;
    }

    @Override
    public int getImageWidth() {
        // Returns 0 instead of throwing when width is null, blank or not an integer such as
        // "12.5"; getImageHeight mirrors this.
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
