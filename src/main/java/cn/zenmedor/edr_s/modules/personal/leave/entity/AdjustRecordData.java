/*
 * Response payload of the record-list request: the AdjustRecord list plus two boolean flags.
 */
package cn.zenmedor.edr_s.modules.personal.leave.entity;

import java.io.Serializable;
import java.util.List;

public class AdjustRecordData implements Serializable {
    public boolean is_shift;
    public boolean is_adjust;
    public List<AdjustRecord> list;
}
