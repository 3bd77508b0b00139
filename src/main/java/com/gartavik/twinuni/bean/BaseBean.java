package com.gartavik.twinuni.bean;

/**
 * A reply whose data is plain JSON (not encrypted): {"code", "msg", "data"}.
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
