/*
 * Plain serializable holder for a user's name, birth date, age, birth year and month, phone and
 * id, all kept as strings.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.model;

import java.io.Serializable;

public class ClaimExperienceClassModel implements Serializable {
    public String true_name;
    public String date_of_birth;
    public String age;
    public String birth_year;
    public String birth_month;
    public String phone;
    public String user_id;
}
