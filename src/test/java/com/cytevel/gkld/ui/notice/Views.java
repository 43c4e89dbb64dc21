package com.cytevel.gkld.ui.notice;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cytevel.gkld.AppTest;

import java.util.ArrayList;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Gestures inside one part of a screen (AppTest's click looks at the whole window). */
abstract class Views extends AppTest {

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

    static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
