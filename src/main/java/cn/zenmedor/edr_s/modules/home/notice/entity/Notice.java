/*
 * Serializable notice record filled from the server's JSON; user_notice_id arrives as text.
 */
package cn.zenmedor.edr_s.modules.home.notice.entity;

import java.io.Serializable;

public class Notice implements Serializable {

    public int notice_id;
    public String notice_title;
    public String notice_link;
    public String notice_img;
    public String add_time;
    public int table;
    public String user_notice_id;

    public int getUser_notice_id() {
        // A null or non-numeric value falls back to 0, which the list screen treats as unread.
        try {
            return Integer.valueOf(user_notice_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
