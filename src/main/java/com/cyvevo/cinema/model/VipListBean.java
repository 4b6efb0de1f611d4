/*
 * Holds one package entry's type, name, price and remark, plus a selected flag.
 */
package com.cyvevo.cinema.model;

/**
 * VIP套餐
 */
public class VipListBean {
    private Integer type;
    private String name;
    /**
     * Price is a string and is never parsed here.
     */
    private String price;
    private String remark;
    /**
     * Primitive boolean, false until set; its getter is getSelected, not isSelected.
     */
    private boolean selected;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
