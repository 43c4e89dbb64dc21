/*
 * Tests that each share action starts an activity in the WeChat package carrying the expected page
 * link, title and description. sharePopup taps 分享 on a screen and returns the popup Robolectric
 * recorded last. After a share target in that popup is tapped, toWeChat takes the next started
 * activity and checks that it goes to WeChat. Each test then checks the scene, URL, title and
 * description extras. The exam and job screens come from the openExam and openJob helpers of the
 * sibling tests, and the settings share needs the splash version check to run first.
 */
package com.cytevel.gkld.ui.jobs;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.JobListActivity;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.job_detail.JobDetailActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.SettingActivity;
import com.cytevel.gkld.ui.splash.SplashPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the WeChat SDK hands to the WeChat app when a page is shared. */
@Config(qualifiers = "h3000dp")
public class ShareTest extends JobsTestBase {

    /**
     * The popup is read from the application shadow right after the click, so it must be the
     * window the 分享 tap opened; the assertion fails the test if that popup is not showing.
     */
    private static PopupWindow sharePopup(Activity screen) {
        click(screen, "分享");
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop;
    }

    /**
     * Takes the next queued started activity; if nothing was started, sent is null and the test
     * fails at getComponent. The fixed transaction string also checks that the request came from
     * the app's share code.
     */
    private static Intent toWeChat() {
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("for_andoid_share", sent.getStringExtra("_wxapi_basereq_transaction"));
        return sent;
    }

    @Test
    public void examSharedToAFriend() throws Exception {
        JobListActivity list = JobListTest.openExam(101, "北京市东城区机关公务员招录");
        PopupWindow pop = sharePopup(list);
        clickIn(pop.getContentView(), "微信好友");
        assertFalse(pop.isShowing());

        Intent sent = toWeChat();
        // In the WeChat SDK scene 0 is a chat with a friend and 1 is the timeline; the -1 default
        // makes a missing extra fail the check.
        assertEquals(0, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertEquals(server.url() + "/share/exam/101", sent.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("北京市东城区机关公务员招录", sent.getStringExtra("_wxobject_title"));
        assertEquals("职位多多，机会多多，强烈推荐给小伙伴哦~", sent.getStringExtra("_wxobject_description"));
    }

    @Test
    public void jobSharedToTheTimelineAndCancelSendsNothing() throws Exception {
        JobDetailActivity detail = JobDetailTest.openJob(301, "综合管理岗");
        PopupWindow pop = sharePopup(detail);
        // Cancel closes the popup without starting anything, so the queue of started activities
        // stays empty.
        clickIn(pop.getContentView(), "取消");
        assertFalse(pop.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The popup is opened again because cancel dismissed the first one.
        clickIn(sharePopup(detail).getContentView(), "朋友圈");
        Intent sent = toWeChat();
        assertEquals(1, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertEquals(server.url() + "/share/job/301", sent.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("强烈推荐职位：综合管理岗", sent.getStringExtra("_wxobject_title"));
    }

    @Test
    public void appSharedFromTheSettingsCarriesTheServersTextAndLink() throws Exception {
        // The settings share is expected to carry the text and link the server sent, so the splash
        // version check runs first. The test waits until the VERSION preferences hold
        // ANDROIDUPDATEVERSION, which shows that reply has been stored.
        new SplashPresenter(RuntimeEnvironment.getApplication()).jugeVersion(false);
        waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences("VERSION", 0).contains("ANDROIDUPDATEVERSION"));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, "分享给好友");
        // The popup is not checked for showing here; the test only taps 微信好友 in the popup recorded
        // last.
        clickIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "微信好友");

        Intent sent = toWeChat();
        assertEquals(server.url() + "/share/app", sent.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("公考职位查询", sent.getStringExtra("_wxobject_title"));
        assertEquals("公考职位一查便知", sent.getStringExtra("_wxobject_description"));
    }
}
