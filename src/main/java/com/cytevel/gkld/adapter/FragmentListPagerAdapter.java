/*
 * Pages through a list of fragments in a ViewPager. Each fragment is added to the FragmentManager
 * without a container, and its view is then attached to the pager directly. instantiateItem adds a
 * fragment only once and forces the transaction to run at once, so the view exists before it is
 * attached. destroyItem detaches only the view, so the fragment stays added and is reused when its
 * page returns.
 */
package com.cytevel.gkld.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends PagerAdapter {

    private List<Fragment> fragments;
    private FragmentManager fragmentManager;

    public FragmentListPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        fragments = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        //判断fragment 是否添加到   fragmentManager  不需要重复  appen
        if (!fragment.isAdded()) { // 如果 fragment 还没有 added
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(fragment, fragment.getClass().getSimpleName()); // 添加 fragment
            ft.commit();
            /**
             * 在用 FragmentTransaction.commit() 方法提交 FragmentTransaction 对象后
             * 会在进程的主线程中，用异步的方式来执行。
             * 如果想要立即执行这个等待中的操作，就要调用这个方法（只能在主线程中调用）。
             * 要注意的是，所有的回调和相关的行为都会在这个调用中被执行完成，因此要仔细确认这个方法的调用位置。
             */
            fragmentManager.executePendingTransactions();
        }

        // This relies on the fragment having created its view by now. The parent check keeps a
        // view that is still attached from being added a second time.
        if (fragment.getView().getParent() == null) {
            container.addView(fragment.getView()); // 为 viewpager 增加 view
        }

        return fragment.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(fragments.get(position).getView()); // 移除 view , 不是 fragment
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the fragment's view itself as the page key, so an identity
        // comparison is enough.
        return view == object;
    }


    public void addFragments(List<Fragment> fragments) {
        // New fragments go after the existing ones, which keep their positions.
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

}
