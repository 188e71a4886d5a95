/*
 * Holds the type strings that the MessageTag annotations of the custom message classes use to bind
 * each class to its wire type, and that MessageSender switches on to pick which class to send.
 */
package com.garviro.rongim.entity;

/**
 * 自定义消息类型
 */
public class CustomMessageType {
    //	 	发送消息类型
	public static final String SHY_TEXT = "SHY:TEXT";//text消息
	public static final String SHY_POLICY = "SHY:POLICY";//政策消息
	public static final String SHY_NEWS = "SHY:NEWS";//资讯消息
	public static final String SHY_INVITE = "SHY:INVITE";//邀请消息
	public static final String SHY_COMMENT = "SHY:COMMENT";//评论消息
	public static final String SHY_INTERVIEW = "SHY:INTERVIEW";//面试消息
	public static final String SHY_INVITEETRY = "SHY:INVITEETRY";//公司邀请入驻消息
}
