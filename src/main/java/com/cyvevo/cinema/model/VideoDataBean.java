package com.cyvevo.cinema.model;

/**
 * 影片详情
 */
public class VideoDataBean {
    private Integer code;
    private String msg;
    private VideoBean data;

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

    public VideoBean getData() {
        return data;
    }

    public void setData(VideoBean data) {
        this.data = data;
    }
}
