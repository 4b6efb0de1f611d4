/*
 * Holds the filter values of a NavBean: class, area, language and year, each kept as a single
 * String from the reply.
 */
package com.cyvevo.cinema.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 分类筛选项（逗号分隔）
 */
public class NavExtendBean implements Serializable {
    /**
     * class is a Java keyword, so Gson maps the JSON key "class" onto the field clazz.
     */
    @SerializedName("class")
    private String clazz;
    private String area;
    private String lang;
    private String year;

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
