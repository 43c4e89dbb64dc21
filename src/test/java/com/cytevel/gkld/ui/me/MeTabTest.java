/*
 * Tests the fourth tab of the main screen. A logged-in user sees a greeting, and each row opens
 * its screen with the right extra. A logged-out user is sent to login with a 请登录 toast from every
 * row except help, which opens the bundled help.html page. meTab selects the tab and runs pending
 * work. next takes the next activity the application started.
 */
package com.cytevel.gkld.ui.me;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;

import com.cytevel.gkld.AppTest;
import com.cytevel.gkld.R;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.ui.login.LoginActivity;
import com.cytevel.gkld.ui.main.MainActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.MyFollowAndFootPrintActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.PersonResumeActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.SettingActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.aboutUs.agreement.WebViewWithUrlAndTitleActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.suggest_feedback.SuggestFeedbackActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data.UpdatePersonActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeTabTest extends AppTest {

    private static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_host)).getTabAt(3).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void loggedInUserIsGreetedAndEachRowOpensItsScreen() throws Exception {
        loggedInAs("1");
        MainActivity main = meTab();
        assertTrue(shows(main, "hi,考试达人"));
        assertTrue(shows(main, "编辑资料"));
        assertFalse(shows(main, "登录/注册"));
        while (next() != null) ;

        int[] rows = {R.id.tv_update_data, R.id.tv_resume, R.id.tv_myfollow, R.id.my_footprint, R.id.tv_suggest, R.id.tv_setting};
        Class<?>[] screens = {UpdatePersonActivity.class, PersonResumeActivity.class, MyFollowAndFootPrintActivity.class,
                MyFollowAndFootPrintActivity.class, SuggestFeedbackActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            Intent intent = next();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Follows and footprints use the same activity; the bundle extra is 1 for follows and
            // 2 for footprints.
            if (rows[i] == R.id.tv_myfollow) assertEquals(1, intent.getIntExtra("bundle", 0));
            if (rows[i] == R.id.my_footprint) assertEquals(2, intent.getIntExtra("bundle", 0));
        }
    }

    @Test
    public void loggedOutRowsAskForLoginButHelpOpensTheLocalPage() throws Exception {
        // No stored user means logged out.
        Apt.getInstance().setUser(null);
        MainActivity main = meTab();
        assertTrue(shows(main, "hi，你还未登录哦~"));
        while (next() != null) ;

        // Each of these rows must toast 请登录 and start the login screen.
        for (int row : new int[]{R.id.tv_login, R.id.tv_resume, R.id.tv_myfollow, R.id.my_footprint, R.id.tv_suggest}) {
            main.findViewById(row).performClick();
            assertEquals("请登录", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        }

        click(main, "帮助中心");
        WebViewWithUrlAndTitleActivity help = startedActivity(WebViewWithUrlAndTitleActivity.class);
        assertTrue(shows(help, "帮助中心"));
        assertEquals("file:///android_asset/help.html", shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
        // A first byte above zero shows the asset exists and is not empty.
        assertTrue(help.getAssets().open("help.html").read() > 0);
    }
}
