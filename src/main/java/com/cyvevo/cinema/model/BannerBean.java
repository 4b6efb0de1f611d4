package com.cyvevo.cinema.model;

import java.util.List;

/**
 * 首页轮播
 */
public class BannerBean {
    private Integer code;
    private String msg;
    private List<VideoBean> list;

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

    public List<VideoBean> getList() {
        return list;
    }

    public void setList(List<VideoBean> list) {
        this.list = list;
    }
}
