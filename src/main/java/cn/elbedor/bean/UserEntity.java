/*
 * A Serializable holder of the signed-in user's session: ids and tokens, contact and profile
 * fields, and a new-user flag. Every field uses a boxed type, so each can be null when the answer
 * omits it, and getters return the stored value unchanged. toString prints only the user id, phone
 * and nickname, so the tokens stay out of anything that logs this object.
 */
package cn.elbedor.bean;

import java.io.Serializable;

/**
 * The signed-in user's session as the login answer gives it (the "session" object), kept by
 * UserManager.
 */
public class UserEntity implements Serializable {
    /**
     * This is a boxed Integer, so unboxing it into an int throws NullPointerException when the
     * answer had no user id.
     */
    private Integer userId;
    /**
     * The cloud user id is a separate string id, unlike the numeric userId.
     */
    private String cloudUserId;
    /**
     * Three other tokens sit beside this one, and this class does not decide which request uses
     * which.
     */
    private String token;
    private String cloudToken;
    private String tspToken;
    private String phone;
    private String nickname;
    private String imageKey;
    /** True when the account still has to complete its profile (first sign-in). */
    private Boolean newUser;
    /** Profile fields the profile answer adds (the edit-profile screen reads and sends them). */
    private String signature;
    /** 1 male, 2 female. */
    private Integer gender;
    /** Milliseconds; 0 or null when unset. */
    private Long birthday;
    private String cityCode;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getCloudUserId() {
        return cloudUserId;
    }

    public void setCloudUserId(String cloudUserId) {
        this.cloudUserId = cloudUserId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCloudToken() {
        return cloudToken;
    }

    public void setCloudToken(String cloudToken) {
        this.cloudToken = cloudToken;
    }

    public String getTspToken() {
        return tspToken;
    }

    public void setTspToken(String tspToken) {
        this.tspToken = tspToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImageKey() {
        return imageKey;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    /**
     * A null here means the answer gave no flag, so compare with Boolean.TRUE rather than
     * unboxing.
     */
    public Boolean getNewUser() {
        return newUser;
    }

    public void setNewUser(Boolean newUser) {
        this.newUser = newUser;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public String toString() {
        // The phone number is included, so it appears wherever this string is logged.
        return "UserEntity{userId=" + userId + ", phone=" + phone + ", nickname=" + nickname + "}";
    }
}
