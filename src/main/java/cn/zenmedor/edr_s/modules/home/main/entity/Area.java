/*
 * Serializable tree node in which each area carries an id, a name and its child areas.
 */
package cn.zenmedor.edr_s.modules.home.main.entity;

import java.io.Serializable;
import java.util.List;

public class Area implements Serializable {
    public String areaId;
    public String name;
    public List<Area> area;
}
