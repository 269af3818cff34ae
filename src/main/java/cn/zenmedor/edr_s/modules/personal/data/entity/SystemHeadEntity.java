/*
 * Serializable record for one preset avatar, parsed from the system-head list response.
 */
package cn.zenmedor.edr_s.modules.personal.data.entity;

import java.io.Serializable;

public class SystemHeadEntity implements Serializable {
   public int id;
   public String system_head;
   public int is_default;

   private static final long serialVersionUID = -5099790488364541012L;
}
