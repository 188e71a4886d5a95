package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

/** Reply of POST account/balance: the balance. */
public class BalanceResponse extends BaseResponse<Integer> {

}
