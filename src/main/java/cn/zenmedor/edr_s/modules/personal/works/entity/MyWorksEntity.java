/*
 * A serializable student work record: name, file path, upload time, pixel size and a good flag.
 */
package cn.zenmedor.edr_s.modules.personal.works.entity;

import java.io.Serializable;

public class MyWorksEntity implements Serializable {

  public int id;
  public String work_name;
  public String file_path;
  public String add_time;
  public int width;
  public int height;
  public int is_good;

}
