// 替代 io.viva 的 UI 库中的 ReboundScrollView（越界回弹的 ScrollView）：此处是普通的 ScrollView，回弹只是外观
package io.viva.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ReboundScrollView extends ScrollView {

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
