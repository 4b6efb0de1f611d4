/*
 * Reply body for the home carousel: ReplyBean's common fields plus the list of videos to show.
 */
package com.cyvevo.cinema.model;

import java.util.List;

/**
 * 首页轮播
 */
public class BannerBean extends ReplyBean {
    private List<VideoBean> list;

    public List<VideoBean> getList() {
        return list;
    }

    public void setList(List<VideoBean> list) {
        this.list = list;
    }
}
