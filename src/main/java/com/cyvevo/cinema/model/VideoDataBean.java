/*
 * Reply whose data is a single VideoBean, next to the inherited code and msg.
 */
package com.cyvevo.cinema.model;

/**
 * 影片详情
 */
public class VideoDataBean extends ReplyBean {
    private VideoBean data;

    public VideoBean getData() {
        return data;
    }

    public void setData(VideoBean data) {
        this.data = data;
    }
}
