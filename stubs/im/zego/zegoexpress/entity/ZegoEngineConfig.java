// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress, not served): called members only.
package im.zego.zegoexpress.entity;

import java.util.HashMap;

public class ZegoEngineConfig {
    public HashMap<String, String> advancedConfig = new HashMap<>();
}
