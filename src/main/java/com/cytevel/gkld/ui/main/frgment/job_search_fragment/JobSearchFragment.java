/*
 * Shows a paged list of job search results and keeps it in step with the presenter, the app-wide
 * state held by Apt, and two listener managers that broadcast city, exam category and login
 * changes. initViews, run from lazyLoad, shows a timed start-up overlay and registers with both
 * managers. It then picks the logged-in or logged-out layout, builds the app bar, list,
 * pull-to-refresh and exam category popup, and passes the selected cities and the resume's
 * education and major to the presenter. The presenter answers through the view interface: getPage
 * supplies the page to request, setdata delivers results, setExam delivers categories, and other
 * hooks toggle the loading and offline views. The page counter, isAdd and isEnd are shared by the
 * refresh callbacks, setdata and stopRefreshing, so a failed load-more gives its page back.
 */
package com.cytevel.gkld.ui.main.frgment.job_search_fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.Utils.BaseDataUtils;
import com.cytevel.gkld.Utils.LoadingUtils;
import com.cytevel.gkld.Utils.StartLoadingUtils;
import com.cytevel.gkld.Utils.listener.DataListenr;
import com.cytevel.gkld.Utils.listener.LoginDataListener;
import com.cytevel.gkld.Utils.listener.RecyclerItemClickListener;
import com.cytevel.gkld.Utils.listener.manager.ListenerManarge;
import com.cytevel.gkld.Utils.listener.manager.LoginDataListenerManarge;
import com.cytevel.gkld.adapter.ExamCategoryAdapter;
import com.cytevel.gkld.adapter.JobSearchAdapter;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.ui.BaseFragment;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.Constants;
import com.cytevel.gkld.bean.JobSearchBean;
import com.cytevel.gkld.bean.MajorBean;
import com.cytevel.gkld.databinding.ExamPopwindownBinding;
import com.cytevel.gkld.databinding.JobSearchFragmentBinding;
import com.cytevel.gkld.ui.main.MainActivity;
import com.cytevel.gkld.view.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens as DataListenr for city and exam broadcasts and as LoginDataListener for login changes;
 * it registers in initViews and unregisters in onDestroy.
 */
public class JobSearchFragment extends BaseFragment<JobSearchFragmentBinding, JobSearchView.view, JobSearchPresenter> implements DataListenr, LoginDataListener, JobSearchView.view {

    /**
     * Null until category base data exists: it is built in initAdapter from cached data or later
     * in setExam, and notifyExam returns early while it is null.
     */
    private ExamCategoryAdapter examRecyclerAdapter;
    private ExamPopwindownBinding examPopwindownBinding;
    private PopupWindow examPop;
    private JobSearchAdapter searchAdapter;
    private View noWifiWork;
    private View noData;
    private View loadingView;
    /**
     * True only while a load-more request is pending; setdata uses it to append rather than
     * replace, and stopRefreshing uses it to roll page back.
     */
    private boolean isAdd=false;

    private RefreshHeaderView defaultHeader;
    private DefaultFooter defaultFooter;
    /**
     * Makes the start-up overlay appear once per fragment instance even if initViews runs again.
     */
    private boolean firstLoading = true;
    private PopupWindow startLoadingPop;
    private long startLoadingmMillis;

    /**
     * Any message closes the start-up overlay and stops its animation; initViews posts one 3000 ms
     * after showing it, so the overlay stays about three seconds.
     */
    private Handler startLoadingHanlder = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startLoadingPop.dismiss();
            StartLoadingUtils.stop();
        }
    };
    /**
     * Debounced trigger for getAutoEdit, fed by sendHandlerMessageForAuto, so only the last of a
     * quick run of requests reaches the presenter.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPresenter.getAutoEdit();
        }
    };



    /**
     * appbar的四种状态
     */

    private enum collspacingToolbarState {
        /**
         * Chosen by onOffsetChanged: EXPANDE at offset 0, COLLAPSED at the full scroll range,
         * OVERLAP from 140 up to the full range, INTERNEDIATE below 140.
         */
        EXPANDE, COLLAPSED, INTERNEDIATE,OVERLAP
    }

    /**
     * Starts as EXPANDE, so the first callback at offset 0 restyles nothing.
     */
    private collspacingToolbarState state = collspacingToolbarState.EXPANDE;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_search;
    }

    @Override
    protected void initViews() {

        if (firstLoading){
            firstLoading = false;
            // The overlay covers the whole screen, and its content is swapped at once for the
            // animated loading view.
            startLoadingPop = new PopupWindow(mDataBinding.getRoot(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            startLoadingPop.setContentView(StartLoadingUtils.getLoadingView(mContext));
            startLoadingPop.showAtLocation(mDataBinding.getRoot(), Gravity.CENTER,0,0);
            startLoadingmMillis = System.currentTimeMillis();
            StartLoadingUtils.start();
            // Start time and a 3000 ms timed close; the handler above dismisses the overlay.
            startLoadingHanlder.sendEmptyMessageDelayed(0,3000);
        }

        // Both registrations are undone in onDestroy; lazyLoad keeps initViews from running twice,
        // so no listener is added twice.
        LoginDataListenerManarge.getInstance().registerListtener(this);
        ListenerManarge.getInstance().registerListtener(this);

        /**
         * 判断是否登录
         */
        if (TextUtils.isEmpty(Apt.getInstance().getLoginUserId()) || Apt.getInstance().getLoginUserId().equals("0")) {
            // An empty user id or "0" counts as logged out; the same test recurs in
            // notifyLoginData, onActivityResult, setEducation and setMajor.
            mDataBinding.unLoginLayout.setVisibility(View.VISIBLE);
            mDataBinding.loginLayout.setVisibility(View.GONE);
        }else {
            mDataBinding.unLoginLayout.setVisibility(View.GONE);
            mDataBinding.loginLayout.setVisibility(View.VISIBLE);
        }

        // initAdapter must run before initExamPop, because the popup's grid takes
        // examRecyclerAdapter as it is at that moment; that is null when categories are still
        // missing, and setExam attaches the real one later.
        initAppbar();
        initAdapter();

        initRefreshview();

        initLoadingView();

        initExamPop();

        // Previously chosen cities reach the presenter only when at least one is stored.
        if (Apt.getInstance().getSelectCities() != null && Apt.getInstance().getSelectCities().size() > 0) {
            mPresenter.setCitys(Apt.getInstance().getSelectCities());
        }

        mDataBinding.setPresenter(mPresenter);


        // Any throw from the user info, resume or education lookup skips the rest of this block,
        // so later fields such as the major are left unset.
        try {
            String educationName = BaseDataUtils.getEducationName(Apt.getInstance().getUserInfo().getResume().getEducation());
            mPresenter.setEducation(Apt.getInstance().getUserInfo().getResume().getEducation());
            mDataBinding.chooseEducationText.setText(educationName);

            String major_name = Apt.getInstance().getUserInfo().getResume().getMajor_name();
            mDataBinding.majorText.setText(major_name);
            mPresenter.setMajorName(major_name);
            mPresenter.setMajorId(Apt.getInstance().getUserInfo().getResume().getMajor_id());
        } catch (Exception e) {
        }
    }

    private void initExamPop() {
        examPopwindownBinding = ExamPopwindownBinding.inflate(LayoutInflater.from(mContext));
        // The popup is focusable (last argument true), so a touch outside it or Back dismisses it
        // and fires the listener below.
        examPop = new PopupWindow(examPopwindownBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        examPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes everything showExamPop did: hides the local and activity masks and
                // restores the arrow icon.
                mDataBinding.maskLayout.setVisibility(View.GONE);
                ((MainActivity) getActivity()).setZheZhaoGone();
                mDataBinding.examTypeButton.setImageResource(R.mipmap.ic_job_type_more);
            }
        });

        // Categories are laid out three per row.
        examPopwindownBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        examPopwindownBinding.recyclerView.setAdapter(examRecyclerAdapter);

        // A tap on the popup's root area, outside the items, closes it.
        examPopwindownBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (examPop.isShowing()) {
                    examPop.dismiss();
                }
            }
        });

    }

    private void initLoadingView() {

    }


    @Override
    public void stopRefreshing() {
        // A load-more that ends without its page (failed, or offline) is taken back, so the next
        // one asks for that page again.
        if (isAdd) {
            isAdd = false;
            page--;
        }
        // Ends both the header and footer animations, whichever one was running.
        mDataBinding.springRefresh.onFinishFreshAndLoad();
    }

    private void initRefreshview() {
        defaultFooter = new DefaultFooter(mContext);
        defaultHeader = new RefreshHeaderView(mContext);
        mDataBinding.springRefresh.setFooter(defaultFooter);
        mDataBinding.springRefresh.setHeader(defaultHeader);

        mDataBinding.springRefresh.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down restarts at page 1 with isAdd false (a failed load-more leaves it
                // set), so the result replaces the whole list.
                page = 1;
                isAdd = false;
                mPresenter.getData();
            }

            @Override
            public void onLoadmore() {
                // Past the last page nothing is requested; isAdd is false here, so stopRefreshing
                // only ends the footer animation and page is unchanged.
                if (isEnd){
                    showMessage("已经加载到最后一页了哦~");
                    stopRefreshing();
                }else {
                    // Example: on page 2 a load-more asks for page 3 with isAdd true; if it fails,
                    // stopRefreshing puts page back to 2.
                    page++;
                    isAdd = true;
                    mPresenter.getData();
                }

            }
        });
    }


    private void initAdapter() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; the blank header view is a placeholder row above the results.
        searchAdapter = new JobSearchAdapter(null);
        //添加一个headerview空位
        searchAdapter.setHeaderView(new View(mContext));
        mDataBinding.recyclerView.setAdapter(searchAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        /**
         * 判断是否有按照专业项目分类，有直接显示，没有请求
         */

        BaseDataBean bean = Apt.getInstance().getBaseData();
        // With no cached categories they are requested and setExam builds the tabs later;
        // otherwise the tabs are built now.
        if (bean == null || bean.getExamCategorys() == null || bean.getExamCategorys().size() == 0) {
            mPresenter.getBaseData();
        } else {
            //添加标签
            mDataBinding.tabLayout.removeAllTabs();
            for (int i = 0; i < bean.getExamCategorys().size(); i++) {
                TabLayout.Tab tab = mDataBinding.tabLayout.newTab();
                tab.setText(bean.getExamCategorys().get(i).getName());
                mDataBinding.tabLayout.addTab(tab);
            }
            // The item callback only closes the popup; the clicked position is not used here.
            examRecyclerAdapter = new ExamCategoryAdapter(bean.getExamCategorys(), new RecyclerItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    if (examPop.isShowing()) {
                        examPop.dismiss();
                    }
                }
            });
        }
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is broadcast through ListenerManarge rather than handled locally,
                // so every registered DataListenr can react to the change.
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

    /**
     * 设置appbar不同状态下的显示信息，并设置搜索控制条颜色
     */
    private void initAppbar() {
        mDataBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Branches are tested in order. Example with a scroll range of 400: offset 0 is
                // EXPANDE, -400 is COLLAPSED, -200 is OVERLAP and -100 is INTERNEDIATE.
                if (verticalOffset == 0) {
                    // Views are restyled only on entering a state, not on every offset change
                    // within it.
                    if (state != collspacingToolbarState.EXPANDE) {
                        mDataBinding.titleText.setVisibility(View.GONE);
                        mDataBinding.radarAreaLayout.setVisibility(View.VISIBLE);
                        mDataBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.transpant));
                    }
                    // Pull-to-refresh is enabled only when the bar is fully expanded or fully
                    // collapsed, and disabled in both partial states.
                    mDataBinding.springRefresh.setEnable(true);
                    state = collspacingToolbarState.EXPANDE;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != collspacingToolbarState.COLLAPSED) {
                        mDataBinding.titleText.setVisibility(View.VISIBLE);
                        mDataBinding.radarAreaLayout.setVisibility(View.GONE);
                        mDataBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    }
                    mDataBinding.springRefresh.setEnable(true);
                    state = collspacingToolbarState.COLLAPSED;
                } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && Math.abs(verticalOffset) >= 140){
                    if (state != collspacingToolbarState.OVERLAP){
                        mDataBinding.titleText.setVisibility(View.VISIBLE);
                        mDataBinding.radarAreaLayout.setVisibility(View.GONE);
                        mDataBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    }
                    mDataBinding.springRefresh.setEnable(false);
                    state = collspacingToolbarState.OVERLAP;
                }else {
                    if (state != collspacingToolbarState.INTERNEDIATE) {
                        mDataBinding.titleText.setVisibility(View.GONE);
                        mDataBinding.radarAreaLayout.setVisibility(View.VISIBLE);
                        mDataBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.transpant));
                    }
                    mDataBinding.springRefresh.setEnable(false);
                    state = collspacingToolbarState.INTERNEDIATE;
                }
            }
        });
    }

    @Override
    protected JobSearchPresenter createPresenter() {
        return new JobSearchPresenter(mContext);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }


    @Override
    public void setCitysname(String name) {
        mDataBinding.cityNameText.setText(name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so data is read only after RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constants.REQUESTAREA:
                    // The chosen cities are stored globally and broadcast; this fragment reacts in
                    // notifyCitys.
                    ArrayList citys = (ArrayList) data.getSerializableExtra("bundle");
                    Apt.getInstance().setSelectCities(citys);
                    ListenerManarge.getInstance().notifyCitys();
                    break;
                case Constants.REQUESTMAJOR:
                    MajorBean majorBean = (MajorBean) data.getSerializableExtra("bundle");
                    // The new major goes to both the logged-in and logged-out labels, but results
                    // reload only for a logged-in user.
                    mPresenter.setMajorId(majorBean.getMajor_id());
                    mPresenter.setMajorName(majorBean.getName());
                    mDataBinding.majorText.setText(majorBean.getName());
                    mDataBinding.chooseMajorText.setText(majorBean.getName());
                    if (!TextUtils.isEmpty(Apt.getInstance().getLoginUserId()) && !Apt.getInstance().getLoginUserId().equals("0")) {
                        page = 1;
                        mPresenter.getData();
                    }
                    break;
                case Constants.REQUESTMAJORDIALOG:
                    // The major chosen in the dialog is only stored in the presenter; nothing
                    // reloads here.
                    MajorBean dialogMajor = (MajorBean) data.getSerializableExtra("bundle");
                    mPresenter.setDialogMajorId(dialogMajor.getMajor_id());
                    mPresenter.setDialogMajorName(dialogMajor.getName());
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from both managers so they stop calling back into a destroyed fragment.
        ListenerManarge.getInstance().unRegisterListener(this);
        LoginDataListenerManarge.getInstance().unRegisterListener(this);
    }

    @Override
    public void notifyCitys() {
        // The page goes back to 1 before the presenter receives the newly stored cities.
        page = 1;
        mPresenter.setCitys(Apt.getInstance().getSelectCities());
    }

    @Override
    public void notifyExam(int position) {
        // Not ready before its base data has come (its tabs are built then).
        if (examRecyclerAdapter == null) return;
        // Keeps the tab strip and the popup grid on the same category.
        mDataBinding.tabLayout.getTabAt(position).select();
        examRecyclerAdapter.selectCategory(position);

        // The chosen category becomes the only selected exam in Apt, and results reload from page
        // 1.
        List<BaseDataBean.ExamCategorysBean> beans = new ArrayList<>();
        beans.add(Apt.getInstance().getBaseData().getExamCategorys().get(position));
        Apt.getInstance().setSelectExams(beans);
        page = 1;
        mPresenter.getData();
    }

    @Override
    public void sendHandlerMessageForAuto() {
        // Example: calls at 0, 400 and 900 ms each cancel the pending message, so getAutoEdit runs
        // once, at 1900 ms.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0,1000);
    }

    @Override
    public void showLoading() {
        //不是搜索的话，如果有就不显示loading
        if (searchAdapter.getJobSearch() != null && !mPresenter.isSearch()) {
            return;
        }
        if (loadingView == null) {
            loadingView = LoadingUtils.getLoadingView(mContext);
        }
        // The view is removed before it is added, so repeated calls never attach it twice; adding
        // a view that already has a parent would throw.
        mDataBinding.contentLayout.removeView(loadingView);
        mDataBinding.contentLayout.addView(loadingView);
        LoadingUtils.start();
    }

    @Override
    public void hideLoading() {
        // Called whether or not showLoading added the view; the animation is stopped either way.
        mDataBinding.contentLayout.removeView(loadingView);
        LoadingUtils.stop();
    }

    @Override
    public void notifyLoginData() {
        if (TextUtils.isEmpty(Apt.getInstance().getLoginUserId()) || Apt.getInstance().getLoginUserId().equals("0")) {
            mDataBinding.unLoginLayout.setVisibility(View.VISIBLE);
            mDataBinding.loginLayout.setVisibility(View.GONE);
        } else {
            // The layouts are switched and results reloaded also for a user without a resume,
            // whose profile lookups below throw.
            mDataBinding.unLoginLayout.setVisibility(View.GONE);
            mDataBinding.loginLayout.setVisibility(View.VISIBLE);
            try {
                String educationName = BaseDataUtils.getEducationName(Apt.getInstance().getUserInfo().getResume().getEducation());
                mDataBinding.chooseEducationText.setText(educationName);
                mDataBinding.majorText.setText(Apt.getInstance().getUserInfo().getResume().getMajor_name());

                mPresenter.setMajorName(Apt.getInstance().getUserInfo().getResume().getMajor_name());
                mPresenter.setMajorId(Apt.getInstance().getUserInfo().getResume().getMajor_id());
            } catch (Exception e) {
            }
            page = 1;
            mPresenter.getData();
        }
    }

    @Override
    public void showNoNetWork() {
        // The offline view is shown only when the adapter reports no items; otherwise the existing
        // list stays visible.
        if (searchAdapter.getItemCount() != 0) {
            return;
        }
        if (noWifiWork == null) {
            // Created once and reused; its retry button reloads the current page.
            noWifiWork = AppUtils.creatNoWifyDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.getData();
                }
            });
        }
        // Removed before it is added, for the same reason as the loading view.
        mDataBinding.contentLayout.removeView(noWifiWork);
        mDataBinding.contentLayout.addView(noWifiWork);

    }

    @Override
    public void hideNoNetWork() {
        mDataBinding.contentLayout.removeView(noWifiWork);
    }

    @Override
    public void setExam(BaseDataBean examCategorys) {
        // Rebuilds the tabs without selecting any (addTab with false), so no category broadcast
        // fires.
        mDataBinding.tabLayout.removeAllTabs();
        for (int i = 0; i < examCategorys.getExamCategorys().size(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.newTab();
            tab.setText(examCategorys.getExamCategorys().get(i).getName());
            mDataBinding.tabLayout.addTab(tab, false);
        }
        examRecyclerAdapter = new ExamCategoryAdapter(examCategorys.getExamCategorys(), new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (examPop.isShowing()) {
                    examPop.dismiss();
                }
            }
        });
        // The popup grid needs the new adapter, since initExamPop attached whichever adapter
        // existed then.
        examPopwindownBinding.recyclerView.setAdapter(examRecyclerAdapter);
        examRecyclerAdapter.notifyDataSetChanged();

        // The first results load once categories have arrived.
        mPresenter.getData();
    }

    @Override
    public void showExamPop() {
        // Drops below examZeroLine and raises both masks; the dismiss listener in initExamPop
        // lowers them.
        examPop.showAsDropDown(mDataBinding.examZeroLine);
        mDataBinding.maskLayout.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).setZheZhaoVisible();
    }

    /**
     * 加载更多标示
     */
    private  boolean isEnd = false;
    /**
     * One-based page to request: set to 1 by every full reload, raised by onLoadmore, lowered by
     * stopRefreshing, and also writable by the presenter through setPage.
     */
    private int page = 1;
    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void setEducation(String educationName) {
        // Logged-out and logged-in layouts show education in different text views, so the login
        // test picks the one that is visible.
        if (TextUtils.isEmpty(Apt.getInstance().getLoginUserId()) || Apt.getInstance().getLoginUserId().equals("0")) {
            mDataBinding.chooseEduText.setText(educationName);
        } else {
            mDataBinding.chooseEducationText.setText(educationName);
        }
    }

    @Override
    public void setMajor(MajorBean bean) {
        // Major labels are split the same way as education in setEducation.
        if (TextUtils.isEmpty(Apt.getInstance().getLoginUserId()) || Apt.getInstance().getLoginUserId().equals("0")) {
            mDataBinding.chooseMajorText.setText(bean.getName());
        } else {
            mDataBinding.majorText.setText(bean.getName());
        }
    }

    @Override
    public void setdata(JobSearchBean jobSearch) {
        // Both page counts arrive as strings and are parsed; a current page at or above the total
        // ends paging. Example: "3" of "3" sets isEnd, "2" of "3" does not.
        isEnd = Integer.valueOf(jobSearch.getPage_info().getCurrent_page()) >= Integer.valueOf(jobSearch.getPage_info().getTotal_page());
        // A load-more appends to the list already shown; any other load replaces it.
        if (isAdd){
            searchAdapter.appendJobSearch(jobSearch);
        }else {
            searchAdapter.setJobSearch(jobSearch);
        }
        // Cleared on success, so a later stopRefreshing does not roll back a page that did arrive.
        isAdd = false;
        mDataBinding.setBean(jobSearch);
        // Emptiness is judged on the adapter's whole list after the append or replace.
        if (searchAdapter.getJobSearch().getList() == null || searchAdapter.getJobSearch().getList().size() == 0) {
            showNoData();
        } else {
            hideNoData();
        }
    }

    private void showNoData() {
        // Rechecks the adapter's list, so the empty view appears only when there really are no
        // results.
        if (searchAdapter.getJobSearch().getList() == null || searchAdapter.getJobSearch().getList().size() == 0) {
            if (noData == null) {
                // Created once and reused on later empty results.
                noData = AppUtils.creatJobOverDialog(mContext, "暂无数据");
            }
            // Removed before it is added, so the empty view is never attached twice.
            mDataBinding.contentLayout.removeView(noData);
            mDataBinding.contentLayout.addView(noData);
        }
    }

    private void hideNoData() {
        // Called after every non-empty result, even when no empty view was ever created.
        mDataBinding.contentLayout.removeView(noData);
    }

    @Override
    protected void lazyLoad() {
        // initViews is reused for lazy loading, once per view: run again on each visibility it
        // would add its listeners once more.
        if (!isLoad) initViews();
    }
}
