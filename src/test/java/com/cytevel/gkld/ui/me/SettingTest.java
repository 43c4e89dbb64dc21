/*
 * Checks the settings screen and its about screen: the version display, and logout clearing the
 * in-memory user, its stored copy and the selected cities before showing login. It also covers the
 * logged-out login entry, copying the account name, opening the messaging app only once it is
 * installed, and loading the agreement page. Started screens are read through next(), which takes
 * them off the application's queue one at a time, so the starts are checked in the order they
 * happened.
 */
package com.cytevel.gkld.ui.me;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.SystemUtils;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.ui.login.LoginActivity;
import com.cytevel.gkld.ui.main.MainActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.SettingActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.aboutUs.AboutUsActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.aboutUs.agreement.WebViewWithUrlAndTitleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends MeTest {

    /**
     * Takes the next started activity's intent off the queue, or returns null when nothing was
     * started since the last call.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void settingShowsTheVersionAndLogoutClearsUserAndCitiesThenShowsLogin() throws Exception {
        loggedInAs("1");
        // A selected city is stored so the logout can be seen to empty the list.
        Province.ProvinceBean.CityBean city = new Province.ProvinceBean.CityBean();
        city.setCid(1101);
        city.setName("东城区");
        List<Province.ProvinceBean.CityBean> cities = new ArrayList<>();
        cities.add(city);
        Apt.getInstance().setSelectCities(cities);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_host)).getTabAt(3).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_setting).performClick();
        SettingActivity setting = startedActivity(SettingActivity.class);
        assertTrue(shows(setting, "当前版本:1.0"));

        // Logout clears the user, its stored copy and the cities, then finishes both screens and
        // starts login.
        click(setting, "退出登录");
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertNull(Apt.getInstance().getUserInfo());
        assertNull(SystemUtils.getObject(RuntimeEnvironment.getApplication(), "user"));
        assertTrue(Apt.getInstance().getSelectCities().isEmpty());
        assertTrue(setting.isFinishing() && main.isFinishing());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // Posted work on the main looper refreshes the main screen into its logged-out greeting.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shows(main, "hi，你还未登录哦~"));

        // With no user, the settings screen offers login, which starts the login screen and
        // finishes settings.
        SettingActivity loggedOut = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(loggedOut, "登录");
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(loggedOut.isFinishing());
    }

    @Test
    public void aboutUsCopiesTheWeChatAccountAndOpensTheAgreementFromTheServer() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, "关于我们");
        AboutUsActivity about = startedActivity(AboutUsActivity.class);

        // Clicking copies the account name to the clipboard and opens a dialog offering to go to
        // the app.
        click(about, "微信公众号");
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例助手", clipboard.getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), "前往微信").performClick();
        // With no package "com.tencent.mm" installed, the button starts nothing and the dialog
        // stays open.
        assertNull(next());
        assertTrue(dialog.isShowing());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing the package through the shadow package manager makes the same button launch
        // its LauncherUI.
        shadowOf(about.getPackageManager()).installPackage(weChat);
        find(dialog.getWindow().getDecorView(), "前往微信").performClick();
        assertEquals("com.tencent.mm.ui.LauncherUI", next().getComponent().getClassName());
        find(dialog.getWindow().getDecorView(), "取消").performClick();

        click(about, "用户协议");
        WebViewWithUrlAndTitleActivity agreement = startedActivity(WebViewWithUrlAndTitleActivity.class);
        assertTrue(shows(agreement, "用户协议"));
        ShadowWebView web = shadowOf((WebView) agreement.findViewById(R.id.webview));
        // The agreement HTML arrives asynchronously and is loaded with loadDataWithBaseURL, so the
        // test waits for that call.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<h2>一、服务内容</h2>"));
    }
}
