/*
 * One reply type shared by three dictionary calls, each entry a code and a display value.
 */
package com.garviro.entity;

import java.util.List;

/** Reply of POST application/edus, application/exps and application/workState: code/value dictionaries. */
public class EdusResponse extends BaseResponse<List<EdusResponse.DataBean>> {

    public static class DataBean {

        private Integer code;
        private String value;
        /**
         * The flag is named check, with isCheck and setCheck, unlike the checked flag on
         * ConditionResponse's entries.
         */
        private boolean check;

        public Integer getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
