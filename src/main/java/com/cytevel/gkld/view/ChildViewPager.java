/*
 * A ViewPager that asks its parent to stop intercepting on every touch event it receives.
 */
package com.cytevel.gkld.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌在另一个 ViewPager 里的 ViewPager：触摸时不让外层拦截滑动
 */
public class ChildViewPager extends ViewPager {

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Repeated on each event because a parent ViewGroup clears this request when a new gesture
        // starts with ACTION_DOWN; needs an attached view, since getParent() is dereferenced.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
