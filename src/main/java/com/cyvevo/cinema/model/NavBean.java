/*
 * One navigation category: its id, its name and the filter options in type_extend. It is
 * Serializable, as NavExtendBean is too, so the whole object can be put into an Intent or a
 * Bundle.
 */
package com.cyvevo.cinema.model;

import java.io.Serializable;

/**
 * 导航分类
 */
public class NavBean implements Serializable {
    private String type_id;
    private String type_name;
    private NavExtendBean type_extend;

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public NavExtendBean getType_extend() {
        return type_extend;
    }

    public void setType_extend(NavExtendBean type_extend) {
        this.type_extend = type_extend;
    }
}
