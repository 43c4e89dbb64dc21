/*
 * Tests what SplashActivity does on a start that is not the first, the back-key exit prompt on the
 * login and main screens, and the refresh of a user cached by an earlier run. secondStartGoesTo
 * builds the splash, advances the main looper by four seconds so its delayed routing runs, and
 * returns the class name of the next started activity. Setting the ISFIRST preference to false is
 * what makes a start count as not the first. The two Apt subclasses write cached objects to
 * storage before calling super.onCreate, so the app's start-up finds them; a test picks one
 * through @Config(application = ...).
 */
package com.cytevel.gkld.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;

import com.cytevel.gkld.AppTest;
import com.cytevel.gkld.Utils.SystemUtils;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.bean.UserBean;
import com.cytevel.gkld.stub.BackendServer;
import com.cytevel.gkld.ui.login.LoginActivity;
import com.cytevel.gkld.ui.main.MainActivity;
import com.cytevel.gkld.ui.splash.SplashActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1 after the first run (routing, leaving) and job 18's login refresh at start. */
public class StartTest extends AppTest {

    /**
     * If four seconds of looper time is not enough for the splash to start anything,
     * getNextStartedActivity returns null and the chained call throws.
     */
    private static String secondStartGoesTo() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void secondStartGoesToMainWhenLoggedInWithResumeElseToLogin() {
        // commit writes synchronously, so the flag is stored before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("ISFIRST", Context.MODE_PRIVATE)
                .edit().putBoolean("ISFIRST", false).commit();
        // With nobody logged in the start goes to login. User "2" also goes to login while user
        // "1" goes to main, and the test name ties that difference to having a resume.
        assertEquals(LoginActivity.class.getName(), secondStartGoesTo());
        loggedInAs("2");
        assertEquals(LoginActivity.class.getName(), secondStartGoesTo());
        loggedInAs("1");
        assertEquals(MainActivity.class.getName(), secondStartGoesTo());
    }

    @Test
    public void secondStartRefetchesBaseDataForANewerStaticDataVersion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ISFIRST", Context.MODE_PRIVATE).edit().putBoolean("ISFIRST", false).commit();
        // A stored static-data version of "V0.9", older than the server's, should make the start
        // request the base data again through api/sets/get.
        app.getSharedPreferences("VERSION", Context.MODE_PRIVATE).edit().putString("VERSION", "V0.9").commit();
        secondStartGoesTo();
        // Lets pending stub replies through before the request log is checked.
        requestsAnswered();
        assertTrue(server.requests().contains("api/sets/get"));
    }

    /**
     * The back key must open a confirm dialog with the exit question; tapping the cancel button
     * must close the dialog and leave the activity running.
     */
    private static void backAsksBeforeLeaving(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(find(dialog.getWindow().getDecorView(), "确定要退出吗？") != null);
        find(dialog.getWindow().getDecorView(), "取消").performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnMainOrLoginAsksBeforeLeaving() throws Exception {
        // Base data is prepared through LoginTest's helper before the login screen is built.
        LoginTest.baseDataLoaded();
        backAsksBeforeLeaving(Robolectric.buildActivity(LoginActivity.class).setup().get());
        loggedInAs("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for both the recommendation text and a notice title lets main finish its loads
        // before the back key is sent.
        waitFor(() -> shows(main, "职位可能适合") && shows(main, "北京市东城区机关公务员招录公告"));
        backAsksBeforeLeaving(main);
    }

    /** An app whose storage holds a user and the provinces from an earlier run when it starts. */
    public static class CachedUserApp extends Apt {
        @Override
        public void onCreate() {
            // Starts from user "1" as the stub server returns it, then changes the nickname and
            // clears the resume's area ids, so the test can see a server refresh put the values
            // back.
            UserBean user = new Gson().fromJson(server.user("1"), UserBean.class);
            user.getUserinfo().setNickname("旧昵称");
            user.getResume().setArea_ids("");
            SystemUtils.saveObject(this, "user", user);
            // Reads seed.json from the stub server's resources and stores only its province array,
            // wrapped as a Province under "provincedata".
            JsonObject seed = new Gson().fromJson(new InputStreamReader(
                    BackendServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8), JsonObject.class);
            JsonObject provinces = new JsonObject();
            provinces.add("province", seed.get("province"));
            SystemUtils.saveObject(this, "provincedata", new Gson().fromJson(provinces, Province.class));
            // super.onCreate runs last so that the app's start-up finds the saved user and
            // provinces.
            super.onCreate();
        }
    }

    @Test
    @Config(application = CachedUserApp.class)
    public void startWithCachedUserRefreshesItAndRebuildsCities() throws Exception {
        // The nickname changing from the cached value to the server's shows the cached user was
        // refreshed. The selected cities are then rebuilt to two entries, Beijing first and city
        // id 4401 second.
        waitFor(() -> "考试达人".equals(Apt.getInstance().getUserInfo().getUserinfo().getNickname()));
        assertEquals(2, Apt.getInstance().getSelectCities().size());
        assertEquals("北京", Apt.getInstance().getSelectCities().get(0).getName());
        assertEquals(4401, Apt.getInstance().getSelectCities().get(1).getCid());
    }

    /** An app whose storage holds a user saved without its userinfo, which counts as logged out. */
    public static class CachedUserWithoutInfoApp extends Apt {
        @Override
        public void onCreate() {
            UserBean user = new Gson().fromJson(server.user("1"), UserBean.class);
            // A cached user whose userinfo is null should be treated as logged out, so the start
            // routes to login.
            user.setUserinfo(null);
            SystemUtils.saveObject(this, "user", user);
            super.onCreate();
        }
    }

    @Test
    @Config(application = CachedUserWithoutInfoApp.class)
    public void startWithCachedUserWithoutUserinfoGoesToLogin() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ISFIRST", Context.MODE_PRIVATE)
                .edit().putBoolean("ISFIRST", false).commit();
        assertEquals(LoginActivity.class.getName(), secondStartGoesTo());
    }
}
