/*
 * Runs a first launch from the splash through the guide and exam type screen to MainActivity
 * against AppTest's server, and prints the visible text of each screen it reaches. The single test
 * method chains the steps in order. Before each click or print, it waits for the state that the
 * next screen reads: stored categories and provinces, a shown category, and a recorded exam
 * request. print and collect walk each window's view tree depth-first to gather the texts.
 */
package com.cytevel.gkld;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.ui.main.MainActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.setexamtype.SetExamTypeActivity;
import com.cytevel.gkld.ui.splash.SplashActivity;
import com.cytevel.gkld.ui.splash.guid.GuidActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's start, not a test of the app (left out of the default test run): with the backend replacement
 * running, Robolectric creates Apt and launches the launcher; each screen reached on a first run is printed.
 * Run with `mvn -B -o test -Dtest=StartApp`.
 */
public class StartApp extends AppTest {

    /**
     * Prints the activity's class name, then the texts of its visible TextViews in view-tree order
     * as one list.
     */
    private static void print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getName() + "\n   " + texts);
    }

    /**
     * Depth-first walk. A view that is not VISIBLE is dropped together with its whole subtree, so
     * GONE or INVISIBLE parts add nothing. Runs of whitespace collapse after trimming, so "  a\n
     * b " becomes "a b".
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim().replaceAll("\\s+", " "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void start() throws Exception {
        System.out.println("backend replacement at " + server.url());
        print(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // The splash's first run must have stored both exam categories and provinces, because the
        // exam type step below reads the first stored category.
        waitFor(() -> Apt.getInstance().getBaseData().getExamCategorys() != null
                && Apt.getInstance().getProvince().getProvince() != null);
        // Advances four seconds of virtual main-looper time so that posts the splash delayed run
        // before the started guide is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        GuidActivity guide = startedActivity(GuidActivity.class);
        print(guide);
        click(guide, "立即体验");
        SetExamTypeActivity examTypes = startedActivity(SetExamTypeActivity.class);
        // The label comes from the first stored category rather than a fixed text, so the run
        // follows whatever the server serves.
        String first = Apt.getInstance().getBaseData().getExamCategorys().get(0).getName();
        waitFor(() -> shows(examTypes, first));
        print(examTypes);
        click(examTypes, first);
        click(examTypes, "确定");
        MainActivity main = startedActivity(MainActivity.class);
        // The main screen counts as loaded once the server has seen the exam list request. The
        // extra idle lets that response reach the views before printing.
        waitFor(() -> server.requests().contains("api/v2/exam/get"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        print(main);
    }
}
