package com.cyvevo.cinema.model;

import java.util.List;

/**
 * 导航分类列表
 */
public class NavListBean {
    private Integer code;
    private String msg;
    private List<NavBean> list;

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

    public List<NavBean> getList() {
        return list;
    }

    public void setList(List<NavBean> list) {
        this.list = list;
    }
}
