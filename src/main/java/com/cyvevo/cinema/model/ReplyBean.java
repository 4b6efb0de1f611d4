/*
 * Base reply shape; Options, StartImgBean, VideoDataBean, VideoListBean, VideoParseBean and
 * ImageResponse extend it with their own payload, and code is a nullable Integer.
 */
package com.cyvevo.cinema.model;

/**
 * What every reply carries: the result code and its message.
 */
public class ReplyBean {
    private Integer code;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
