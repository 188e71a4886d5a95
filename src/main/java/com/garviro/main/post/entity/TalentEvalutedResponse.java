/*
 * Models a talent's evaluations as a bare list of DataBean, each holding the evaluation text, its
 * modified time as a string and a boxed star rating, without paging.
 */
package com.garviro.main.post.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of POST talentPool/queryEvaluate: the evaluations of a talent. */
public class TalentEvalutedResponse extends BaseResponse<List<TalentEvalutedResponse.DataBean>> {

    public static class DataBean {

        private String evaluate;
        private String gmtModified;
        private Integer star;

        public String getEvaluate() {
            return evaluate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public Integer getStar() {
            return star;
        }
    }
}
