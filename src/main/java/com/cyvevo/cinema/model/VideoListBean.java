/*
 * Paged reply adding nullable Integer pageCount and total and a list of VideoBean to code and msg;
 * SearchListBean reuses this shape unchanged.
 */
package com.cyvevo.cinema.model;

import java.util.List;

/**
 * 影片列表
 */
public class VideoListBean extends ReplyBean {
    private Integer pageCount;
    private Integer total;
    /**
     * Null until set, so check it before iterating.
     */
    private List<VideoBean> list;

    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<VideoBean> getList() {
        return list;
    }

    public void setList(List<VideoBean> list) {
        this.list = list;
    }
}
