/*
 * Holds one school work as public fields with no annotations, so Java serialization and any
 * name-based JSON mapping use the field names exactly as written.
 */
package cn.zenmedor.edr_s.modules.workssquare.model;

import java.io.Serializable;

public class SchoolWorksModel implements Serializable {
    public int id;
    public String work_name;
    public String teacher_name;
    public String student_name;
    public String desc;
    public String file_path;
    public int age;
    public int hege;
    public int youxiu;
    public int learn_times;
    public String level;
}
