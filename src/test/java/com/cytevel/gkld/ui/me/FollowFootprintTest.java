/*
 * Tests the "my follows" (GUANZHU) and "my footprints" (ZUJI) screen against the test server.
 * Follows and visits are seeded by calling the server's API directly through MeTest.get with the
 * new user's id. The screen is then opened through its actionStart entry. page returns the view of
 * fragment 0 (notices) or 1 (jobs), counts reads the tab labels, and row and unfollow drive the
 * confirm dialog. pullUp and pull work the spring-refresh container for paging and refreshing. The
 * server records follows as type:id strings and counts every request, which the tests use to check
 * that a cancelled dialog or a list that is fully loaded sends nothing.
 */
package com.cytevel.gkld.ui.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.job_detail.JobDetailActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.NoticeDetailActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.MyFollowAndFootPrintActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FollowFootprintTest extends MeTest {

    /**
     * Starts the screen through its own actionStart method, so the type extra is set the way the
     * app sets it.
     */
    private static MyFollowAndFootPrintActivity open(int type) {
        MyFollowAndFootPrintActivity.actionStart(RuntimeEnvironment.getApplication(), type);
        return startedActivity(MyFollowAndFootPrintActivity.class);
    }

    /** Signs a new user up who follows the notices 201 to last, and gives that user's id. */
    private static String followingNotices(int last) throws Exception {
        String userId = newUser();
        for (int id = 201; id <= last; id++) {
            get("api/subscribePush?is_subscribe=1&type=&user_id=" + userId + "&subscribe_id=" + id);
        }
        return userId;
    }

    private static View page(MyFollowAndFootPrintActivity activity, int index) {
        // Relies on the fragment manager's order, in which the notices page comes first and the
        // jobs page second.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(index);
        return fragment.getView();
    }

    /**
     * Joins each tab's name and count with a space between tabs, e.g. 公告(2) 职位(1). A tab with no
     * count shows only its name, as in 公告(1) 职位.
     */
    private static String counts(MyFollowAndFootPrintActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        String out = "";
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            out += ((TextView) tab.findViewById(R.id.tv_name)).getText() + "" + ((TextView) tab.findViewById(R.id.tv_count)).getText() + " ";
        }
        return out.trim();
    }

    /** The row showing the title. */
    private static View row(View page, String title) {
        // Climbs from the title's view to the first ancestor that contains a 取消关注 button and
        // treats that ancestor as the row.
        View row = find(page, title);
        while (find(row, "取消关注") == null) row = (View) row.getParent();
        return row;
    }

    /** Clicks "取消关注" in the row showing the title, then confirms. */
    private static void unfollow(View page, String title) {
        clickIn(row(page, title), "取消关注");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(find(dialog.getWindow().getDecorView(), "是否取消关注") != null);
        // Confirms the unfollow, then checks the dialog closed.
        clickIn(dialog.getWindow().getDecorView(), "确定");
        assertFalse(dialog.isShowing());
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void followsListBothKindsWithCountsUnfollowAfterConfirmingAndOpenDetails() throws Exception {
        String userId = newUser();
        for (String follow : new String[]{"201&type=", "202&type=", "302&type=position"}) {
            get("api/subscribePush?is_subscribe=1&user_id=" + userId + "&subscribe_id=" + follow);
        }
        MyFollowAndFootPrintActivity follows = open(MyFollowAndFootPrintActivity.GUANZHU);
        assertTrue(shows(follows, "我的关注"));
        View notices = page(follows, 0), jobs = page(follows, 1);
        waitFor(() -> find(notices, "北京市朝阳区事业单位公开招聘公告") != null && find(jobs, "信息技术岗") != null);
        assertNotNull(find(notices, "北京市东城区机关公务员招录公告"));
        assertEquals("公告(2) 职位(1)", counts(follows));

        clickIn(notices, "北京市东城区机关公务员招录公告");
        Intent detail = next();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(201, detail.getIntExtra("bundle", 0));
        clickIn(jobs, "信息技术岗");
        detail = next();
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(302, detail.getIntExtra("bundle", 0));

        int requests = server.requests().size();
        // Cancelling the dialog through tv_cancel must send no request, which the unchanged
        // request count proves.
        clickIn(notices, "取消关注");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(requests, server.requests().size());
        unfollow(notices, "北京市朝阳区事业单位公开招聘公告");
        waitFor(() -> find(notices, "北京市朝阳区事业单位公开招聘公告") == null);
        // Follows come back from the server as type:id, with an empty type for notices; the 202
        // notice is gone.
        assertEquals(Arrays.asList(":201", "position:302"), server.follows(userId));
        assertEquals("公告(1) 职位(1)", counts(follows));

        unfollow(jobs, "信息技术岗");
        waitFor(() -> find(jobs, "信息技术岗") == null);
        assertEquals(Arrays.asList(":201"), server.follows(userId));
        // Once the last job is unfollowed, the jobs tab loses its count.
        assertEquals("公告(1) 职位", counts(follows));
    }

    @Test
    public void anUnfollowAskedBeforeTheLastOneIsAnsweredDropsItsOwnFollow() throws Exception {
        // Follows notices 201 to 203. The row for 202 is captured first, then 203's unfollow is
        // confirmed and 202's is asked before that reply arrives. Each confirmation must drop its
        // own row's follow, which leaves only 201.
        String userId = followingNotices(203);
        View notices = page(open(MyFollowAndFootPrintActivity.GUANZHU), 0);
        waitFor(() -> find(notices, "北京市东城区机关公务员招录公告") != null);
        View second = row(notices, "北京市朝阳区事业单位公开招聘公告");
        clickIn(row(notices, "上海市徐汇区中小学教师招聘公告"), "取消关注");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        clickIn(second, "取消关注");
        requestsAnswered();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        requestsAnswered();
        assertEquals(Arrays.asList(":201"), server.follows(userId));
    }

    /** Scrolls the list to its end, drags it up past the footer and lets go, as a user asks for the next page. */
    private static void pullUp(ViewGroup spring) {
        // Scrolls the first child by a very large amount to reach its end. The touches then go
        // from y=700 up in 50-pixel steps to 0 before the release. Idling the main looper runs the
        // handlers the release posts.
        spring.getChildAt(0).scrollBy(0, 100000);
        long t = SystemClock.uptimeMillis();
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 700, 0));
        for (int y = 650; y >= 0; y -= 50) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void followedNoticesComeSixAPageUntilTheLast() throws Exception {
        followingNotices(207);
        MyFollowAndFootPrintActivity follows = open(MyFollowAndFootPrintActivity.GUANZHU);
        View notices = page(follows, 0);
        RecyclerView list = notices.findViewById(R.id.recycview);
        // The first page holds six of the seven follows, and the empty jobs page shows its
        // placeholder.
        waitFor(() -> list.getAdapter().getItemCount() == 6 && find(page(follows, 1), "暂无关注的职位哦~") != null);
        assertEquals("公告(7) 职位", counts(follows));
        // The 201 notice is not among the first six rows.
        assertNull(find(notices, "北京市东城区机关公务员招录公告"));

        pullUp(notices.findViewById(R.id.spring_refresh));
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        // Scrolls so the seventh row is laid out and its text can be found.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(notices, "北京市东城区机关公务员招录公告"));
        int requests = server.requests().size();
        pullUp(notices.findViewById(R.id.spring_refresh));
        // With all seven loaded, another pull only shows this toast and sends no request.
        assertEquals("已经加载完全部数据了哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requests().size());
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreEndsThePullWithAMessageAndARefreshThenListsTheFirstPageOnce() throws Exception {
        followingNotices(207);
        MyFollowAndFootPrintActivity follows = open(MyFollowAndFootPrintActivity.GUANZHU);
        View notices = page(follows, 0);
        RecyclerView list = notices.findViewById(R.id.recycview);
        ViewGroup spring = notices.findViewById(R.id.spring_refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 6);

        // Makes the server fail the list endpoint; failing() with no arguments below makes it
        // answer normally again.
        server.failing("api/subscribe/getList");
        pullUp(spring);
        waitFor(() -> "系统错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
        requestsAnswered();
        // A scrollY of 0 means the spring container went back to rest after the failed load.
        assertEquals(0, spring.getScrollY());
        server.failing();
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        int requests = server.requests().size();
        // A pull-down refresh from the top must send exactly one request and leave six rows, so
        // the first page replaces the list instead of being added to it.
        pull(spring, 400);
        waitFor(() -> server.requests().size() > requests);
        requestsAnswered();
        assertEquals(requests + 1, server.requests().size());
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void theNoFollowsPlaceholderGoesOnceARefreshBringsRows() throws Exception {
        String userId = newUser();
        MyFollowAndFootPrintActivity follows = open(MyFollowAndFootPrintActivity.GUANZHU);
        View jobs = page(follows, 1);
        waitFor(() -> find(jobs, "暂无关注的职位哦~") != null);
        get("api/subscribePush?is_subscribe=1&type=position&user_id=" + userId + "&subscribe_id=302");
        pull(jobs.findViewById(R.id.spring_refresh), 400);
        waitFor(() -> find(jobs, "信息技术岗") != null);
        assertNull(find(jobs, "暂无关注的职位哦~"));
    }

    @Test
    public void footprintsListVisitedNoticesByDayAndOpenThem() throws Exception {
        String userId = newUser();
        get("api/article/detail?article_id=203&user_id=" + userId);
        get("api/article/detail?article_id=201&user_id=" + userId);
        MyFollowAndFootPrintActivity footprints = open(MyFollowAndFootPrintActivity.ZUJI);
        assertTrue(shows(footprints, "我的足迹"));
        View notices = page(footprints, 0), jobs = page(footprints, 1);
        waitFor(() -> find(notices, "上海市徐汇区中小学教师招聘公告") != null && find(jobs, "暂无足迹哦") != null);
        // Footprints are grouped by day, so today's date appears as a header in ISO form, e.g.
        // 2024-05-01.
        assertNotNull(find(notices, java.time.LocalDate.now().toString()));

        clickIn(notices, "上海市徐汇区中小学教师招聘公告");
        Intent detail = next();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(203, detail.getIntExtra("bundle", 0));

        get("api/v2/exam/jobDetail?job_id=305&user_id=" + userId);
        // The screen is opened again so its jobs page reloads and includes the new job footprint.
        footprints = open(MyFollowAndFootPrintActivity.ZUJI);
        View jobs2 = page(footprints, 1);
        waitFor(() -> find(jobs2, "文字综合岗") != null);
        clickIn(jobs2, "文字综合岗");
        detail = next();
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(305, detail.getIntExtra("bundle", 0));
        // Job rows also pass the job name to the detail screen.
        assertEquals("文字综合岗", detail.getStringExtra("jobname"));
    }

    @Test
    public void aLongFootprintListShowsAndOpensTheEntriesScrolledTo() throws Exception {
        String userId = newUser();
        // Fourteen visited notices, more than one screen shows, so rows are reused while
        // scrolling.
        for (int id = 201; id <= 214; id++) {
            get("api/article/detail?article_id=" + id + "&user_id=" + userId);
        }
        View notices = page(open(MyFollowAndFootPrintActivity.ZUJI), 0);
        waitFor(() -> find(notices, "江苏地区银行招聘考试时间调整通知") != null);
        ExpandableListView list = notices.findViewById(R.id.expandlistview);
        // Ten scrolls of half the list height each, idling after every one so rows rebind, bring
        // the 201 notice into view. Opening it must carry id 201, which shows a reused row opens
        // its own entry.
        for (int i = 0; i < 10; i++) {
            list.scrollListBy(list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        clickIn(notices, "北京市东城区机关公务员招录公告");
        assertEquals(201, next().getIntExtra("bundle", 0));
    }
}
