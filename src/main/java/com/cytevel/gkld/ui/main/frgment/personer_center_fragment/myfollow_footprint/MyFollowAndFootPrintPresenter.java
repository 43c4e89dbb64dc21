/*
 * Supplies the pager's pages and tab labels to MyFollowAndFootPrintActivity through its view
 * interface. attachMainFragments picks a page pair by the activity's GUANZHU or ZUJI type. Each
 * pair puts the notice page first and the jobs page second, matching the label order "公告", "职位"
 * and the index order setTab relies on. attachTab ignores its type, so both modes get the same
 * labels. The icon list it builds is passed on but not used by the activity.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.cytevel.gkld.R;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.my_follow_jobs.MyJobsFragment;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.my_follow_notice.MyNoticeFragment;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.my_footprint_jobs.MyFootPrintJobsFragment;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.my_footprint_notice.MyFootPrintNoticeFragment;

import java.util.ArrayList;
import java.util.List;

public class MyFollowAndFootPrintPresenter extends BasePresenter<MyFollowAndFootPrintView
        .view>
        implements MyFollowAndFootPrintView
        .presenter{

    public MyFollowAndFootPrintPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * The type argument is not used; labels are the same in both modes.
     */
    public void attachTab(int type) {
        getView().setMainFragmentTitleAndIcon(initMainFragmentsTitle(), initMainFragmentsIconIds());
    }

    public void attachMainFragments(int type) {
        getView().setMainFragmentAdapter(initMainFragments(type));
    }

    /**
     * An unknown type matches no case and returns an empty list, leaving the pager with no pages.
     */
    private List<Fragment> initMainFragments(int type) {
        List<Fragment> list = new ArrayList<>();
        switch (type) {
            case MyFollowAndFootPrintActivity.GUANZHU:
                list.add(new MyNoticeFragment());
                list.add(new MyJobsFragment());
                break;
            case MyFollowAndFootPrintActivity.ZUJI:
                list.add(new MyFootPrintNoticeFragment());
                list.add(new MyFootPrintJobsFragment());
                break;
        }
        return list;
    }

    /**
     * Builds two copies of the same launcher icon, one per tab.
     */
    private List<Integer> initMainFragmentsIconIds() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            list.add(R.mipmap.ic_launcher);
        }
        return list;
    }

    private List<String> initMainFragmentsTitle() {
        List<String> list = new ArrayList<>();
        list.add("公告");
        list.add("职位");
        return list;
    }
}
