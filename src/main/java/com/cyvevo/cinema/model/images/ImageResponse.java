/*
 * Reply whose only addition to code and msg is a url string.
 */
package com.cyvevo.cinema.model.images;

import com.cyvevo.cinema.model.ReplyBean;

/**
 * 图片上传结果
 */
public class ImageResponse extends ReplyBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
