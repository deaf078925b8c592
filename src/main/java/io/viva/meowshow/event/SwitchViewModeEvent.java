/*
 * Event payload holding one display-mode code, which is 0 until set.
 */
package io.viva.meowshow.event;

/**
 * 切换显示模式 1小图 2大图
 */
public class SwitchViewModeEvent {
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
