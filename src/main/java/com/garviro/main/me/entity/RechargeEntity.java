/*
 * One recharge option in a selectable list: a bitCount text, a pay amount and a checked flag
 * marking the chosen entry. payMoney is a primitive int, so it starts at 0 rather than null after
 * the empty constructor.
 */
package com.garviro.main.me.entity;

public class RechargeEntity {
    private String bitCount;
    //支付金额
    private int payMoney;
    private boolean checked;

    public RechargeEntity() {
    }

    public RechargeEntity(String bitCount, int payMoney, boolean checked) {
        this.bitCount = bitCount;
        this.payMoney = payMoney;
        this.checked = checked;
    }

    public String getBitCount() {
        return bitCount;
    }

    public void setBitCount(String bitCount) {
        this.bitCount = bitCount;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
