/*
 * Watches every touch event at dispatch time, before any child view sees it. ACTION_DOWN stores
 * the start point and decides whether a swipe may begin. MOVE and UP compare the distance
 * travelled with a threshold, and once it is passed they cancel the children's gesture and finish
 * the activity. Every other event goes through normal dispatch.
 */
package io.viva.meowshow.views.activity;

import android.view.MotionEvent;

/**
 * @description: 向右滑动关闭页面；swipeAnyWhere为true时可从任意位置开始滑动，否则只能从左边缘开始
 */
public abstract class SwipeActivity extends BaseActivity {
    /**
     * This value is converted to pixels with the screen density, so at density 3 the edge zone is
     * 90 pixels wide.
     */
    private static final int EDGE_SIZE_DP = 30;//左边缘的宽度

    private boolean swipeAnyWhere = false;
    private boolean canSwipe = false;
    private float downX;
    private float downY;

    public void setSwipeAnyWhere(boolean swipeAnyWhere) {
        this.swipeAnyWhere = swipeAnyWhere;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                canSwipe = swipeAnyWhere
                        || downX < EDGE_SIZE_DP * getResources().getDisplayMetrics().density;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (canSwipe) {
                    // Example: on a 1080-pixel-wide screen the threshold is 270. A move of 300
                    // right and 100 down closes the screen, but 300 right and 320 down does not.
                    float dx = ev.getX() - downX;
                    float dy = Math.abs(ev.getY() - downY);
                    // 向右滑过屏幕宽度的1/4，且横向为主，关闭页面
                    if (dx > getResources().getDisplayMetrics().widthPixels / 4 && dx > dy) {
                        // The flag is cleared first so that later events in the same gesture
                        // cannot trigger a second finish.
                        canSwipe = false;
                        // 取消子view已收到的触摸事件
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        finish();
                        // Returning true consumes the triggering event, so the children never
                        // receive it.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                canSwipe = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
