/*
 * Gives the notice tests a helper that scrolls a RecyclerView to a position, then runs the main
 * looper's pending tasks.
 */
package com.cytevel.gkld.ui.notice;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.cytevel.gkld.AppTest;

import static org.robolectric.Shadows.shadowOf;

/** Scrolling a list in the notice tests. */
abstract class Views extends AppTest {

    static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
