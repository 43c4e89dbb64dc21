/*
 * Connects MainActivity to MainModule. attachMainFragments and attachTab push the fragments, then
 * the matching titles and icons, to the view in that order. downLoadApk has the view build its
 * progress popup first, then starts UpdateService with the URL as the apkUrl extra.
 */
package com.cytevel.gkld.ui.main;

import android.content.Context;
import android.content.Intent;

import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.service.UpdateService;

/**
 * 主界面
 */
public class MainPresenter extends BasePresenter<MainView.view> implements MainView.presenter {

    private MainModule module;

    private Context mContext;

    public MainPresenter(Context context) {
        super(context);
        module = new MainModule();
        mContext = context;
    }

    @Override
    public void attachMainFragments() {
        getView().setMainFragmentAdapter(module.initMainFragments());
    }

    public void attachTab() {
        getView().setMainFragmentTitleAndIcon(module.initMainFragmentsTitle(), module
                .initMainFragmentsIconIds());
    }


    @Override
    public void downLoadApk(String url) {
        getView().initDownLoadView();
        Intent updateIntent = new Intent(mContext, UpdateService.class);
        updateIntent.putExtra("apkUrl", url);
        mContext.startService(updateIntent);
    }

}
