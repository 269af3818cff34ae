/*
 * Holds one task image path with int height and width; type starts at 1 unless reassigned.
 */
package cn.zenmedor.edr_s.modules.course.entity;

import java.io.Serializable;

public class TaskImageEntity implements Serializable {

    private static final long serialVersionUID = 2509405230502869887L;
    public int type = 1;
    public String student_task_path;
    public int height;
    public int width;

}
