package com.cytevel.gkld.ui.me;

import com.cytevel.gkld.AppTest;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.ui.splash.SplashPresenter;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Fixtures of the me-tab tests: the base data the splash screen caches, and a fresh user of the server's own. */
abstract class MeTest extends AppTest {

    static void baseData() throws Exception {
        new SplashPresenter(RuntimeEnvironment.getApplication()).getBaseData();
        waitFor(() -> Apt.getInstance().getBaseData() != null && Apt.getInstance().getBaseData().getGender() != null
                && Apt.getInstance().getProvince() != null && Apt.getInstance().getProvince().getProvince() != null);
    }

    /** Signs a new phone up on the server (as a first login does) and puts that user into Apt. */
    static String newUser() throws Exception {
        String phone = null;
        for (int i = 0; phone == null || server.userIdOf(phone) != null; i++) phone = String.format("1371100%04d", i);
        get("api/login/captcha/get?phone=" + phone);
        get("api/login/captcha/verify?phone=" + phone + "&captcha=" + server.captchaFor(phone));
        loggedInAs(server.userIdOf(phone));
        return server.userIdOf(phone);
    }

    static String get(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(server.url() + "/" + pathAndQuery).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
