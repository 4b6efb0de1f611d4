/*
 * Converts a Retrofit response body into an object: an empty body yields null, and any other body
 * goes to the converter handed in at construction.
 */
package com.cyvevo.cinema.config;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class NullOnEmptyConverter implements Converter<ResponseBody, Object> {
    final NullOnEmptyConverterFactory factory;
    final Converter delegate;

    NullOnEmptyConverter(NullOnEmptyConverterFactory factory, Converter delegate) {
        this.factory = factory;
        this.delegate = delegate;
    }

    @Override
    public Object convert(ResponseBody body) throws IOException {
        // OkHttp reports -1 when the length is unknown, so only a declared length of zero
        // short-circuits; chunked or unsized bodies still reach the delegate.
        if (body.contentLength() == 0)
            return null;
        return delegate.convert(body);
    }
}
