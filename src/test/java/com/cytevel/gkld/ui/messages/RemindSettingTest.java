/*
 * Tests the reminder-settings screen against the test server. Each switch is found through its
 * row's text, and after every toggle the main looper is drained. The chosen set is then checked
 * twice: once as the ids the server stored, and once in a freshly opened screen. The second test
 * covers how the "全部" row and the single rows stay in step.
 */
package com.cytevel.gkld.ui.messages;

import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;

import com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.remind_setting.RemindSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RemindSettingTest extends MessageTest {

    /**
     * Finds the view showing the type's text, takes its parent row and returns that row's second
     * child. So every row must hold its label first and its switch at index 1.
     */
    private static SwitchCompat switchOf(RemindSettingActivity screen, String type) {
        ViewGroup row = (ViewGroup) find(screen.getWindow().getDecorView(), type).getParent();
        return (SwitchCompat) row.getChildAt(1);
    }

    static void toggle(RemindSettingActivity screen, String type) {
        switchOf(screen, type).performClick();
        // Drains the main looper so that work posted by the click has run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenTypesAreSavedAndReadBack() throws Exception {
        String user = newUser();
        baseDataCached();
        RemindSettingActivity screen = Robolectric.buildActivity(RemindSettingActivity.class).setup().get();
        assertFalse(switchOf(screen, "公务员").isChecked());
        toggle(screen, "公务员");
        toggle(screen, "教师招聘");
        click(screen, "保存");
        waitFor(() -> screen.isFinishing());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The two toggled rows are stored as ids: "公务员" as "1" and "教师招聘" as "3".
        assertEquals(Arrays.asList("1", "3"), server.remindSet(user));

        RemindSettingActivity again = Robolectric.buildActivity(RemindSettingActivity.class).setup().get();
        // The saved set reaches the new screen asynchronously, so the test waits on the first
        // switch before checking the others.
        waitFor(() -> switchOf(again, "公务员").isChecked());
        assertTrue(switchOf(again, "教师招聘").isChecked());
        assertFalse(switchOf(again, "事业单位").isChecked());
        assertFalse(switchOf(again, "全部").isChecked());
    }

    @Test
    public void theFirstRowSelectsAll() throws Exception {
        String user = newUser();
        baseDataCached();
        RemindSettingActivity screen = Robolectric.buildActivity(RemindSettingActivity.class).setup().get();
        toggle(screen, "全部");
        for (String type : new String[]{"全部", "公务员", "事业单位", "国企招聘"}) {
            assertTrue(switchOf(screen, type).isChecked());
        }
        // Unchecking any single row clears "全部", and checking it again restores it. Turning "全部"
        // off then clears every row.
        toggle(screen, "事业单位");
        assertFalse(switchOf(screen, "全部").isChecked());
        toggle(screen, "事业单位");
        assertTrue(switchOf(screen, "全部").isChecked());
        toggle(screen, "全部");
        assertFalse(switchOf(screen, "国企招聘").isChecked());

        toggle(screen, "银行招聘");
        click(screen, "保存");
        waitFor(() -> screen.isFinishing());
        // Only "银行招聘" is left on, so the saved set is the single id "5".
        assertEquals(Arrays.asList("5"), server.remindSet(user));
    }
}
