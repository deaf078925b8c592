// 替代 Crouton 库（de.keyboardsurfer.android.widget.crouton）的 Crouton：在 activity 或给定的 ViewGroup 顶部显示一条消息，几秒后自动移除
package io.viva.view.crouton;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Crouton {
    // 显示时长（毫秒）
    private static final long DURATION = 3000;

    // 正在显示的消息
    private static final List<Crouton> showing = new ArrayList<Crouton>();

    private final Activity activity;
    private final CharSequence text;
    private final Style style;
    private final ViewGroup viewGroup;
    private TextView view;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable removeRunnable = new Runnable() {
        @Override
        public void run() {
            remove();
        }
    };

    private Crouton(Activity activity, CharSequence text, Style style, ViewGroup viewGroup) {
        this.activity = activity;
        this.text = text;
        this.style = style;
        this.viewGroup = viewGroup;
    }

    public static Crouton makeText(Activity activity, CharSequence text, Style style) {
        return new Crouton(activity, text, style, null);
    }

    public static Crouton makeText(Activity activity, CharSequence text, Style style, ViewGroup viewGroup) {
        return new Crouton(activity, text, style, viewGroup);
    }

    /**
     * Adds the view at once, with no animation and no queue, so several messages can be on screen
     * together; the library queues croutons and shows one at a time, animating them in and out.
     */
    public void show() {
        view = new TextView(activity);
        view.setText(text);
        view.setTextColor(style.textColor);
        view.setBackgroundColor(style.backgroundColor);
        view.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                activity.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewGroup parent = viewGroup;
        // ScrollView 只能有一个子 view：放进它的子 ViewGroup，否则放到 activity 的内容区
        if (parent instanceof ScrollView) {
            View child = parent.getChildCount() > 0 ? parent.getChildAt(0) : null;
            parent = child instanceof ViewGroup ? (ViewGroup) child : null;
        }
        if (parent == null) {
            parent = (ViewGroup) activity.findViewById(android.R.id.content);
        }
        // FrameLayout、RelativeLayout 加在最上层，其余（如 LinearLayout）加在最前面
        if (parent instanceof FrameLayout || parent instanceof RelativeLayout) {
            parent.addView(view, params);
        } else {
            parent.addView(view, 0, params);
        }
        showing.add(this);
        // The message is always removed after the fixed 3000 ms, whatever the style holds, whereas
        // the library lets a Configuration set the duration.
        handler.postDelayed(removeRunnable, DURATION);
    }

    private void remove() {
        handler.removeCallbacks(removeRunnable);
        showing.remove(this);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    /**
     * 移除所有正在显示和等待移除的消息
     */
    public static void cancelAllCroutons() {
        for (Crouton crouton : new ArrayList<Crouton>(showing)) {
            crouton.remove();
        }
    }
}
