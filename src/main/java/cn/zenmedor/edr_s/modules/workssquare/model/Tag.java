package cn.zenmedor.edr_s.modules.workssquare.model;

import java.io.Serializable;

/**
 * A work tag (held by WorkDataHolder).
 */
public class Tag implements Serializable {
    public int id;
    public String name;
}
