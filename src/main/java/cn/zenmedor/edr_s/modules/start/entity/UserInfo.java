/*
 * Maps a JSON user object onto private fields through Gson @SerializedName keys, and exposes each
 * field through a getter and setter pair. It shares its snake_case keys with User's field names
 * and adds user_type, stars_num, effective_num, audition_num, invite_num, give_class_num and
 * give_total_class, but has no loginState, password or times. Its numeric fields are boxed
 * Integers, so a key missing from the JSON leaves null rather than 0.
 */
package cn.zenmedor.edr_s.modules.start.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable{

    /**
     * Read as an Integer, with a range up to 2147483647; User keeps the id as a long, so copying
     * from here to there widens it without loss.
     */
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("true_name")
    private String trueName;
    @SerializedName("head_portrait")
    private String headPortrait;
    @SerializedName("phone")
    private String phone;
    /**
     * Assigning this or any other Integer field here to one of User's int fields unboxes it, which
     * throws NullPointerException if the key was absent from the JSON.
     */
    @SerializedName("audit_state")
    private Integer auditState;
    @SerializedName("sex")
    private String sex;
    @SerializedName("age")
    private String age;
    @SerializedName("token")
    private String token;
    @SerializedName("user_type")
    private Integer userType;
    @SerializedName("date_of_birth")
    private String dateOfBirth;
    @SerializedName("stars_num")
    private Integer starsNum;
    /**
     * A String here but an int in User, so moving the value across needs parsing, and a null or
     * non-numeric string has to be handled by the caller.
     */
    @SerializedName("accu_unm")
    private String accuUnm;
    @SerializedName("residue_unm")
    private String residueUnm;
    /**
     * effective_num, audition_num and invite_num have no counterpart in User; effective_num is a
     * String while the other two are Integers.
     */
    @SerializedName("effective_num")
    private String effectiveNum;
    @SerializedName("audition_num")
    private Integer auditionNum;
    @SerializedName("invite_num")
    private Integer inviteNum;
    /**
     * give_class_num is a String while give_total_class is an Integer, so comparing the two needs
     * parsing first.
     */
    @SerializedName("give_class_num")
    private String giveClassNum;
    @SerializedName("give_total_class")
    private Integer giveTotalClass;
    @SerializedName("region")
    private String region;
    @SerializedName("detailed_address")
    private String detailedAddress;
    @SerializedName("receiving_people")
    private String receivingPeople;
    @SerializedName("receiving_phone")
    private String receivingPhone;
    @SerializedName("device_type")
    private String deviceType;
    /**
     * week, start_time_inter and end_time_inter are kept as raw, unparsed strings, as they are in
     * User.
     */
    @SerializedName("week")
    private String week;
    @SerializedName("start_time_inter")
    private String startTimeInter;
    @SerializedName("end_time_inter")
    private String endTimeInter;
    @SerializedName("im_account")
    private String imAccount;
    @SerializedName("im_autograph")
    private String imAutograph;
    @SerializedName("is_info_perfect")
    private Integer isInfoPerfect;

    /**
     * Accessors mirror the fields one to one with no conversion; Gson fills the fields directly by
     * reflection, so these setters are not called during parsing.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getAuditState() {
        return auditState;
    }

    public void setAuditState(Integer auditState) {
        this.auditState = auditState;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public Integer getStarsNum() {
        return starsNum;
    }

    public void setStarsNum(Integer starsNum) {
        this.starsNum = starsNum;
    }

    public String getAccuUnm() {
        return accuUnm;
    }

    public void setAccuUnm(String accuUnm) {
        this.accuUnm = accuUnm;
    }

    public String getResidueUnm() {
        return residueUnm;
    }

    public void setResidueUnm(String residueUnm) {
        this.residueUnm = residueUnm;
    }

    public String getEffectiveNum() {
        return effectiveNum;
    }

    public void setEffectiveNum(String effectiveNum) {
        this.effectiveNum = effectiveNum;
    }

    public Integer getAuditionNum() {
        return auditionNum;
    }

    public void setAuditionNum(Integer auditionNum) {
        this.auditionNum = auditionNum;
    }

    public Integer getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(Integer inviteNum) {
        this.inviteNum = inviteNum;
    }

    public String getGiveClassNum() {
        return giveClassNum;
    }

    public void setGiveClassNum(String giveClassNum) {
        this.giveClassNum = giveClassNum;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getReceivingPeople() {
        return receivingPeople;
    }

    public void setReceivingPeople(String receivingPeople) {
        this.receivingPeople = receivingPeople;
    }

    public String getReceivingPhone() {
        return receivingPhone;
    }

    public void setReceivingPhone(String receivingPhone) {
        this.receivingPhone = receivingPhone;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getStartTimeInter() {
        return startTimeInter;
    }

    public void setStartTimeInter(String startTimeInter) {
        this.startTimeInter = startTimeInter;
    }

    public String getEndTimeInter() {
        return endTimeInter;
    }

    public void setEndTimeInter(String endTimeInter) {
        this.endTimeInter = endTimeInter;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getImAutograph() {
        return imAutograph;
    }

    public void setImAutograph(String imAutograph) {
        this.imAutograph = imAutograph;
    }

    public Integer getIsInfoPerfect() {
        return isInfoPerfect;
    }

    public void setIsInfoPerfect(Integer isInfoPerfect) {
        this.isInfoPerfect = isInfoPerfect;
    }

    /**
     * The getter and setter for giveTotalClass come last, out of field order; they behave the same
     * as the others.
     */
    public Integer getGiveTotalClass() {
        return giveTotalClass;
    }

    public void setGiveTotalClass(Integer giveTotalClass) {
        this.giveTotalClass = giveTotalClass;
    }
}
