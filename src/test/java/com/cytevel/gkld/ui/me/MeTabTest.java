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

    private static String nextScreen() {
        Intent intent = next();
        while (intent != null && intent.getComponent().getClassName().equals(LoginActivity.class.getName()) == false
                && intent.getComponent().getPackageName().isEmpty()) {
            intent = next();
        }
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void loggedInUserIsGreetedAndEachRowOpensItsScreen() throws Exception {
        loggedInAs("1");
        MainActivity main = meTab();
        assertTrue(shows(main, "hi,考试达人"));
        assertTrue(shows(main, "编辑资料"));
        assertFalse(shows(main, "登录/注册"));
        while (next() != null) ;

        String[][] rows = {{"编辑资料", UpdatePersonActivity.class.getName()}, {"我的简历", PersonResumeActivity.class.getName()},
                {"我的关注", MyFollowAndFootPrintActivity.class.getName()}, {"我的足迹", MyFollowAndFootPrintActivity.class.getName()},
                {"建议反馈", SuggestFeedbackActivity.class.getName()}, {"设置", SettingActivity.class.getName()}};
        for (String[] row : rows) {
            click(main, row[0]);
            Intent intent = next();
            assertEquals(row[0], row[1], intent.getComponent().getClassName());
            if (row[0].equals("我的关注")) assertEquals(1, intent.getIntExtra("bundle", 0));
            if (row[0].equals("我的足迹")) assertEquals(2, intent.getIntExtra("bundle", 0));
        }
    }

    @Test
    public void loggedOutRowsAskForLoginButHelpOpensTheLocalPage() throws Exception {
        Apt.getInstance().setUser(null);
        MainActivity main = meTab();
        assertTrue(shows(main, "hi，你还未登录哦~"));
        while (next() != null) ;

        for (String row : new String[]{"登录/注册", "我的简历", "我的关注", "我的足迹", "建议反馈"}) {
            click(main, row);
            assertEquals("请登录", ShadowToast.getTextOfLatestToast());
            assertEquals(row, LoginActivity.class.getName(), next().getComponent().getClassName());
        }

        click(main, "帮助中心");
        WebViewWithUrlAndTitleActivity help = startedActivity(WebViewWithUrlAndTitleActivity.class);
        assertTrue(shows(help, "帮助中心"));
        assertEquals("file:///android_asset/help.html", shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
