/*
 * Tests the edit-profile screen and its nickname and phone screens against the test server. The
 * avatar test picks a picture from a faked gallery. It then checks that the picture was uploaded
 * and that the server's user and the app's cached user both hold the new avatar. The nickname test
 * checks that a blank name is refused, that spaces are trimmed, and that the profile shows the new
 * name after it resumes. The phone test goes through the same-number, taken-number, missing-code
 * and wrong-code cases before the correct code binds an unused number. Each test starts with
 * newUser.
 */
package com.cytevel.gkld.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.cytevel.gkld.R;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data.UpdatePersonActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data.update_nickname.UpdateNickNameActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data.update_phone.UpdatePhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalDataTest extends MeTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploadedAndKept() throws Exception {
        String userId = newUser();
        UpdatePersonActivity person = Robolectric.buildActivity(UpdatePersonActivity.class).setup().get();
        click(person, "头像");
        // Tapping the 头像 row starts a pick, and this first intent is taken only to check its
        // action.
        assertEquals(Intent.ACTION_PICK, shadowOf(person).getNextStartedActivityForResult().intent.getAction());
        person.findViewById(R.id.iv_avatar).performClick();
        // Tapping the avatar image also starts a pick; this is the intent answered below.
        Intent pick = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int uploads = server.uploads().size();
        shadowOf(person).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The upload finishes asynchronously, so the test waits for the success toast instead of
        // checking at once.
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(uploads + 1, server.uploads().size());
        String avatar = server.user(userId).getAsJsonObject("userinfo").get("avatar").getAsString();
        assertTrue(avatar.endsWith("photo.png"));
        // The server's stored avatar must also be in the app's cached user info.
        assertEquals(avatar, Apt.getInstance().getUserInfo().getUserinfo().getAvatar());
    }

    @Test
    public void nicknameIsChangedOnItsScreenAndShownBack() throws Exception {
        String userId = newUser();
        ActivityController<UpdatePersonActivity> controller = Robolectric.buildActivity(UpdatePersonActivity.class).setup();
        click(controller.get(), "昵称");
        UpdateNickNameActivity nick = startedActivity(UpdateNickNameActivity.class);
        assertEquals(Apt.getInstance().getUserInfo().getUserinfo().getNickname(), ((EditText) nick.findViewById(R.id.et_nick_name)).getText().toString());
        // A nickname of spaces only gets the server's missing-nickname error, so spaces are
        // trimmed before sending, and the screen stays open.
        type(nick, R.id.et_nick_name, "  ");
        click(nick, "保存");
        waitFor(() -> "缺少参数：nickname".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(nick.isFinishing());
        type(nick, R.id.et_nick_name, "  备考小王 ");
        click(nick, "保存");
        waitFor(nick::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The surrounding spaces of "  备考小王 " are trimmed before saving.
        assertEquals("备考小王", server.user(userId).getAsJsonObject("userinfo").get("nickname").getAsString());
        assertEquals("备考小王", Apt.getInstance().getUserInfo().getUserinfo().getNickname());
        // Pause and resume make the profile screen show the updated nickname.
        controller.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shows(controller.get(), "备考小王"));
    }

    @Test
    public void phoneIsChangedWithACodeSentToTheNewNumber() throws Exception {
        String userId = newUser();
        String old = Apt.getInstance().getUserInfo().getUserinfo().getPhone();
        UpdatePersonActivity person = Robolectric.buildActivity(UpdatePersonActivity.class).setup().get();
        click(person, "手机号");
        UpdatePhoneActivity phone = startedActivity(UpdatePhoneActivity.class);
        assertTrue(shows(phone, old));

        type(phone, R.id.et_phone, old);
        click(phone, "获取验证码");
        // The same number is refused on the device: the toast is checked at once, without waiting
        // for the server.
        assertEquals("更改的手机号不能和之前的手机号一样", ShadowToast.getTextOfLatestToast());

        type(phone, R.id.et_phone, "13800000002");
        click(phone, "获取验证码");
        // This number already belongs to another user on the test server, so the refusal comes
        // from the server's reply.
        waitFor(() -> "该手机号已被绑定".equals(ShadowToast.getTextOfLatestToast()));

        String fresh = null;
        // Finds an unused number as 1372200 plus a four-digit counter: i=0 gives 13722000000, then
        // 13722000001, and so on until the server knows no user with it. The null check lets the
        // first pass run.
        for (int i = 0; fresh == null || server.userIdOf(fresh) != null; i++) {
            fresh = String.format("1372200%04d", i);
        }
        type(phone, R.id.et_phone, fresh);
        click(phone, "获取验证码");
        waitFor(() -> shows(phone, "秒后重新获取"));
        // The code the server sent to the new number.
        String code = server.captchaFor(fresh);
        // The countdown label's button stays disabled while it runs.
        assertFalse(find(phone.getWindow().getDecorView(), "秒后重新获取").isEnabled());

        type(phone, R.id.et_code, "");
        click(phone, "确定");
        waitFor(() -> "缺少参数：captcha".equals(ShadowToast.getTextOfLatestToast()));

        // Picks a code sure to differ from the real one: 4321 if the code is 1234, otherwise 1234.
        type(phone, R.id.et_code, code.equals("1234") ? "4321" : "1234");
        click(phone, "确定");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isFinishing());

        type(phone, R.id.et_code, code);
        click(phone, "确定");
        waitFor(phone::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The new number now maps to the same user on the server, and the app's cached user holds
        // it.
        assertEquals(userId, server.userIdOf(fresh));
        assertEquals(fresh, Apt.getInstance().getUserInfo().getUserinfo().getPhone());
    }
}
