/*
 * Tests JobListActivity, the list of jobs for one exam: its header counts, paging, related links,
 * failed loads, following the exam, searching a large exam and the two-job comparison. In pull, a
 * negative distance on spring_refresh loads the next page and a positive one refreshes. openExam
 * waits only for the exam title, so the tests wait for rows on their own. next returns the next
 * started intent, or null once none is left, and settle lets list animations finish before child
 * views are looked up.
 */
package com.cytevel.gkld.ui.jobs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.ui.login.LoginActivity;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.JobListActivity;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.job_contrast.JobContrastActivity;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.job_detail.JobDetailActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.NoticeDetailActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.relation_notice.RelationNoticeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h3000dp")
public class JobListTest extends JobsTestBase {

    static JobListActivity openExam(int examId, String title) throws Exception {
        JobListActivity.actionStart(RuntimeEnvironment.getApplication(), examId);
        JobListActivity list = startedActivity(JobListActivity.class);
        waitFor(() -> shows(list, title));
        return list;
    }

    private static String text(JobListActivity list, int id) {
        return ((TextView) list.findViewById(id)).getText().toString();
    }

    /** Lets the list's change animations end. */
    private static void settle() {
        // One second of main-looper time is allowed for the change animations to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void examHeaderJobsPagesRelatedNoticesAndRows() throws Exception {
        JobListActivity list = openExam(101, "北京市东城区机关公务员招录");
        waitFor(() -> shows(list, "基层执法岗"));
        // Exam 101 has 8 jobs and the search bar is hidden for it, while exam 109 below has 64
        // jobs and shows the search bar.
        assertEquals("8", text(list, R.id.tv_count));
        assertEquals("个职位", text(list, R.id.tv_count_last));
        assertEquals(View.GONE, list.findViewById(R.id.ll_search).getVisibility());
        // This job is on a later page, so it only appears after loading more.
        assertFalse(shows(list, "统计调查岗"));

        View spring = list.findViewById(R.id.spring_refresh);
        pull(spring, -600);
        waitFor(() -> shows(list, "街道综合岗"));
        assertTrue(shows(list, "综合管理岗"));
        // The request count is taken before one more load-more. The end-of-data toast and the
        // unchanged count show that no request is sent once every page is in.
        int sent = sent("api/v2/exam/detail");
        pull(spring, -600);
        assertEquals("已经加载完全部数据了哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, sent("api/v2/exam/detail"));

        click(list, "相关公告");
        Intent related = next();
        assertEquals(RelationNoticeActivity.class.getName(), related.getComponent().getClassName());
        // Both notice links carry article id 201 as the "bundle" extra; a job row carries its job
        // id (302) as "bundle" and its name as "jobname".
        assertEquals(201, related.getIntExtra("bundle", 0));
        click(list, "查看公告");
        Intent notice = next();
        assertEquals(NoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(201, notice.getIntExtra("bundle", 0));
        click(list, "信息技术岗");
        Intent job = next();
        assertEquals(JobDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals(302, job.getIntExtra("bundle", 0));
        assertEquals("信息技术岗", job.getStringExtra("jobname"));
    }

    @Test
    public void afterAFailedLoadMoreARefreshOrLoadMoreGetsTheRightPageAndAnOfflinePullEnds() throws Exception {
        JobListActivity list = openExam(101, "北京市东城区机关公务员招录");
        waitFor(() -> shows(list, "基层执法岗"));
        View spring = list.findViewById(R.id.spring_refresh);
        RecyclerView rows = list.findViewById(R.id.recycview);
        int firstPage = rows.getAdapter().getItemCount();
        // After a failed load-more, a refresh must keep the list at its first-page size rather
        // than adding the failed page to it.
        failedLoadMore(spring, "api/v2/exam/detail");
        pull(spring, 600);
        waitFor(() -> spring.getScrollY() == 0);
        assertEquals(firstPage, rows.getAdapter().getItemCount());

        failedLoadMore(spring, "api/v2/exam/detail");
        // After a second failed load-more, loading more must still fetch the next page, which
        // contains this job.
        pull(spring, -600);
        waitFor(() -> shows(list, "街道综合岗"));

        ConnectivityManager network = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app sees itself as offline; the refresh must still end with
        // the list scrolled back to 0.
        shadowOf(network).setActiveNetworkInfo(null);
        pull(spring, 600);
        waitFor(() -> spring.getScrollY() == 0);
    }

    @Test
    public void unknownExamShowsTheServersMessage() throws Exception {
        JobListActivity.actionStart(RuntimeEnvironment.getApplication(), 999);
        startedActivity(JobListActivity.class);
        // Exam 999 is unknown to the stub server, and the server's error message is shown as a
        // toast.
        waitFor(() -> "考试不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void followingTheExamNeedsLoginThenFlips() throws Exception {
        JobListActivity list = openExam(101, "北京市东城区机关公务员招录");
        click(list, "关注");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        startedActivity(LoginActivity.class);

        loggedInAs("2");
        click(list, "关注");
        waitFor(() -> shows(list, "已关注"));
        // Following the exam adds an entry ending in ":201" to user "2"'s follows, and unfollowing
        // removes it.
        assertTrue(server.follows("2").contains(":201"));
        click(list, "已关注");
        waitFor(() -> !shows(list, "已关注"));
        assertFalse(server.follows("2").contains(":201"));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchInsideABigExam() throws Exception {
        JobListActivity list = openExam(109, "绵阳市乡镇机关公务员招录");
        waitFor(() -> shows(list, "乡镇综合岗01"));
        assertEquals("64", text(list, R.id.tv_count));
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_search).getVisibility());
        // The next page is loaded first, so the search is shown to replace a list of more than one
        // page.
        pull(list.findViewById(R.id.spring_refresh), -600);
        waitFor(() -> shows(list, "乡镇综合岗07"));

        ((EditText) list.findViewById(R.id.tv_searchkey)).setText("综合岗07");
        click(list, "搜索");
        waitFor(() -> !shows(list, "乡镇综合岗01"));
        assertTrue(shows(list, "乡镇综合岗07"));
        // After searching, the count shows the 1 matching job and the text after it changes to the
        // matched-jobs wording.
        assertEquals("1", text(list, R.id.tv_count));
        assertEquals("个职位适合你", text(list, R.id.tv_count_last));
    }

    @Test
    public void compareHoldsTwoJobsAndTheDialogStartsOnlyWithTwo() throws Exception {
        JobListActivity list = openExam(101, "北京市东城区机关公务员招录");
        waitFor(() -> shows(list, "基层执法岗"));
        View compare = list.findViewById(R.id.tv_contrast);
        compare.performClick();
        // With nothing added, the compare button only shows the toast.
        assertEquals("请加入两个职位对比", ShadowToast.getTextOfLatestToast());

        ViewGroup rows = list.findViewById(R.id.recycview);
        for (int i = 0; i < 3; i++) {
            rows.getChildAt(i).findViewById(R.id.add_job_contrast).performClick();
            // settle runs after each click so the next row is found after the animation has
            // finished.
            settle();
        }
        assertEquals("已加入职位对比", ((TextView) rows.getChildAt(1).findViewById(R.id.add_job_contrast)).getText().toString());
        assertEquals("加入职位对比", ((TextView) rows.getChildAt(2).findViewById(R.id.add_job_contrast)).getText().toString());
        // The third add is refused with the limit toast, so the counter stays at 2.
        assertEquals("最多只能加入两个职位哦~", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(list, R.id.tv_comparecount));

        compare.performClick();
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View box = dialog.getWindow().getDecorView();
        assertNotNull(find(box, "综合管理岗"));
        assertNotNull(find(box, "信息技术岗"));
        clickIn(box, "开始对比");
        Intent contrast = next();
        assertEquals(JobContrastActivity.class.getName(), contrast.getComponent().getClassName());
        // The comparison screen receives the ids in the order they were added, "301,302", as the
        // "bundle" extra.
        assertEquals("301,302", contrast.getStringExtra("bundle"));

        box.findViewById(R.id.ib_remove1).performClick();
        assertEquals("1", text(list, R.id.tv_comparecount));
        clickIn(box, "开始对比");
        assertEquals("请加入两个职位对比", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        // reopened with the one job left, it shows that job once
        box.findViewById(R.id.ib_close).performClick();
        compare.performClick();
        // box was captured from the first dialog, so this also shows that the same dialog is shown
        // again.
        assertEquals(View.GONE, box.findViewById(R.id.ll_job2).getVisibility());
        clickIn(box, "清空");
        assertEquals("0", text(list, R.id.tv_comparecount));
        assertFalse(dialog.isShowing());
        // Clearing resets the counter, closes the dialog and empties the app-wide comparison list
        // kept by Apt.
        assertTrue(Apt.getInstance().getCompareJobs().isEmpty());
    }
}
