/*
 * Personal-center tab: it binds the logged-in user from Apt and the click presenter to the layout.
 * It rebinds both whenever login data changes, through LoginDataListenerManarge.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.listener.LoginDataListener;
import com.cytevel.gkld.Utils.listener.manager.LoginDataListenerManarge;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.ui.BaseFragment;
import com.cytevel.gkld.databinding.FragmentPersonerBinding;

/**
 * 个人中心Fragment
 */

public class PersonerFragment extends BaseFragment<FragmentPersonerBinding, PersonerView.view, PersonerPresenter> implements LoginDataListener, PersonerView.view {

    @Override
    protected void lazyLoad() {

        // Registration is skipped once isLoad is set; onDestroy unregisters.
        if (!isLoad) LoginDataListenerManarge.getInstance().registerListtener(this);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personer;
    }

    @Override
    protected void initViews() {

        initData();

        initView();
    }

    private void initView() {

        // Binds the user object Apt returns at this moment; notifyLoginData binds it again when
        // login data changes.
        mDataBinding.setUser(Apt.getInstance().getUserInfo());

    }

    private void initData() {

        mDataBinding.setPresenter(mPresenter);

    }

    @Override
    protected PersonerPresenter createPresenter() {
        return new PersonerPresenter(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LoginDataListenerManarge.getInstance().unRegisterListener(this);
    }

    /**
     * Called by LoginDataListenerManarge after login data changes.
     */
    @Override
    public void notifyLoginData() {

        initViews();

    }
}
