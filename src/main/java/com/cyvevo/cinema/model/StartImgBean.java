/*
 * Reply whose only addition to code and msg is a string in data.
 */
package com.cyvevo.cinema.model;

/**
 * 启动图
 */
public class StartImgBean extends ReplyBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
