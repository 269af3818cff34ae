/*
 * Holds one history entry. AdjustRecordAdapter treats type 1 as leave and shows content.Data, and
 * type 2 as adjustment, showing oldData and newData.
 */
package cn.zenmedor.edr_s.modules.personal.leave.entity;

import java.io.Serializable;

public class AdjustRecord implements Serializable {

    public ContentBean content;
    public String apply_date;
    public String status;
    public int type;

    public static class ContentBean {

        public String Data;
        public String oldData;
        public String newData;
    }
}
