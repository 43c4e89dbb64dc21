/*
 * Runs a CountDownTimer whose ticks update the times label and whose finish hands routing to the
 * presenter and closes the screen; onDestroy cancels the timer.
 */
package com.cytevel.gkld.ui.splash;

import android.os.CountDownTimer;

import com.cytevel.gkld.R;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.databinding.ActivitySplashBinding;

/**
 * Launcher. Starts the version check at once, counts down on the times label, then lets the
 * presenter route to the guide, main or login.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashView.view, SplashPresenter> implements SplashView.view {

    private CountDownTimer timer;

    @Override
    protected void setupTitle() {

    }

    @Override
    protected void setupStatubar() {

    }

    @Override
    protected void initViews() {
        mPresenter.isFirstStartApp();
        // 3000 ms in total, with a tick every 1000 ms.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
                // Rounds the remaining milliseconds up to whole seconds: 2999 shows "3s" and 1998
                // shows "2s", so a tick never shows "0s".
                mDataBinding.timesText.setText((l + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mPresenter.isFirstAndToExam();
                finish();
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops onFinish from routing and finishing after the screen is gone; timer is set in
        // initViews, which must have run first.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(mContext);
    }
}
