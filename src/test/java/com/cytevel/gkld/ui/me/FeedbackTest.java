/*
 * Tests the suggestion-feedback screen against the test server. slotsShown counts the visible
 * picture slots. addPicture taps a slot, chooses the gallery item and feeds back a PNG the test
 * writes, then waits until the server has received that upload and a slot is showing. The tests
 * cover several cases. A submit without text or pictures is refused with a toast. Five pictures
 * fill the slots, and deleting one pulls the rest up. The saved feedback lists the remaining
 * pictures in order. A refused permission shows a message and no chooser. A gallery row with no
 * file path is neither uploaded nor shown.
 */
package com.cytevel.gkld.ui.me;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.suggest_feedback.SuggestFeedbackActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends MeTest {

    /**
     * Containers of the five picture slots; the screen shows one more slot than pictures added, up
     * to five.
     */
    private static final int[] SLOTS = {R.id.ll_pic1, R.id.ll_pic2, R.id.ll_pic3, R.id.ll_pic4, R.id.ll_pic5};

    private static int slotsShown(Activity activity) {
        int shown = 0;
        // Only the first slot is visible before any picture is added.
        for (int slot : SLOTS) if (activity.findViewById(slot).getVisibility() == View.VISIBLE) shown++;
        return shown;
    }

    /** Taps the slot, picks 相册 and plays the gallery: it hands back an image file the test makes. */
    private static String addPicture(SuggestFeedbackActivity feedback, int slot, String name) throws Exception {
        feedback.findViewById(slot).performClick();
        ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Checking the label before clickOnItem(1) makes the test fail if index 1 stops being the
        // gallery choice.
        assertEquals("相册", chooser.getItems()[1]);
        chooser.clickOnItem(1);
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        // A real 30x20 PNG in the cache directory, so the screen reads and uploads an actual file.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The count is taken before the result is delivered, so waiting for one more upload
        // detects exactly this picture.
        int uploads = server.uploads().size();
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor(() -> server.uploads().size() == uploads + 1);
        // Upload keys end with the file name. The wait also needs a visible slot, because the
        // upload and the slot update may finish at different times.
        waitFor(() -> server.uploads().keySet().stream().anyMatch(k -> k.endsWith(name)) && slotsShown(feedback) > 0);
        // The local path is returned because the saved feedback's attachment is compared against
        // these paths.
        return image.getPath();
    }

    @Test
    public void feedbackWithTextAndPicturesIsUploadedAndSaved() throws Exception {
        String userId = newUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SuggestFeedbackActivity feedback = Robolectric.buildActivity(SuggestFeedbackActivity.class).setup().get();
        assertEquals(1, slotsShown(feedback));

        click(feedback, "提交");
        // Submitting with no text and no pictures is refused with this toast.
        assertEquals("数据不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("列表加载慢");
        // The counter shows the typed length over the limit: 列表加载慢 is 5 characters, so it reads
        // 5/100.
        assertTrue(shows(feedback, "5/100"));
        click(feedback, "提交");
        // Text alone is still refused, so a submit needs at least one picture as well.
        assertEquals("数据不能为空", ShadowToast.getTextOfLatestToast());

        int[] pics = {R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.iv_pic4, R.id.iv_pic5};
        int[] deletes = {R.id.iv_pic1_delete, R.id.iv_pic2_delete, R.id.iv_pic3_delete, R.id.iv_pic4_delete, R.id.iv_pic5_delete};
        String[] paths = new String[5];
        for (int i = 0; i < 5; i++) {
            paths[i] = addPicture(feedback, pics[i], "shot" + i + ".png");
            View delete = feedback.findViewById(deletes[i]);
            waitFor(() -> delete.getVisibility() == View.VISIBLE);
            // After picture i is added, i+2 slots show, capped at five: i=0 gives 2, i=3 gives 5,
            // and i=4 gives min(5, 6) = 5.
            assertEquals(Math.min(5, i + 2), slotsShown(feedback));
        }

        // Deleting the second picture still leaves five slots, but the fifth has no delete icon,
        // so the later pictures moved up one slot and the last slot is the empty one.
        feedback.findViewById(R.id.iv_pic2_delete).performClick();
        assertEquals(5, slotsShown(feedback));
        assertEquals(View.GONE, feedback.findViewById(R.id.iv_pic5_delete).getVisibility());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("");
        click(feedback, "提交");
        // With pictures present, empty text is still refused.
        assertEquals("数据不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("列表加载慢，希望优化");
        // The server's feedback count before submitting; the new record is then found at index
        // saved.
        int saved = server.feedback().size();
        click(feedback, "提交");
        waitFor(feedback::isFinishing);

        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        List<JsonObject> all = server.feedback();
        assertEquals(saved + 1, all.size());
        JsonObject last = all.get(saved);
        assertEquals(userId, last.get("user_id").getAsString());
        assertEquals("列表加载慢，希望优化", last.get("content").getAsString());
        // The attachment joins the remaining local paths with commas in slot order, without
        // paths[1] because that picture was deleted.
        assertEquals(paths[0] + "," + paths[2] + "," + paths[3] + "," + paths[4], last.get("attachment").getAsString());
    }

    @Test
    public void pictureSlotAsksForCameraAndStoragePermissionAndRefusesWithout() throws Exception {
        newUser();
        SuggestFeedbackActivity feedback = Robolectric.buildActivity(SuggestFeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.iv_pic1).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(feedback).getLastRequestedPermission();
        // The screen asks for its permissions with request code 6.
        assertEquals(6, request.requestCode);
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
        // -1 is PERMISSION_DENIED for each of the three permissions, which leads to the toast and
        // no chooser.
        feedback.onRequestPermissionsResult(6, request.requestedPermissions, new int[]{-1, -1, -1});
        assertEquals("该功能必须开启权限", ShadowToast.getTextOfLatestToast());
        // Passes whether no dialog was ever made or the last one is not showing.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** A gallery whose pictures carry a name but no file path. */
    public static class NoPathGallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name"});
            cursor.addRow(new Object[]{"shot.png"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aGalleryPictureWithoutAPathIsLeftOut() throws Exception {
        newUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registered under the authority gallery.test, which the returned content URI below uses.
        Robolectric.setupContentProvider(NoPathGallery.class, "gallery.test");
        SuggestFeedbackActivity feedback = Robolectric.buildActivity(SuggestFeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.iv_pic1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        int uploads = server.uploads().size();
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/1")));
        // Once every pending request has been answered, the upload count is unchanged and only the
        // first slot shows, so the picture was left out.
        requestsAnswered();
        assertEquals(uploads, server.uploads().size());
        assertEquals(1, slotsShown(feedback));
    }
}
