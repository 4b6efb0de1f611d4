/*
 * One category with its videos, as nested in CategoryListBean. The snake_case field names match
 * the reply's JSON keys.
 */
package com.cyvevo.cinema.model;

import java.util.List;

/**
 * 分类及其影片
 */
public class CategoryBean {
    /**
     * The id is kept as a String, so ids are compared as text: "1" and "01" differ.
     */
    private String type_id;
    private String type_name;
    private List<VideoBean> vlist;

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public List<VideoBean> getVlist() {
        return vlist;
    }

    public void setVlist(List<VideoBean> vlist) {
        this.vlist = vlist;
    }
}
