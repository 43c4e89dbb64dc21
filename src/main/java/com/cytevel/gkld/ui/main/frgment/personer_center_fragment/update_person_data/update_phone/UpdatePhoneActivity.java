/*
 * Screen for changing the logged-in user's phone number. It shows the cached user info and enables
 * the get-code button only when the phone field has 11 or more characters and no countdown is
 * running. It enables the submit button only when the code field has 4 or more characters. The
 * presenter calls cuntDownGetCodeTime after a successful captcha request, which starts a 60-second
 * countdown. The shared onTimer flag stops the phone watcher from re-enabling the button while
 * that countdown runs. getPhoneNumber and getCode feed the presenter's requests, and
 * finishiActivity closes the screen after a successful change.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data.update_phone;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.databinding.UpdatePhoneBinding;

public class UpdatePhoneActivity extends BaseActivity<UpdatePhoneBinding, UpdatePhoneView.view, UpdatePhonePresenter> implements UpdatePhoneView.view {

    /**
     * Starts the screen with no extras, because everything it shows comes from the user cached in
     * Apt.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, UpdatePhoneActivity.class);
        context.startActivity(intent);
    }

    private CountDownTimer timer;
    /**
     * True from the moment the countdown starts until onFinish, and the phone watcher reads it to
     * keep the get-code button disabled in between.
     */
    private boolean onTimer = false;

    @Override
    protected void initFieldBeforeMethods() {
        super.initFieldBeforeMethods();

    }

    @Override
    protected void setupTitle() {
        // Sets the title text to the change-phone-number label in white and enables the left title
        // button.
        setTextTitleView("修改手机号", getResources().getColor(R.color.white));
        openTitleLeftView(this, true);
    }

    @Override
    protected void setupStatubar() {

    }

    @Override
    protected void initViews() {
        // Binds the cached user so the layout can show the current account's data before any
        // editing.
        mDataBinding.setUserInfo(Apt.getInstance().getUserInfo().getUserinfo());
        mDataBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A 10-character entry leaves the button gray and disabled. At 11 characters it
                // turns orange and is enabled, unless a countdown is still running.
                if (mDataBinding.etPhone.getText().length() >= 11 && !onTimer) {
                    mDataBinding.getCodeText.setEnabled(true);
                    mDataBinding.getCodeText.setBackgroundResource(R.drawable.orange_rec_radius_bg);
                } else {
                    mDataBinding.getCodeText.setEnabled(false);
                    mDataBinding.getCodeText.setBackgroundResource(R.drawable.gray_rec_bigradius_bg);
                }
            }
        });
        mDataBinding.etPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right-hand drawable. Without one, the tap
                // handling below is skipped.
                Drawable drawable = mDataBinding.etPhone.getCompoundDrawables()[2];
                if (drawable == null)
                    return false;
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // Clears the field when the finger lifts over the icon. For example, with width
                // 600, right padding 20 and icon width 40, any x above 540 clears the text.
                if (motionEvent.getX() > mDataBinding.etPhone.getWidth()
                        - mDataBinding.etPhone.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    mDataBinding.etPhone.setText("");

                }
                // Returns false so the EditText still gets the touch and can place the cursor and
                // show the keyboard.
                return false;
            }
        });
        mDataBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Submit becomes available once at least 4 characters are typed, and it is
                // disabled and grayed again if the code is shortened below that.
                if (mDataBinding.etCode.getText().length() >= 4) {
                    mDataBinding.submitText.setEnabled(true);
                    mDataBinding.submitText.setBackgroundResource(R.drawable.red_rec_bigradius_bg);
                } else {
                    mDataBinding.submitText.setEnabled(false);
                    mDataBinding.submitText.setBackgroundResource(R.drawable.gray_rec_bigradius_bg);
                }
            }
        });
        // Hands the presenter to the layout, so the button bindings can reach getCode and submit.
        mDataBinding.setPresenter(mPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected UpdatePhonePresenter createPresenter() {
        return new UpdatePhonePresenter(mContext);
    }

    @Override
    public void cuntDownGetCodeTime() {
        // Disables the button right away, so it cannot be tapped again before the first tick.
        mDataBinding.getCodeText.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_rec_radius_bg));
        mDataBinding.getCodeText.setEnabled(false);
        /*开启倒计时*/

        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // l is the time left in milliseconds, and integer division truncates it. For
                // example, 45300 shows 45 seconds.
                mDataBinding.getCodeText.setText(l / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                mDataBinding.getCodeText.setText("获取验证码");

                // Re-enables the button only if the phone field still holds 11 or more characters.
                // Otherwise it stays gray until the text watcher fires again.
                if (mDataBinding.etPhone.getText().length() >= 11) {
                    mDataBinding.getCodeText.setBackgroundDrawable(getResources().getDrawable(R.drawable.orange_rec_radius_bg));
                    mDataBinding.getCodeText.setEnabled(true);
                }
                onTimer = false;
            }
        };
        timer.start();
        onTimer = true;

    }

    @Override
    public String getPhoneNumber() {
        // Returns the raw field text without trimming, so the presenter compares and sends exactly
        // what was typed.
        return mDataBinding.etPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return mDataBinding.etCode.getText().toString();
    }

    @Override
    public void finishiActivity() {
        finish();
    }
}
