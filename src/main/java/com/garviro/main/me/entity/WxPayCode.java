/*
 * Event that carries one nullable Integer pay code through the xsnow event bus; the no-argument
 * constructor leaves it null for subscribers.
 */
package com.garviro.main.me.entity;

import com.vise.xsnow.event.IEvent;

public class WxPayCode implements IEvent{
    private Integer payCode;


    public WxPayCode() {
    }

    public WxPayCode(Integer payCode) {
        this.payCode = payCode;
    }

    public Integer getPayCode() {
        return payCode;
    }

    public void setPayCode(Integer payCode) {
        this.payCode = payCode;
    }
}
