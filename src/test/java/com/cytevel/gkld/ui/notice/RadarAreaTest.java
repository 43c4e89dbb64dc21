/*
 * Tests the area picker used by the notices tab against the test server. It checks which areas the
 * picker shows and fetches, and that it keeps between one and four areas. It also checks how a
 * province's "全部" folds its districts into one entry. Finally it follows a confirmed pick into the
 * tab's label, list, in-memory selection and stored object, counting area fetches from the
 * server's request log.
 */
package com.cytevel.gkld.ui.notice;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.SystemUtils;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.ui.main.MainActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.radararea.RadarAreaActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RadarAreaTest extends Views {

    static List<String> names(List<Province.ProvinceBean.CityBean> cities) {
        List<String> names = new ArrayList<>();
        for (Province.ProvinceBean.CityBean city : cities) names.add(city.getName());
        return names;
    }

    static long areaRequests() {
        // Counts the requests whose path is exactly "api/area/data".
        return server.requests().stream().filter("api/area/data"::equals).count();
    }

    @Test
    public void areasChosenForTheNoticesTabComeBackAndAreKept() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = NoticeTabTest.noticesTab(main);
        long fetched = areaRequests();
        clickIn(tab, "全国");
        // Robolectric does not launch the picker, so it is built from the recorded intent and its
        // result is fed back by hand below.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        RadarAreaActivity radar = Robolectric.buildActivity(RadarAreaActivity.class, request.intent).setup().get();
        waitFor(() -> shows(radar, "北京"));
        // Opening the picker here adds exactly one area request.
        assertEquals(fetched + 1, areaRequests());
        // The count starts at 1 of 4 for the current pick, "全国".
        assertTrue(shows(radar, "已选地区（1/4）"));

        click(radar, "北京");
        click(radar, "东城区");
        click(radar, "西城区");
        assertTrue(shows(radar, "已选地区（3/4）"));
        // "全国" plus two districts makes 3; removing the "全国" chip leaves the two districts.
        clickIn(radar.findViewById(R.id.ll_select_area), "全国");
        click(radar, "确定");
        assertTrue(radar.isFinishing());

        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(radar).getResultIntent());
        // The tab reloads for the two districts: 2 notices plus the header.
        waitFor(() -> NoticeTabTest.rows(tab) == 3);
        assertEquals("东城区,西城区", ((TextView) tab.findViewById(R.id.tv_citysname)).getText().toString());
        assertTrue(find(tab, "北京市东城区机关公务员招录公告") != null);
        assertEquals(Arrays.asList("东城区", "西城区"), names(Apt.getInstance().getSelectCities()));
        // The pick is also stored under "SELECTCITYS" and read back here through
        // SystemUtils.getObject.
        assertEquals(Arrays.asList("东城区", "西城区"),
                names((List<Province.ProvinceBean.CityBean>) SystemUtils.getObject(main, "SELECTCITYS")));

        ((TabLayout) tab.findViewById(R.id.exam_recyclerview)).getTabAt(3).select();
        waitFor(() -> find(tab, "暂无数据") != null);
        // An exam type with no notices in these districts shows "暂无数据" as the only row.
        assertEquals(1, NoticeTabTest.rows(tab));
    }

    @Test
    public void cachedAreasRestoreThePickAndKeepOneToFourAreas() throws Exception {
        try (InputStream in = new URL(server.url() + "/api/area/data").openStream()) {
            Apt.getInstance().setProvince(new Gson().fromJson(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().get("data"), Province.class));
        }
        // a first province that comes without cities
        Apt.getInstance().getProvince().getProvince().get(0).getCity().clear();
        // Sets the edited province again so that the change also passes through the setter.
        Apt.getInstance().setProvince(Apt.getInstance().getProvince());
        Province.ProvinceBean.CityBean picked = new Province.ProvinceBean.CityBean();
        picked.setCid(1105);
        picked.setName("朝阳区");
        Apt.getInstance().setSelectCities(new ArrayList<>(Collections.singletonList(picked)));
        long fetched = areaRequests();

        RadarAreaActivity radar = Robolectric.buildActivity(RadarAreaActivity.class).setup().get();
        View chips = radar.findViewById(R.id.ll_select_area);
        View grid = radar.findViewById(R.id.choose_content_recycler);
        assertTrue(shows(radar, "已选地区（1/4）"));
        // With areas already set in Apt, opening the picker sends no area request.
        assertEquals(fetched, areaRequests());

        click(radar, "北京");
        clickIn(grid, "朝阳区");
        // Deselecting the last chosen area is refused with a toast, whether from the grid or by
        // its chip.
        assertEquals("请至少选择1个城市", ShadowToast.getTextOfLatestToast());
        clickIn(chips, "朝阳区");
        assertEquals("至少要保留一个地区", ShadowToast.getTextOfLatestToast());

        clickIn(grid, "东城区");
        clickIn(grid, "西城区");
        click(radar, "上海");
        clickIn(grid, "黄浦区");
        assertTrue(shows(radar, "已选地区（4/4）"));
        // A fifth choice is refused and the count stays at 4.
        clickIn(grid, "徐汇区");
        assertEquals("最多只能选择4个城市哦~", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(radar, "已选地区（4/4）"));

        click(radar, "北京");
        clickIn(grid, "全部");
        // "全部" under "北京" replaces its three chosen districts with the province itself, so 4 - 3 +
        // 1 = 2.
        assertTrue(shows(radar, "已选地区（2/4）"));
        click(radar, "确定");
        // The confirmed selection keeps "黄浦区" first and adds "北京" after it.
        assertEquals(Arrays.asList("黄浦区", "北京"), names(Apt.getInstance().getSelectCities()));
    }
}
