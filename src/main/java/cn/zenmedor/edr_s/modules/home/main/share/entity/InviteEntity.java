/*
 * Holds invitation settings that arrive as strings and exposes them as ints. The image URL and
 * size come through the EntityImage methods. The qr_code getters turn the QR-code width, height, x
 * and y strings into ints. Every numeric getter parses its string and falls back to 0 when parsing
 * fails, including on null. Because of this fallback, callers can't tell a missing value from a
 * real zero.
 */
package cn.zenmedor.edr_s.modules.home.main.share.entity;

import cn.zenmedor.edr_s.modules.picture.entity.EntityImage;

import java.io.Serializable;

public class InviteEntity implements Serializable, EntityImage {
    public String content;

    public int id;
    public String img;
    public String img_width;
    public String img_height;
    public String qr_code_width;
    public String qr_code_height;
    public String qr_code_x;
    public String qr_code_y;
    public String share_links;
    public int is_share_links;
    public String title;

    /**
     * For example, "120" gives 120, while "12.5" or null gives 0 and prints the stack trace.
     */
    public int getQr_code_width() {
        try {
            return Integer.valueOf(qr_code_width);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getQr_code_height() {
        try {
            return Integer.valueOf(qr_code_height);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getQr_code_x() {
        try {
            return Integer.valueOf(qr_code_x);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getQr_code_y() {
        try {
            return Integer.valueOf(qr_code_y);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public String getImageUrl() {
        return img;
    }

    @Override
    public int getImageWidth() {
        try {
            return Integer.valueOf(img_width);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public int getImageHeight() {
        // Follows the same parse-or-0 rule, with the fallback return placed after the catch.
        try {
            return Integer.valueOf(img_height);
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * This entity sets both EntityImage flags to false.
     */
    @Override
    public boolean policyImage() {
        return false;
    }

    @Override
    public boolean ossCrop() {
        return false;
    }
}
