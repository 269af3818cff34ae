/*
 * Serializable group of media entries under an appid and a baseid; infos starts as an empty list
 * rather than null when an instance is built with new.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HowToAttendClassModel implements Serializable {
    public String appid;
    public String baseid;
    public List<HowToAttendClassItemModel> infos = new ArrayList<>();
}
