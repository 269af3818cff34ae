package cn.zenmedor.edr_s.modules.personal.home.entity;

import java.io.Serializable;

/**
 * One service team entry. The screen may overwrite key for display.
 */
public class ServiceGroup implements Serializable {
    /**
     * val_name : 客户顾问
     * key : 客户顾问
     * val_phone : 电话号码
     */

    public String val_name;
    public String key;
    public String val_phone;

}
