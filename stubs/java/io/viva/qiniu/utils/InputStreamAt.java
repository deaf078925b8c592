// 替代七牛上传 SDK 的 InputStreamAt：要上传的数据，这里只用到字节数组
package io.viva.qiniu.utils;

public class InputStreamAt {
    private final byte[] data;

    public InputStreamAt(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
