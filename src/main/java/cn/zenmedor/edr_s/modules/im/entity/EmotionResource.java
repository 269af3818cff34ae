/*
 * Describes one emotion library item whose identity is im_data_library_id alone. equals and
 * hashCode ignore every other field, so two items with the same id but different URLs count as
 * equal in hash sets and list lookups.
 */
package cn.zenmedor.edr_s.modules.im.entity;

import java.io.Serializable;

public class EmotionResource implements Serializable {
    /**
     * 资源ID
     */
    public int im_data_library_id;
    public int user_id;
    /**
     * 类型
     */
    public int file_type;
    public String add_time;
    public String file_url;
    public String cover;
    public String cover_width;
    public String cover_height;
    public String title;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EmotionResource)) {
            return false;
        }
        return ((EmotionResource) obj).im_data_library_id == im_data_library_id;
    }

    @Override
    public int hashCode() {
        return im_data_library_id;
    }
}
