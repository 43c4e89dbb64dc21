/*
 * Tests the notices tab of MainActivity against the test server. It covers the first load and the
 * area the server hands back, paging to the last page, refresh, and failed loads. It also covers
 * exam-type filtering through tabs and a popup, area picking with no exam categories, and opening
 * search or a notice. Helpers switch to the tab and wait for it to settle, count rows including a
 * count header, read that header, and pull up until a given row count appears. Pull distances are
 * signed: -600 pulls at the bottom to load more, and 600 pulls at the top to refresh.
 */
package com.cytevel.gkld.ui.notice;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.cytevel.gkld.R;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.ui.main.MainActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.NoticeFragment;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.NoticeDetailActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class NoticeTabTest extends Views {

    /** MainActivity switched to tab 1; returns the notices tab's view. */
    static View noticesTab(MainActivity main) throws Exception {
        ((TabLayout) main.findViewById(R.id.tab_host)).getTabAt(1).select();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoticeFragment) {
                View tab = f.getView();
                // More than one row means notices have arrived in addition to the header.
                waitFor(() -> rows(tab) > 1);
                // the first answer hands its area to both tabs, which reload once more
                requestsAnswered();
                return tab;
            }
        }
        throw new AssertionError("no notices tab");
    }

    /** Rows of the notice list, its count header included. */
    static int rows(View tab) {
        RecyclerView.Adapter adapter = ((RecyclerView) tab.findViewById(R.id.recycview)).getAdapter();
        // Returns 0 while no adapter is set, so waits can poll before the first load.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The count header above the notices. */
    static String header(View tab) {
        RecyclerView list = tab.findViewById(R.id.recycview);
        // Scrolls to the top first so that the header row is bound as child 0.
        scrollTo(list, 0);
        return ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    static void loadMore(View tab, int rows) throws Exception {
        // Scrolls to the last row so that the pull acts at the list's end rather than its top.
        scrollTo(tab.findViewById(R.id.recycview), rows(tab) - 1);
        pull(tab.findViewById(R.id.spring_refresh), -600);
        // rows is the expected total, including the header.
        waitFor(() -> rows(tab) == rows);
    }

    @Test
    public void noticesLoadAdoptTheServersAreaPageToTheEndRefreshAndOpen() throws Exception {
        View tab = noticesTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertNotNull(find(tab, "北京市公务员考试网上报名须知"));
        assertEquals("14", header(tab));
        assertEquals("全国", Apt.getInstance().getSelectCities().get(0).getName());

        // The 14 notices come in pages of 6. The tab shows 7 rows, then 13 and 15 after these
        // loads (the header plus 6, 12 and 14 notices).
        loadMore(tab, 13);
        loadMore(tab, 15);
        assertNotNull(find(tab, "四川省事业单位公开考试笔试大纲"));
        int requests = server.requests().size();
        pull(tab.findViewById(R.id.spring_refresh), -600);
        assertEquals("已经加载到最后一页了哦~", ShadowToast.getTextOfLatestToast());
        // The extra pull is refused locally: the last-page toast appears and no request reaches
        // the server.
        assertEquals(requests, server.requests().size());

        scrollTo(tab.findViewById(R.id.recycview), 0);
        pull(tab.findViewById(R.id.spring_refresh), 600);
        // A refresh from the top returns to the first page of 7 rows.
        waitFor(() -> rows(tab) == 7);

        clickIn(tab, "北京市东城区机关公务员招录公告");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The notice's article id 201 travels in the "bundle" extra.
        assertEquals(201, detail.getIntExtra("bundle", 0));
    }

    @Test
    public void aFailedLoadMoreStopsTheSpinnerThenARefreshOrLoadMoreGetsTheRightPage() throws Exception {
        View tab = noticesTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        View spring = tab.findViewById(R.id.spring_refresh);
        server.failing("api/v2/article/get");
        scrollTo(tab.findViewById(R.id.recycview), rows(tab) - 1);
        pull(spring, -600);
        // A scroll offset of 0 means the pull footer was put back after the failed request.
        waitFor(() -> spring.getScrollY() == 0);
        server.failing();
        scrollTo(tab.findViewById(R.id.recycview), 0);
        pull(spring, 600);
        waitFor(() -> spring.getScrollY() == 0);
        // The refresh now succeeds and again yields the first page of 7 rows.
        assertEquals(7, rows(tab));

        server.failing("api/v2/article/get");
        scrollTo(tab.findViewById(R.id.recycview), rows(tab) - 1);
        pull(spring, -600);
        waitFor(() -> spring.getScrollY() == 0);
        server.failing();
        // After two failed loads, this load brings the second page (13 rows), so the failures did
        // not advance the page.
        loadMore(tab, 13);
    }

    @Test
    public void withNoExamCategoriesAnAreaCanStillBePicked() throws Exception {
        baseDataCached();
        // Empties the cached exam categories and makes "api/sets/get" fail before the tab is
        // built.
        Apt.getInstance().getBaseData().getExamCategorys().clear();
        server.failing("api/sets/get");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_host)).getTabAt(1).select();
        requestsAnswered();
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Uses the view of the last NoticeFragment found.
            if (f instanceof NoticeFragment) tab = f.getView();
        }
        press(tab.findViewById(R.id.tv_citysname), "地区");
        ShadowActivity.IntentForResult picking = shadowOf(main).getNextStartedActivityForResult();
        ArrayList<Province.ProvinceBean.CityBean> picked = new ArrayList<>();
        // Picks the first city of the second province, which the label must then show as "东城区".
        picked.add(Apt.getInstance().getProvince().getProvince().get(1).getCity().get(0));
        // The area result is fed back by hand, with the picked cities in the "bundle" extra.
        shadowOf(main).receiveResult(picking.intent, Activity.RESULT_OK, new Intent().putExtra("bundle", picked));
        assertEquals("东城区", ((TextView) tab.findViewById(R.id.tv_citysname)).getText().toString());
    }

    @Test
    public void examTypeTabsAndPopupFilterTheNoticesAndSearchOpens() throws Exception {
        View tab = noticesTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        loadMore(tab, 13);
        ((TabLayout) tab.findViewById(R.id.exam_recyclerview)).getTabAt(2).select();
        // The third exam tab leaves 3 notices, so there are 4 rows and the header reads "3".
        waitFor(() -> rows(tab) == 4);
        assertEquals("3", header(tab));
        assertNotNull(find(tab, "成都市事业单位公开考试招聘公告"));
        assertEquals("事业单位", Apt.getInstance().getSelectExams().get(0).getName());

        clickDescribed(tab, "考试类型");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickIn(popup.getContentView(), "教师招聘");
        waitFor(() -> rows(tab) == 3);
        // Choosing in the popup closes it and moves the tab strip to the matching tab, index 3.
        assertFalse(popup.isShowing());
        assertNotNull(find(tab, "上海市教师资格认定工作通知"));
        assertEquals(3, ((TabLayout) tab.findViewById(R.id.exam_recyclerview)).getSelectedTabPosition());

        clickDescribed(tab, "搜索");
        assertEquals(SearchActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
