/*
 * Wraps a single URL string as a serializable public field.
 */
package cn.zenmedor.edr_s.modules.course.entity;

import java.io.Serializable;

public class EdrUrlEntity implements Serializable {

    private static final long serialVersionUID = 7161834580729413130L;
    public String url;
}
