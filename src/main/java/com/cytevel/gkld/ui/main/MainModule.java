/*
 * Supplies the four main tabs as three parallel lists of fragments, titles and drawable icons.
 * Index i in every list belongs to the same tab, and MainActivity relies on index 2 being the
 * messages fragment for its login check and badge. Each call creates new fragment instances.
 */
package com.cytevel.gkld.ui.main;

import android.support.v4.app.Fragment;

import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.JobSearchFragment;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.MyNewsFragment;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.NoticeFragment;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.PersonerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面的数据处理
 */
public class MainModule {

    /**
     * 初始化主页面的fragment
     *
     * @return
     */
    public List<Fragment> initMainFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The order here fixes the page order, and the title and icon lists must follow it.
        fragments.add(new JobSearchFragment());
        fragments.add(new NoticeFragment());
        fragments.add(new MyNewsFragment());
        fragments.add(new PersonerFragment());
        return fragments;
    }

    /**
     * 设置title的值
     *
     * @return
     */
    public List<String> initMainFragmentsTitle() {
        List<String> title = new ArrayList<>();
        title.add("实时职位");
        title.add("通知公示");
        title.add("消息");
        title.add("我");
        return title;
    }

    /**
     * 设置图片icon
     *
     * @return
     */
    public List<Integer> initMainFragmentsIconIds() {
        List<Integer> integers = new ArrayList<>();
        // Icons follow the fragment order, not their drawable numbering: tabbar_2 belongs to the
        // first tab and tabbar_1 to the second.
        integers.add(R.drawable.tabbar_2);
        integers.add(R.drawable.tabbar_1);
        integers.add(R.drawable.tabbar_3);
        integers.add(R.drawable.tabbar_4);
        return integers;
    }
}
