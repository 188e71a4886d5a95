package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of POST recruit/queryLocation: the job addresses of the account. */
public class AddressListResponse extends BaseResponse<List<AddressListResponse.DataBean>> {

    public static class DataBean {

        private String detail;
        private Integer id;

        public String getDetail() {
            return detail;
        }

        public Integer getId() {
            return id;
        }
    }
}
