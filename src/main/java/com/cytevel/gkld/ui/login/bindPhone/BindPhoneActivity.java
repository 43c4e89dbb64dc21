/*
 * Binds a phone number to a WeChat sign-in. The screen is started with WeChat profile extras and
 * enables its code and submit buttons only once the input is long enough. Clicks go to
 * BindPhonePresenter through the layout binding. The presenter reads the phone, the code and the
 * WeChat fields back through the getters, calls cuntDownGetCodeTime after a successful code
 * request and loginSuccess after a successful login. onTimer links the countdown to the phone
 * watcher, so typing cannot re-enable the code button while the countdown runs.
 */
package com.cytevel.gkld.ui.login.bindPhone;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.databinding.ActivityBindPhoneBinding;
import com.cytevel.gkld.ui.login.resume.AddResumeActivity;
import com.cytevel.gkld.ui.main.MainActivity;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding, BindPhoneView.view, BindPhonePresenter> implements BindPhoneView.view {
    /**
     * Filled from the launch Intent in initViews; getStringExtra returns null for a missing extra,
     * so these can end up null despite the empty defaults.
     */
    private String wxPhoto = "", wxSex = "", wxUnionId = "", wxNickname = "";
    private CountDownTimer timer;
    /**
     * Set right after timer.start and cleared in onFinish; the phone watcher reads it so edits
     * during the 60 s wait keep the code button gray and disabled.
     */
    private boolean onTimer = false;//当前是否在计时中

    /**
     * The extra keys written here must match the ones initViews reads back: photo goes under
     * wxHeadPhoto, nickname under wxNickName, and the WeChat sex and union id under sex and
     * unionid.
     */
    public static void actionStart(Context context, String photo, String wxSex, String wxUnionId, String nickname) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("wxNickName", nickname);
        intent.putExtra("wxHeadPhoto", photo);
        intent.putExtra("sex", wxSex);
        intent.putExtra("unionid", wxUnionId);
        context.startActivity(intent);
    }

    @Override
    protected void setupTitle() {
        setTextTitleView("绑定手机号", getResources().getColor(R.color.colorTitleColor));
        openTitleLeftView(this, true);

    }

    @Override
    protected void setupStatubar() {
        setStatusBar(getResources().getColor(R.color.white), true);

    }

    @Override
    protected void initViews() {
        mDataBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the phone field holds at least one
                // character.
                if (mDataBinding.etPhone.getText().toString().length() == 0) {
                    mDataBinding.ibClearPhone.setVisibility(View.GONE);
                } else {
                    mDataBinding.ibClearPhone.setVisibility(View.VISIBLE);
                }
                //手机号满11位且不在计时中时，获取验证码按钮才可点击
                if (mDataBinding.etPhone.getText().toString().length() >= 11 && !onTimer) {
                    mDataBinding.tvGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.orange_rec_radius_bg));
                    mDataBinding.tvGetCode.setEnabled(true);
                } else {
                    mDataBinding.tvGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_rec_radius_bg));
                    mDataBinding.tvGetCode.setEnabled(false);
                }

            }
        });

        mDataBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit enables at 4 or more code characters; with 3 it stays gray and disabled.
                if (mDataBinding.etCode.getText().toString().length() >= 4) {
                    mDataBinding.btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.submt_bt_bg_ok));
                    mDataBinding.btnSubmit.setEnabled(true);
                } else {
                    mDataBinding.btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.submt_bt_bg_no));
                    mDataBinding.btnSubmit.setEnabled(false);
                }

            }
        });
        // Reads the WeChat profile passed by actionStart; the presenter later sends these values
        // with the login request through the getters below.
        wxNickname = getIntent().getStringExtra("wxNickName");
        wxPhoto = getIntent().getStringExtra("wxHeadPhoto");
        wxSex = getIntent().getStringExtra("sex");
        wxUnionId = getIntent().getStringExtra("unionid");
        // Hands the presenter to the layout binding; its getCode, submit and clearPhone handlers
        // each take the clicked View.
        mDataBinding.setPresenter(mPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(mContext);
    }

    /**
     * The presenter calls this only when the code request returns result code 1.
     */
    @Override
    public void cuntDownGetCodeTime() {
        mDataBinding.tvGetCode.setEnabled(false);
        mDataBinding.tvGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_rec_radius_bg));
        // Runs 60,000 ms in total and ticks every 1,000 ms; the button stays disabled until
        // onFinish.
        timer = new CountDownTimer(60000, 1000) {//开启计时
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 59,400 ms left shows as 59.
                mDataBinding.tvGetCode.setText((millisUntilFinished / 1000) + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                mDataBinding.tvGetCode.setEnabled(true);
                mDataBinding.tvGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.orange_rec_radius_bg));
                mDataBinding.tvGetCode.setText("获取验证码");
                onTimer = false;
            }
        };
        timer.start();
        onTimer = true;
    }

    @Override
    public String getPhoneNumber() {
        return mDataBinding.etPhone.getText().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null if no code was ever requested; cancelling stops later ticks and onFinish
        // from touching the binding after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public String getwxGender() {
        return wxSex;
    }

    @Override
    public String getwxUnionId() {
        return wxUnionId;
    }

    @Override
    public String getwxAvatar() {
        return wxPhoto;
    }

    @Override
    public String getwxNickName() {
        return wxNickname;
    }

    @Override
    public String getCode() {
        return mDataBinding.etCode.getText().toString();
    }

    @Override
    public void loginSuccess(int openResume) {
        // An openResume of 1 sends the user on to fill in a resume, and any other value goes to
        // the main screen; finish then drops this screen from the back stack.
        if (openResume == 1) {
            AddResumeActivity.actionStart(mContext);
        } else {
            MainActivity.actionStart(mContext);
        }
        finish();
    }

    @Override
    public void clearPhone() {
        mDataBinding.etPhone.setText("");
    }

}
