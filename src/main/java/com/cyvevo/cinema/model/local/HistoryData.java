/*
 * Holds one history entry as a Sugar ORM record. Each field is mapped to a named column, and
 * SugarRecord supplies the row id and the save and query methods. The class is a plain bean with
 * no logic: every getter and setter reads or writes exactly one field, with no checks.
 * Serializable lets a whole entry be passed where Java serialization is used.
 */
package com.cyvevo.cinema.model.local;

import com.orm.SugarRecord;
import com.orm.dsl.Column;

import java.io.Serializable;

/**
 * 历史记录
 */
public class HistoryData extends SugarRecord implements Serializable{
    /**
     * Stored as text, so lookups by this column compare strings rather than numbers.
     */
    @Column(name = "vod_id")
    private String vod_id;
    /**
     * The column is named in camelCase while most others use snake_case; raw queries must use the
     * names exactly as written in these annotations.
     */
    @Column(name = "lastTime")
    private long lastTime;
    @Column(name = "type_id")
    private String type_id;
    /**
     * An int, while lastTime and play_position are longs.
     */
    @Column(name = "play_index")
    private int play_index;
    @Column(name = "source")
    private String source;
    @Column(name = "vod_name")
    private String vod_name;
    @Column(name = "vod_pic")
    private String vod_pic;
    /**
     * Kept as a String while lastTime is a long, so ordering by the two columns can differ unless
     * the text format sorts chronologically.
     */
    @Column(name = "createDate")
    private String createDate;
    @Column(name = "play_position")
    private long play_position;

    public String getCreateDate() {
        return createDate;
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getPlay_index() {
        return play_index;
    }

    public long getPlay_position() {
        return play_position;
    }

    public String getSource() {
        return source;
    }

    public String getType_id() {
        return type_id;
    }

    public String getVod_id() {
        return vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setPlay_index(int play_index) {
        this.play_index = play_index;
    }

    public void setPlay_position(long play_position) {
        this.play_position = play_position;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setVod_id(String vod_id) {
        this.vod_id = vod_id;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public void setVod_pic(String vod_pic) {
        this.vod_pic = vod_pic;
    }
}
