/*
 * Serializable media entry holding a type code, a url and a cover image address.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.model;

import java.io.Serializable;

public class HowToAttendClassItemModel implements Serializable {
    public int type;
    public String url;
    public String cover;
}
