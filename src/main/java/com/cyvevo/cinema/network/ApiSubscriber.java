/*
 * Base class for request callbacks; a subclass must supply onNext and may override the other two
 * callbacks when it needs them.
 */
package com.cyvevo.cinema.network;

import com.cyvevo.cinema.model.HttpExceptionBean;

/**
 * 结果回调，onCompleted 和 onError 默认不做处理
 */
public abstract class ApiSubscriber<T> implements ApiCallback<T> {
    @Override
    public void onCompleted() {
    }
    @Override
    public void onError(HttpExceptionBean ex) {
    }
}
