/*
 * One home section: a named plate with its items and tags, whose type field is handed back
 * unchanged as the multi-item type.
 */
package cn.zenmedor.edr_s.modules.home.main.entity;

import java.io.Serializable;
import java.util.List;

public class HomeModuleListEntity implements Serializable, IStudentHome {

    /**
     * 模块名称
     */
    public String plate_name;
    public List<HomeModuleEntity> value;

    public List<WorkTag> work_tag;
 public int   type ;

    @Override
    public int getItemType() {
        return type;
    }
}
