package cn.zenmedor.edr_s.modules.personal.works.entity;

import java.io.File;
import java.io.Serializable;

/**
 * One local file picked for upload (itemType 2 = video) and, once uploaded, its remote URL.
 */
public class UploadResourceItem implements Serializable {
    public int itemType;
    public String path;
    public String thumbPath;
    public long duration;
    public String fileRemotePath;

    /**
     * The last part of the OSS key: the local file's name.
     */
    public String getFileName() {
        return new File(path).getName();
    }
}
