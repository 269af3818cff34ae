/*
 * Minimal EntityImage that wraps just a URL and an optional chapter id and reports no dimensions.
 */
package cn.zenmedor.edr_s.modules.home.main.entity;

import cn.zenmedor.edr_s.modules.picture.entity.EntityImage;

import java.io.Serializable;

public class ImageEntity implements EntityImage, Serializable {
    private static final long serialVersionUID = -5002013997611627754L;
    public String url;
    //章节id
    public int cid;

    /**
     * Leaves cid at 0, the int default, when no chapter is given.
     */
    public ImageEntity(String url) {
        this.url = url;
    }

    public ImageEntity(String url, int cid) {
        this.url = url;
        this.cid = cid;
    }

    @Override
    public String getImageUrl() {
        return url;
    }

    /**
     * Both dimensions are always 0 because no width or height is stored.
     */
    @Override
    public int getImageHeight() {
        return 0;
    }

    @Override
    public int getImageWidth() {
        return 0;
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
