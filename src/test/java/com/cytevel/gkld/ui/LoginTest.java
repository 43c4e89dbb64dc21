/*
 * Drives the login screens against AppTest's server. It covers phone login with the resend
 * countdown and a wrong code, the agreement link, WeChat login for a known and a new account, and
 * the first resume a new user fills in. Login tests call baseDataLoaded first so that login runs
 * with base data and provinces already stored, as after a real first run. WeChat is played by
 * installing a package with WECHAT_CERT and building its answer into WXEntryActivity. started
 * consumes recorded activity starts, so each test must look for screens in the order the app
 * opened them.
 */
package com.cytevel.gkld.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.cytevel.gkld.AppTest;
import com.cytevel.gkld.R;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.databinding.ActivityAddResumeBinding;
import com.cytevel.gkld.databinding.LoginBinding;
import com.cytevel.gkld.ui.login.LoginActivity;
import com.cytevel.gkld.ui.login.bindPhone.BindPhoneActivity;
import com.cytevel.gkld.ui.login.resume.AddResumeActivity;
import com.cytevel.gkld.ui.main.MainActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.for_major.SelectMajorActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.aboutUs.agreement.WebViewWithUrlAndTitleActivity;
import com.cytevel.gkld.ui.splash.SplashActivity;
import com.cytevel.gkld.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2-5: login by phone, WeChat login with bind phone, first resume. */
public class LoginTest extends AppTest {

    /** WeChat's signing certificate, which the WeChat SDK checks before it sends a request to the app. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** The launcher's first run stores base data and provinces; the splash is closed before it routes. */
    static void baseDataLoaded() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> Apt.getInstance().getBaseData().getEducationCategorys() != null
                && Apt.getInstance().getProvince().getProvince() != null);
        splash.pause().stop().destroy();
    }

    /**
     * Takes recorded activity starts until one targets type, and fails if none does. Intents
     * skipped on the way are lost. The intent is returned so a test can build the activity with
     * its extras.
     */
    static Intent started(Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !type.getName().equals(intent.getComponent().getClassName()));
        assertTrue(type.getSimpleName() + " was not started", intent != null);
        return intent;
    }

    /**
     * Names in stored order, compared as List.toString output such as "[北京, 广州市]".
     */
    private static List<String> selectedCityNames() {
        List<String> names = new ArrayList<>();
        for (Province.ProvinceBean.CityBean city : Apt.getInstance().getSelectCities()) {
            names.add(city.getName());
        }
        return names;
    }

    /**
     * Polls because the toast follows a server response. Only the latest toast is compared, so an
     * earlier toast with the same text already satisfies it.
     */
    private static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void phoneLoginRefusesWrongCodeThenStoresUserRebuildsCitiesAndOpensMain() throws Exception {
        baseDataLoaded();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding screen = DataBindingUtil.findBinding(login.findViewById(R.id.et_phone));
        screen.phoneInput.setText("13800000001");
        screen.getCodeText.performClick();
        waitForToast("验证码已发送");
        // Right after sending, the button is disabled and counts down. Sixty virtual seconds bring
        // back its label and enable it.
        assertFalse(screen.getCodeText.isEnabled());
        assertTrue(screen.getCodeText.getText().toString().endsWith("秒后重新获取"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", screen.getCodeText.getText().toString());
        assertTrue(screen.getCodeText.isEnabled());

        screen.codeInput.setText("0000");
        screen.submitText.performClick();
        // A wrong code must store no user.
        waitForToast("验证码错误");
        assertNull(Apt.getInstance().getUserInfo());

        // The code the server issued for this number.
        screen.codeInput.setText(server.captchaFor("13800000001"));
        screen.submitText.performClick();
        waitFor(() -> "1".equals(Apt.getInstance().getLoginUserId()));
        assertEquals("考试达人", Apt.getInstance().getUserInfo().getUserinfo().getNickname());
        // Login replaces the selected cities with 北京 and 广州市.
        assertEquals("[北京, 广州市]", selectedCityNames().toString());
        started(MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void agreementLinkOpensItsPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, "《用户协议》");
        // Built from the started intent so the page receives the extras the login screen put
        // there.
        WebViewWithUrlAndTitleActivity page = Robolectric.buildActivity(WebViewWithUrlAndTitleActivity.class,
                started(WebViewWithUrlAndTitleActivity.class)).setup().get();
        assertTrue(shows(page, "用户协议"));
        WebView web = page.findViewById(R.id.webview);
        // The agreement body arrives through loadDataWithBaseURL after a wait, and is checked for
        // a known heading.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("一、服务内容"));
    }

    /** Clicks the WeChat button, checks the request the SDK hands to WeChat, and answers it as WeChat does. */
    private static void wechatAuthorizes(String code) throws Exception {
        // A package named com.tencent.mm, signed with WECHAT_CERT, makes the SDK treat WeChat as
        // installed so the click sends its request.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding screen = DataBindingUtil.findBinding(login.findViewById(R.id.et_phone));
        screen.wxLoginButton.performClick();
        // The SDK's request shows up as the next activity start, and its extras rebuild the
        // SendAuth request.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        assertEquals("snsapi_userinfo", req.scope);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // The response echoes the request's state. The code is chosen by each test: one leads to a
        // bound account, the other to a new one.
        resp.state = req.state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        // The SDK version sent back is the one the request carried.
        int sdkVersion = request.getIntExtra("_mmessage_sdkVersion", 0);
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        // Returns once WXEntryActivity is finishing; each test waits separately for the login
        // result.
        waitFor(entry::isFinishing);
    }

    @Test
    public void wechatLoginWithBoundUnionLogsIn() throws Exception {
        baseDataLoaded();
        wechatAuthorizes("wx-code-bound");
        // Waits for the user id and for both cities, so the city check below does not run ahead of
        // the login.
        waitFor(() -> "1".equals(Apt.getInstance().getLoginUserId()) && Apt.getInstance().getSelectCities().size() == 2);
        assertEquals("[北京, 广州市]", selectedCityNames().toString());
        started(MainActivity.class);
    }

    @Test
    public void wechatLoginWithNewUnionBindsPhone() throws Exception {
        baseDataLoaded();
        wechatAuthorizes("wx-code-new");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, started(BindPhoneActivity.class)).setup().get();
        // Before the phone is bound, no user info is stored.
        assertNull(Apt.getInstance().getUserInfo());
        bind.<EditText>findViewById(R.id.et_phone).setText("13900000072");
        click(bind, "获取验证码");
        waitForToast("验证码已发送");
        bind.<EditText>findViewById(R.id.et_code).setText(server.captchaFor("13900000072"));
        click(bind, "确定");
        waitFor(() -> Apt.getInstance().getUserInfo() != null);
        assertEquals("微信考生乙", Apt.getInstance().getUserInfo().getUserinfo().getNickname());
        // The logged-in id is the one the server holds for the bound number. A new user goes on to
        // AddResumeActivity.
        assertEquals(Apt.getInstance().getLoginUserId(), server.userIdOf("13900000072"));
        started(AddResumeActivity.class);
    }

    @Test
    public void newUserLogsInThenFirstResumeNeedsEducationAndMajorAndSavesThenMain() throws Exception {
        baseDataLoaded();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding loginScreen = DataBindingUtil.findBinding(login.findViewById(R.id.et_phone));
        loginScreen.phoneInput.setText("13900000071");
        loginScreen.getCodeText.performClick();
        // Waits for the issued code rather than for the toast.
        waitFor(() -> server.captchaFor("13900000071") != null);
        loginScreen.codeInput.setText(server.captchaFor("13900000071"));
        loginScreen.submitText.performClick();
        waitFor(() -> Apt.getInstance().getUserInfo() != null);
        String userId = server.userIdOf("13900000071");
        assertEquals(userId, Apt.getInstance().getLoginUserId());

        AddResumeActivity resume = Robolectric.buildActivity(AddResumeActivity.class, started(AddResumeActivity.class)).setup().get();
        ActivityAddResumeBinding screen = DataBindingUtil.findBinding(resume.findViewById(R.id.tv_select));
        // Submit starts disabled yet still answers clicks with 必填项未填写完整. The major field asks for
        // an education first.
        assertFalse(screen.tvSubmit.isEnabled());
        screen.tvSubmit.performClick();
        assertEquals("必填项未填写完整", ShadowToast.getTextOfLatestToast());
        screen.etMajor.performClick();
        assertEquals("请先选择学历", ShadowToast.getTextOfLatestToast());

        screen.tvEducation.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the education picker shows 本科. Choosing it alone still leaves submit disabled.
        shadowOf(picker).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("本科", screen.tvSelect.getText().toString());
        assertFalse(screen.tvSubmit.isEnabled());

        screen.etMajor.performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(resume).getNextStartedActivityForResult();
        // The major picker gets the chosen education as extra "bundle", here 2, the same value the
        // saved resume holds below.
        assertEquals(2, forResult.intent.getIntExtra("bundle", 0));
        SelectMajorActivity majors = Robolectric.buildActivity(SelectMajorActivity.class, forResult.intent).setup().get();
        // Typing 法 filters the major list: 法学 shows and 汉语言文学 does not.
        majors.<EditText>findViewById(R.id.et_major).setText("法");
        waitFor(() -> shows(majors, "法学"));
        assertFalse(shows(majors, "汉语言文学"));
        click(majors, "法学");
        // The picker's result is passed back to the resume screen by hand, as Robolectric does not
        // deliver it on its own.
        shadowOf(resume).receiveResult(forResult.intent, shadowOf(majors).getResultCode(), shadowOf(majors).getResultIntent());
        assertEquals("法学", screen.etMajor.getText().toString());
        assertTrue(screen.tvSubmit.isEnabled());

        screen.tvSubmit.performClick();
        // Waits until the resume is in the stored user info, then checks what the server saved for
        // this user: education 2, major id 22 and name 法学.
        waitFor(() -> Apt.getInstance().getUserInfo().getResume() != null);
        JsonObject saved = server.user(userId).getAsJsonObject("resume");
        assertEquals(2, saved.get("education").getAsInt());
        assertEquals(22, saved.get("major_id").getAsInt());
        assertEquals("法学", saved.get("major_name").getAsString());
        started(MainActivity.class);
    }
}
