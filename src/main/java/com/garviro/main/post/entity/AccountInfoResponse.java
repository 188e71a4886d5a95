/*
 * Models the account/info reply as nested read-only beans: BaseResponse carries a DataBean, which
 * holds one enterprise profile and a recruit count, and the profile holds a list of AdvaBean
 * entries. Nothing in these classes assigns the private fields; they are only read through
 * getters. Boxed fields such as star stay null when unset, while int fields such as recruitCount
 * default to 0.
 */
package com.garviro.main.post.entity;

import com.garviro.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/** Reply of POST account/info: an enterprise's or agent's profile. */
public class AccountInfoResponse extends BaseResponse<AccountInfoResponse.DataBean> {

    /**
     * Not Serializable, unlike the profile it holds, so only EnterpriseInfoBean and what it
     * contains can go through Java serialization.
     */
    public static class DataBean {

        private EnterpriseInfoBean enterpriseInfo;
        private int recruitCount;

        public EnterpriseInfoBean getEnterpriseInfo() {
            return enterpriseInfo;
        }

        public int getRecruitCount() {
            return recruitCount;
        }

        /**
         * Serializable, and so is AdvaBean, the element type of its adva list, so the profile can
         * be serialized together with its entries.
         */
        public static class EnterpriseInfoBean implements Serializable {

            private List<AdvaBean> adva;
            private String certState;
            private String envs;
            private String icon;
            private String intro;
            private String natureStr;
            private String role;
            private String scaleStr;
            /**
             * Boxed, so a missing star rating reads as null; unboxing it into an int without a
             * check throws.
             */
            private Integer star;
            private String title;

            public List<AdvaBean> getAdva() {
                return adva;
            }

            public String getCertState() {
                return certState;
            }

            public String getEnvs() {
                return envs;
            }

            public String getIcon() {
                return icon;
            }

            public String getIntro() {
                return intro;
            }

            public String getNatureStr() {
                return natureStr;
            }

            public String getRole() {
                return role;
            }

            public String getScaleStr() {
                return scaleStr;
            }

            public Integer getStar() {
                return star;
            }

            public String getTitle() {
                return title;
            }

            public static class AdvaBean implements Serializable {

                private int id;
                private String title;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
