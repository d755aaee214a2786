package com.ixlevia.baseapp.manager.oss;

/**
 * STS token for Aliyun OSS, as the server sends it. expiration is ISO-8601 GMT, e.g.
 * 2024-01-01T00:00:00Z.
 */
public class AliyunToken {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }
}
