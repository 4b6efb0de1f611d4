package com.cyvevo.cinema.model;

/**
 * 播放地址解析结果
 */
public class VideoParseBean {
    private Integer code;
    private String msg;
    private String url;
    private String metareferer;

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
