// 替代 io.viva 的 UI 库中的 SuperSwipeRefreshLayout（下拉刷新、上拉加载更多的容器）：
// 内容不能再向上滚时下拉触发 onRefresh，不能再向下滚时上拉触发 onLoadMore
package io.viva.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * This stub draws no header or footer view and only slides the first child with translationY. The
 * library adds its own header and footer views and animates them while dragging and refreshing.
 */
public class SuperSwipeRefreshLayout extends FrameLayout {
    // 拖动阻尼
    private static final float DRAG_RATE = 0.5f;
    // 触发刷新/加载的距离（dp）
    private static final int TRIGGER_DISTANCE_DP = 64;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_PULL = 1;
    private static final int DRAG_PUSH = 2;

    private final int touchSlop;
    private final int triggerDistance;

    private OnPullRefreshListener pullRefreshListener;
    private OnPushLoadMoreListener pushLoadMoreListener;

    private boolean refreshing;
    private boolean loadMore;

    private float initialY;
    private int dragMode = DRAG_NONE;
    private boolean enable;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (TRIGGER_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.pullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        this.pushLoadMoreListener = listener;
    }

    /**
     * 设置刷新状态，false 结束刷新
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        moveTarget(refreshing ? triggerDistance / 2 : 0);
    }

    /**
     * 设置加载更多状态，false 结束加载
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        moveTarget(loadMore ? -triggerDistance / 2 : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return true;
    }

    // 处理拖动，返回是否正在下拉或上拉
    private boolean handleTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                dragMode = DRAG_NONE;
                enable = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - initialY;
                if (dragMode == DRAG_NONE && !refreshing && !loadMore) {
                    if (dy > touchSlop && pullRefreshListener != null && !canTargetScroll(-1)) {
                        dragMode = DRAG_PULL;
                    } else if (dy < -touchSlop && pushLoadMoreListener != null && !canTargetScroll(1)) {
                        dragMode = DRAG_PUSH;
                    }
                }
                if (dragMode == DRAG_PULL) {
                    int distance = (int) (Math.max(0, dy - touchSlop) * DRAG_RATE);
                    moveTarget(distance);
                    pullRefreshListener.onPullDistance(distance);
                    if (enable != (distance >= triggerDistance)) {
                        enable = !enable;
                        pullRefreshListener.onPullEnable(enable);
                    }
                } else if (dragMode == DRAG_PUSH) {
                    int distance = (int) (Math.max(0, -dy - touchSlop) * DRAG_RATE);
                    moveTarget(-distance);
                    pushLoadMoreListener.onPushDistance(distance);
                    if (enable != (distance >= triggerDistance)) {
                        enable = !enable;
                        pushLoadMoreListener.onPushEnable(enable);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int mode = dragMode;
                dragMode = DRAG_NONE;
                if (mode == DRAG_NONE) {
                    break;
                }
                if (enable && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (mode == DRAG_PULL) {
                        setRefreshing(true);
                        pullRefreshListener.onRefresh();
                    } else {
                        setLoadMore(true);
                        pushLoadMoreListener.onLoadMore();
                    }
                } else {
                    moveTarget(0);
                }
                enable = false;
                return true;
        }
        return dragMode != DRAG_NONE;
    }

    private View getTarget() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canTargetScroll(int direction) {
        View target = getTarget();
        return target != null && target.canScrollVertically(direction);
    }

    // 移动内容，给出下拉/上拉的位置
    private void moveTarget(int offset) {
        View target = getTarget();
        if (target != null) {
            target.setTranslationY(offset);
        }
    }

    /**
     * 下拉刷新回调
     */
    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    /**
     * 上拉加载更多回调
     */
    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }
}
