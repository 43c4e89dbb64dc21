/*
 * Shows an HTML page under a title that comes from the launching intent. The "type" extra picks
 * what is loaded: the bundled help page for HELPCENTER, or for USERSET server content that the
 * presenter fetches and hands back through setUserData. The WebView settings are applied before
 * the presenter is asked for data.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.aboutUs.agreement;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;

import com.cytevel.gkld.R;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.WebContentBean;
import com.cytevel.gkld.databinding.AgreementActivityBinding;

public class WebViewWithUrlAndTitleActivity extends BaseActivity<AgreementActivityBinding, WebViewWithUrlAndTitleView.view,
        WebViewWithUrlAndTitlePresenter> implements WebViewWithUrlAndTitleView.view{

    /**
     * Defaults to 0 when the extra is absent. No case in getData matches 0, so the page stays
     * blank.
     */
    private int type;
    private String title;

    /**
     * These are the values of the "type" extra that WebViewWithUrlAndTitlePresenter.getData
     * switches on.
     */
    public static final  int HELPCENTER=1;
    public static final int USERSET=2;



    public static void actionStart(Context context,String title,int type){
        Intent intent=new Intent(context,WebViewWithUrlAndTitleActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }


    @Override
    protected void setupTitle() {

        setTextTitleView(title,getResources().getColor(R.color.white));
        openTitleLeftView(this,true);
    }

    @Override
    protected void setupStatubar() {

    }

    @Override
    protected void initFieldBeforeMethods() {

        super.initFieldBeforeMethods();
        // setupTitle reads this field, so it must be set before setupTitle runs; otherwise the
        // title would be null.
        title=getIntent().getStringExtra("title");
        type=getIntent().getIntExtra("type",0);
    }

    @Override
    protected void initViews() {
        initWebView();
        // Either branch of getData ends in setUserData or loadHelpCenter, and both load into the
        // WebView configured on the line above.
        mPresenter.getData(type);


    }

    private void initWebView(){
        mDataBinding.webView.getSettings().setJavaScriptEnabled(true);//支持js
        mDataBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应
        mDataBinding.webView.getSettings().setLoadWithOverviewMode(true);//内容缩放至屏幕宽度
        mDataBinding.webView.getSettings().setSupportZoom(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected WebViewWithUrlAndTitlePresenter createPresenter() {
        return new WebViewWithUrlAndTitlePresenter(mContext);
    }

    @Override
    public void setUserData(WebContentBean webContentBean) {
        // With a null base URL, relative links in the content do not resolve against any site. The
        // inline style block is prepended, so its rules apply to the server HTML that follows it.
        mDataBinding.webView.loadDataWithBaseURL(null,"<style>.title{text-align:center;" +
                "font-size:24px;color:333;}" +
                ".time{text-align:center;color:#666;font-size:16px}" +
                "h2{font-size:20px}" +
                "p{font-size:16px;color:#666}</style>"+webContentBean.getContent(), "text/html", "utf-8", null);

    }

    @Override
    public void loadHelpCenter() {
        // This loads the help page packaged in the app's assets, so no network request is made.
        mDataBinding.webView.loadUrl("file:///android_asset/help.html");
    }
}
