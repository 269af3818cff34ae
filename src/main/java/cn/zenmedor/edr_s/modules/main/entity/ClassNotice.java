/*
 * Serializable class-reminder payload; MainPresenter shows list only when is_sure is 1.
 */
package cn.zenmedor.edr_s.modules.main.entity;

import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;

import java.io.Serializable;

public class ClassNotice implements Serializable {
    public int is_sure;
    public CourseHomeEntity list;
}
