/*
 * One invite-log row as received and shown by InviteRecordAdapter; is_buy decides whether the flag
 * icon appears.
 */
package cn.zenmedor.edr_s.modules.home.main.share.entity;

import java.io.Serializable;

public class InviteRecord implements Serializable {
    public String class_hour;
    public String add_time;
    public int cover_invite_user_id;
    public boolean is_buy;
    public String head_portrait;
    public String true_name;
}
