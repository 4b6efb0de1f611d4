/*
 * Declares the three callbacks through which a request's result is delivered: completion, each
 * parsed model, and a failure wrapped in HttpExceptionBean.
 */
package com.cyvevo.cinema.network;

import com.cyvevo.cinema.model.HttpExceptionBean;

/**
 * 请求Api，结果回调
 */
/*package*/
interface ApiCallback<T> {
    void onCompleted();
    void onNext(T model);
    void onError(HttpExceptionBean ex);
}
