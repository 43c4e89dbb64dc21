/*
 * Main tabbed screen. initViews registers for download progress and builds the ViewPager. Through
 * MainPresenter it adds the tab fragments and their custom tab views. The third tab is kept behind
 * login. initViews also starts a one-shot coarse location fix and compares stored version data to
 * offer an update. Location runs through a permission request; the granted result starts the AMap
 * client, and its listener matches the located city against Apt's province list. The update path
 * runs from the dialog to the file permissions and then to MainPresenter.downLoadApk. That method
 * prepares the progress popup before UpdateService starts, and progress then arrives through
 * downLoadListener. The back key asks before it closes every tracked activity and exits the
 * process.
 */
package com.cytevel.gkld.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.SystemUtils;
import com.cytevel.gkld.Utils.listener.DownLoadListener;
import com.cytevel.gkld.Utils.listener.manager.DownLoadListenerManarge;
import com.cytevel.gkld.Utils.listener.manager.ListenerManarge;
import com.cytevel.gkld.adapter.FragmentListPagerAdapter;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.Constants;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.databinding.DownloadDialogBinding;
import com.cytevel.gkld.databinding.MainBinding;
import com.cytevel.gkld.databinding.MyVersionUpdateDialogBinding;
import com.cytevel.gkld.ui.login.LoginActivity;

import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity<MainBinding, MainView.view, MainPresenter> implements DownLoadListener, MainView.view {

    /**
     * Index of the last page the user was allowed onto; it starts at 1. Example: from page 0 a
     * logged-out user swipes to page 2, LoginActivity opens and the pager returns to 0.
     */
    private int pagerOption = 1;
    /**
     * fragment pager adapter
     */
    private FragmentListPagerAdapter fragmentAdapter;
    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener;
    /**
     * 定位客户端
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * 定位客户端参数
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * 消息数量返回
     */
    private TextView mesCount;
    /**
     * 视图
     */
    private PopupWindow downLoadPop;
    /**
     * 视图
     */
    private DownloadDialogBinding downloadDialogBinding;

    /**
     * Download URL read from preferences in initViews and used later, when file permission is
     * granted or already held.
     */
    private String url;
    /**
     * When true, the update dialog's close button only shows a message and the dialog cannot be
     * cancelled.
     */
    private boolean mustUpdate = false;

    /***
     * 跳转主界面
     *
     * @param activity
     */
    public static void actionStart(Context activity) {
        // A plain explicit intent with no flags; callers pass their own Context, as
        // AddResumePresenter does with its stored context.
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);

    }


    @Override
    protected void setupTitle() {
    }

    @Override
    protected void setupStatubar() {
        // A translucent status bar lets the layout draw beneath the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * 初始化
     */
    @Override
    protected void initViews() {
        //注册版本更新监听
        DownLoadListenerManarge.getInstance().registerListtener(this);
        //初始化viewpager
        mDataBinding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Fixed mode with fill gravity makes the tabs share the full width equally.
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        //转换主页的bodyFragment
        fragmentAdapter = new FragmentListPagerAdapter(getSupportFragmentManager());
        mDataBinding.viewPager.setAdapter(fragmentAdapter);
        // Tabs are created from the adapter's pages, so setMainFragmentTitleAndIcon later
        // decorates whatever tabs exist once the fragments are added.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        fragmentAdapter.notifyDataSetChanged();
        // ViewPager treats a limit below 1 as 1, so the neighbouring page on each side stays
        // loaded.
        mDataBinding.viewPager.setOffscreenPageLimit(0);
        //添加fragment
        mPresenter.attachMainFragments();
        //设置MainFragments的title和图片icon
        mPresenter.attachTab();
        mDataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is the messages fragment in MainModule's order. Without user info, or
                // if reading it throws, LoginActivity opens and the pager snaps back to
                // pagerOption. Every other position is simply recorded.
                switch (position) {
                    case 2:
                        try {
                            if (Apt.getInstance().getUserInfo().getUserinfo() == null) {
                                LoginActivity.actionStart(mContext);
                                mDataBinding.viewPager.setCurrentItem(pagerOption);
                            } else {
                                pagerOption = position;
                            }
                        } catch (Exception e) {
                            LoginActivity.actionStart(mContext);
                            mDataBinding.viewPager.setCurrentItem(pagerOption);
                        }
                        break;
                    default:
                        pagerOption = position;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Location setup starts before the version check, so a failure in the check cannot skip
        // it.
        initLocaion();
        try {
            // Version data comes from private preferences. With nothing stored, the URL is empty
            // and the code is -1, so the dialog appears only if getLocalVersion returns less than
            // that.
            SharedPreferences version = mContext.getSharedPreferences(Constants.VERSION, MODE_PRIVATE);
            url = version.getString(Constants.ANDROIDVERSIONURL, "");
            int mAndroidversioncode = version.getInt(Constants.ANDROIDVERSIONCODE, -1);
            version.getString(Constants.ANDROIDVERSIONNAME, "");
            String mAndroidversioncontent = version.getString(Constants.ANDROIDVERSIONCONTENT, "");
            String updateVersion = version.getString(Constants.ANDROIDUPDATEVERSION, "");
            // Update is forced unless the stored ANDROIDUPDATEVERSION contains CURENTVERSION ("V2"). A missing
            // value also forces it.
            if (!updateVersion.contains(Constants.CURENTVERSION)) {
                mustUpdate = true;
            }
            // The dialog shows only when the stored code is newer; with stored 12 and local 10 it
            // appears, and with stored 10 and local 10 it does not.
            if (mAndroidversioncode > SystemUtils.getLocalVersion(mContext)) {
                final Dialog dialog = new Dialog(mContext);
                final MyVersionUpdateDialogBinding versionBinding = MyVersionUpdateDialogBinding.inflate(LayoutInflater.from(mContext));
                dialog.setContentView(versionBinding.getRoot());
                versionBinding.ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In forced mode the dialog stays open and only a message explains that an
                        // upgrade is required.
                        if (mustUpdate) {
                            showMessage("已经不兼容低版本，请升级更新app");
                        } else {
                            dialog.dismiss();
                        }
                    }
                });

                versionBinding.tvContent.setText(mAndroidversioncontent);
                versionBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed right after the permission check or download
                        // starts, whatever the permission outcome.
                        showFilePermission();
                        dialog.dismiss();

                    }
                });
                if (mustUpdate) {
                    // Forced mode also blocks dismissing through back or an outside touch, so the
                    // submit button is the only way out of the dialog.
                    dialog.setCancelable(false);
                }
                dialog.show();

            }
        } catch (Exception e) {

        }
    }

    /**
     * 初始化App当前的定位信息
     */
    private void initLocaion() {
        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位监听
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                // The city name must be matched against the province list in Apt. If that list is
                // empty or null, location is restarted, so matching waits until province data is
                // available.
                String cityName = aMapLocation.getCity();
                Province province = Apt.getInstance().getProvince();
                if(province.getProvince()==null||province.getProvince().size()==0){
                    mLocationClient.startLocation();
                    return;
                }
                for (int i = 0; i < province.getProvince().size(); i++) {
                    for (int ii = 0; ii < province.getProvince().get(i).getCity().size(); ii++) {
                        Province.ProvinceBean.CityBean cityBean = province.getProvince().get(i).getCity().get
                                (ii);
                        // Containment is tested both ways, so a located name with an extra suffix
                        // still matches the stored name and the reverse also holds. Provinces and
                        // cities are scanned in list order, and the first match ends the search.
                        if (cityBean.getName().contains(cityName) || cityName.contains(cityBean.getName())) {
                            // An existing city selection is kept. Only an empty list gets the
                            // located city, and then ListenerManarge notifies its listeners.
                            if (Apt.getInstance().getSelectCities() != null && Apt.getInstance().getSelectCities().size() != 0) {
                                return;
                            }
                            Apt.getInstance().getSelectCities().add(cityBean);
                            ListenerManarge.getInstance().notifyCitys();

                            return;
                        }
                    }
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        // setNeedAddress(true) is what fills getCity in the result. With setOnceLocation(true),
        // each startLocation yields a single fix.
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        // This either asks for coarse location or, if it is already granted, starts the client
        // directly.
        showLocationPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only grantResults[0] decides each case; for the file request that is the
        // WRITE_EXTERNAL_STORAGE result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Constants.REQUESTLOCATION:
                // 定位权限
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //定位开始
                    if (mLocationClient != null) {
                        // Stopping before starting restarts any running request with
                        // mLocationOption applied; the same sequence runs in
                        // showLocationPermission.
                        mLocationClient.setLocationOption(mLocationOption);
                        mLocationClient.stopLocation();
                        mLocationClient.startLocation();
                    }
                } else {
                    showMessage("请开启定位权限");
                }
                break;
            case Constants.REQUSETWIRTEANDSDK:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // url is the value read in initViews.
                    mPresenter.downLoadApk(url);
                } else {
                    showMessage("需要开启文件权限才能更新版本");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示定位信息权限
     */
    private void showLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    Constants.REQUESTLOCATION);
        } else {
            //定位开始
            if (mLocationClient != null) {
                mLocationClient.setLocationOption(mLocationOption);
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
            }
        }
    }

    /**
     * 显示文件读写权限
     */
    private void showFilePermission() {
        // Permission is requested if either storage permission is missing, and INSTALL_PACKAGES is
        // added to the same request. Otherwise the download starts at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission
                .READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                            .permission.READ_EXTERNAL_STORAGE, Manifest.permission.INSTALL_PACKAGES},
                    Constants.REQUSETWIRTEANDSDK);
        } else {
            mPresenter.downLoadApk(url);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {

        return new MainPresenter(mContext);
    }

    /**
     * 设置fragment
     *
     * @param mainFragment
     */
    @Override
    public void setMainFragmentAdapter(List<Fragment> mainFragment) {
        // Called from MainPresenter.attachMainFragments with the four fragments from MainModule.
        fragmentAdapter.addFragments(mainFragment);
    }

    /**
     * 设置MainFragments的title和图片icon
     *
     * @param title
     * @param icon
     */
    @Override
    public void setMainFragmentTitleAndIcon(List<String> title, List<Integer> icon) {
        // The loop is driven by the TabLayout's tab count, so the title and icon lists must be at
        // least that long and in the same order as the fragments. The badge view of tab 2 is kept
        // for setMesCount.
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            View tabView = getTabView(icon.get(i), title.get(i));
            mDataBinding.tabLayout.getTabAt(i).setCustomView(tabView);
            if (i == 2) {
                mesCount = tabView.findViewById(R.id.tv_message_count);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置TAB的view
     *
     * @param icon
     * @param title
     * @return
     */
    public View getTabView(int icon, String title) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab, null);

        TextView tv = view.findViewById(R.id.title);
        ImageView img = view.findViewById(R.id.image);

        img.setImageResource(icon);
        tv.setText(title);

        return view;
    }

    /**
     * 设置消息个数
     *
     * @param count
     */
    public void setMesCount(int count) {
        // Zero hides the badge and any other count shows it as text. mesCount is set only in
        // setMainFragmentTitleAndIcon, which must run first.
        if (count == 0) {
            mesCount.setVisibility(View.GONE);
        } else {
            mesCount.setVisibility(View.VISIBLE);
            mesCount.setText(String.valueOf(count));

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here and opens a confirm dialog. Confirming finishes each activity
            // tracked in Apt, then System.exit(0) ends the process.
            final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
            View view = LayoutInflater.from(mContext).inflate(R.layout.exit_popwindow, null);
            TextView submit = view.findViewById(R.id.tv_submit);
            TextView cancle = view.findViewById(R.id.tv_cancel);
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (Activity activity : Apt.getInstance().getActivities()) {
                        activity.finish();
                    }
                    System.exit(0);
                }
            });
            dialog.setView(view);
            dialog.show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void downLoadListener(int present) {
        // present runs 0 to 100. The popup appears on the first progress call; another MainActivity
        // (one still in the back stack) that never built the popup ignores the progress.
        if (downloadDialogBinding == null) {
            return;
        }
        // Example: present 45 sets the bar to 45 and shows "45%" and "45/100".
        downloadDialogBinding.progressBar.setProgress(present);
        downloadDialogBinding.percentText.setText(present + "%");
        downloadDialogBinding.percentCountText.setText(present + "/100");
        if (!downLoadPop.isShowing()) {
            downLoadPop.showAtLocation(mDataBinding.getRoot(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void downLoadListenerComp() {
        // The null check covers instances that never built the popup, since the manager may also
        // report completion to them.
        if (downLoadPop != null && downLoadPop.isShowing()) {
            downLoadPop.dismiss();
        }
    }

    @Override
    public void initDownLoadView() {
        // Called from MainPresenter.downLoadApk before UpdateService starts, so the popup exists
        // by the first progress call; a new binding and popup are made for each download.
        downloadDialogBinding = DownloadDialogBinding.inflate(LayoutInflater.from(mContext));
        downLoadPop = new PopupWindow(mDataBinding.getRoot(), ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        downLoadPop.setContentView(downloadDialogBinding.getRoot());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the manager from calling back into this destroyed activity.
        DownLoadListenerManarge.getInstance().unRegisterListener(this);
    }

    public void setZheZhaoVisible() {
        // Shows the maskLayout overlay over the main screen; setZheZhaoGone hides it again.
        mDataBinding.maskLayout.setVisibility(View.VISIBLE);
    }

    public void setZheZhaoGone() {
        mDataBinding.maskLayout.setVisibility(View.GONE);
    }
}
