/*
 * Models a page of talents to pick from: the rows extend TalentListResponse.DataBean with a reason
 * string and two flags, canChoose and checked.
 */
package com.garviro.main.post.entity;

import com.garviro.entity.BaseResponse;
import com.garviro.main.me.entity.TalentListResponse;

import java.util.List;

/** Reply of POST resume/conditionSearch and talentPool/talentPool: a page of talents to choose from. */
public class ResumeConditionSearchRes extends BaseResponse<ResumeConditionSearchRes.DataBean> {

    public static class DataBean {

        private List<ResultBean> result;
        private int totalPage;

        public List<ResultBean> getResult() {
            return result;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class ResultBean extends TalentListResponse.DataBean {

            private String reason;
            /**
             * Has no setter, unlike checked, so nothing in these classes changes it after the
             * object is built.
             */
            private boolean canChoose;
            /**
             * The only field in these rows with a setter, so selection can be toggled on the
             * client after the page arrives; it starts false.
             */
            private boolean checked;

            public String getReason() {
                return reason;
            }

            public boolean isCanChoose() {
                return canChoose;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
