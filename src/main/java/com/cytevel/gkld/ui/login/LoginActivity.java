/*
 * Phone-number and captcha login screen whose layout binding holds LoginPresenter, so the layout's
 * click handlers call the presenter directly. Text watchers enable the get-code button only for an
 * 11-character number when no countdown is running, and enable the submit button only once at
 * least 4 code characters are entered. After the presenter reports a captcha was sent,
 * cuntDownGetCodeTime locks the get-code button for 60 seconds. loginSuccess opens the resume or
 * main screen. The back key opens an exit dialog that finishes every tracked activity and ends the
 * process.
 */
package com.cytevel.gkld.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.SoftKeyBordUtils;
import com.cytevel.gkld.Utils.StatusBarCompat;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.databinding.LoginBinding;
import com.cytevel.gkld.ui.login.resume.AddResumeActivity;
import com.cytevel.gkld.ui.main.MainActivity;

public class LoginActivity extends BaseActivity<LoginBinding, LoginView.view, LoginPresenter> implements LoginView.view {

    /**
     * A third of the screen height, set in initFieldBeforeMethods; for example, a display 1920 px
     * high gives 640.
     */
    private int keyHeight = 0;
    private int screenHeight = 0;

    private CountDownTimer timer;
    /**
     * True while the 60-second captcha countdown runs. The phone watcher reads it so that editing
     * the number cannot re-enable the button during the countdown.
     */
    private boolean onTimer = false;

    @Override
    protected void initFieldBeforeMethods() {
        super.initFieldBeforeMethods();
        StatusBarCompat.compat(this, getResources().getColor(R.color.white));
        WindowManager wm = this.getWindowManager();
        screenHeight = wm.getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;

    }

    /**
     * Entry point other screens use to open login; it adds no intent flags or extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void setupTitle() {

    }

    @Override
    protected void setupStatubar() {
        setStatusBar(getResources().getColor(R.color.white), true);
    }


    @Override
    protected void initViews() {
        // Tapping empty space in the root layout dismisses the soft keyboard.
        mDataBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyBordUtils.HideKeyboard(mDataBinding.getRoot());
            }
        });
        mDataBinding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Get-code is enabled only when there are at least 11 characters and no countdown
                // is running. For example, 10 digits, or 11 digits while the timer runs, leave it
                // gray and disabled.
                if (mDataBinding.phoneInput.getText().toString().length() < 11 || onTimer) {

                    mDataBinding.getCodeText.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_rec_radius_bg));
                    mDataBinding.getCodeText.setEnabled(false);
                } else {
                    mDataBinding.getCodeText.setBackgroundDrawable(getResources().getDrawable(R.drawable.orange_rec_radius_bg));
                    mDataBinding.getCodeText.setEnabled(true);
                }

            }
        });

        mDataBinding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Submit needs at least 4 characters of code; fewer keep it disabled with the
                // inactive background.
                if (mDataBinding.codeInput.getText().toString().length() < 4) {
                    mDataBinding.submitText.setBackgroundDrawable(getResources().getDrawable(R.drawable.submt_bt_bg_no));
                    mDataBinding.submitText.setEnabled(false);
                } else {
                    mDataBinding.submitText.setBackgroundDrawable(getResources().getDrawable(R.drawable.submt_bt_bg_ok));
                    mDataBinding.submitText.setEnabled(true);

                }

            }
        });

        mDataBinding.nameText.setText("登录公考雷达");
        mDataBinding.wxLoginLayout.setVisibility(View.VISIBLE);


        // Binding the presenter lets the layout's click handlers call getCode, submit, WXlogin and
        // the other presenter methods.
        mDataBinding.setPresenter(mPresenter);

        mDataBinding.phoneInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of the compound drawables is the right-hand one, used here as a clear
                // icon.
                Drawable drawable = mDataBinding.phoneInput.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null) {
                    return false;
                }
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // A tap counts as on the icon when it lands within one icon width left of the
                // right padding. For example, a width of 600, right padding of 20 and a 40 px icon
                // clear the text for any x above 540.
                if (event.getX() > mDataBinding.phoneInput.getWidth()
                        - mDataBinding.phoneInput.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    mDataBinding.phoneInput.setText("");
                }
                // Returning false in every branch leaves the EditText's own touch handling, such
                // as focus and cursor placement, intact.
                return false;
            }
        });
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(mContext);
    }


    @Override
    public String getPhoneNumber() {
        return mDataBinding.phoneInput.getText().toString();
    }

    /**
     * Called by the presenter after a successful captcha request. It disables the button at once;
     * the timer then relabels it each second and restores it after 60 seconds.
     */
    @Override
    public void cuntDownGetCodeTime() {

        mDataBinding.getCodeText.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_rec_radius_bg));
        mDataBinding.getCodeText.setEnabled(false);

        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left; for example, 59400 ms shows 59.
                mDataBinding.getCodeText.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                mDataBinding.getCodeText.setText("获取验证码");
                mDataBinding.getCodeText.setBackgroundDrawable(getResources().getDrawable(R.drawable.orange_rec_radius_bg));
                mDataBinding.getCodeText.setEnabled(true);
                // Clearing the flag hands control of the button back to the phone watcher on the
                // next edit.
                onTimer = false;
            }
        };

        timer.start();
        // Set right after start so the phone watcher keeps the button disabled for the whole
        // countdown.
        onTimer = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise update views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public String getCode() {
        return mDataBinding.codeInput.getText().toString();
    }

    @Override
    public void loginSuccess(int open_resume) {

        // A value of 1 sends the user to resume creation; any other value goes to the main screen.
        if (open_resume == 1) {
            AddResumeActivity.actionStart(mContext);

        } else {
            MainActivity.actionStart(mContext);
        }

        // Finishing removes login from the back stack, so pressing back on the next screen does
        // not return here.
        finish();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always asks for confirmation instead of closing only this screen; returning true
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
            View view = LayoutInflater.from(mContext).inflate(R.layout.exit_popwindow, null);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            TextView tv_submit = view.findViewById(R.id.tv_submit);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 关闭所有activity
                    for (Activity activity : Apt.getInstance().getActivities()) {
                        activity.finish();
                    }

                    // After every activity tracked by Apt is finished, System.exit ends the whole
                    // process.
                    System.exit(0);
                }
            });
            dialog.setView(view);
            dialog.show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
