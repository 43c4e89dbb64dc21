/*
 * Shows the paged notice list, filtered by the selected cities and one exam category chosen by
 * tab. On first lazy load it registers with ListenerManarge and builds pull-to-refresh, the city
 * label, the list adapter, the tabs and the exam popup. If base data with exam categories is
 * already stored, it requests page 1 at once; otherwise it asks the presenter for base data, and
 * setExam builds the tabs and then makes that request. NoticePresenter answers through setData,
 * the loading and no-network calls and stopRefreshing. Tab picks and city choices are sent through
 * ListenerManarge and handled here in notifyExam and notifyCitys, which reload page 1.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.Utils.LoadingUtils;
import com.cytevel.gkld.Utils.listener.DataListenr;
import com.cytevel.gkld.Utils.listener.RecyclerItemClickListener;
import com.cytevel.gkld.Utils.listener.manager.ListenerManarge;
import com.cytevel.gkld.adapter.ExamCategoryAdapter;
import com.cytevel.gkld.adapter.NoticeAdapter;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.ui.BaseFragment;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.Constants;
import com.cytevel.gkld.bean.NoticeBean;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.databinding.ExamPopwindownBinding;
import com.cytevel.gkld.databinding.FragmentNoticeBinding;
import com.cytevel.gkld.ui.main.MainActivity;
import com.cytevel.gkld.view.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告页面
 */
public class NoticeFragment extends BaseFragment<FragmentNoticeBinding, NoticeView.view, NoticePresenter>
        implements NoticeView.view, DataListenr {

    /**
     * Retry view for no network, created once and then reused.
     */
    private View noWifiWork;
    private NoticeAdapter adapter;
    private DefaultFooter defaultFooter;
    private com.liaoinstan.springview.container.BaseHeader defaultHeader;
    /**
     * The last requested page of the notice list, starting at 1. It is reset to 1 on refresh and
     * increased by one on load-more (taken back when that load-more fails).
     */
    private int page = 1;
    /**
     * True once the last response's current page reached its total page; load-more then only shows
     * a notice.
     */
    private boolean isEnd = false;
    /**
     * Marks the next response as a following page to append rather than replace. setData clears it
     * every time, and so does stopRefreshing after a load-more that failed.
     */
    private boolean isAdd = false;
    private View noData;
    private collspacingToolbarState state = collspacingToolbarState.EXPANDE;
    /**
     * Exam category picker, opened by showExamPop.
     */
    private PopupWindow examPop;
    private ExamPopwindownBinding examPopwindownBinding;
    private ExamCategoryAdapter examRecyclerAdapter;
    /**
     * Loading overlay, created on first use and reused after that.
     */
    private View loadingView;

    /*
     * 获取布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // All setup runs from here, including listener registration and the first notice request,
        // once per view: run again on each visibility it would add its listeners once more.
        if (!isLoad) initViews();
    }

    @Override
    protected void initViews() {
        //注册监听
        ListenerManarge.getInstance().registerListtener(this);
        initSwpreRefresh();
        mDataBinding.setPresenter(mPresenter);
        initCityName();
        initAdapter();
        initExamPop();
    }

    /**
     * 初始化考试选择
     */
    private void initExamPop() {
        examPopwindownBinding = ExamPopwindownBinding.inflate(LayoutInflater.from(mContext));
        // The last argument makes the popup focusable. Its dismiss listener hides the shade views
        // in this fragment and in MainActivity and restores the arrow icon.
        examPop = new PopupWindow(examPopwindownBinding.getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //设置监听
        examPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                mDataBinding.rlZhezhao.setVisibility(View.GONE);
                ((MainActivity) getActivity()).setZheZhaoGone();
                mDataBinding.ibExamType.setImageResource(R.mipmap.ic_job_type_more);
            }
        });
        examPopwindownBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // examRecyclerAdapter is still null here when base data was not stored at initAdapter;
        // setExam sets the adapter later.
        examPopwindownBinding.recyclerView.setAdapter(examRecyclerAdapter);
        // A tap on the popup's root layout, outside its grid items, closes it.
        examPopwindownBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (examPop.isShowing())
                    examPop.dismiss();
            }
        });
    }

    /*
     *  设置省市选择的省市名
     */
    private void initCityName() {
        // Joins the stored city names, skipping any name the text already contains. For example,
        // cities A, B, A build "A,B," and the trailing comma is then cut to give "A,B".
        if (Apt.getInstance().getSelectCities() != null && Apt.getInstance().getSelectCities().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < Apt.getInstance().getSelectCities().size(); i++) {
                Province.ProvinceBean.CityBean bean = Apt.getInstance().getSelectCities().get(i);
                if (!(builder.toString()).contains(bean.getName()))
                    builder.append(bean.getName() + ",");
            }
            builder.deleteCharAt(builder.length() - 1);
            setCitysname(builder.toString());
        }
    }

    /*
     *  设置下拉刷新相关
     */
    private void initSwpreRefresh() {
        defaultFooter = new DefaultFooter(mContext);
        defaultHeader = new RefreshHeaderView(mContext);
        mDataBinding.springRefresh.setHeader(defaultHeader);
        mDataBinding.springRefresh.setFooter(defaultFooter);
        mDataBinding.springRefresh.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {//刷新
                // A refresh starts again from page 1, and because isAdd is cleared (a failed
                // load-more leaves it set) the response replaces the list.
                page = 1;
                isAdd = false;
                mPresenter.getNoticeData(page);
            }

            @Override
            public void onLoadmore() {//加载
                // At the last page no request is made; the footer is still stopped, and page is
                // not changed because isAdd is false.
                if (isEnd) {
                    showMessage("已经加载到最后一页了哦~");
                    stopRefreshing();
                } else {
                    page++;
                    isAdd = true;
                    mPresenter.getNoticeData(page);
                }
            }
        });
    }

    /*
     *  初始化适配器
     */
    private void initAdapter() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NoticeAdapter(null);
        // A blank header view is set on the adapter.
        adapter.setHeaderView(new View(mContext));
        mDataBinding.recyclerView.setAdapter(adapter);

        BaseDataBean bean = Apt.getInstance().getBaseData();
        if (bean != null && bean.getExamCategorys() != null && bean.getExamCategorys().size() != 0) {
            // TabLayout selects the first tab added, and the selection listener is attached only
            // at the end of this method. Because of that order, building the tabs does not fire
            // notifyExam.
            bean.getExamCategorys().get(0).setSelected(true);
            //更新tablayout
            mDataBinding.tabLayout.removeAllTabs();
            for (int i = 0; i < bean.getExamCategorys().size(); i++) {
                TabLayout.Tab tab = mDataBinding.tabLayout.newTab();
                tab.setText(bean.getExamCategorys().get(i).getName());
                mDataBinding.tabLayout.addTab(tab);
            }
            // Picking a category in the grid only closes the popup.
            examRecyclerAdapter = new ExamCategoryAdapter(bean.getExamCategorys(), new RecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //收起pop
                    if (examPop.isShowing()) {
                        examPop.dismiss();
                    }
                }
            });
            // With categories already stored, page 1 is requested now. Otherwise base data is
            // fetched, and setExam requests the notices once the categories arrive.
            mPresenter.getNoticeData(page);
        } else {
            mPresenter.getBaseData();
        }

        //设置tablayout
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab choice is sent through ListenerManarge instead of being handled here.
                // notifyExam then selects the tab, marks the category, stores it as the only
                // selected exam and reloads page 1.
                ListenerManarge.getInstance().notifyExam(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter(mContext);
    }

    /**
     * 设置公告数据
     */
    @Override
    public void setData(NoticeBean data) {
        // Both page fields are parsed as ints, and a non-numeric value throws
        // NumberFormatException. For example, current 3 of total 3 sets isEnd, and 2 of 3 clears
        // it.
        if (Integer.valueOf(data.getPage_info().getCurrent_page()) >= Integer.valueOf(data.getPage_info().getTotal_page())) {
            isEnd = true;
        } else {
            isEnd = false;
        }
        if (isAdd) {
            // The item count before the append. The list scrolls to one past it, so the first new
            // rows come into view.
            int startPosition = adapter.getItemCount();
            adapter.appendNotice(data);
            mDataBinding.recyclerView.scrollToPosition(startPosition + 1);
        } else {
            adapter.setNotice(data);
        }
        isAdd = false;
        mDataBinding.setCountInfo(data.getCount_info());

        //设置默认的选中地区信息
        if (Apt.getInstance().getSelectCities() == null || Apt.getInstance().getSelectCities().size() == 0) {
            for (Province.ProvinceBean.CityBean bean : data.getSelected_area_list()) {
                Apt.getInstance().getSelectCities().add(bean);
            }
            Apt.getInstance().setSelectCities(Apt.getInstance().getSelectCities());
            ListenerManarge.getInstance().notifyCitys();
        }
        // The empty state is judged on the adapter's whole list, after a replace or an append.
        if (adapter.getNotice().getList() == null || adapter.getNotice().getList().size() == 0) {
            showNoData();
        } else {
            hideNoData();
        }
    }

    /*
     *  初始化城市名称
     */
    @Override
    public void setCitysname(String name) {
        mDataBinding.tvCitysname.setText(name);
    }

    @Override
    public void sendbrodforcity() {
        ListenerManarge.getInstance().notifyCitys();
    }

    @Override
    public void sendbrodforexam() {
    }

    /*
     * 没有加载到任何数据
     */
    private void showNoData() {
        if (adapter.getNotice().getList() == null || adapter.getNotice().getList().size() == 0) {
            if (noData == null) {
                noData = AppUtils.creatJobOverDialog(mContext, "暂无数据");
            }
            // The view is removed before it is added, so it is never added twice; Android throws
            // when a view that already has a parent is added.
            mDataBinding.rlContent.removeView(noData);
            mDataBinding.rlContent.addView(noData);
        }
    }

    /*
     *  隐藏加载到的没有数据
     */
    private void hideNoData() {
        mDataBinding.rlContent.removeView(noData);
    }

    /*
     * 停止刷新
     */
    @Override
    public void stopRefreshing() {
        // A load-more that ends without its page (failed, or offline) is taken back, so the next
        // one asks for that page again.
        if (isAdd) {
            isAdd = false;
            page--;
        }
        mDataBinding.springRefresh.onFinishFreshAndLoad();
    }

    //请求结果回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // RadarAreaActivity returns the chosen cities as the "bundle" extra. They are
                // stored and broadcast, which leads to notifyCitys.
                case Constants.REQUESTAREA:
                    ArrayList<Province.ProvinceBean.CityBean> citys = (ArrayList<Province.ProvinceBean.CityBean>) data.getSerializableExtra("bundle");
                    Apt.getInstance().setSelectCities(citys);
                    ListenerManarge.getInstance().notifyCitys();
                    break;
            }
        }
    }

    @Override
    public void notifyCitys() {
        // A new city set starts over at page 1; setCitys also updates the label before it
        // requests.
        page = 1;
        mPresenter.setCitys(Apt.getInstance().getSelectCities(), page);
    }

    @Override
    public void notifyExam(int postion) {
        // Not ready before its base data has come (its tabs are built then).
        if (examRecyclerAdapter == null) return;
        //更新tablayout
        mDataBinding.tabLayout.getTabAt(postion).select();
        examRecyclerAdapter.selectCategory(postion);
        List<BaseDataBean.ExamCategorysBean> beans = new ArrayList<>();
        // Only the chosen category is stored as the selected exam, so getExamids sends that single
        // id.
        beans.add(Apt.getInstance().getBaseData().getExamCategorys().get(postion));
        Apt.getInstance().setSelectExams(beans);
        page = 1;
        mPresenter.getNoticeData(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ListenerManarge.getInstance().unRegisterListener(this);
    }

    @Override
    public void showLoading() {
        // The overlay is shown only while the adapter holds no notice data. Once a page has
        // loaded, the refresh header and footer show progress instead.
        if (adapter.getNotice() == null) {
            if (loadingView == null)
                loadingView = LoadingUtils.getLoadingView(mContext);
            mDataBinding.rlContent.removeView(loadingView);
            mDataBinding.rlContent.addView(loadingView);
            LoadingUtils.start();
        }
    }

    @Override
    public void hideLoading() {
        mDataBinding.rlContent.removeView(loadingView);
        LoadingUtils.stop();
    }

    @Override
    public void showNoNetWork() {
        // As with loading, this state appears only before any data has loaded. Its retry asks
        // again for the current page.
        if (adapter.getNotice() == null) {
            if (noWifiWork == null)
                noWifiWork = AppUtils.creatNoWifyDialog(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getNoticeData(page);
                    }
                });
            mDataBinding.rlContent.removeView(noWifiWork);
            mDataBinding.rlContent.addView(noWifiWork);
        }
    }

    @Override
    public void hideNoNetWork() {
        mDataBinding.rlContent.removeView(noWifiWork);
    }

    /*
     *  设置考试类型
     */
    @Override
    public void setExam(BaseDataBean data) {
        // Runs when base data arrives. It builds the tabs without selecting any (addTab with
        // false), sets the popup's adapter and then requests notices for the current page.
        data.getExamCategorys().get(0).setSelected(true);
        //更新tablayout
        mDataBinding.tabLayout.removeAllTabs();
        for (int i = 0; i < data.getExamCategorys().size(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.newTab();
            tab.setText(data.getExamCategorys().get(i).getName());
            mDataBinding.tabLayout.addTab(tab, false);
        }
        examRecyclerAdapter = new ExamCategoryAdapter(data.getExamCategorys(), new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //收起pop
                if (examPop.isShowing()) {
                    examPop.dismiss();
                }
            }
        });
        examPopwindownBinding.recyclerView.setAdapter(examRecyclerAdapter);
        examRecyclerAdapter.notifyDataSetChanged();
        mPresenter.getNoticeData(page);
    }

    @Override
    public void showExamPop() {
        // The dismiss listener set in initExamPop undoes the shade and the icon change made here.
        examPop.showAsDropDown(mDataBinding.viewDivider);
        mDataBinding.rlZhezhao.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).setZheZhaoVisible();
    }

    /**
     * 标题栏状态
     */
    private enum collspacingToolbarState {
        EXPANDE,
        COLLAPSED,
        INTERNEDIATE,
        OVERLAP
    }
}
