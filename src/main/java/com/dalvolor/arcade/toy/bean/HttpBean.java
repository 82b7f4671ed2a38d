/*
 * Response envelope with a success flag, error code and text, and a typed payload; isSuccessFul
 * returns only the success flag.
 */
package com.dalvolor.arcade.toy.bean;

/**
 * Json返回基本类
 */
public class HttpBean<T> {

    public boolean success;

    public String errorCode;

    public String errorInfo;

    public T data;

    public boolean isSuccessFul() {
        return success;
    }
}
