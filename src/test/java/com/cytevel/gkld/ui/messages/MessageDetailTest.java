package com.cytevel.gkld.ui.messages;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.JobListActivity;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.RemindMessageActivity;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.message_detail.MessageDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MessageDetailTest extends MessageTest {

    @Test
    public void examsOfAReminderPageAndOpenTheirJobs() throws Exception {
        newUser();
        RemindMessageActivity reminds = Robolectric.buildActivity(RemindMessageActivity.class).setup().get();
        waitFor(() -> shows(reminds, "您关注的考试类别有8场新考试"));
        click(reminds, "您关注的考试类别有8场新考试");
        MessageDetailActivity detail = startedActivity(MessageDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recycview);
        waitFor(() -> count(list) == 6);

        pullUp(detail.findViewById(R.id.spring_refresh), list);
        waitFor(() -> count(list) == 8);
        pullUp(detail.findViewById(R.id.spring_refresh), list);
        assertEquals("已经加载完全部数据了哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(8, count(list));

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        click(detail, "北京市东城区机关公务员招录");
        Intent jobs = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobListActivity.class.getName(), jobs.getComponent().getClassName());
        assertEquals(101, jobs.getIntExtra("bundle", 0));
    }
}
