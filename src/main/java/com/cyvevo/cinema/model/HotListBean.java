/*
 * Reply body for hot search words: ReplyBean's fields plus a nested data object whose keys field
 * holds the words in a single String.
 */
package com.cyvevo.cinema.model;

/**
 * 热门搜索词
 */
public class HotListBean extends ReplyBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String keys;

        public String getKeys() {
            return keys;
        }

        public void setKeys(String keys) {
            this.keys = keys;
        }
    }
}
