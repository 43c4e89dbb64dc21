/*
 * Screen where the user edits the nickname: it pre-fills an edit box from the cached user in Apt,
 * hands the trimmed text to UpdateNickNamePresenter on request, and closes when the presenter
 * reports a successful save.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data.update_nickname;

import android.content.Context;
import android.content.Intent;

import com.cytevel.gkld.R;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.databinding.ActivityUpdateNickNameBinding;

/**
 * Screen for changing the nickname.
 */
public class UpdateNickNameActivity extends BaseActivity<ActivityUpdateNickNameBinding, UpdateNickNameView.view, UpdateNickNamePresenter> implements UpdateNickNameView.view {

    /**
     * Passes no extras; initViews reads everything it needs from the cached user.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, UpdateNickNameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setupTitle() {
        setTextTitleView("修改昵称", getResources().getColor(R.color.white));
        openTitleLeftView(this, true);
    }

    @Override
    protected void setupStatubar() {

    }

    @Override
    protected void initViews() {
        // The cached user must already hold its user info, since both lines dereference it; the
        // box starts with the current nickname.
        mDataBinding.setUserInfo(Apt.getInstance().getUserInfo().getUserinfo());
        mDataBinding.etNickName.setText(Apt.getInstance().getUserInfo().getUserinfo().getNickname());
        mDataBinding.setPresenter(mPresenter);
    }

    @Override
    public String getNickName() {
        // Trimmed so outer spaces are not saved; input of only spaces becomes an empty string.
        return mDataBinding.etNickName.getText().toString().trim();
    }

    @Override
    public void finishiActivity() {
        // Called by the presenter only after the server answers with code 1.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_nick_name;
    }

    @Override
    protected UpdateNickNamePresenter createPresenter() {
        return new UpdateNickNamePresenter(mContext);
    }
}
