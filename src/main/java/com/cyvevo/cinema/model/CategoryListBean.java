package com.cyvevo.cinema.model;

import java.util.List;

/**
 * 首页分类列表
 */
public class CategoryListBean {
    private Integer code;
    private String msg;
    private List<CategoryBean> list;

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

    public List<CategoryBean> getList() {
        return list;
    }

    public void setList(List<CategoryBean> list) {
        this.list = list;
    }
}
