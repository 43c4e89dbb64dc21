package com.cytevel.gkld.ui.main.frgment.my_message_fragment;

import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.listener.LoginDataListener;
import com.cytevel.gkld.Utils.listener.manager.LoginDataListenerManarge;
import com.cytevel.gkld.base.mvp.ui.BaseFragment;
import com.cytevel.gkld.bean.MsgCountBean;
import com.cytevel.gkld.databinding.FragmentMyNewsBinding;
import com.cytevel.gkld.ui.main.MainActivity;

/**
 * Message tab. It refetches the unread counts on resume and again when login data changes.
 */
public class MyNewsFragment extends BaseFragment<FragmentMyNewsBinding, MyNewsView.view, MyNewsPresenter> implements LoginDataListener,MyNewsView.view {


    @Override
    protected void lazyLoad() {
        // Once per view, so the listener is not registered again on each visibility.
        if (!isLoad) initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_news;
    }

    /**
     * Registration here is balanced by unRegisterListener in onDestroy.
     */
    @Override
    protected void initViews() {
        LoginDataListenerManarge.getInstance().registerListtener(this);
        mDataBinding.setPresenter(mPresenter);
    }

    @Override
    protected MyNewsPresenter createPresenter() {
        return new MyNewsPresenter(mContext);
    }

    @Override
    public void notifyLoginData() {
        mPresenter.getData();
    }

    /**
     * Counts arrive as strings. "0" hides the matching badge.
     */
    @Override
    public void setData(MsgCountBean msgCountBean) {
        if (msgCountBean.getRemind_msg().equals("0")) {
            mDataBinding.remindMsgText.setVisibility(View.GONE);
        } else {
            mDataBinding.remindMsgText.setVisibility(View.VISIBLE);
        }
        if (msgCountBean.getSys_msg().equals("0")) {
            mDataBinding.sysMsgText.setVisibility(View.GONE);
        } else {
            mDataBinding.sysMsgText.setVisibility(View.VISIBLE);
        }
        mDataBinding.setMsgCount(msgCountBean);

        // Is_set "0" shows the prompt to open reminder settings.
        if(msgCountBean.getIs_set().equals("0")){
            mDataBinding.toSettingLayout.setVisibility(View.VISIBLE);
        }else{
            mDataBinding.toSettingLayout.setVisibility(View.GONE);
        }
        ((MainActivity) getActivity()).setMesCount(Integer.valueOf(msgCountBean.getRemind_msg()) + Integer.valueOf(msgCountBean.getSys_msg()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginDataListenerManarge.getInstance().unRegisterListener(this);
    }

    /**
     * Refetching on every resume keeps the badges current after returning from the message
     * screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getData();
    }
}
