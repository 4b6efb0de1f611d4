/*
 * Reply body for the navigation bar: ReplyBean's fields plus the NavBean list.
 */
package com.cyvevo.cinema.model;

import java.util.List;

/**
 * 导航分类列表
 */
public class NavListBean extends ReplyBean {
    private List<NavBean> list;

    public List<NavBean> getList() {
        return list;
    }

    public void setList(List<NavBean> list) {
        this.list = list;
    }
}
