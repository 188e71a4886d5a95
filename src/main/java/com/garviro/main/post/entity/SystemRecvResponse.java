package com.garviro.main.post.entity;

import com.garviro.entity.BaseResponse;
import com.garviro.main.me.entity.TalentListResponse;

import java.util.List;

/** Reply of POST deliver/enterprise/sysRecv: a page of resumes the system recommends for a job. */
public class SystemRecvResponse extends BaseResponse<SystemRecvResponse.DataBean> {

    public static class DataBean {

        private List<ResultBean> result;
        private Integer totalPage;

        public List<ResultBean> getResult() {
            return result;
        }

        public Integer getTotalPage() {
            return totalPage;
        }

        public static class ResultBean extends TalentListResponse.DataBean {
        }
    }
}
