package io.viva.meowshow.bo.request;

/**
 * Request body carrying one long lastTime, which is 0 until set.
 */
public class ReqGetModelsCount {
    long lastTime;

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
