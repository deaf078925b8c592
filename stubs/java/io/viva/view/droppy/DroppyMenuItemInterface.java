// 替代 Droppy 下拉菜单库（com.shehabic.droppy）的 DroppyMenuItemInterface：只有 views/DroppyMenu 实现的这个接口
package io.viva.view.droppy;

import android.content.Context;
import android.view.View;

public interface DroppyMenuItemInterface {

    int getType();

    View render(Context context);

    DroppyMenuItemInterface setId(int id);

    DroppyMenuItemInterface setClickable(boolean clickable);

    int getId();

    boolean isClickable();

    View getView();
}
