/*
 * Tests the job search tab (JobSearchFragment) on the main screen together with the notices tab
 * (NoticeFragment). tab finds a fragment of the given type among the main screen's support
 * fragments and returns its view. startMain builds MainActivity, waits for the first exam title
 * and for the selected cities to fill, then lets the remaining replies through. The tests cover
 * paging and refresh, failed load-more, a reload on login, picking cities, exam types, education
 * and major, and where rows open. Cities and exam types chosen in the jobs tab are read back from
 * Apt, and the notices tab is asserted to reload with them.
 */
package com.cytevel.gkld.ui.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.ui.main.MainActivity;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.JobSearchFragment;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.JobListActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.NoticeFragment;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.NoticeDetailActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.radararea.RadarAreaActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.search.SearchActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.for_major.SelectMajorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h3000dp")
public class JobSearchTabTest extends JobsTestBase {

    /**
     * Set by startMain, which every test calls before using jobs or notices.
     */
    private MainActivity main;

    private View tab(Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        // If the main screen holds no fragment of this type, the test fails with the type's name.
        throw new AssertionError(type.getSimpleName());
    }

    private View jobs() {
        return tab(JobSearchFragment.class);
    }

    private View notices() {
        return tab(NoticeFragment.class);
    }

    private void startMain() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> find(jobs(), "广东省考试录用公务员") != null);
        // the notices' first answer hands the jobs tab its cities, which reloads it once more
        waitFor(() -> !Apt.getInstance().getSelectCities().isEmpty());
        // Lets the extra reload finish so that request counts taken afterwards are not shifted by
        // it.
        requestsAnswered();
    }

    @Test
    public void listLoadsWithoutCachedBaseDataRefreshesAndPagesToTheEnd() throws Exception {
        startMain();
        View spring = jobs().findViewById(R.id.spring_refresh);
        // Without cached base data the exam-type tabs still show, while the later-page exam is not
        // yet listed.
        assertNotNull(find(jobs(), "事业单位"));
        assertNull(find(jobs(), "广州市卫生健康系统事业单位招聘"));

        int before = sent("api/v2/exam/get");
        pull(spring, 600);
        // A negative scrollY means the refresh header is pulled out. It returns to 0 once the
        // refresh is done, and the refresh sent a new exam/get request.
        assertTrue(spring.getScrollY() < 0);
        waitFor(() -> spring.getScrollY() == 0);
        assertTrue(sent("api/v2/exam/get") > before);

        pull(spring, -600);
        waitFor(() -> find(jobs(), "广州市卫生健康系统事业单位招聘") != null);
        assertNotNull(find(jobs(), "北京市公务员考试网上报名须知"));

        int all = sent("api/v2/exam/get");
        pull(spring, -600);
        // At the last page another pull only shows the toast and sends no request.
        assertEquals("已经加载到最后一页了哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(all, sent("api/v2/exam/get"));

        clickDescribed(jobs(), "考试类型");
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickIn(pop.getContentView(), "事业单位");
        waitFor(() -> find(jobs(), "北京市朝阳区事业单位公开招聘") != null);
    }

    @Test
    public void aFailedLoadMoreStopsTheSpinnerThenARefreshOrLoadMoreGetsTheRightPage() throws Exception {
        baseDataCached();
        startMain();
        View spring = jobs().findViewById(R.id.spring_refresh);
        RecyclerView rows = jobs().findViewById(R.id.recycview);
        int firstPage = rows.getAdapter().getItemCount();

        failedLoadMore(spring, "api/v2/exam/get");
        pull(spring, 600);
        waitFor(() -> spring.getScrollY() == 0);
        assertEquals(firstPage, rows.getAdapter().getItemCount());

        failedLoadMore(spring, "api/v2/exam/get");
        pull(spring, -600);
        waitFor(() -> find(jobs(), "广州市卫生健康系统事业单位招聘") != null);
    }

    @Test
    public void loggingInWithoutAResumeShowsTheLoggedInBarAndReloads() throws Exception {
        baseDataCached();
        startMain();
        int before = sent("api/v2/exam/get");
        newUser();
        requestsAnswered();
        assertEquals(View.VISIBLE, jobs().findViewById(R.id.ll_login).getVisibility());
        // Logging in as a new user without a resume shows the logged-in bar and sends exactly one
        // more exam/get request.
        assertEquals(before + 1, sent("api/v2/exam/get"));
    }

    @Test
    public void pickedCitiesReloadJobsAndNotices() throws Exception {
        baseDataCached();
        startMain();
        waitFor(() -> find(notices(), "广东省考试录用公务员公告") != null);

        clickIn(jobs(), "全国");
        // Tapping the area label opens RadarAreaActivity for a result.
        ShadowActivity.IntentForResult picking = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RadarAreaActivity.class.getName(), picking.intent.getComponent().getClassName());
        // the area screen hands back the picked cities
        ArrayList<Province.ProvinceBean.CityBean> picked = new ArrayList<>();
        // The picked city is the first city of the second province in Apt's province list, sent
        // back as an ArrayList under "bundle".
        picked.add(Apt.getInstance().getProvince().getProvince().get(1).getCity().get(0));
        shadowOf(main).receiveResult(picking.intent, Activity.RESULT_OK, new Intent().putExtra("bundle", picked));

        waitFor(() -> find(jobs(), "广东省考试录用公务员") == null && find(notices(), "广东省考试录用公务员公告") == null);
        // The city label shows the picked city, and both tabs swap the Guangdong entries for the
        // Dongcheng exam and notice.
        assertEquals("东城区", ((TextView) jobs().findViewById(R.id.tv_citysname)).getText().toString());
        assertNotNull(find(jobs(), "北京市东城区机关公务员招录"));
        assertNotNull(find(notices(), "北京市东城区机关公务员招录公告"));

        requestsAnswered();
        clickIn(jobs().findViewById(R.id.exam_recyclerview), "银行招聘");
        // With the bank exam type both tabs show the empty placeholder.
        waitFor(() -> find(jobs(), "暂无数据") != null && find(notices(), "暂无数据") != null);
        assertNull(find(jobs(), "北京市东城区机关公务员招录"));

        requestsAnswered();
        clickIn(jobs().findViewById(R.id.exam_recyclerview), "公务员");
        waitFor(() -> find(notices(), "北京市东城区机关公务员招录公告") != null);
        // After switching back, the first notice row must be visible again and not stay hidden
        // after the empty state.
        assertEquals(View.VISIBLE, ((ViewGroup) notices().findViewById(R.id.recycview)).getChildAt(0).getVisibility());
    }

    @Test
    public void examTypeFromTabsOrPopupReloadsJobsAndNotices() throws Exception {
        baseDataCached();
        startMain();
        waitFor(() -> find(notices(), "广东省考试录用公务员公告") != null);

        clickIn(jobs().findViewById(R.id.exam_recyclerview), "事业单位");
        waitFor(() -> find(jobs(), "广东省考试录用公务员") == null && find(notices(), "广东省考试录用公务员公告") == null);
        // A tab tap and a popup choice both replace the first selected exam type in Apt, and both
        // tabs reload for it.
        assertEquals("事业单位", Apt.getInstance().getSelectExams().get(0).getName());
        assertNotNull(find(jobs(), "北京市朝阳区事业单位公开招聘"));
        assertNotNull(find(notices(), "北京市朝阳区事业单位公开招聘公告"));

        requestsAnswered();
        clickDescribed(jobs(), "考试类型");
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickIn(pop.getContentView(), "医疗卫生");
        waitFor(() -> find(jobs(), "北京市朝阳区事业单位公开招聘") == null && find(notices(), "北京市朝阳区事业单位公开招聘公告") == null);
        assertEquals("医疗卫生", Apt.getInstance().getSelectExams().get(0).getName());
        assertNotNull(find(jobs(), "广州市卫生健康系统事业单位招聘"));
        assertNotNull(find(notices(), "广州市卫生健康系统事业单位招聘公告"));
    }

    @Test
    public void loggedOutPicksEducationThenMajorAndSearches() throws Exception {
        baseDataCached();
        startMain();

        clickIn(jobs(), "选择专业");
        // Choosing a major before an education only shows a toast.
        assertEquals("请先选择学历", ShadowToast.getTextOfLatestToast());

        clickIn(jobs(), "选择学历");
        // The dialog item at index 1 shows as the bachelor's degree, and the major picker then
        // receives 2 as its "bundle" extra.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertNotNull(find(jobs(), "本科"));

        clickIn(jobs(), "选择专业");
        ShadowActivity.IntentForResult picking = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2, picking.intent.getIntExtra("bundle", 0));
        // The major picker is built from the captured intent; after typing a filter and tapping a
        // result, its result code and intent are passed back to main by hand.
        Activity majors = Robolectric.buildActivity(SelectMajorActivity.class, picking.intent).setup().get();
        ((EditText) majors.findViewById(R.id.et_major)).setText("会计");
        waitFor(() -> shows(majors, "会计学"));
        click(majors, "会计学");
        shadowOf(main).receiveResult(picking.intent, shadowOf(majors).getResultCode(), shadowOf(majors).getResultIntent());
        assertNotNull(find(jobs(), "会计学"));

        // The second page is loaded first, so the search's return to page 1 can be seen.
        pull(jobs().findViewById(R.id.spring_refresh), -600);
        waitFor(() -> find(jobs(), "广州市卫生健康系统事业单位招聘") != null);
        int before = sent("api/v2/exam/get");
        clickIn(jobs(), "查职位");
        waitFor(() -> sent("api/v2/exam/get") == before + 1);
        // the search lists from page 1 again, not the page reached
        requestsAnswered();
        assertNotNull(find(jobs(), "广东省考试录用公务员"));
        assertNull(find(jobs(), "广州市卫生健康系统事业单位招聘"));
    }

    @Test
    public void rowsOpenTheExamsJobsOrTheNoticeAndSearchOpensArticleSearch() throws Exception {
        baseDataCached();
        startMain();

        clickIn(jobs(), "北京市东城区机关公务员招录");
        Intent exam = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobListActivity.class.getName(), exam.getComponent().getClassName());
        // An exam row opens JobListActivity with the exam id (101) as "bundle", and a notice row
        // opens NoticeDetailActivity with the article id (210).
        assertEquals(101, exam.getIntExtra("bundle", 0));

        clickIn(jobs(), "北京市公务员考试网上报名须知");
        Intent notice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(210, notice.getIntExtra("bundle", 0));

        clickDescribed(jobs(), "搜索");
        startedActivity(SearchActivity.class);
    }
}
