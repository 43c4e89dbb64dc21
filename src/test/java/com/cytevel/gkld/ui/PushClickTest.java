/*
 * Checks which detail screen the app opens when a push notification is clicked, by feeding a
 * hand-built UMessage to the click handler the app registered with the Umeng PushAgent.
 * clickNotification wraps a custom JSON string in a notification body, marks the message as
 * clicked and passes it to that handler. The first test sends a remind, an article and a message
 * payload, each with its own id, and expects the matching detail activity to start and show its
 * content. The second test sends a different activity value and checks that nothing it starts is a
 * detail screen.
 */
package com.cytevel.gkld.ui;

import android.app.Application;
import android.content.Intent;

import com.cytevel.gkld.AppTest;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.message_detail.MessageDetailActivity;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.system_message.messsage_detail.SystemMessageDetailActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.NoticeDetailActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushClickTest extends AppTest {

    /** The push service's part: a notification with this custom JSON is clicked. */
    private static void clickNotification(String custom) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // after_open is set to the library's custom action, so the custom string is what the
        // handler has to route on.
        JSONObject body = new JSONObject().put("after_open", UMessage.NOTIFICATION_GO_CUSTOM)
                .put("title", "公考").put("text", "新消息").put("custom", custom);
        UMessage message = new UMessage(new JSONObject().put("msg_id", "m1")
                .put("display_type", UMessage.DISPLAY_TYPE_NOTIFICATION).put("body", body));
        // Marks the message as clicked rather than dismissed, which is the path under test.
        message.clickOrDismiss = true;
        // Getting the handler from PushAgent means the app's own routing code runs, not a copy of
        // it in the test.
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, message);
    }

    @Test
    public void clickOpensRemindNoticeOrSystemMessageDetail() throws Exception {
        // All three clicks in this test run with user "1" logged in.
        loggedInAs("1");
        clickNotification("{\"activity\":\"remind\",\"remind_id\":2}");
        MessageDetailActivity remind = startedActivity(MessageDetailActivity.class);
        waitFor(() -> shows(remind, "北京市东城区机关公务员招录"));

        clickNotification("{\"activity\":\"article\",\"article_id\":201}");
        NoticeDetailActivity notice = startedActivity(NoticeDetailActivity.class);
        waitFor(() -> shows(notice, "北京市东城区机关公务员招录公告"));

        clickNotification("{\"activity\":\"message\",\"message_id\":3}");
        SystemMessageDetailActivity message = startedActivity(SystemMessageDetailActivity.class);
        // The message id from the payload (3) reaches the screen as the int extra "bundle"; the
        // test then waits for the detail request instead of for shown text.
        assertEquals(3, message.getIntent().getIntExtra("bundle", 0));
        waitFor(() -> server.requests().contains("api/sysmsg/detail"));
    }

    @Test
    public void otherActivityValueOpensNoDetail() throws Exception {
        clickNotification("{\"activity\":\"exam\",\"article_id\":201}");
        Intent intent;
        // getNextStartedActivity returns each started intent in turn and then null, so the loop
        // checks every screen the click started, and also passes when none was started.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            String name = intent.getComponent().getClassName();
            assertTrue(name, !name.contains("Detail"));
        }
    }
}
