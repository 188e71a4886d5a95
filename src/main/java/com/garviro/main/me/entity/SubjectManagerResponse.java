/*
 * Models one page of courses: data holds a result list and totalPage, and each ResultBean is a
 * SubjectBean subtype that adds nothing, giving this reply its own named item type.
 */
package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;
import com.garviro.main.study.entity.SubjectBean;

import java.util.List;

/** Reply of GET curriculum/user/pageManageSelf: a page of the enterprise's own courses. */
public class SubjectManagerResponse extends BaseResponse<SubjectManagerResponse.DataBean> {

    public static class DataBean {

        private List<ResultBean> result;
        private int totalPage;

        public List<ResultBean> getResult() {
            return result;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class ResultBean extends SubjectBean {
        }
    }
}
