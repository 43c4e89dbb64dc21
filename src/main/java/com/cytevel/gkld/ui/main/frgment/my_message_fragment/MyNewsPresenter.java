package com.cytevel.gkld.ui.main.frgment.my_message_fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cytevel.gkld.api.ResultCallback;
import com.cytevel.gkld.api.ResultSubscriber;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.MsgCountBean;
import com.cytevel.gkld.http.ApiRequests;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.RemindMessageActivity;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.remind_setting.RemindSettingActivity;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.system_message.SystemMessageActivity;

/**
 * Loads the unread message counts and opens the message and setting screens.
 */
public class MyNewsPresenter extends BasePresenter<MyNewsView.view> implements MyNewsView.presenter {

    private Context mContext;

    public MyNewsPresenter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onMessageNotice(View view) {
        // This uses the clicked view's context, while the other screens use the presenter's
        // context.
        RemindMessageActivity.actionStart(view.getContext());
    }

    @Override
    public void onMessageSystem(View view) {
        SystemMessageActivity.actionStart(mContext);
    }

    @Override
    public void toSetting(View view) {
        RemindSettingActivity.actionStart(mContext);
    }

    /**
     * A throwing getLoginUserId, an empty id or "0" all mean not logged in, so no request is made and
     * the view keeps its last data.
     */
    @Override
    public void getData() {
        String current_userid = "";
        try {
            current_userid = Apt.getInstance().getLoginUserId();
        } catch (Exception e) {
            return;
        }
        if (!TextUtils.isEmpty(current_userid) && !current_userid.equals("0")) {
            ApiRequests.getInstance().fetchMessageCount(new ResultSubscriber(mContext, new ResultCallback<MsgCountBean>() {
                @Override
                public void onSuccess(MsgCountBean resultBean) {
                    getView().setData(resultBean);
                }

                // Left empty because this screen shows no loading indicator.
                @Override
                public void onComplete() {

                }
            }), current_userid);
        }

    }
}
