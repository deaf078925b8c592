/*
 * Plain mutable event payload with a model type code and a refresh flag, which stay 0 and false
 * until set.
 */
package io.viva.meowshow.event;

/**
 * 切换模特类型 1女 2男 3儿童 4新人
 */
public class OpenModelEvent {
    private int type;
    // 有新模特时强制刷新
    private boolean isNew;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }
}
