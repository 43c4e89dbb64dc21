/*
 * Tests JobDetailActivity: its data rows and resume link, its course links, joining and cancelling
 * intention sign-up, following the job, and adding it to the job comparison. openJob starts the
 * screen through actionStart and waits for the view-count label, which appears once the detail has
 * loaded. intentionCount reads the counter next to the intention button. Within a test the
 * comparison list carries over from one opened detail screen to the next.
 */
package com.cytevel.gkld.ui.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.login.LoginActivity;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.job_detail.JobDetailActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.PersonResumeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h3000dp")
public class JobDetailTest extends JobsTestBase {

    /**
     * Package-private and static so that other job tests can open a detail screen the same way.
     */
    static JobDetailActivity openJob(int jobId, String name) throws Exception {
        JobDetailActivity.actionStart(RuntimeEnvironment.getApplication(), jobId, name);
        JobDetailActivity detail = startedActivity(JobDetailActivity.class);
        waitFor(() -> shows(detail, "浏览次数"));
        return detail;
    }

    private static String intentionCount(JobDetailActivity detail) {
        View button = find(detail.getWindow().getDecorView(), "加入意向报名");
        // The count is the first child of the button's parent, so moving the counter in the layout
        // breaks this helper.
        return ((TextView) ((ViewGroup) button.getParent()).getChildAt(0)).getText().toString();
    }

    @Test
    public void detailRowsDataGridAndResume() throws Exception {
        baseDataCached();
        JobDetailActivity detail = openJob(301, "综合管理岗");
        assertTrue(shows(detail, "东城区发展和改革委员会"));
        assertTrue(shows(detail, "专业要求"));
        assertTrue(shows(detail, "基层工作年限"));
        assertTrue(shows(detail, "竞争比"));
        assertTrue(shows(detail, "综合管理岗"));

        // The complete-resume link must start PersonResumeActivity.
        click(detail, "完善简历");
        startedActivity(PersonResumeActivity.class);
    }

    @Test
    public void eachCourseTextOpensItsOwnCourse() throws Exception {
        JobDetailActivity detail = openJob(301, "综合管理岗");
        click(detail, "行测");
        // Each course text opens a URL whose query carries its own cid, 2 for the first and 4 for
        // the second; the trailing "&" keeps "cid=2" from also matching, for example, "cid=20".
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().contains("cid=2&"));
        click(detail, "公共基础");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().contains("cid=4&"));
    }

    @Test
    public void intentionNeedsLoginThenAddsAndCancels() throws Exception {
        JobDetailActivity detail = openJob(301, "综合管理岗");
        // An exact match keeps the lookup off longer labels that contain the same text, such as
        // the joined state.
        clickExact(detail.getWindow().getDecorView(), "加入意向报名");
        // While logged out, joining only shows the login toast and opens the login screen.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        startedActivity(LoginActivity.class);

        loggedInAs("2");
        clickExact(detail.getWindow().getDecorView(), "加入意向报名");
        waitFor(() -> shows(detail, "已加入意向报名"));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        // The count is 1 after joining. On a newly opened screen it still shows the joined state,
        // and after cancelling it drops to 0, so the state comes back from the server.
        assertEquals("1", intentionCount(detail));

        JobDetailActivity again = openJob(301, "综合管理岗");
        assertTrue(shows(again, "已加入意向报名"));
        click(again, "已加入意向报名");
        waitFor(() -> !shows(again, "已加入意向报名"));
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("0", intentionCount(again));
    }

    @Test
    public void followingTheJobNeedsLoginThenFlips() throws Exception {
        JobDetailActivity detail = openJob(303, "财务审计岗");
        click(detail, "关注");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        startedActivity(LoginActivity.class);

        loggedInAs("1");
        click(detail, "关注");
        waitFor(() -> shows(detail, "已关注"));
        // While the job is followed, user "1"'s follows on the stub server include "position:303",
        // and unfollowing removes it.
        assertTrue(server.follows("1").contains("position:303"));
        click(detail, "已关注");
        waitFor(() -> !shows(detail, "已关注"));
        assertFalse(server.follows("1").contains("position:303"));
    }

    @Test
    public void addToCompareToggles() throws Exception {
        JobDetailActivity detail = openJob(301, "综合管理岗");
        // tv_count is the comparison counter in the bottom bar.
        TextView count = detail.findViewById(R.id.tv_count);
        clickExact(detail.getWindow().getDecorView(), "加入职位对比");
        assertTrue(shows(detail, "已加入职位对比"));
        assertEquals("1", count.getText().toString());

        clickExact(detail.getWindow().getDecorView(), "职位对比");
        View box = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        assertNotNull(find(box, "综合管理岗"));
        clickIn(box, "开始对比");
        // With only one job added the dialog refuses to start: it shows a toast and starts no
        // activity.
        assertEquals("请加入两个职位对比", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(detail, "已加入职位对比");
        assertNull(find(detail.getWindow().getDecorView(), "已加入职位对比"));
        assertEquals("0", count.getText().toString());

        // two jobs, the first removed in the dialog: reopened, it shows the one left once
        clickExact(detail.getWindow().getDecorView(), "加入职位对比");
        JobDetailActivity other = openJob(302, "信息技术岗");
        clickExact(other.getWindow().getDecorView(), "加入职位对比");
        clickExact(other.getWindow().getDecorView(), "职位对比");
        View two = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        // ib_remove1 removes the first of the two jobs and ib_close closes the dialog before it is
        // opened again.
        two.findViewById(R.id.ib_remove1).performClick();
        two.findViewById(R.id.ib_close).performClick();
        clickExact(other.getWindow().getDecorView(), "职位对比");
        // This reads a view captured before the dialog was closed, so it holds only if reopening
        // shows the same dialog again; ll_job2 hidden means the remaining job is shown once.
        assertEquals(View.GONE, two.findViewById(R.id.ll_job2).getVisibility());
    }
}
