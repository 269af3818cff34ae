/*
 * Serializable tag record holding an id, a display name and a sort value.
 */
package cn.zenmedor.edr_s.modules.home.main.entity;

import java.io.Serializable;

public class WorkTag implements Serializable {
    public int    id;
    public String name;
    public int sort;

}
