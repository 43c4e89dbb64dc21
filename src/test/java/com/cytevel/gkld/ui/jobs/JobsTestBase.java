/*
 * Helpers shared by the job-screen tests: counting how many requests to one exact path the test
 * server received, and clicking a visible text view found by its exact text in a view tree.
 */
package com.cytevel.gkld.ui.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevel.gkld.AppTest;

/** Shared steps of the job tests. */
abstract class JobsTestBase extends AppTest {

    /**
     * Only whole, equal strings count, so a request with any extra query text or another prefix is
     * not counted.
     */
    static int sent(String path) {
        int n = 0;
        for (String r : server.requests()) {
            if (r.equals(path)) n++;
        }
        return n;
    }

    /** Clicks the visible view whose text is exactly the given one. */
    static void clickExact(View root, String text) {
        press(exact(root, text), text);
    }

    /**
     * Depth-first search in child order that returns the first match or null; a view that is not
     * VISIBLE hides its whole subtree, so text inside a gone container is never found.
     */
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
}
