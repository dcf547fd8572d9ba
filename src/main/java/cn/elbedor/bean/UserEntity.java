package cn.elbedor.bean;

import java.io.Serializable;

/**
 * The signed-in user's session as the login answer gives it (the "session" object), kept by
 * UserManager.
 */
public class UserEntity implements Serializable {
    private Integer userId;
    private String cloudUserId;
    private String token;
    private String cloudToken;
    private String tspToken;
    private String phone;
    private String nickname;
    private String imageKey;
    /** True when the account still has to complete its profile (first sign-in). */
    private Boolean newUser;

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

    public Boolean getNewUser() {
        return newUser;
    }

    public void setNewUser(Boolean newUser) {
        this.newUser = newUser;
    }

    @Override
    public String toString() {
        return "UserEntity{userId=" + userId + ", phone=" + phone + ", nickname=" + nickname + "}";
    }
}
