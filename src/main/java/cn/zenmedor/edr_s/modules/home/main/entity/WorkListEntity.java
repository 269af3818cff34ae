/*
 * Serializable list-level item that mirrors WorkDetailsEntity's fields and image behaviour. It
 * adds a value list holding the WorkDetailsEntity children under it.
 */
package cn.zenmedor.edr_s.modules.home.main.entity;

import cn.zenmedor.edr_s.modules.picture.entity.EntityImage;

import java.io.Serializable;
import java.util.List;

public class WorkListEntity implements Serializable,EntityImage {
    public String title;
    public String subscribe;
    public String url;
    public String width;
    public String height;
    public String cover_img;
    public int    id;
    /**
     * Never initialised here, so it stays null until something assigns it.
     */
    public List<WorkDetailsEntity> value;

    @Override
    public String getImageUrl() {
        return cover_img;
    }

    @Override
    public int getImageWidth() {
        // A non-numeric or missing width, for example "auto", is caught and mapped to 0; height
        // follows the same rule.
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
