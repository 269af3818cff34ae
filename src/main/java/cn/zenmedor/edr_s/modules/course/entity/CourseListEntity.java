/*
 * Groups a time value, URL, count and sort strings with a list of CourseHeraldEntity records and a
 * list of CourseHomeEntity entries; either list is null when unset.
 */
package cn.zenmedor.edr_s.modules.course.entity;

import java.io.Serializable;
import java.util.List;

public class CourseListEntity implements Serializable {
    private static final long serialVersionUID = -1186995697426101283L;
    public long time;
    public String url;
    public String count;
    public String sort;
    public List<CourseHeraldEntity> herald;
    public List<CourseHomeEntity> list;


}
