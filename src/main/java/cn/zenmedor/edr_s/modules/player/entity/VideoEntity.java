package cn.zenmedor.edr_s.modules.player.entity;

import java.io.Serializable;

/**
 * A video to play: its title and address. Passed to BasePlayerActivity as the "video" extra.
 */
public class VideoEntity implements Serializable {
    public String title;
    public String url;

    public VideoEntity(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
