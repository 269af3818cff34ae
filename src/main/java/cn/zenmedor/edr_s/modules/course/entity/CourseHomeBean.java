/*
 * Pairs one course home entry with a URL string, both as public fields.
 */
package cn.zenmedor.edr_s.modules.course.entity;

import java.io.Serializable;

public class CourseHomeBean implements Serializable {

    public CourseHomeEntity list;//首页列表数据
    public String url;//跳转地址

}
