/*
 * Models search hits as a list of DataBean wrappers, each holding one DetailBean that inherits
 * every field of TalentListResponse.DataBean and adds hasAddTalent.
 */
package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of POST talentPool/search: the accounts found by mobile or name. */
public class SearchTalentResponse extends BaseResponse<List<SearchTalentResponse.DataBean>> {

    public static class DataBean {

        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean extends TalentListResponse.DataBean {

            /**
             * Primitive, so it reads false when the reply omits it.
             */
            private boolean hasAddTalent;

            public boolean isHasAddTalent() {
                return hasAddTalent;
            }
        }
    }
}
