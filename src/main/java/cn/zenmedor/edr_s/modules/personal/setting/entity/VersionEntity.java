package cn.zenmedor.edr_s.modules.personal.setting.entity;

import java.io.Serializable;

/**
 * App version config from android_edition_config/get; fields are read directly.
 */
public class VersionEntity implements Serializable {
    public String edition;
    public String name;
    public String file;
    public int is_mandatory_update;
}
