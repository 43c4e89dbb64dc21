/*
 * Checks the reminder list against a new user's four messages: unread marks, the end of paging,
 * where rows lead, reading, marking all read, clearing with a confirmation, and swipe-to-delete.
 * Swipe-to-delete includes a second delete asked for before the first is answered. Results are
 * checked both on the open screen and on a freshly built one, so each change must reach the server
 * and not just the adapter. open returns only once the first rows have arrived.
 */
package com.cytevel.gkld.ui.messages;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.RemindMessageActivity;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.message_detail.MessageDetailActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.NoticeDetailActivity;
import com.cytevel.gkld.view.SwipeItemLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RemindMessagesTest extends MessageTest {

    private RemindMessageActivity open() throws Exception {
        RemindMessageActivity screen = Robolectric.buildActivity(RemindMessageActivity.class).setup().get();
        // Rows load asynchronously, and the screen is ready once any of them arrive.
        waitFor(() -> count(list(screen)) > 0);
        return screen;
    }

    private static RecyclerView list(RemindMessageActivity screen) {
        return screen.findViewById(R.id.recycview);
    }

    private static boolean unread(RemindMessageActivity screen, int row) {
        // row is a child index of the laid-out list, so it counts on-screen rows, not adapter
        // positions.
        return list(screen).getChildAt(row).findViewById(R.id.iv_red).getVisibility() == View.VISIBLE;
    }

    private static void clear(RemindMessageActivity screen) {
        ArrayList<View> found = new ArrayList<>();
        // The clear button is found by its content description rather than its text, and the first
        // match is clicked.
        screen.getWindow().getDecorView().findViewsWithText(found, "清空", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    @Test
    public void listShowsUnreadMarksAndEndsPaging() throws Exception {
        newUser();
        RemindMessageActivity screen = open();
        assertEquals(4, count(list(screen)));
        assertTrue(shows(screen, "北京市东城区机关公务员招录公告已发布"));
        // Rows 0 and 3 carry the red unread dot.
        assertTrue(unread(screen, 0) && unread(screen, 3));

        pullUp(screen.findViewById(R.id.spring_refresh), list(screen));
        // All four messages fit on one page, so a pull up only shows the end toast.
        assertEquals("已经加载完全部数据了哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(4, count(list(screen)));
    }

    @Test
    public void rowsOpenTheNoticeOrTheExamsOfTheMessage() throws Exception {
        newUser();
        RemindMessageActivity screen = open();
        click(screen, "北京市东城区机关公务员招录公告已发布");
        Intent notice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        // The notice id goes in "bundle" and the message's own id in "remind_id".
        assertEquals(201, notice.getIntExtra("bundle", 0));
        assertEquals(1, notice.getIntExtra("remind_id", 0));

        click(screen, "您所在地区有1场新考试");
        MessageDetailActivity exams = startedActivity(MessageDetailActivity.class);
        waitFor(() -> shows(exams, "南京地区银行校园招聘"));
    }

    @Test
    public void aReadMessageLosesItsMarkOnRefreshAndMarkAllReadClearsTheRest() throws Exception {
        newUser();
        RemindMessageActivity screen = open();
        click(screen, "您关注的考试类别有8场新考试");
        MessageDetailActivity detail = startedActivity(MessageDetailActivity.class);
        waitFor(() -> count(detail.findViewById(R.id.recycview)) > 0);
        // Opening the exams of row 1 reads that message, so after a refresh it loses its dot while
        // row 0 keeps its own.
        pullDown(screen.findViewById(R.id.spring_refresh));
        waitFor(() -> !unread(screen, 1));
        assertTrue(unread(screen, 0));

        click(screen, "全部已读");
        waitFor(() -> "已全部标为已读".equals(ShadowToast.getTextOfLatestToast()));
        for (int i = 0; i < 4; i++) {
            assertFalse(unread(screen, i));
        }
    }

    @Test
    public void clearAllAsksFirst() throws Exception {
        newUser();
        RemindMessageActivity screen = open();
        clear(screen);
        // Cancelling leaves all four rows.
        clickIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertEquals(4, count(list(screen)));

        clear(screen);
        View asking = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(asking, "确定要清空吗？"));
        // Confirming through tv_submit empties the list, and a new screen shows the empty text, so
        // the clear reached the server.
        asking.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> count(list(screen)) == 0);
        RemindMessageActivity again = Robolectric.buildActivity(RemindMessageActivity.class).setup().get();
        waitFor(() -> shows(again, "暂无消息"));
    }

    @Test
    public void swipedRowsAreDeletedAfterConfirming() throws Exception {
        newUser();
        RemindMessageActivity screen = open();
        View row = swipeLeft(list(screen), 0);
        assertTrue(((SwipeItemLayout) row).isOpen());
        clickIn(row, "删除");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除消息吗？", shadowOf(confirm).getMessage().toString());
        // Cancelling the confirm leaves all four rows.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(4, count(list(screen)));

        for (int deleted = 1; deleted <= 2; deleted++) {
            // Each pass deletes whatever is now row 0, since the list closes up after each delete.
            clickIn(swipeLeft(list(screen), 0), "删除");
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Copied into a final local because the lambda below cannot capture the changing loop
            // variable.
            int left = 4 - deleted;
            waitFor(() -> count(list(screen)) == left);
        }
        RemindMessageActivity again = Robolectric.buildActivity(RemindMessageActivity.class).setup().get();
        // The two rows left are the ones that were never swiped, checked by their texts.
        waitFor(() -> count(list(again)) == 2);
        assertTrue(shows(again, "广东省考试录用公务员公告已发布"));
        assertTrue(shows(again, "您所在地区有1场新考试"));
    }

    @Test
    public void aDeleteAskedBeforeTheLastOneIsAnsweredDeletesItsOwnRow() throws Exception {
        newUser();
        RemindMessageActivity screen = open();
        // The second delete is asked for before the first is confirmed and answered, and each
        // confirm must remove its own row.
        deleteTwoRowsOverlapping(list(screen));
        waitFor(() -> count(list(screen)) == 2);
        RemindMessageActivity again = open();
        // The old row 1 is gone as well as row 0, since only two rows remain and this one is among
        // the missing.
        assertFalse(shows(again, "您关注的考试类别有8场新考试"));
        assertTrue(shows(again, "广东省考试录用公务员公告已发布"));
    }
}
