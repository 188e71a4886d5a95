/*
 * Reads and writes the signed-in user's profile and app flags as single key-value pairs through
 * the PrefsManager singleton, with one setter and one getter per key. Setters ignore the boolean
 * that PrefsManager returns from its synchronous commit, so a failed write goes unreported.
 * Getters return a fixed default when a key was never stored. The first PrefsManager.getInstance
 * call creates the store from its Context; later calls do not use their Context for that.
 */
package com.garviro.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * 用户数据储存
 */
public class UserPrefs {

    /**
     * 设置是否为第一次启动
     */
    public static void setFirstStart(Context context, boolean isFirst) {
        // The key strings are the stored names, so renaming one here makes previously saved values
        // unreachable.
        PrefsManager.getInstance(context).putBoolean("isFirstStart", isFirst);
    }

    /**
     * 是否为第一次启动
     */
    public static Boolean isFirstStart(Context context) {
        // Defaults to true, so a fresh install counts as a first start until setFirstStart(false)
        // is called.
        return PrefsManager.getInstance(context).getBoolean("isFirstStart", true);
    }

    /**
     * 设置是否登录
     */
    public static void setLogin(Context context, boolean login) {
        // Only sets the flag; isLoggedIn also needs a token stored through setToken.
        PrefsManager.getInstance(context).putBoolean("login", login);
    }

    /**
     * 用户是否登录
     */
    public static Boolean isLoggedIn(Context context) {
        // Being logged in needs both the login flag and a non-empty token; a true flag with an
        // empty token gives false.
        return PrefsManager.getInstance(context).getBoolean("login", false) && !TextUtils.isEmpty(getToken(context));
    }

    /**
     * 设置token
     */
    public static void setToken(Context context, String token) {
        PrefsManager.getInstance(context).putString("token", token);
    }

    /**
     * 获取token
     */
    public static String getToken(Context context) {
        // Returns an empty string when no token has been stored.
        return PrefsManager.getInstance(context).getString("token", "");
    }


    /**
     * 设置融云token
     */
    public static void setRongIMToken(Context context, String rongIMToken) {
        PrefsManager.getInstance(context).putString("rongIMToken", rongIMToken);
    }

    /**
     * 获取融云token
     */
    public static String getRongIMToken(Context context) {
        // Empty when unset, like the other string getters here except user type and certification
        // state.
        return PrefsManager.getInstance(context).getString("rongIMToken", "");
    }

    /**
     * 设置昵称
     */
    public static void setNickName(Context context, String nickName) {
        PrefsManager.getInstance(context).putString("nickName", nickName);
    }

    /**
     * 获取昵称
     */
    public static String getNickName(Context context) {
        return PrefsManager.getInstance(context).getString("nickName", "");
    }

    /**
     * 设置用户账号
     */
    public static void setAccountName(Context context, String nickName) {
        PrefsManager.getInstance(context).putString("accountName", nickName);
    }

    /**
     * 获取用户账号
     */
    public static String getAccountName(Context context) {
        return PrefsManager.getInstance(context).getString("accountName", "");
    }

    /**
     * 设置用户真实姓名
     */
    public static void setReallyName(Context context, String reallyName) {
        PrefsManager.getInstance(context).putString("reallyName", reallyName);
    }

    /**
     * 获取用户真实姓名
     */
    public static String getReallyName(Context context) {
        return PrefsManager.getInstance(context).getString("reallyName", "");
    }

    /**
     * 设置用户真实身份证号
     */
    public static void setIdCard(Context context, String idCard) {
        PrefsManager.getInstance(context).putString("idCard", idCard);
    }

    /**
     * 获取用户真实身份证号
     */
    public static String getIdCard(Context context) {
        return PrefsManager.getInstance(context).getString("idCard", "");
    }

    /**
     * 存储用户id
     */
    public static void setAccountId(Context context, int accountId) {
        PrefsManager.getInstance(context).putInt("accountId", accountId);
    }

    /**
     * 取出用户id
     */
    public static int getAccountId(Context context) {
        // Returns -1 when no id has been stored.
        return PrefsManager.getInstance(context).getInt("accountId", -1);
    }


    /**
     * 设置用户头像
     */
    public static void setHeadUrl(Context context, String headUrl) {
        PrefsManager.getInstance(context).putString("headUrl", headUrl);
    }

    /**
     * 获取用户头像
     */
    public static String getHeadUrl(Context context) {
        return PrefsManager.getInstance(context).getString("headUrl", "");
    }

    /**
     * 设置用户类型
     */
    public static void setUserType(Context context, String userType) {
        PrefsManager.getInstance(context).putString("userType", userType);
    }

    /**
     * 获取用户类型
     */
    public static String getUserType(Context context) {
        // Defaults to "user" when unset.
        return PrefsManager.getInstance(context).getString("userType", "user");
    }

    /**
     * 设置用户认证状态
     */
    public static void setCerState(Context context, String userCerState) {
        PrefsManager.getInstance(context).putString("cerState", userCerState);
    }

    /**
     * 获取用户认证状态
     */
    public static String getCerState(Context context) {
        // Defaults to "NOT_APPLY" when unset.
        return PrefsManager.getInstance(context).getString("cerState", "NOT_APPLY");
    }

    /**
     * 设置禁言状态
     */
    public static void setBanState(Context context, String isBanned) {
        // Stored as a string under banState.
        PrefsManager.getInstance(context).putString("banState", isBanned);
    }

    /**
     * 设置账户余额
     */
    public static void setBalance(Context context, Integer balance) {
        // The Integer is unboxed for putInt, so a null balance throws NullPointerException.
        PrefsManager.getInstance(context).putInt("balance", balance);
    }

    /**
     * 获取账户余额
     */
    public static Integer getBalance(Context context) {
        // Defaults to 0; the stored int is boxed to the Integer return type.
        return PrefsManager.getInstance(context).getInt("balance", 0);
    }

    /**
     * 设置个人简介
     */
    public static void setIntro(Context context, String intro) {
        PrefsManager.getInstance(context).putString("intro", intro);
    }

    /**
     * 获取个人简介
     */
    public static String getIntro(Context context) {
        return PrefsManager.getInstance(context).getString("intro", "");
    }

    /**
     * 设置用户可查看的职场环境
     */
    public static void setEnvs(Context context, String envs) {
        PrefsManager.getInstance(context).putString("envs", envs);
    }

    /**
     * 获取用户可查看的职场环境
     */
    public static String getEnvs(Context context) {
        return PrefsManager.getInstance(context).getString("envs", "");
    }


    /**
     * 设置查看店铺消耗金额
     */
    public static void setViewBalance(Context context, int viewBalance) {
        PrefsManager.getInstance(context).putInt("viewBalance", viewBalance);
    }

    /**
     * 获取查看店铺消耗金额
     */
    public static int getViewBalance(Context context) {
        // Defaults to 0 when unset.
        return PrefsManager.getInstance(context).getInt("viewBalance", 0);
    }

    /**
     * 设置是否设置过支付密码
     */
    public static void setHasSetPayPw(Context context, boolean isHaveSetPayPw) {
        PrefsManager.getInstance(context).putBoolean("hasSetPayPw", isHaveSetPayPw);
    }

    /**
     * 获取是否设置过支付密码
     */
    public static Boolean hasSetPayPw(Context context) {
        // Defaults to false, so the user counts as having no pay password until one is recorded.
        return PrefsManager.getInstance(context).getBoolean("hasSetPayPw", false);
    }

    /**
     * 保存设置过支付密码的公钥
     */
    public static void setPublicKey(Context context, String publicKey) {
        PrefsManager.getInstance(context).putString("publicKey", publicKey);
    }

    /**
     * 获取保存的公钥
     */
    public static String getPublicKey(Context context) {
        // Empty when no key has been stored.
        return PrefsManager.getInstance(context).getString("publicKey", "");
    }

    /**
     * 设置当前选择的城市
     */
    public static void setCurrentCity(Context context, String currentCity) {
        PrefsManager.getInstance(context).putString("currentCity", currentCity);
    }

    /**
     * 获取当前选择的城市
     */
    public static String getCurrentCity(Context context) {
        // Empty when no city has been stored.
        return PrefsManager.getInstance(context).getString("currentCity", "");
    }




}
