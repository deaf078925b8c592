// 替代七牛上传 SDK 的 JSONObjectRet：上传结果回调，在主线程调用
package io.viva.qiniu.auth;

import org.json.JSONObject;

public abstract class JSONObjectRet {

    public JSONObjectRet() {
    }

    public abstract void onSuccess(JSONObject response);

    public abstract void onFailure(Exception ex);
}
