/*
 * Plugs into Retrofit's converter chain ahead of the real JSON and scalar converters and wraps
 * whichever converter Retrofit would pick next, so that empty successful responses become null
 * instead of parse failures.
 */
package com.cyvevo.cinema.config;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 当 返回正确，并且没有json内容时（没有json内容不是一个合法的json结构，会抛出异常）
 * 要生效的话 retrofitBuilder.addConverterFactory(new NullOnEmptyConverterFactory()里面
 */
public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // nextResponseBodyConverter skips this factory and searches only those registered after
        // it, so this factory must be added before the converters it is meant to wrap.
        Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new NullOnEmptyConverter(this, delegate);
    }
}
