package com.cytevel.gkld.ui.jobs;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevel.gkld.AppTest;

import java.util.ArrayList;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the job tests. */
abstract class JobsTestBase extends AppTest {

    static int sent(String path) {
        int n = 0;
        for (String r : server.requests()) {
            if (r.equals(path)) n++;
        }
        return n;
    }

    /** Like AppTest's, but also stops at a clickable view without a listener (a tab). */
    protected static void clickIn(View root, String text) {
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
}
