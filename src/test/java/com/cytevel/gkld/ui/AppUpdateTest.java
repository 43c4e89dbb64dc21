/*
 * Checks the update prompt that a returning user meets after the splash stores the version the
 * server serves. Each test changes server.version() before calling startApp, which logs in, marks
 * the first run done, runs the splash and returns the MainActivity it started. The @After method
 * puts code 1 and V2.0 back. The first test follows an update that cannot be closed: through the
 * permission grant, UpdateService and the download, to the install intent. The second covers no
 * prompt, refused storage and an optional prompt that closes.
 */
package com.cytevel.gkld.ui;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytevel.gkld.AppTest;
import com.cytevel.gkld.R;
import com.cytevel.gkld.service.UpdateService;
import com.cytevel.gkld.ui.main.MainActivity;
import com.cytevel.gkld.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppUpdateTest extends AppTest {

    @After
    public void restoreServerVersion() {
        // Runs after every test so that the next test's startApp sees code 1 and V2.0 again,
        // whatever this test set.
        server.version().addProperty("android_version_code", "1");
        server.version().addProperty("update_version", "V2.0");
    }

    /** A returning user starts the app: the splash stores the server's version, then MainActivity opens. */
    private static MainActivity startApp() throws Exception {
        loggedInAs("1");
        Application app = RuntimeEnvironment.getApplication();
        // Marks the first run as done so the splash routes to MainActivity rather than the guide.
        app.getSharedPreferences("ISFIRST", 0).edit().putBoolean("ISFIRST", false).commit();
        int code = Integer.parseInt(server.version().get("android_version_code").getAsString());
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is taken as finished once it has stored the served code. The -1 default keeps
        // the wait from passing before anything is stored.
        waitFor(() -> app.getSharedPreferences("VERSION", 0).getInt("ANDROIDVERSIONCODE", -1) == code);
        // Four seconds of virtual time let the splash's delayed posts run before the started
        // MainActivity is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return startedActivity(MainActivity.class);
    }

    /** The UpdateService intent the app started (other services are Umeng's), or null. */
    private static Intent updateServiceStarted() {
        Intent intent;
        // Drains the recorded service starts in order until one targets UpdateService, dropping
        // the rest, and yields null when the queue runs out. Starts consumed here are gone for
        // later calls.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (intent != null && !UpdateService.class.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    @Test
    public void newerVersionForcesUpdateDownloadsAndInstalls() throws Exception {
        // With code 2 a prompt appears. With update_version V1.0 its close button only toasts and
        // the dialog stays open, unlike the V2.0 case in the second test.
        server.version().addProperty("android_version_code", "2");
        server.version().addProperty("update_version", "V1.0");
        MainActivity main = startApp();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(find(dialog.getWindow().getDecorView(), "优化职位搜索") != null);
        dialog.findViewById(R.id.iv_close).performClick();
        assertEquals("已经不兼容低版本，请升级更新app", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        Application app = RuntimeEnvironment.getApplication();
        // Granting storage beforehand lets 立即更新 go straight to the download; without it the app
        // asks for permission, as the second test shows.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        find(dialog.getWindow().getDecorView(), "立即更新").performClick();
        assertFalse(dialog.isShowing());
        // Robolectric does not run a started service by itself, so the captured intent is handed
        // to a built UpdateService and one start command is delivered.
        Robolectric.buildService(UpdateService.class, updateServiceStarted()).create().startCommand(0, 1);

        // One-element array so the lambda can keep the intent it pulls. Activity starts that are
        // not ACTION_VIEW are consumed and skipped while waiting.
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The install Uri goes through the app's FileProvider authority, and its path maps to the
        // file below under getFilesDir().
        assertEquals("com.cytevel.gkld.fileprovider", install[0].getData().getAuthority());
        File apk = new File(app.getFilesDir(), "AppUpdate/gkld1.0.apk");
        assertEquals("/files/AppUpdate/gkld1.0.apk", install[0].getData().getPath());
        assertEquals(327680, apk.length());
        // The progress popup is dismissed by the time the install starts but still reads 100%.
        PopupWindow progress = shadowOf(app).getLatestPopupWindow();
        assertNotNull(progress);
        assertFalse(progress.isShowing());
        assertEquals("100%", ((TextView) progress.getContentView().findViewById(R.id.tv_percent)).getText().toString());
        assertTrue(server.requests().contains("download/gkld.apk"));
    }

    @Test
    public void sameVersionShowsNothingOptionalUpdateClosesAndRefusedStorageOnlyWarns() throws Exception {
        startApp();
        // With the restored code 1 no dialog is created at all.
        assertNull(ShadowDialog.getLatestDialog());

        server.version().addProperty("android_version_code", "2");
        // Second start in the same test; getLatestDialog now returns the dialog from this start.
        MainActivity main = startApp();
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), "立即更新").performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The update click asks for storage with request code 5. Answering with every result
        // denied must only toast and must start no UpdateService.
        assertEquals(5, request.requestCode);
        main.onRequestPermissionsResult(5, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("需要开启文件权限才能更新版本", ShadowToast.getTextOfLatestToast());
        assertNull(updateServiceStarted());

        // Third start, still code 2 with V2.0: here the close button does dismiss the prompt.
        main = startApp();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
