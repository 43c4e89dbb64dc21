package com.cytevel.gkld.ui.messages;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.cytevel.gkld.AppTest;

import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Message screens change the server's messages of their user, so each test logs in a new user.
 */
abstract class MessageTest extends AppTest {
    /** A finger drag from (x, y) by (dx, dy) in a few moves, then lifted. */
    static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to its end and pulls it further up: load more. */
    static void pullUp(View springView, RecyclerView list) {
        list.scrollToPosition(count(list) - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(springView, springView.getWidth() / 2f, springView.getHeight() / 2f, 0, -springView.getHeight() / 2f);
    }

    /** Pulls a list down past its top: refresh. */
    static void pullDown(View springView) {
        drag(springView, springView.getWidth() / 2f, 10, 0, springView.getHeight() / 2f);
    }

    /** Swipes row i of the list to the left. */
    static View swipeLeft(RecyclerView list, int i) {
        View row = list.getChildAt(i);
        drag(list, row.getWidth() - 20, row.getTop() + row.getHeight() / 2f, -row.getWidth() / 2f, 0);
        return row;
    }

    /** Asks to delete row 0, then row 1 before the first delete is confirmed and answered, and confirms both. */
    static void deleteTwoRowsOverlapping(RecyclerView list) throws Exception {
        clickIn(swipeLeft(list, 0), "删除");
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        View second = swipeLeft(list, 1);
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        clickIn(second, "删除");
        requestsAnswered();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }
}
