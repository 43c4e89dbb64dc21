/*
 * Checks the messages tab of the main screen. Logged out, picking the tab starts login and the
 * pager returns to the tab shown before. Logged in, the tab shows unread counts for reminders and
 * system messages, their sum on the tab badge, and a row leading to reminder settings. After
 * settings are saved and reminders are marked read on other screens, pausing and resuming the main
 * screen makes the tab reload its counts.
 */
package com.cytevel.gkld.ui.messages;

import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.databinding.FragmentMyNewsBinding;
import com.cytevel.gkld.ui.login.LoginActivity;
import com.cytevel.gkld.ui.main.MainActivity;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.MyNewsFragment;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.RemindMessageActivity;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.remind_setting.RemindSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MessagesTabTest extends MessageTest {

    @Test
    public void loggedOutTheTabOpensLoginAndGoesBackToTheLastTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_host);
        // Tab 3 is selected first so there is a previous tab to return to.
        tabs.getTabAt(3).select();
        tabs.getTabAt(2).select();
        startedActivity(LoginActivity.class);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_page)).getCurrentItem());
    }

    @Test
    public void loggedInTheTabShowsUnreadCountsAndTheSettingsRow() throws Exception {
        newUser();
        baseDataCached();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TabLayout tabs = main.findViewById(R.id.tab_host);
        tabs.getTabAt(2).select();
        FragmentMyNewsBinding news = binding(main);
        waitFor(() -> news.remindMsgText.getVisibility() == View.VISIBLE);
        TextView tabCount = tabs.getTabAt(2).getCustomView().findViewById(R.id.tv_message_count);
        assertEquals("4", news.remindMsgText.getText().toString());
        assertEquals("3", news.sysMsgText.getText().toString());
        // The tab badge is the sum of the two counts, 4 + 3 = 7.
        assertEquals("7", tabCount.getText().toString());
        assertEquals(View.VISIBLE, tabCount.getVisibility());

        click(main, "去设置");
        RemindSettingActivity settings = startedActivity(RemindSettingActivity.class);
        // Saving a reminder setting here is what removes the settings row checked at the end.
        RemindSettingTest.toggle(settings, "公务员");
        click(settings, "保存");
        waitFor(settings::isFinishing);
        click(main, "消息提醒");
        RemindMessageActivity reminds = startedActivity(RemindMessageActivity.class);
        waitFor(() -> count(reminds.findViewById(R.id.recycview)) == 4);
        click(reminds, "全部已读");
        waitFor(() -> "已全部标为已读".equals(ShadowToast.getTextOfLatestToast()));

        // Pausing and resuming makes the tab fetch its counts again.
        controller.pause().resume();
        waitFor(() -> news.remindMsgText.getVisibility() == View.GONE);
        // With reminders read, only the 3 system messages remain on the badge.
        assertEquals("3", tabCount.getText().toString());
        assertFalse(shows(main, "去设置"));
    }

    private static FragmentMyNewsBinding binding(MainActivity main) {
        // The tab's fragment is found by type among the main screen's fragments, and its binding
        // is read from the fragment's root view; without that fragment the test fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyNewsFragment) {
                return DataBindingUtil.getBinding(f.getView());
            }
        }
        throw new AssertionError("no message tab");
    }
}
