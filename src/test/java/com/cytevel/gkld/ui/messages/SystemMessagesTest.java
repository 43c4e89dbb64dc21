/*
 * Tests the system-message list and detail screens against the test server. It covers loading,
 * paging to the end, opening a message and its read state after a refresh. It also covers
 * swipe-to-delete behind a confirm dialog, a failed refresh, and push notifications passed to the
 * click handler. Helpers open the list and wait until rows are bound, and read the unread marker
 * from each row's layout.
 */
package com.cytevel.gkld.ui.messages;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.system_message.SystemMessageActivity;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.system_message.messsage_detail.SystemMessageDetailActivity;
import com.cytevel.gkld.view.SwipeItemLayout;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SystemMessagesTest extends MessageTest {

    private SystemMessageActivity open() throws Exception {
        SystemMessageActivity screen = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        // Rows arrive asynchronously, so callers get the screen only after at least one row is
        // bound.
        waitFor(() -> count(list(screen)) > 0);
        return screen;
    }

    private static RecyclerView list(SystemMessageActivity screen) {
        return screen.findViewById(R.id.recycview);
    }

    private static boolean unread(SystemMessageActivity screen, int row) {
        View main = list(screen).getChildAt(row).findViewById(R.id.ll_main);
        // A row counts as unread when the first child of its R.id.ll_main layout is visible.
        return ((ViewGroup) main).getChildAt(0).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listOpensTheDetailMarksItReadAndEndsPaging() throws Exception {
        newUser();
        SystemMessageActivity screen = open();
        assertEquals(3, count(list(screen)));
        assertTrue(unread(screen, 0) && unread(screen, 2));
        // All three messages fit on the first page, so pulling up for more only brings the
        // end-of-data toast.
        pullUp(screen.findViewById(R.id.spring_refresh), list(screen));
        assertEquals("已经加载完全部数据了哦~", ShadowToast.getTextOfLatestToast());

        click(screen, "欢迎使用");
        SystemMessageDetailActivity detail = startedActivity(SystemMessageDetailActivity.class);
        assertTrue(shows(detail, "欢迎使用"));
        // The detail shows the message time as today's date followed by " 10:00".
        assertTrue(shows(detail, LocalDate.now() + " 10:00"));
        assertTrue(shows(detail, "完善简历后即可查看适合您的职位。"));

        pullDown(screen.findViewById(R.id.spring_refresh));
        // Once the refreshed list arrives, the first row is no longer marked unread while the
        // second still is.
        waitFor(() -> !unread(screen, 0));
        assertTrue(unread(screen, 1));
    }

    @Test
    public void swipedRowsAreDeletedAfterConfirming() throws Exception {
        newUser();
        SystemMessageActivity screen = open();
        View row = swipeLeft(list(screen), 0);
        assertTrue(((SwipeItemLayout) row).isOpen());
        clickIn(row, "删除");
        // The negative button cancels the delete, so all three rows remain.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(3, count(list(screen)));

        for (int deleted = 1; deleted <= 2; deleted++) {
            clickIn(swipeLeft(list(screen), 0), "删除");
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The lambda cannot capture the changing loop variable, so left is copied from it. It
            // is 2 after the first delete and 1 after the second.
            int left = 3 - deleted;
            waitFor(() -> count(list(screen)) == left);
        }
        // A new screen reloads from the server, so it shows that both deletes were stored and that
        // only "隐私政策更新" is left.
        SystemMessageActivity again = open();
        assertEquals(1, count(list(again)));
        assertTrue(shows(again, "隐私政策更新"));
    }

    @Test
    public void aDeleteAskedBeforeTheLastOneIsAnsweredDeletesItsOwnRow() throws Exception {
        newUser();
        SystemMessageActivity screen = open();
        // Asks to delete two rows, making the second request before the first dialog is answered.
        // Each confirm must remove the row it was asked for, leaving one row.
        deleteTwoRowsOverlapping(list(screen));
        waitFor(() -> count(list(screen)) == 1);
        assertTrue(shows(open(), "隐私政策更新"));
    }

    @Test
    public void aFailedRefreshEndsThePullWithAMessage() throws Exception {
        newUser();
        SystemMessageActivity screen = open();
        View spring = screen.findViewById(R.id.spring_refresh);
        server.failing("api/sysmsg/get");
        pullDown(spring);
        requestsAnswered();
        // A scroll offset of 0 means the pull header was put back even though the request failed.
        assertEquals(0, spring.getScrollY());
        assertEquals("系统错误，请重试", ShadowToast.getTextOfLatestToast());
        // The failed refresh leaves the three loaded rows in place.
        assertEquals(3, count(list(screen)));
    }

    /** A notification as the push service hands it over when it is clicked. */
    private static UMessage push(String custom) throws Exception {
        // The "go_custom" after_open value sends the click to the handler's custom action. The
        // custom JSON here names the target screen and the message id.
        JSONObject body = new JSONObject().put("after_open", "go_custom").put("custom", custom);
        UMessage message = new UMessage(new JSONObject().put("msg_id", "m1").put("display_type", "notification").put("body", body));
        message.clickOrDismiss = true;
        return message;
    }

    @Test
    public void aPushOpensTheMessageById() throws Exception {
        newUser();
        UmengNotificationClickHandler handler = (UmengNotificationClickHandler)
                PushAgent.getInstance(RuntimeEnvironment.getApplication()).getNotificationClickHandler();
        // Message 2 exists, so the detail loads its title and body by id.
        handler.handleMessage(RuntimeEnvironment.getApplication(), push("{\"activity\":\"message\",\"message_id\":2}"));
        SystemMessageDetailActivity detail = startedActivity(SystemMessageDetailActivity.class);
        waitFor(() -> shows(detail, "职位对比功能上线"));
        assertTrue(shows(detail, "在职位列表中加入两个职位即可进行对比。"));

        // The unknown id 99 still starts the detail screen, which then shows "消息不存在".
        handler.handleMessage(RuntimeEnvironment.getApplication(), push("{\"activity\":\"message\",\"message_id\":99}"));
        startedActivity(SystemMessageDetailActivity.class);
        waitFor(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
