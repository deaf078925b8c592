// 替代七牛上传 SDK 的 PutExtra：上传的附加参数
package io.viva.qiniu.io;

import java.util.HashMap;
import java.util.Map;

public class PutExtra {
    // 0 不校验，1 自动计算 crc32，2 使用给定的 crc32
    public int checkCrc;
    // 自定义变量，如 x:from
    public Map<String, String> params = new HashMap<String, String>();
}
