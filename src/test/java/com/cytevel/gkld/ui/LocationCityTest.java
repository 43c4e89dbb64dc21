/*
 * Checks how a location fix sets the selected job cities stored in Apt. locatedIn feeds an
 * AMapLocation straight to MainActivity's listener, and selectedCids reads the stored selection as
 * cids. What each test controls is the order: the fix is given before or after province data is
 * stored, before or after the tabs are laid out, and before or after the user has chosen a city.
 */
package com.cytevel.gkld.ui;

import android.Manifest;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.cytevel.gkld.AppTest;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.ui.main.MainActivity;
import com.cytevel.gkld.ui.splash.SplashActivity;
import com.cytevel.gkld.ui.splash.SplashPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationCityTest extends AppTest {

    /** The device's part: a location fix in this city reaches the listener the app set on its client. */
    private static void locatedIn(MainActivity main, String city) {
        // Only a provider name and a city are set. Matching by city name accepts "成都" without 市 as
        // well as "苏州市".
        AMapLocation location = new AMapLocation("lbs");
        location.setCity(city);
        main.mLocationListener.onLocationChanged(location);
        // Runs work the listener posted to the main thread before the selection is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Integer> selectedCids() {
        List<Integer> cids = new ArrayList<>();
        for (Province.ProvinceBean.CityBean city : Apt.getInstance().getSelectCities()) {
            cids.add(city.getCid());
        }
        return cids;
    }

    /** MainActivity up to resumed, before its first layout adds the tab fragments (whose notice list adopts a default area). */
    private static ActivityController<MainActivity> mainBeforeTabs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // visible() is left to the caller. The first test calls it after the fix to check that the
        // located city survives the tab setup.
        return Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
    }

    @Test
    public void locationPicksTheLocatedCityForJobs() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Only provinces are needed, since the city lookup searches them.
        waitFor(() -> Apt.getInstance().getProvince().getProvince() != null);
        ActivityController<MainActivity> controller = mainBeforeTabs();
        locatedIn(controller.get(), "苏州市");
        // Suzhou selects 3205 alone. The same holds after the tabs appear and the exam request
        // goes out, so their default area does not replace a located city.
        assertEquals(Collections.singletonList(3205), selectedCids());

        MainActivity main = controller.visible().get();
        waitFor(() -> shows(main, "苏州市") && server.requests().contains("api/v2/exam/get"));
        assertEquals(Collections.singletonList(3205), selectedCids());
    }

    @Test
    public void locationWaitsForAreaDataAndKeepsTheUsersChoice() throws Exception {
        // No splash ran, so no province data is stored and the first fix selects nothing.
        MainActivity main = mainBeforeTabs().get();
        locatedIn(main, "苏州市");
        assertTrue(selectedCids().isEmpty());

        // Loads base data through a presenter bound to the main activity instead of the splash.
        new SplashPresenter(main).getBaseData();
        waitFor(() -> Apt.getInstance().getProvince().getProvince() != null);
        locatedIn(main, "成都");
        assertEquals(Collections.singletonList(5101), selectedCids());

        // First city of the fifth province, which the assertion below shows as 4401. A later fix
        // leaves this user choice in place.
        Province.ProvinceBean.CityBean guangzhou = Apt.getInstance().getProvince().getProvince().get(4).getCity().get(0);
        Apt.getInstance().setSelectCities(new ArrayList<>(Collections.singletonList(guangzhou)));
        locatedIn(main, "苏州市");
        assertEquals(Collections.singletonList(4401), selectedCids());
    }
}
