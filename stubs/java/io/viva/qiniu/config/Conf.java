// 替代七牛上传 SDK 的 Conf：给出上传 token（非空）和每次不同的上传文件名
package io.viva.qiniu.config;

import java.util.UUID;

public class Conf {
    // 上传 token，stub 服务器只要求非空
    private static final String TOKEN = "meowshow-upload-token";

    public static String getToken() {
        return TOKEN;
    }

    /**
     * 每次调用返回一个新的文件名
     */
    public static String getUploadFileName() {
        return "meowshow-" + System.currentTimeMillis() + "-" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
    }
}
