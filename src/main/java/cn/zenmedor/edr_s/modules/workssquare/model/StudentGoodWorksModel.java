/*
 * Holds one student work as plain public fields; as a Serializable with no declared
 * serialVersionUID, adding or removing a field breaks reading of copies serialized before that
 * change.
 */
package cn.zenmedor.edr_s.modules.workssquare.model;

import java.io.Serializable;

public class StudentGoodWorksModel implements Serializable {

    public int works_id;
    public String works_name;
    public String desc;
    public String level;
    public String true_name;
    public String status;
    public String works_path;
    public String file_path;
    public int is_good;
    public int likes;
    public int state;
    public int width;
    public int height;
    public String operate_remark;
    public String user_id;
    public String type_str;

}
