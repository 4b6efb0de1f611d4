/*
 * Holds one account's token, email, type, points and end time; only user_type is numeric, as a
 * nullable Integer.
 */
package com.cyvevo.cinema.model;

/**
 * 用户信息
 */
public class UserInfoBean {
    /**
     * MineUserInfoSubscriber and RechargeUserInfoObserver replace this with AccountPrefs.token
     * before storing the object, so the stored copy keeps the local token.
     */
    private String token;
    private String user_email;
    private Integer user_type;
    /**
     * Points and end time stay strings, and nothing here parses them.
     */
    private String user_points;
    private String user_end_time;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public Integer getUser_type() {
        return user_type;
    }

    public void setUser_type(Integer user_type) {
        this.user_type = user_type;
    }

    public String getUser_points() {
        return user_points;
    }

    public void setUser_points(String user_points) {
        this.user_points = user_points;
    }

    public String getUser_end_time() {
        return user_end_time;
    }

    public void setUser_end_time(String user_end_time) {
        this.user_end_time = user_end_time;
    }
}
