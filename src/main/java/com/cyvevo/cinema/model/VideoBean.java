/*
 * Holds one video: its descriptive fields as strings, a list of VideoSourseBean entries, and three
 * numeric fields for playback state. Every getter returns the field as stored and every setter
 * overwrites it, so nothing is checked, copied or defaulted here. VideoDataBean carries one of
 * these as its data and VideoListBean a list of them.
 */
package com.cyvevo.cinema.model;

import java.util.List;

/**
 * 影片
 */
public class VideoBean {
    /**
     * Ids are strings, so compare them with equals; == only matches the same object.
     */
    private String vod_id;
    private String type_id;
    private String vod_name;
    private String vod_pic;
    private String vod_remarks;
    private String vod_director;
    private String vod_actor;
    private String vod_class;
    private String vod_area;
    private String vod_blurb;
    private String vod_time;
    /**
     * Kept as an unparsed string; nothing in this class validates it as a url.
     */
    private String parse_url;
    /**
     * Null until set, and the getter hands back the same list object, so edits made through it
     * change this bean.
     */
    private List<VideoSourseBean> vod_url_with_player;
    /**
     * Primitive int, so it reads 0 rather than null when never set, unlike the String fields.
     */
    private int play_index;
    /**
     * Primitive long defaulting to 0, so an unset value cannot be told apart from a stored 0.
     */
    private long play_position;
    /**
     * Also a primitive long starting at 0; unlike the snake_case fields it is named lastTime,
     * which matters to any name-based mapping.
     */
    private long lastTime;
    private String source;

    public String getVod_id() {
        return vod_id;
    }

    public void setVod_id(String vod_id) {
        this.vod_id = vod_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public void setVod_pic(String vod_pic) {
        this.vod_pic = vod_pic;
    }

    public String getVod_remarks() {
        return vod_remarks;
    }

    public void setVod_remarks(String vod_remarks) {
        this.vod_remarks = vod_remarks;
    }

    public String getVod_director() {
        return vod_director;
    }

    public void setVod_director(String vod_director) {
        this.vod_director = vod_director;
    }

    public String getVod_actor() {
        return vod_actor;
    }

    public void setVod_actor(String vod_actor) {
        this.vod_actor = vod_actor;
    }

    public String getVod_class() {
        return vod_class;
    }

    public void setVod_class(String vod_class) {
        this.vod_class = vod_class;
    }

    public String getVod_area() {
        return vod_area;
    }

    public void setVod_area(String vod_area) {
        this.vod_area = vod_area;
    }

    public String getVod_blurb() {
        return vod_blurb;
    }

    public void setVod_blurb(String vod_blurb) {
        this.vod_blurb = vod_blurb;
    }

    public String getVod_time() {
        return vod_time;
    }

    public void setVod_time(String vod_time) {
        this.vod_time = vod_time;
    }

    public String getParse_url() {
        return parse_url;
    }

    public void setParse_url(String parse_url) {
        this.parse_url = parse_url;
    }

    public List<VideoSourseBean> getVod_url_with_player() {
        return vod_url_with_player;
    }

    public void setVod_url_with_player(List<VideoSourseBean> vod_url_with_player) {
        this.vod_url_with_player = vod_url_with_player;
    }

    public int getPlay_index() {
        return play_index;
    }

    public void setPlay_index(int play_index) {
        this.play_index = play_index;
    }

    public long getPlay_position() {
        return play_position;
    }

    public void setPlay_position(long play_position) {
        this.play_position = play_position;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
