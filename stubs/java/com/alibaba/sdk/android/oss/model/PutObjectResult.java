// Stand-in for Aliyun OSS Android SDK com.alibaba.sdk.android.oss.model.PutObjectResult: an object
// was stored (the app reads nothing from it).
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
