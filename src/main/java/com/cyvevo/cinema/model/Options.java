/*
 * Reply whose payload is one string in data, beside the inherited code and msg.
 */
package com.cyvevo.cinema.model;

/**
 * 系统配置项
 */
public class Options extends ReplyBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
