/*
 * Base fragment that inflates a data-bound layout, creates and attaches a presenter, and runs a
 * lazy load only once the view exists and the fragment is visible. Both onCreateView and
 * setUserVisibleHint route through isCanLoadData, which reads isInit and isLoad to choose between
 * lazyLoad and stopLoad. onDestroyView clears both flags and detaches the presenter, so a
 * recreated view loads again. showNoNetWork places a retry overlay inside the rl_content
 * container, and its click calls getData.
 */
package com.cytevel.gkld.base.mvp.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.base.mvp.MvpView;

/**
 * @desc:根据需要可在子类中进行重写父类方法
 * createPresenter()-创建presenter
 * getLayoutId()-获得fragment的layoutid
 * initViews()-初始化views
 * lazyLoad()-懒加载更新数据
 * stopLoad()-停止加载操作
 */

public abstract class BaseFragment<D extends ViewDataBinding, V extends MvpView, P extends BasePresenter<V>> extends Fragment implements MvpView {
    protected D mDataBinding;
    protected Context mContext;
    protected P mPresenter;
    private View noWifiWork;
    private RelativeLayout rlContent;

    /**
     * Becomes true only after the view and presenter exist, so a visibility change that arrives
     * earlier does not trigger a load.
     */
    protected boolean isInit = false;
    /**
     * Records that lazyLoad has run, so stopLoad fires only for a fragment that loaded and then
     * became hidden.
     */
    protected boolean isLoad = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The binding comes from the already inflated view, so getLayoutId must name a
        // data-binding layout for mDataBinding to be set.
        mDataBinding = DataBindingUtil.bind(view);
        rlContent= view.findViewById(R.id.rl_content);
        mContext = getContext();
        mPresenter = createPresenter();
        // Attaching before the isCanLoadData call below matters because lazyLoad may already use
        // the presenter.
        mPresenter.attach((V) this);
        isInit = true;

        /**初始化的时候去加载数据**/
        isCanLoadData();

        return view;
    }

    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            // A fragment hidden before it ever loaded has nothing to stop.
            if (isLoad) {
                stopLoad();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        isLoad = false;
        // Pairs with the attach in onCreateView, once per view lifetime.
        if (mPresenter != null) mPresenter.deAttach();

    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void lazyLoad();

    protected void stopLoad() {

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        isCanLoadData();

    }

    @Override
    public void showNoNetWork() {
        // The overlay is built on the first call and reused afterwards.
        if (noWifiWork == null) {
            noWifiWork = AppUtils.creatNoWifyDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getData();
                }
            });
        }
        // Removing first keeps a repeated call from adding a view that already has a parent, which
        // addView rejects with an exception.
        rlContent.removeView(noWifiWork);
        rlContent.addView(noWifiWork);
    }

    @Override
    public void hideNoNetWork() {
        rlContent.removeView(noWifiWork);
    }

    /**
     * Retry hook for the no-network overlay, empty by default so subclasses override it to fetch
     * again.
     */
    public void getData(){

    }
}
