/*
 * Groups three lists of TaskImageOrVideoEntity items, named for course task images, course task
 * videos and student tasks, keyed by their JSON names.
 */
package cn.zenmedor.edr_s.modules.course.entity;

import java.io.Serializable;
import java.util.List;

public class TaskAllEntity implements Serializable {

    private static final long serialVersionUID = 3343830647137554186L;

    public List<TaskImageOrVideoEntity> curriculum_task_img;
    public List<TaskImageOrVideoEntity> curriculum_task_video;
    public List<TaskImageOrVideoEntity> student_task;

}
