package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

/** Reply of POST alipay/app/charge: the signed order string handed to the Alipay client. */
public class AlipayResponse extends BaseResponse<AlipayResponse.DataBean> {

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
