/*
 * Models the latest-version reply as a single DataBean. versionCode is a string rather than a
 * number, and forcedUpdating, a primitive boolean, reads false when absent.
 */
package com.garviro.main.post.entity;

import com.garviro.entity.BaseResponse;

/** Reply of GET application/checkLatestVersion: the latest version. */
public class VersionResponse extends BaseResponse<VersionResponse.DataBean> {

    public static class DataBean {

        private String remark;
        private String storeUrl;
        private String versionCode;
        private boolean forcedUpdating;

        public String getRemark() {
            return remark;
        }

        public String getStoreUrl() {
            return storeUrl;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public boolean isForcedUpdating() {
            return forcedUpdating;
        }
    }
}
