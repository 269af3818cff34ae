/*
 * Carries a record id and an integer end status as plain public int fields.
 */
package cn.zenmedor.edr_s.modules.course.entity;

import java.io.Serializable;

public class BuKeSendLogResultEntity implements Serializable {

    public int id;
    public int end_status;

}
