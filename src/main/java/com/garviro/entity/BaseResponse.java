package com.garviro.entity;

/**
 * Reply envelope of the server: {"code":0,"message":"...","data":...}. A reply class names the
 * type of its data as the type argument; read raw, data is what the JSON holds (a String for the
 * login/register token and the queried mobile).
 */
public class BaseResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
