package com.cytevel.gkld.ui.notice;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.cytevel.gkld.AppTest;

import java.util.ArrayList;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Gestures inside one part of a screen (AppTest's click looks at the whole window). */
abstract class Views extends AppTest {

    /** Clicks the visible view under root showing that text, or its clickable parent. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            fail("no view shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view whose content description is the given text (image buttons). */
    static void tapDescribed(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (found.isEmpty()) {
            fail("no view described as " + description);
        }
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the pull-to-refresh view by dy (down: refresh, up: load more) as a finger would. */
    static void pull(View spring, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = spring.getWidth() / 2f, y = spring.getHeight() / 2f;
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 4f, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
