/*
 * Covers the exam list a reminder opens: paging from six to eight rows, the end-of-data toast,
 * opening a row's jobs, and recovering after a failed or offline load-more. openEightExams goes
 * through the reminders screen so the detail screen receives the intent that screen builds. It
 * returns only once the first page of six rows is in.
 */
package com.cytevel.gkld.ui.messages;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.JobListActivity;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.RemindMessageActivity;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.message_detail.MessageDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MessageDetailTest extends MessageTest {

    private static MessageDetailActivity openEightExams() throws Exception {
        RemindMessageActivity reminds = Robolectric.buildActivity(RemindMessageActivity.class).setup().get();
        waitFor(() -> shows(reminds, "您关注的考试类别有8场新考试"));
        click(reminds, "您关注的考试类别有8场新考试");
        MessageDetailActivity detail = startedActivity(MessageDetailActivity.class);
        // The first page holds six of the eight exams.
        waitFor(() -> count(detail.findViewById(R.id.recycview)) == 6);
        return detail;
    }

    @Test
    public void examsOfAReminderPageAndOpenTheirJobs() throws Exception {
        newUser();
        MessageDetailActivity detail = openEightExams();
        RecyclerView list = detail.findViewById(R.id.recycview);

        pullUp(detail.findViewById(R.id.spring_refresh), list);
        waitFor(() -> count(list) == 8);
        pullUp(detail.findViewById(R.id.spring_refresh), list);
        // With all eight loaded, another pull shows the end toast and the count stays 8.
        assertEquals("已经加载完全部数据了哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(8, count(list));

        // Scrolling back and idling lays out the first row so it can be clicked by its text.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        click(detail, "北京市东城区机关公务员招录");
        Intent jobs = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobListActivity.class.getName(), jobs.getComponent().getClassName());
        // The row passes its id to the job list in the "bundle" extra.
        assertEquals(101, jobs.getIntExtra("bundle", 0));
    }

    @Test
    public void aFailedOrOfflineLoadMoreEndsThePullAndLeavesRefreshAndPagingRight() throws Exception {
        newUser();
        MessageDetailActivity detail = openEightExams();
        RecyclerView list = detail.findViewById(R.id.recycview);
        View spring = detail.findViewById(R.id.spring_refresh);
        // Makes the detail endpoint fail, so load-more gets an error answer.
        server.failing("api/notice/detail");
        pullUp(spring, list);
        waitFor(() -> "系统错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
        requestsAnswered();
        // A scroll of 0 means the pull ended and the spring view went back, rather than staying
        // stuck in loading.
        assertEquals(0, spring.getScrollY());
        // Called with no path, after which the next requests are answered normally.
        server.failing();
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        int requests = server.requests().size();
        pullDown(spring);
        waitFor(() -> server.requests().size() > requests);
        requestsAnswered();
        // The refresh makes exactly one request and replaces the list with the first page, so
        // paging starts over from 6.
        assertEquals(requests + 1, server.requests().size());
        assertEquals(6, count(list));

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the pull still ends at once, leaving the spring view at 0.
        shadowOf(network).setActiveNetworkInfo(null);
        pullUp(spring, list);
        assertEquals(0, spring.getScrollY());
        shadowOf(network).setActiveNetworkInfo(online);
        pullUp(spring, list);
        // The failed and offline pulls did not move the page on, so one pull after coming back
        // online loads the remaining two.
        waitFor(() -> count(list) == 8);
    }
}
