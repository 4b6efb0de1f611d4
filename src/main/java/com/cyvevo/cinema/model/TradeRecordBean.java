/*
 * Holds one record's title, amount and creation time, all as strings with no parsing or checks.
 */
package com.cyvevo.cinema.model;

/**
 * 交易记录
 */
public class TradeRecordBean {
    private String title;
    private String amount;
    /**
     * The snake_case name is kept in the field and its accessors, and the value is never converted
     * to a date.
     */
    private String create_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
