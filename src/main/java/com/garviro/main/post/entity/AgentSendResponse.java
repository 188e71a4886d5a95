/*
 * Models a page of sent resumes whose rows reuse every talent field of TalentListResponse.DataBean
 * and add two strings: the deliver time and the title of the job.
 */
package com.garviro.main.post.entity;

import com.garviro.entity.BaseResponse;
import com.garviro.main.me.entity.TalentListResponse;

import java.util.List;

/** Reply of POST deliver/enterprise/agentPage and GET talentsInvite/pageInvite: a page of resumes sent for a job. */
public class AgentSendResponse extends BaseResponse<AgentSendResponse.DataBean> {

    public static class DataBean {

        private List<ResultBean> result;
        private int totalPage;

        public List<ResultBean> getResult() {
            return result;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * Inherits all fields and getters of TalentListResponse.DataBean, so a change there
         * changes these rows as well.
         */
        public static class ResultBean extends TalentListResponse.DataBean {

            private String deliverTime;
            private String recruitTitle;

            public String getDeliverTime() {
                return deliverTime;
            }

            public String getRecruitTitle() {
                return recruitTitle;
            }
        }
    }
}
