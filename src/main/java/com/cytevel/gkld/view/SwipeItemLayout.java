/*
 * The row's horizontal scroll offset is its state: 0 is closed and the menu's measured width is
 * fully open. Touches go to the children as taps until a move is mostly horizontal and past the
 * touch slop; then the row takes the gesture, follows the finger within that range, and on release
 * animates open or closed through the Scroller and computeScroll. The nested listener closes open
 * rows of a RecyclerView on the next press.
 */
package com.cytevel.gkld.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左滑露出菜单的列表行。第一个子 View 是内容，占满宽度；第二个子 View 是菜单，排在内容右边，
 * 向左滑动时露出。松手时滑过菜单一半就展开，否则收起。
 */
public class SwipeItemLayout extends ViewGroup {
    private Scroller scroller;
    private int touchSlop;
    private float downX;
    private float downY;
    /**
     * X of the last handled move; each drag step scrolls by the difference from it.
     */
    private float lastX;
    private boolean dragging;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Assumes at least one child, because onMeasure measures it without a null check.
     */
    private View getMainView() {
        return getChildAt(0);
    }

    private View getMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        // Without a menu child the width is 0, so opening and dragging have no range.
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    public boolean isOpen() {
        return getScrollX() != 0;
    }

    public void open() {
        smoothScrollTo(getMenuWidth());
    }

    public void close() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Animates from the current offset to x over 200 ms; computeScroll applies each step and
        // asks for the next frame until the Scroller finishes.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = getMainView();
        // Measured first with the row's own specs, then again at exactly the row size so the
        // content fills the row.
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(main.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(main.getMeasuredHeight(), heightMeasureSpec);
        main.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        View menu = getMenuView();
        if (menu != null) {
            // The menu may be at most as wide as the row and follows its own layout width; its
            // height matches the row.
            int menuWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0,
                    menu.getLayoutParams().width);
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        getMainView().layout(0, 0, width, height);
        View menu = getMenuView();
        if (menu != null) {
            // Placed just past the right edge, so it comes into view only as the scroll offset
            // grows toward its width.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), height);
        }
        // Keeps the offset in range if the menu became narrower.
        if (getScrollX() > getMenuWidth()) {
            scrollTo(getMenuWidth(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A press stops a running open or close animation, so the finger takes the row
                // where it is.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Horizontal motion must pass the slop and exceed the vertical motion, so vertical
                // list scrolling still goes to the parent.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag(ev);
                }
                break;
        }
        // True once dragging, which sends the rest of the gesture to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Claims the gesture when no child took the press, so the moves and the release
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dx = ev.getX() - downX;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                        startDrag(ev);
                    }
                }
                if (dragging) {
                    // Moving the finger left raises the offset: with offset 50, lastX 200 and a
                    // move to 180, x is 70, then it is clamped to 0 through the menu width.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Opens when more than half the menu shows: with a 160px menu, offset 90 opens
                    // and offset 80 closes.
                    if (getScrollX() > getMenuWidth() / 2) {
                        open();
                    } else {
                        close();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        // lastX is reset so the slop already moved does not cause a jump, and the parent is told
        // not to intercept so it cannot take the gesture during the drag.
        lastX = ev.getX();
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    /**
     * 给 RecyclerView 用：按下时若有展开的行，先把它收起，并吃掉这次触摸（按在展开行的菜单上除外）
     */
    public static class SwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        public SwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            View touched = rv.findChildViewUnder(e.getX(), e.getY());
            boolean intercept = false;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                if (!(child instanceof SwipeItemLayout) || !((SwipeItemLayout) child).isOpen()) {
                    continue;
                }
                SwipeItemLayout item = (SwipeItemLayout) child;
                // A press inside the menu strip of the open row itself leaves that row open so the
                // menu can take the tap; the touch x and the row's right edge are both in the
                // list's coordinates.
                if (item == touched && e.getX() >= item.getRight() - item.getMenuWidth()) {
                    continue;
                }
                item.close();
                // Returning true sends the rest of the gesture to onTouchEvent, which does
                // nothing, so the press that closed a row does not also reach the rows.
                intercept = true;
            }
            return intercept;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
