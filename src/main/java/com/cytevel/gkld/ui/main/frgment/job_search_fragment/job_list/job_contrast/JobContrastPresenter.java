/*
 * Fetches the job comparison for a view, but only after checking connectivity. When offline, it
 * shows the no-network state, hides the spinner and sends nothing. When online, it clears the
 * no-network state, shows the spinner and requests the comparison for the given ids. A success
 * hands the bean to setData, and completion hides the spinner.
 */
package com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.job_contrast;

import android.content.Context;

import com.cytevel.gkld.Utils.NetWorkUtils;
import com.cytevel.gkld.api.ResultCallback;
import com.cytevel.gkld.api.ResultSubscriber;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.CompareBean;
import com.cytevel.gkld.http.ApiRequests;

public class JobContrastPresenter extends BasePresenter<JobContrastView.view> implements JobContrastView.presenter {
    private Context mContext;

    public JobContrastPresenter(Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    public void getData(String ids) {
        // When offline, the spinner is hidden as well, so a retry made while the overlay was up
        // does not leave it spinning.
        if (!NetWorkUtils.isNetworkConnected(mContext)){
            getView().showNoNetWork();
            getView().hideLoading();
        }else {
            getView().hideNoNetWork();
            getView().showLoading();
            // The ids are passed through as given; the subscriber wraps a callback whose methods
            // run back on this presenter's view.
            ApiRequests.getInstance().fetchCompareResult(new ResultSubscriber<>(mContext, new ResultCallback<CompareBean>() {
                @Override
                public void onSuccess(CompareBean compareBean) {
                    getView().setData(compareBean);
                }

                @Override
                public void onComplete() {
                    getView().hideLoading();
                }
            }),ids);
        }
    }
}
