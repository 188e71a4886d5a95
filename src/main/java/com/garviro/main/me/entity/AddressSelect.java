/*
 * Event object that carries a chosen address text and its id through the xsnow event bus. Both are
 * nullable wrapper types and stay null after the no-argument constructor.
 */
package com.garviro.main.me.entity;

import com.vise.xsnow.event.IEvent;

public class AddressSelect implements IEvent {
    private String mAddress;
    private Integer mAddressId;

    public AddressSelect() {
    }

    public AddressSelect(String mAddress, Integer mAddressId) {
        this.mAddress = mAddress;
        this.mAddressId = mAddressId;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public Integer getAddressId() {
        return mAddressId;
    }

    public void setAddressId(Integer mAddressId) {
        this.mAddressId = mAddressId;
    }
}
