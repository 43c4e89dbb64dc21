package com.cytevel.gkld.base.mvp.ui;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.Utils.StatusBarCompat;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.base.mvp.MvpView;

/**
 * @desc:Activity基类
 * 顺序: initFieldBeforeMethods() - 绑定布局 - createPresenter()/attach - setupTitle() - setupStatubar() - initViews()
 * The title bar is the included layout holding tv_title (text), iv_back (back arrow) and tv_right
 * (right action, hidden until set).
 */

public abstract class BaseActivity<D extends ViewDataBinding, V extends MvpView, P extends BasePresenter<V>> extends AppCompatActivity implements MvpView {

    protected D mDataBinding;
    protected Context mContext;
    protected P mPresenter;
    /**
     * Dark title text for screens with a white title bar.
     */
    protected int DEFAULT_TITLE_TEXT_COLOR;
    private View noWifiWork;
    private RelativeLayout rlContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        DEFAULT_TITLE_TEXT_COLOR = getResources().getColor(R.color.colorTitleColor);
        initFieldBeforeMethods();
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Only some layouts hold rl_content; without it the no-network view is not shown.
        rlContent = findViewById(R.id.rl_content);
        mPresenter = createPresenter();
        mPresenter.attach((V) this);
        setupTitle();
        setupStatubar();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.deAttach();
    }

    protected void initFieldBeforeMethods() {

    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void setupTitle();

    protected abstract void setupStatubar();

    protected abstract void initViews();

    protected void setTextTitleView(String title, int color) {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvTitle.setTextColor(color);
    }

    /**
     * Shows or hides the back arrow; a click finishes the given activity.
     */
    protected void openTitleLeftView(final Activity activity, boolean visible) {
        View back = findViewById(R.id.iv_back);
        back.setVisibility(visible ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    protected void setRightViewText(String text, int color) {
        TextView tvRight = getRightView();
        tvRight.setText(text);
        tvRight.setTextColor(color);
        tvRight.setVisibility(View.VISIBLE);
    }

    protected TextView getRightView() {
        return findViewById(R.id.tv_right);
    }

    /**
     * Status bar colour (API 21+) and dark status bar icons (API 23+).
     */
    protected void setStatusBar(int color, boolean darkIcons) {
        StatusBarCompat.compat(this, color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (darkIcons) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoNetWork() {
        if (rlContent == null) {
            return;
        }
        if (noWifiWork == null) {
            noWifiWork = AppUtils.creatNoWifyDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getData();
                }
            });
        }
        rlContent.removeView(noWifiWork);
        rlContent.addView(noWifiWork);
    }

    @Override
    public void hideNoNetWork() {
        if (rlContent != null) {
            rlContent.removeView(noWifiWork);
        }
    }

    /**
     * Refresh hook from the base class (also the retry of the no-network view). Does nothing unless
     * a subclass overrides it.
     */
    public void getData() {

    }
}
