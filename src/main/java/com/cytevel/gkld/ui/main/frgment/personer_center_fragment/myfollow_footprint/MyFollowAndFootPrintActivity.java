/*
 * Shows one of two two-tab pagers, either the followed lists or the footprint lists, chosen by the
 * int extra that actionStart puts under "bundle". setupTitle reads that extra into activityType,
 * and initViews then hands activityType to the presenter, so initViews depends on setupTitle
 * having run first; otherwise the default GUANZHU is used. initViews builds an empty pager adapter
 * and links it to the tabs. It then has the presenter fill in the pages, then the tab labels. The
 * tab fragments call setTab to write the notice and position counts into the two tab labels, and
 * read them back through getCount and getPositionCount.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.adapter.FragmentListPagerAdapter;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.databinding.ActivityMyFollowAndFootPrintBinding;

import java.util.List;

/**
 * 我的关注，我的足迹
 */
public class MyFollowAndFootPrintActivity
        extends BaseActivity<ActivityMyFollowAndFootPrintBinding, MyFollowAndFootPrintView
        .view, MyFollowAndFootPrintPresenter>
        implements MyFollowAndFootPrintView.view {
    private FragmentListPagerAdapter fragmentAdapter;
    public static final int GUANZHU = 1;

    public static final int ZUJI = 2;
    /**
     * Any value other than GUANZHU or ZUJI matches no branch in setupTitle, and the presenter then
     * builds no pages.
     */
    private int activityType = GUANZHU; //1我的关注  2我的足迹
    /**
     * Both counts stay null until setTab is first called, so callers that parse them must wait for
     * a loaded result.
     */
    private String count;//公告的红点数
    private String positionCount;//职位的红点数

    /**
     * 启动我的关注，我的足迹界面
     */
    public static void actionStart(Context context, int type){
        Intent intent = new Intent(context, MyFollowAndFootPrintActivity.class);
        intent.putExtra("bundle", type);
        context.startActivity(intent);
    }

    @Override
    protected void setupTitle() {
        // A missing extra falls back to GUANZHU, the followed view.
        activityType = this.getIntent().getIntExtra("bundle", GUANZHU);
        switch (activityType) {
            case GUANZHU:
                setTextTitleView("我的关注", getResources().getColor(R.color.white));
                openTitleLeftView(this,true);
                // The right-hand "清空" label is set up only in followed mode; the footprint title
                // has no right-hand text.
                TextView tvclear = getRightView();
                tvclear.setTextColor(getResources().getColor(R.color.white));
                tvclear.setText("清空");
                break;
            case ZUJI:
                setTextTitleView("我的足迹", getResources().getColor(R.color.white));
                openTitleLeftView(this,true);
                break;
        }
    }

    @Override
    protected void setupStatubar() {
    }

    @Override
    protected void initViews() {
        mDataBinding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        mDataBinding.tabLayout.setTabTextColors(getResources().getColor(R.color.colorTitleColor),
                getResources().getColor(R.color.red_textcolor));

        fragmentAdapter = new FragmentListPagerAdapter(getSupportFragmentManager());

        mDataBinding.viewPager.setAdapter(fragmentAdapter);
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);

        // Read before attachMainFragments adds any pages, so it uses the count at that moment;
        // ViewPager raises a limit below 1 to 1.
        mDataBinding.viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
        // Pages are attached before tab labels because setMainFragmentTitleAndIcon looks tabs up
        // by index, so the pages must already be in place.
        mPresenter.attachMainFragments(activityType);
        mPresenter.attachTab(activityType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_follow_and_foot_print;
    }

    @Override
    protected MyFollowAndFootPrintPresenter createPresenter() {
        return new MyFollowAndFootPrintPresenter(mContext);
    }

    @Override
    public void setMainFragmentAdapter(List<Fragment> list) {
        fragmentAdapter.addFragments(list);
    }

    @Override
    public void setMainFragmentTitleAndIcon(List<String> titleStrings, List<Integer> iconIds) {
        for (int i = 0; i < titleStrings.size(); i++) {
            // iconIds is ignored. Each tab starts with an empty count, and a tab index with no tab
            // makes getTabAt return null and the call throw.
            mDataBinding.tabLayout.getTabAt(i).setCustomView(getTab(titleStrings.get(i),""));
        }
    }

    /**
     * Each tab inflates its own custom view, and setTab later finds the count text inside it by
     * id.
     */
    public View getTab(String title,String count){//设置自定义的tab布局样式
        View tab= LayoutInflater.from(mContext).inflate(R.layout.myfollow_tab,null);
        TextView tv_name= tab.findViewById(R.id.tv_name);
        TextView tv_count= tab.findViewById(R.id.tv_count);
        tv_name.setText(title);
        tv_count.setText(count);
        return tab;
    }
    /**
     * Index 0 is the notice tab and index 1 the position tab, which is the order the presenter
     * adds titles in. Both tabs need custom views already set by setMainFragmentTitleAndIcon. A
     * count of "0" clears the text; any other value is wrapped, so "3" shows "(3)". A null
     * argument throws at equals.
     */
    public void setTab(String countTxt,String positionTxt){
        TextView tv_count= mDataBinding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_count);
        count = countTxt;
        if (!count.equals("0")) {
            tv_count.setText("(" + count + ")");
        }else {
            tv_count.setText("");
        }
        positionCount = positionTxt;

        TextView tv_count1 = mDataBinding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_count);
        if (!positionCount.equals("0")) {
            tv_count1.setText("(" + positionCount + ")");
        } else {
            tv_count1.setText("");
        }
    }

    public String getCount() {
        return count;
    }

    public String getPositionCount() {
        return positionCount;
    }
}
