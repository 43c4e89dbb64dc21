/*
 * Tests the notice detail screen, and the screens it leads to, against the test server. It covers
 * the article body paged into the WebView, related notices, and follow and enroll with and without
 * a login. It also covers the offline reload, marking a remind message read, the correction form
 * with its captcha, and related notices reached from a job list. Helpers start the detail through
 * its own actionStart, read the HTML last loaded into the WebView, and take the next intent the
 * application was asked to start.
 */
package com.cytevel.gkld.ui.notice;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.cytevel.gkld.AppTest;
import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.CodeUtils;
import com.cytevel.gkld.ui.login.LoginActivity;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.JobListActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.NoticeDetailActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.correction.CorrectionActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.relation_notice.RelationNoticeActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoticeDetailTest extends AppTest {

    static NoticeDetailActivity open(int articleId) throws Exception {
        // actionStart only fires the intent; startedActivity then returns the created screen.
        NoticeDetailActivity.actionStart(RuntimeEnvironment.getApplication(), articleId);
        return startedActivity(NoticeDetailActivity.class);
    }

    static String html(NoticeDetailActivity detail) {
        // Reads the data of the most recent loadDataWithBaseURL call. After each "加载更多" this holds
        // every section shown so far.
        return shadowOf((WebView) detail.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data;
    }

    static Intent nextStarted() {
        // Each call takes the next intent off Robolectric's queue of started activities. Calls
        // must therefore follow the order in which the screen started them.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void detailShowsArticleExamTimesRelatedAndPagesToTheLast() throws Exception {
        NoticeDetailActivity detail = open(201);
        waitFor(() -> shows(detail, "北京市东城区机关公务员招录公告"));
        assertTrue(shows(detail, "东城区人力资源和社会保障局"));
        // Article 201's header fields are checked by their visible text, including the count "8个"
        // and the two time labels.
        assertTrue(shows(detail, "8个"));
        assertTrue(shows(detail, "报名时间："));
        assertTrue(shows(detail, "面试时间："));
        assertTrue(html(detail).contains("一、招录计划"));

        click(detail, "加载更多");
        // Each "加载更多" adds the next section and keeps the earlier ones. Once the third section is
        // in, the button is gone.
        waitFor(() -> html(detail).contains("二、报考条件"));
        click(detail, "加载更多");
        waitFor(() -> html(detail).contains("三、报名方式"));
        assertTrue(html(detail).contains("一、招录计划"));
        assertFalse(shows(detail, "加载更多"));

        click(detail, "北京市公务员考试网上报名须知");
        // A related notice opens another detail screen. For that article the job, enroll and
        // exam-time parts are not shown.
        NoticeDetailActivity related = startedActivity(NoticeDetailActivity.class);
        waitFor(() -> shows(related, "报名前请仔细阅读本须知"));
        assertFalse(shows(related, "查看职位"));
        assertFalse(shows(related, "报名入口"));
        assertFalse(shows(related, "考试时间"));
    }

    @Test
    public void followAndEnrollAskForLoginThenWork() throws Exception {
        NoticeDetailActivity detail = open(201);
        waitFor(() -> shows(detail, "北京市东城区机关公务员招录公告"));
        click(detail, "关注");
        // Without a login, following shows "请先登录" and starts LoginActivity, and the enroll button
        // does the same.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(detail, "报名入口");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(detail, "查看职位");
        Intent jobs = nextStarted();
        assertEquals(JobListActivity.class.getName(), jobs.getComponent().getClassName());
        // Viewing jobs needs no login and passes 101 to JobListActivity in the "bundle" extra.
        assertEquals(101, jobs.getIntExtra("bundle", 0));

        loggedInAs("2");
        click(detail, "关注");
        waitFor(() -> shows(detail, "已关注"));
        // The server records user "2"'s follow as an entry containing ":201", the article id.
        assertTrue(server.follows("2").contains(":201"));
        click(detail, "已关注");
        waitFor(() -> !shows(detail, "已关注"));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertFalse(server.follows("2").contains(":201"));

        click(detail, "报名入口");
        Intent enroll = nextStarted();
        assertEquals(Intent.ACTION_VIEW, enroll.getAction());
        // Once logged in, enroll opens the link with an ACTION_VIEW intent instead of the login
        // screen.
        assertEquals("https://enroll.example/101", enroll.getDataString());

        // no installed app opens the link
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(detail, "报名入口");
        // With activity checking on, Robolectric throws ActivityNotFoundException for the link,
        // and the screen reports it with this toast.
        assertEquals("没有可以打开报名入口的应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineDetailOffersAReloadThatLoadsItOnceOnline() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after no connection is simulated
        // with null.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        NoticeDetailActivity detail = open(202);
        assertTrue(shows(detail, "网络连接失败"));
        shadowOf(network).setActiveNetworkInfo(online);
        // With the network back, "重新加载" fetches the article and removes the failure text.
        click(detail, "重新加载");
        waitFor(() -> shows(detail, "北京市朝阳区事业单位公开招聘公告"));
        assertFalse(shows(detail, "网络连接失败"));
    }

    @Test
    public void openingFromARemindMessageMarksItRead() throws Exception {
        loggedInAs("2");
        // Opens article 206 as if from remind message 3, which must mark that message read for the
        // logged-in user.
        NoticeDetailActivity.actionStartFromRead(RuntimeEnvironment.getApplication(), 206, 3);
        NoticeDetailActivity detail = startedActivity(NoticeDetailActivity.class);
        waitFor(() -> shows(detail, "广东省考试录用公务员公告"));
        JsonObject messages;
        // Asks the server directly for the user's notice list instead of going through the app.
        try (InputStream in = new URL(server.url() + "/api/notice/get?user_id=2").openStream()) {
            messages = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement m : messages.getAsJsonObject("data").getAsJsonArray("list")) {
            if (m.getAsJsonObject().get("msg_id").getAsString().equals("3")) {
                assertEquals("1", m.getAsJsonObject().get("is_read").getAsString());
                // Finding message 3 ends the test; leaving the loop means it was not listed.
                return;
            }
        }
        throw new AssertionError("message 3 not listed");
    }

    @Test
    public void correctionRefusesAWrongCaptchaThenReachesTheServer() throws Exception {
        NoticeDetailActivity detail = open(203);
        waitFor(() -> shows(detail, "上海市徐汇区中小学教师招聘公告"));
        click(detail, "我要纠错");
        CorrectionActivity correction = startedActivity(CorrectionActivity.class);
        find(correction.getWindow().getDecorView(), "考试时间有误").performClick();
        find(correction.getWindow().getDecorView(), "其他").performClick();
        ((EditText) correction.findViewById(R.id.et_content)).setText("笔试日期不对");
        ((EditText) correction.findViewById(R.id.et_contact)).setText("13800000009");
        // Keeps the captcha as it is now, since a wrong entry must replace it.
        String code = CodeUtils.getInstance().getCode();
        ((EditText) correction.findViewById(R.id.et_code)).setText("0000");
        int before = server.corrections().size();
        click(correction, "提交");
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertNotEquals(code, CodeUtils.getInstance().getCode());
        // A wrong code sends nothing, so the number of stored corrections is unchanged.
        assertEquals(before, server.corrections().size());

        ((EditText) correction.findViewById(R.id.et_code)).setText(CodeUtils.getInstance().getCode());
        // Submits with the code the generator holds after that refresh.
        click(correction, "提交");
        waitFor(correction::isFinishing);
        assertEquals("提交成功，感谢您的纠错", ShadowToast.getTextOfLatestToast());
        // The first correction stored at or after index before is this submission.
        JsonObject sent = server.corrections().get(before);
        assertEquals(203, sent.get("article_id").getAsInt());
        // the screen sends its text URL-encoded
        assertEquals("其他:笔试日期不对", URLDecoder.decode(sent.get("content").getAsString(), "UTF-8"));
        assertEquals("13800000009", sent.get("contact").getAsString());
    }

    @Test
    public void relatedNoticesOfAnExamOpenFromItsJobList() throws Exception {
        // Starts the job list for 101, whose "相关公告" button leads to its related notices.
        JobListActivity.actionStart(RuntimeEnvironment.getApplication(), 101);
        JobListActivity jobs = startedActivity(JobListActivity.class);
        waitFor(() -> shows(jobs, "相关公告"));
        click(jobs, "相关公告");
        RelationNoticeActivity related = startedActivity(RelationNoticeActivity.class);
        waitFor(() -> shows(related, "北京市公务员考试网上报名须知"));
        assertTrue(shows(related, "北京市朝阳区事业单位公开招聘公告"));
        click(related, "北京市朝阳区事业单位公开招聘公告");
        NoticeDetailActivity detail = startedActivity(NoticeDetailActivity.class);
        // The chosen notice opens in a detail screen that loads that article's organization.
        waitFor(() -> shows(detail, "朝阳区人力资源和社会保障局"));
    }
}
