package com.cytevel.gkld.ui.jobs;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevel.gkld.AppTest;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.ui.splash.SplashPresenter;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the job tests. */
abstract class JobsTestBase extends AppTest {

    /** The base data and provinces the first start caches. */
    static void baseDataCached() throws Exception {
        new SplashPresenter(RuntimeEnvironment.getApplication()).getBaseData();
        waitFor(() -> Apt.getInstance().getBaseData() != null && Apt.getInstance().getBaseData().getExamCategorys() != null
                && Apt.getInstance().getProvince() != null && Apt.getInstance().getProvince().getProvince() != null);
    }

    static int sent(String path) {
        int n = 0;
        for (String r : server.requests()) {
            if (r.equals(path)) n++;
        }
        return n;
    }

    static void clickIn(View root, String text) {
        press(find(root, text), text);
    }

    /** Clicks the visible view whose text is exactly the given one. */
    static void clickExact(View root, String text) {
        press(exact(root, text), text);
    }

    private static TextView exact(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = exact(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void press(View view, String text) {
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickDescribed(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag over the pull-to-refresh view: down, then dy (down > 0 refreshes, up < 0 loads more), then up. */
    static void pull(View spring, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = spring.getWidth() / 2f, y = spring.getHeight() / 2f;
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 4f, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
