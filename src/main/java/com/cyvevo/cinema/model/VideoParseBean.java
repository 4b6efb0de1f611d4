/*
 * Reply carrying a url and a metareferer string besides code and msg; both pass through without
 * checks.
 */
package com.cyvevo.cinema.model;

/**
 * 播放地址解析结果
 */
public class VideoParseBean extends ReplyBean {
    private String url;
    private String metareferer;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMetareferer() {
        return metareferer;
    }

    public void setMetareferer(String metareferer) {
        this.metareferer = metareferer;
    }
}
