/*
 * Carries the screen-casting permission status as a single integer.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.entity;

import java.io.Serializable;

public class CheckCastTheScreenStatusEntity implements Serializable {

    public int allowStatus;
}
