/*
 * Reply body for the home category sections: ReplyBean's fields plus the CategoryBean list, each
 * entry carrying its own videos.
 */
package com.cyvevo.cinema.model;

import java.util.List;

/**
 * 首页分类列表
 */
public class CategoryListBean extends ReplyBean {
    private List<CategoryBean> list;

    public List<CategoryBean> getList() {
        return list;
    }

    public void setList(List<CategoryBean> list) {
        this.list = list;
    }
}
