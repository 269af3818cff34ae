/*
 * Holds a user's profile, account, class-hour and time-window values as public fields with plain
 * getters and setters, and can be Java-serialized. Its snake_case field names match the JSON keys
 * that UserInfo maps, though some types differ, such as a long id against an Integer one and an
 * int accu_unm against a String one. Only password is transient, so it alone is left out when an
 * instance is serialized.
 */
package cn.zenmedor.edr_s.modules.start.entity;

import java.io.Serializable;

public class User implements Serializable{

    /**
     * Pinned so that instances written by Java serialization can still be read after compatible
     * edits to the class; changing it makes previously stored bytes fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -6416579457549721379L;

    /* 1.用户id（user_id）
             * 2.用户昵称（user_name）
             * 3.真实姓名（true_name）
             * 4.用户头像（head_portrait）
             * 5.账户手机号（phone）
             * 6.认证状态（audit_state）
             * 7.性别（sex）
             * 8.年龄（age）
             * 9.累计消课时（accu_unm）
             * 10.剩余课时（residue_unm）
             * 11.登录状态（loginState）
             * 12.登录密码（password）
             * 13.久坐时间开始（start_time_inter）
             * 14.久坐时间结束（end_time_inter）
             * 15.周几（week）*/
    public long user_id;
    /**
     * Every field here is public, so callers may assign it directly or through its setter; neither
     * path checks or converts the value.
     */
    public String user_name;
    public String true_name;
    public String head_portrait;
    public String phone;
    /**
     * Primitive int fields default to 0 when never set, while the matching Integer fields in
     * UserInfo stay null, so here 0 cannot be told apart from a missing value.
     */
    public int audit_state;
    public String  sex;
    public String  age;
    public int accu_unm;
    /**
     * accu_unm is an int but residue_unm is a String, so arithmetic between them needs parsing
     * that this class does not do.
     */
    public String residue_unm;
    /**
     * UserInfo has no loginState field, so copying values over from a UserInfo leaves this one
     * untouched.
     */
    public int loginState;
    /**
     * Transient: kept in memory only, never written with the stored user, so a stored user has none.
     */
    public transient String password;
    /**
     * start_time_inter, end_time_inter and week are raw strings; no format, and no order between
     * start and end, is checked here.
     */
    public String start_time_inter;
    public String end_time_inter;
    public String week;
    /**
     * token and the fields after it fall outside the numbered list above; token is not transient,
     * so unlike password it is written out whenever the object is serialized.
     */
    public String  token;
    public String im_account;
    public String im_autograph;// 个性签名
    public String date_of_birth;
    public String region;
    public int is_info_perfect;// 信息完善度
    public String detailed_address;
    public String receiving_people;
    public String receiving_phone;
    public String device_type;
    /**
     * times has no counterpart in UserInfo; it is the only field whose getter and setter sit
     * before the constructors.
     */
    public int times;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    /**
     * Assigns all 26 arguments by position; many neighbouring parameters are Strings, so swapped
     * arguments compile without any error.
     */
    public User(long user_id, String user_name, String true_name, String head_portrait, String phone, int audit_state, String sex, String age, int accu_unm, String residue_unm, int loginState, String password, String start_time_inter, String end_time_inter, String week, String token, String im_account, String im_autograph, String date_of_birth, String region, int is_info_perfect, String detailed_address, String receiving_people, String receiving_phone, String device_type, int times) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.true_name = true_name;
        this.head_portrait = head_portrait;
        this.phone = phone;
        this.audit_state = audit_state;
        this.sex = sex;
        this.age = age;
        this.accu_unm = accu_unm;
        this.residue_unm = residue_unm;
        this.loginState = loginState;
        this.password = password;
        this.start_time_inter = start_time_inter;
        this.end_time_inter = end_time_inter;
        this.week = week;
        this.token = token;
        this.im_account = im_account;
        this.im_autograph = im_autograph;
        this.date_of_birth = date_of_birth;
        this.region = region;
        this.is_info_perfect = is_info_perfect;
        this.detailed_address = detailed_address;
        this.receiving_people = receiving_people;
        this.receiving_phone = receiving_phone;
        this.device_type = device_type;
        this.times = times;
    }

    /**
     * Leaves every reference field null and every numeric field 0, to be filled afterwards through
     * setters or direct field access.
     */
    public User() {

    }

    /**
     * The getters return each field as stored, with no defaulting, so a String getter returns null
     * for a value never set.
     */
    public long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getPhone() {
        return phone;
    }

    public int getAudit_state() {
        return audit_state;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public int getAccu_unm() {
        return accu_unm;
    }

    public String getResidue_unm() {
        return residue_unm;
    }

    public int getLoginState() {
        return loginState;
    }

    public String getPassword() {
        return password;
    }

    public String getStart_time_inter() {
        return start_time_inter;
    }

    public String getEnd_time_inter() {
        return end_time_inter;
    }

    public String getWeek() {
        return week;
    }

    public String getToken() {
        return token;
    }

    public String getIm_account() {
        return im_account;
    }

    public String getIm_autograph() {
        return im_autograph;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public String getRegion() {
        return region;
    }

    public int getIs_info_perfect() {
        return is_info_perfect;
    }

    public String getDetailed_address() {
        return detailed_address;
    }

    public String getReceiving_people() {
        return receiving_people;
    }

    public String getReceiving_phone() {
        return receiving_phone;
    }

    public String getDevice_type() {
        return device_type;
    }

    /**
     * The setters store the argument unchanged and accept null or empty strings.
     */
    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAudit_state(int audit_state) {
        this.audit_state = audit_state;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAccu_unm(int accu_unm) {
        this.accu_unm = accu_unm;
    }

    public void setResidue_unm(String residue_unm) {
        this.residue_unm = residue_unm;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setStart_time_inter(String start_time_inter) {
        this.start_time_inter = start_time_inter;
    }

    public void setEnd_time_inter(String end_time_inter) {
        this.end_time_inter = end_time_inter;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public void setIm_autograph(String im_autograph) {
        this.im_autograph = im_autograph;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setIs_info_perfect(int is_info_perfect) {
        this.is_info_perfect = is_info_perfect;
    }

    public void setDetailed_address(String detailed_address) {
        this.detailed_address = detailed_address;
    }

    public void setReceiving_people(String receiving_people) {
        this.receiving_people = receiving_people;
    }

    public void setReceiving_phone(String receiving_phone) {
        this.receiving_phone = receiving_phone;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }
}
