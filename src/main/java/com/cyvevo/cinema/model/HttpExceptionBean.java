/*
 * Holds the message field parsed from an error body.
 */
package com.cyvevo.cinema.model;

/**
 * 非2xx响应的错误体
 */
public class HttpExceptionBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
