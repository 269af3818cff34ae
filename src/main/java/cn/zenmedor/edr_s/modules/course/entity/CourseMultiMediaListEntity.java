/*
 * Groups image, video and explain-image entries, all as MultiMediaEntity lists, each null when not
 * set.
 */
package cn.zenmedor.edr_s.modules.course.entity;

import java.io.Serializable;
import java.util.List;

public class CourseMultiMediaListEntity implements Serializable {
    private static final long serialVersionUID = 5973017875526726888L;
    public List<MultiMediaEntity> img;
    public List<MultiMediaEntity> video;
    public List<MultiMediaEntity> explain_img;

}
