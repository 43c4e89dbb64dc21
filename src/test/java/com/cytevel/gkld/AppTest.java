package com.cytevel.gkld;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevel.gkld.Utils.listener.manager.CompareCountListenerManarge;
import com.cytevel.gkld.Utils.listener.manager.DownLoadListenerManarge;
import com.cytevel.gkld.Utils.listener.manager.ListenerManarge;
import com.cytevel.gkld.Utils.listener.manager.LoginDataListenerManarge;
import com.cytevel.gkld.api.RetrofitManager;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.bean.UserBean;
import com.cytevel.gkld.stub.BackendServer;
import com.cytevel.gkld.ui.splash.SplashPresenter;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend stand-in runs in-process and gkld.server points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    static {
        try {
            server = BackendServer.start(0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.setProperty("gkld.server", server.url());
    }

    /** Each test is a fresh start of the app: listeners of earlier tests' screens are dropped. */
    @Before
    public void freshListenerManagers() {
        ListenerManarge.listenerManager = null;
        LoginDataListenerManarge.listenerManager = null;
        CompareCountListenerManarge.listenerManager = null;
        DownLoadListenerManarge.listenerManager = null;
        server.failing();
    }

    /** Requests still in flight come back into this test's screens, not into the next test's fresh app. */
    @After
    public void drainRequests() throws Exception {
        requestsAnswered();
    }

    /** Waits until no request is in flight and its answer has reached the screens. */
    protected static void requestsAnswered() throws Exception {
        Dispatcher dispatcher = ((OkHttpClient) RetrofitManager.getInstance()
                .getRetrofit(RetrofitManager.RetrofitType.Object).callFactory()).dispatcher();
        Thread.sleep(50); // a request just subscribed to reaches the dispatcher on the io thread
        waitFor(() -> dispatcher.runningCallsCount() == 0);
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts the server's user into Apt as a login would (the login job itself has its own test). */
    protected static UserBean loggedInAs(String userId) {
        UserBean user = new Gson().fromJson(server.user(userId), UserBean.class);
        Apt.getInstance().setUser(user);
        return user;
    }

    /** Idles the main looper until the condition holds (requests come back on RxJava's io thread). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    /** The next activity the app started, created and shown. */
    protected static <T extends Activity> T startedActivity(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            fail(type.getSimpleName() + " was not started");
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The visible view whose text contains the given text, or null. */
    protected static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void click(Activity activity, String text) {
        clickIn(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the visible view under root showing the text (a row, a dialog, a tab), or its clickable parent. */
    protected static void clickIn(View root, String text) {
        press(find(root, text), text);
    }

    /** Clicks the view, or the nearest parent that handles clicks. */
    protected static void press(View view, String text) {
        if (view == null) {
            fail("no view shows " + text);
        }
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view whose content description is the given text (image buttons). */
    protected static void clickDescribed(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (found.isEmpty()) {
            fail("no view described as " + description);
        }
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the pull-to-refresh view by dy (down: refresh, up: load more) as a finger would. */
    protected static void pull(View spring, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = spring.getWidth() / 2f, y = spring.getHeight() / 2f;
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 4f, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A load-more (pull up) while the path answers 500, until the pull has ended; the path is healed after. */
    protected static void failedLoadMore(View spring, String path) throws Exception {
        server.failing(path);
        pull(spring, -600);
        waitFor(() -> spring.getScrollY() == 0);
        server.failing();
    }

    /** The base data and provinces the first start caches, fetched by the splash screen's own presenter. */
    protected static void baseDataCached() throws Exception {
        new SplashPresenter(RuntimeEnvironment.getApplication()).getBaseData();
        waitFor(() -> Apt.getInstance().getBaseData() != null && Apt.getInstance().getBaseData().getExamCategorys() != null
                && Apt.getInstance().getProvince() != null && Apt.getInstance().getProvince().getProvince() != null);
    }

    /** Signs a new phone up on the server (as a first login does) and puts that user into Apt. */
    protected static String newUser() throws Exception {
        String phone = null;
        for (int i = 0; phone == null || server.userIdOf(phone) != null; i++) {
            phone = String.format("1371100%04d", i);
        }
        new URL(server.url() + "/api/login/captcha/get?phone=" + phone).openStream().close();
        new URL(server.url() + "/api/login/captcha/verify?phone=" + phone + "&captcha=" + server.captchaFor(phone)).openStream().close();
        loggedInAs(server.userIdOf(phone));
        return server.userIdOf(phone);
    }

    protected static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }
}
