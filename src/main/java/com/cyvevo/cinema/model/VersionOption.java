/*
 * Pairs a nullable Integer code with a url string; unlike the reply classes it does not extend
 * ReplyBean, so this code is its own field.
 */
package com.cyvevo.cinema.model;

/**
 * 版本信息
 */
public class VersionOption {
    private Integer code;
    private String url;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
