/*
 * Follows a fresh install from the splash through the guide and exam type selection to
 * MainActivity. It also checks that the exam type screen can recover from a failed category load.
 * Both tests drive real activities against AppTest's server and wait for its responses before
 * clicking.
 */
package com.cytevel.gkld.ui;

import android.os.Looper;

import com.cytevel.gkld.AppTest;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.ui.main.MainActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.setexamtype.SetExamTypeActivity;
import com.cytevel.gkld.ui.splash.SplashActivity;
import com.cytevel.gkld.ui.splash.guid.GuidActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FirstStartTest extends AppTest {

    @Test
    public void firstStartLoadsBaseDataShowsGuideThenExamTypesThenMain() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Categories and provinces must both be stored before the guide is expected to start.
        waitFor(() -> Apt.getInstance().getBaseData().getExamCategorys() != null
                && Apt.getInstance().getProvince().getProvince() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        GuidActivity guide = startedActivity(GuidActivity.class);
        click(guide, "立即体验");
        SetExamTypeActivity examTypes = startedActivity(SetExamTypeActivity.class);
        waitFor(() -> shows(examTypes, "公务员"));
        // Confirming with nothing selected keeps the screen open. Only after 公务员 is chosen does
        // confirm store the selection and open MainActivity.
        click(examTypes, "确定");
        assertTrue(shows(examTypes, "确定"));
        click(examTypes, "公务员");
        click(examTypes, "确定");
        assertEquals("公务员", Apt.getInstance().getSelectExams().get(0).getName());
        startedActivity(MainActivity.class);
    }

    @Test
    public void examTypesThatFailToLoadOfferAReload() throws Exception {
        // Makes the server fail the category request; the no-argument failing() below clears that
        // again.
        server.failing("api/sets/get");
        // Opened directly rather than through the splash and guide.
        SetExamTypeActivity.actionStart(RuntimeEnvironment.getApplication(), true);
        SetExamTypeActivity examTypes = startedActivity(SetExamTypeActivity.class);
        waitFor(() -> shows(examTypes, "网络连接失败"));
        click(examTypes, "确定");
        // Even after the failed load, confirm checks for a selection first and toasts instead of
        // leaving.
        assertEquals("请至少选择一个考试类型", ShadowToast.getTextOfLatestToast());
        server.failing();
        // Reload requests the categories again. Once they show, the error text must be gone.
        click(examTypes, "重新加载");
        waitFor(() -> shows(examTypes, "公务员"));
        assertFalse(shows(examTypes, "网络连接失败"));
    }
}
