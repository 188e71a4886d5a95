package com.garviro.app.config;

/**
 * Longest input allowed in the single-line edit screens.
 */
public class InputLimits {

    /**
     * 姓名最大长度
     */
    public static final int NAME_MAX_LENGTH = 10;

    /**
     * 手机号长度
     */
    public static final int PHONE_MAX_LENGTH = 11;
}
