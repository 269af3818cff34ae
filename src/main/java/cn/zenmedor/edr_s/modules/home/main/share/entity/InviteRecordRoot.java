/*
 * Invite-log payload: a total class_hour string and the list of records.
 */
package cn.zenmedor.edr_s.modules.home.main.share.entity;

import java.io.Serializable;
import java.util.List;

public class InviteRecordRoot implements Serializable {

    public String total_class_hour;

    public List<InviteRecord> list;
}
