// Stand-in for Aliyun OSS Android SDK com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider:
// where an OSSClient gets its credentials (the stand-in client does not sign requests).
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
