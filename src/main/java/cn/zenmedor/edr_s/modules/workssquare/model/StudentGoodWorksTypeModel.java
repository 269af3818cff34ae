/*
 * Serializable pair of a numeric type_id and a name.
 */
package cn.zenmedor.edr_s.modules.workssquare.model;

import java.io.Serializable;

public class StudentGoodWorksTypeModel implements Serializable {
    public int type_id;
    public String name;
}
