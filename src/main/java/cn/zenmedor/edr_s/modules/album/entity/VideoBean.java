package cn.zenmedor.edr_s.modules.album.entity;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * One local video. Transient fields are skipped when the bean is serialized and read back as null,
 * false and 0. Bitmap itself is not Serializable.
 */
public class VideoBean implements Serializable {
    public String path;         // Local address
    public String name;         // File name
    public String thumbPath;    // Preview thumbnail address
    public long duration;       // video duration
    public long date;           // File update date
    public boolean checked;     // Whether to check

    // Status flags when introducing video, no need to transfer
    public transient Bitmap thumbBitmap;
    public transient boolean isLoadThumbnailBitmap; // Temporary identity, whether to load preview thumbnails
    public transient int position;                  // In the video group, the location of the video
}
