// Stand-in for the SpringView library, which is not served here; written from the app's callers.
// Holds one content child from XML; pulling it down past the top shows the header and refreshes,
// pulling it up past the bottom shows the footer and loads more.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.liaoinstan.springview.container.BaseContainer;

public class SpringView extends ViewGroup {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private View content;
    private BaseContainer header;
    private BaseContainer footer;
    private View headerView;
    private View footerView;
    private OnFreshListener listener;
    private boolean enable = true;
    private boolean loading;

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private boolean pullDown;
    private boolean canRelease;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setHeader(BaseContainer header) {
        if (this.header != null) {
            removeView(headerView);
            this.header.onDetach(headerView);
        }
        this.header = header;
        headerView = attach(header);
    }

    public void setFooter(BaseContainer footer) {
        if (this.footer != null) {
            removeView(footerView);
            this.footer.onDetach(footerView);
        }
        this.footer = footer;
        footerView = attach(footer);
    }

    private View attach(BaseContainer container) {
        View v = container.createView(LayoutInflater.from(getContext()), this);
        if (v == this) {
            // the container inflated its layout into this view
            v = getChildAt(getChildCount() - 1);
        } else if (v.getParent() == null) {
            addView(v);
        }
        container.showIdle();
        return v;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void onFinishFreshAndLoad() {
        loading = false;
        // The content jumps straight back to rest here; the library animates this return with a
        // spring motion.
        scrollTo(0, 0);
        if (header != null) header.showIdle();
        if (footer != null) footer.showIdle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        int w = content == null ? 0 : content.getMeasuredWidth();
        int h = content == null ? 0 : content.getMeasuredHeight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (content != null) {
            content.layout(0, 0, width, height);
        }
        if (headerView != null) {
            headerView.layout(0, -headerView.getMeasuredHeight(), width, 0);
        }
        if (footerView != null) {
            footerView.layout(0, height, width, height + footerView.getMeasuredHeight());
        }
    }

    /** A drag of dy starts a pull when the content can't scroll further that way. */
    private boolean startDrag(float dy) {
        if (!enable || loading || content == null) {
            return false;
        }
        if (dy > touchSlop && header != null && !content.canScrollVertically(-1)) {
            pullDown = true;
        } else if (dy < -touchSlop && footer != null && !content.canScrollVertically(1)) {
            pullDown = false;
        } else {
            return false;
        }
        canRelease = false;
        pullContainer().setPullState(pullView(), false);
        return true;
    }

    private BaseContainer pullContainer() {
        return pullDown ? header : footer;
    }

    private View pullView() {
        return pullDown ? headerView : footerView;
    }

    private void drag(float dy) {
        // the content follows the finger at half its speed
        int offset = (int) (pullDown ? Math.max(dy, 0) : Math.min(dy, 0)) / 2;
        scrollTo(0, -offset);
        pullContainer().onScroll(pullView(), Math.abs(offset));
        boolean release = Math.abs(offset) >= pullView().getHeight();
        if (release != canRelease) {
            canRelease = release;
            pullContainer().setPullState(pullView(), release);
        }
    }

    private void release() {
        if (!canRelease) {
            // A drag that did not go far enough snaps back at once, where the library animates the
            // content back into place.
            scrollTo(0, 0);
            return;
        }
        loading = true;
        int h = pullView().getHeight();
        // The header or footer is held fully in view by an immediate jump rather than the
        // library's animated settle.
        scrollTo(0, pullDown ? -h : h);
        pullContainer().showLoading();
        if (listener != null) {
            if (pullDown) {
                listener.onRefresh();
            } else {
                listener.onLoadmore();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startDrag(ev.getY() - downY);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // no child took the touch: follow it here
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startDrag(ev.getY() - downY);
                }
                if (dragging) {
                    drag(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
        }
        return true;
    }
}
