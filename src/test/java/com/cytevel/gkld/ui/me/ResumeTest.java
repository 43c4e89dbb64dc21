/*
 * Drives the resume screen against the test server the way a user would. Each test logs in a new
 * user and may seed a saved resume through a direct server call. It then opens the screen, picks
 * values from list dialogs and child screens, saves, and checks both the server's stored resume
 * and what a reopened screen shows. Child screens are started for a result: forResult builds the
 * child from the very intent the resume screen sent, and giveBack hands the child's result back.
 * For a given child, forResult must therefore run before giveBack.
 */
package com.cytevel.gkld.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cytevel.gkld.R;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.radararea.RadarAreaActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.PersonResumeActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.for_major.SelectMajorActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResumeTest extends MeTest {

    private static PersonResumeActivity open() throws Exception {
        // Only requests made after this point count, so a second open in the same test is not
        // satisfied by an earlier screen's api/resume/get.
        int before = server.requests().size();
        PersonResumeActivity resume = Robolectric.buildActivity(PersonResumeActivity.class).setup().get();
        waitFor(() -> server.requests().subList(before, server.requests().size()).contains("api/resume/get")
                && resume.findViewById(R.id.rl_loading).getVisibility() != android.view.View.VISIBLE);
        return resume;
    }

    /**
     * Clicks the row with the given text, then the item at that zero-based index in the list
     * dialog the row opens.
     */
    private static void pick(Activity activity, String row, int item) {
        click(activity, row);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /** The activity the screen started for a result, run by the test as a user would, its result handed back. */
    private static <T extends Activity> T forResult(Activity from, Class<T> type) {
        // Peeks rather than takes, so the request stays queued for giveBack to consume.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void giveBack(Activity from, Activity to) {
        // The child must have called finish before its result is read.
        assertTrue(to.isFinishing());
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        // receiveResult delivers the child's result code and data to the starting screen's result
        // callback.
        shadowOf(from).receiveResult(request, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    @Test
    public void resumeIsReadPickedFieldByFieldSavedAndReadBack() throws Exception {
        baseDataCached();
        String userId = newUser();
        get("api/v2/login/resume/save?user_id=" + userId + "&education=2&major_id=21&major_name=" + URLEncoder.encode("计算机科学与技术", "UTF-8"));

        PersonResumeActivity resume = open();
        assertTrue(shows(resume, "本科"));
        assertTrue(shows(resume, "计算机科学与技术"));
        // Two fields are set at this point, and the screen reports 25.0%.
        assertTrue(shows(resume, "简历完整度：25.0%"));

        // Each pick uses a zero-based index, and the saved value checked below is one higher: for
        // example, gender item 1 is saved as 2 and education item 2 as 3.
        pick(resume, "性别", 1);
        pick(resume, "工作年限", 2);
        pick(resume, "学位", 2);
        pick(resume, "政治面貌", 3);
        pick(resume, "招考对象", 1);
        pick(resume, "学历", 2);
        assertTrue(shows(resume, "硕士研究生"));
        // Changing the education empties the major that was picked for the old one.
        assertEquals("", ((android.widget.TextView) resume.findViewById(R.id.tv_major)).getText().toString());

        resume.findViewById(R.id.tv_major).performClick();
        SelectMajorActivity major = forResult(resume, SelectMajorActivity.class);
        ((EditText) major.findViewById(R.id.et_major)).setText("法律");
        RecyclerView majors = major.findViewById(R.id.recycview);
        // Typing into the filter starts an asynchronous search, and the wait ends once exactly one
        // match remains and is on screen.
        waitFor(() -> majors.getAdapter().getItemCount() == 1 && shows(major, "法律硕士"));
        click(major, "法律硕士");
        giveBack(resume, major);
        assertTrue(shows(resume, "法律硕士"));

        click(resume, "意向地区");
        RadarAreaActivity area = forResult(resume, RadarAreaActivity.class);
        waitFor(() -> shows(area, "广东"));
        click(area, "广东");
        click(area, "深圳市");
        click(area, "确定");
        giveBack(resume, area);
        assertTrue(shows(resume, "深圳市"));
        assertTrue(shows(resume, "简历完整度：100.0%"));

        click(resume, "保存");
        // Saving finishes the screen once the server has answered, so the stored record is read
        // only after this.
        waitFor(resume::isFinishing);
        JsonObject saved = server.user(userId).getAsJsonObject("resume");
        String fields = "";
        for (String key : new String[]{"gender", "work_years", "degree", "politics_face", "target_hire", "education", "major_id", "major_name", "area_ids"}) {
            fields += saved.get(key).getAsString() + ",";
        }
        // Values appear in the key order above: the six picks are each one above their index,
        // while the major and area come from the child screens.
        assertEquals("2,2,3,4,2,3,32,法律硕士,4403,", fields);
        // The app's cached user info carries the new major too, not just the server.
        assertEquals("法律硕士", Apt.getInstance().getUserInfo().getResume().getMajor_name());

        // A fresh screen shows every saved value, so what save writes is what load reads back.
        PersonResumeActivity again = open();
        for (String text : new String[]{"女", "3-5年", "硕士", "群众", "社会人员", "硕士研究生", "法律硕士", "深圳市", "简历完整度：100.0%"}) {
            assertTrue(text, shows(again, text));
        }
    }

    @Test
    public void majorIsPickedOnlyAfterAnEducation() throws Exception {
        baseDataCached();
        newUser();
        PersonResumeActivity resume = open();
        // A new user starts with no fields set, so completeness is 0%.
        assertTrue(shows(resume, "简历完整度：0%"));
        resume.findViewById(R.id.tv_major).performClick();
        assertEquals("请先选择学历", ShadowToast.getTextOfLatestToast());
        // With no education picked, the major picker is refused with a toast and no screen is
        // started.
        assertNull(shadowOf(resume).peekNextStartedActivityForResult());

        pick(resume, "学历", 0);
        resume.findViewById(R.id.tv_major).performClick();
        // Education item 0 is passed on as 1 in the "bundle" extra, matching the one-higher saved
        // values above.
        assertEquals(1, forResult(resume, SelectMajorActivity.class).getIntent().getIntExtra("bundle", 0));
    }

    @Test
    public void theOtherResumeScreenDropsTheMajorWhenAnotherEducationIsPicked() throws Exception {
        baseDataCached();
        String userId = newUser();
        get("api/v2/login/resume/save?user_id=" + userId + "&education=2&major_id=21&major_name=" + URLEncoder.encode("计算机科学与技术", "UTF-8"));
        // A second resume screen in another package, loaded from the same seeded record.
        com.cytevel.gkld.ui.main.frgment.personer_center_fragment.PersonResumeActivity resume = Robolectric.buildActivity(
                com.cytevel.gkld.ui.main.frgment.personer_center_fragment.PersonResumeActivity.class).setup().get();
        waitFor(() -> shows(resume, "计算机科学与技术"));
        pick(resume, "学历", 2);
        click(resume, "保存");
        waitFor(resume::isFinishing);
        JsonObject saved = server.user(userId).getAsJsonObject("resume");
        // Education item 2 is saved as 3, and the major seeded under the old education is dropped,
        // leaving id 0.
        assertEquals("3,0,", saved.get("education").getAsString() + "," + saved.get("major_id").getAsString() + "," + saved.get("major_name").getAsString());
    }
}
