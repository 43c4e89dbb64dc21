/*
 * Shows one notice: a WebView renders the article HTML, and below it sit related notices, an exam
 * schedule list, a follow toggle and a paged "load more" button. actionStart or
 * actionStartFromRead put the article id, and optionally a remind id, into the intent; initViews
 * reads them and asks NoticeDetailPresenter for data, which calls back setData. The first setData
 * call stores the bean, fills every section and wires the click listeners. Once the load-more
 * button has set isAdd and bumped page, later setData calls only append the new page's HTML. The
 * presenter reads articleId, page, remind_id, isAdd and the stored bean back through the
 * NoticeDetailView.view getters, so those fields are the state the two classes share.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.widget.PopupWindow;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.adapter.RelatedNoticeAdapter;
import com.cytevel.gkld.adapter.NoticeTimeAdapter;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.NoticeDetailBean;
import com.cytevel.gkld.bean.NoticeDetailTImeBean;
import com.cytevel.gkld.databinding.ActivityNoticeDetailBinding;
import com.cytevel.gkld.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告详情
 */

public class NoticeDetailActivity extends BaseActivity<ActivityNoticeDetailBinding, NoticeDetailView.view, NoticeDetailPresenter> implements NoticeDetailView.view {

    /**
     * Article id from the "bundle" intent extra, 0 when the extra is absent; sent with every
     * detail request and passed to the correction screen.
     */
    private int articleId = 0;

    /**
     * Bean from the first successful load; null until then, which getIsSubScribe and
     * showSharePopWindow check. Appended pages never replace it, so follow state, exam info and
     * share data come from the first page.
     */
    private NoticeDetailBean noticeDetailBean;

    /**
     * Article HTML accumulated across pages: set from the first page, then each appended page's
     * content is concatenated onto it.
     */
    private String content;


    /**
     * Built once in initViews, then started and cleared on ivLoading by showLoading and
     * hideLoading.
     */
    private Animation loadingAdnimation;

    /**
     * Feeds the related-notices list from the first page's relation list.
     */
    private RelatedNoticeAdapter relationAdapter;

    /**
     * Feeds the exam schedule rows built in setData.
     */
    private NoticeTimeAdapter timeAdapter;

    /**
     * No-network view, created on the first showNoNetWork call and reused afterwards; its click
     * handler retries the load.
     */
    private View noWifiWork;

    /**
     * Page number sent with each request; starts at 1, and the load-more click increments it
     * before fetching, so the first extra request asks for page 2.
     */
    private int page = 1;

    /**
     * Switches setData to append mode and tells the presenter to skip the full-screen loader. The
     * load-more click sets it true and nothing in this class clears it, so every later setData
     * call takes the append branch, including one triggered by the no-network retry.
     */
    private boolean isAdd = false;

    /**
     * Start of the wrapper: codePrefixOne + codePrefixTwo + content + codeSubfix forms the full
     * document given to the WebView on each load.
     */
    private String codePrefixOne = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=\">" +
            "<style type=\"text/css\">";

    /**
     * Styles that keep images within the screen width and let wide tables scroll sideways inside
     * .table-box, then opens the body.
     */
    private String codePrefixTwo = "img{ max-width:100%; height:auto}" +
            "a{ color:#586c94}" +
            " body{padding:0 10px; line-height:25px;color:#666;font-size:14px}" +
            "table{border-collapse:collapse; width:750px}" +
            ".table-box{    width: 100%;" +
            "    overflow-x: scroll;" +
            "    margin-bottom: $px20;" +
            "    }" +
            ".table-box::-webkit-scrollbar{" +
            "display: none;" +
            "}" +
            "</style>" +
            "</head>" +
            "<body  width='100%' style=\\\"word-wrap:break-word; font-family:Arial\">";


    /**
     * Closes the body and document opened by the two prefixes.
     */
    private String codeSubfix = "</body></html>";

    /**
     * Remind id from the intent, 0 when the screen was opened through actionStart; the presenter
     * sends it with every detail request.
     */
    private int remind_id = 0;

    /**
     * Opens the detail screen for one article; the id travels under the "bundle" extra key that
     * initViews reads.
     */
    public static void actionStart(Context mContext, int articleId) {
        Intent intent = new Intent(mContext, NoticeDetailActivity.class);
        intent.putExtra("bundle", articleId);
        mContext.startActivity(intent);
    }


    /**
     * Same as actionStart, but also passes remind_id, which getRemindId hands to the presenter for
     * the detail request.
     */
    public static void actionStartFromRead(Context mContext, int articleId, int remind_id) {
        Intent intent = new Intent(mContext, NoticeDetailActivity.class);
        intent.putExtra("bundle", articleId);
        intent.putExtra("remind_id", remind_id);
        mContext.startActivity(intent);
    }

    @Override
    protected void setupTitle() {
        setTextTitleView("公告详情", getResources().getColor(R.color.white));
        openTitleLeftView(this, true);
    }

    /**
     * Empty body: this screen adds no status bar handling of its own.
     */
    @Override
    protected void setupStatubar() {
    }

    @Override
    protected void initViews() {
        initWebView();
        // Both extras are read before mPresenter.getData, because the presenter pulls remind_id
        // through getRemindId while building the request.
        remind_id = getIntent().getIntExtra("remind_id", 0);
        articleId = getIntent().getIntExtra("bundle", 0);
        loadingAdnimation = AppUtils.getLoadingAdnimation(mContext);
        mDataBinding.setPresenter(mPresenter);
        mPresenter.getData(articleId);

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        relationAdapter = new RelatedNoticeAdapter();
        mDataBinding.recyclerView.setAdapter(relationAdapter);


        timeAdapter = new NoticeTimeAdapter();
        mDataBinding.timeRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.timeRecycler.setAdapter(timeAdapter);

    }

    /**
     * Turns on JavaScript for the article HTML. Zoom buttons are hidden on API 11+. On API 19+
     * text autosizing is requested, and any exception from that call is printed and ignored so the
     * page still loads.
     */
    private void initWebView() {
        WebSettings webSettings = mDataBinding.contentWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            webSettings.setTextSize(WebSettings.TextSize.NORMAL);
            try {
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected NoticeDetailPresenter createPresenter() {
        return new NoticeDetailPresenter(mContext);
    }


    /**
     * Handles both the first load and appended pages, chosen by isAdd. Append mode restores the
     * button label, concatenates the new page's content and reloads the whole document, because
     * loadDataWithBaseURL replaces what was shown.
     */
    @Override
    public void setData(NoticeDetailBean noticeDetailBean) {

        if (isAdd) {
            mDataBinding.addMoreView.setText("加载更多");
            // Example: page 1 content "A" and page 2 content "B" give content "AB", so the WebView
            // shows both pages in order.
            content += noticeDetailBean.getArticle_content();
            String html = codePrefixOne + codePrefixTwo + content + codeSubfix;
            mDataBinding.contentWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

            // The paging fields are numeric strings. The button stays visible while current <
            // total: page 2 of 3 shows it, page 3 of 3 hides it.
            if (Integer.valueOf(noticeDetailBean.getPage_info().getCurrent_page()) < Integer.valueOf(noticeDetailBean.getPage_info().getTotal_page())) {
                mDataBinding.addMoreView.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.addMoreView.setVisibility(View.GONE);
            }

        } else {
            // First load: the bean is kept because the follow, share, exam-id and enroll-entrance
            // handlers read it later.
            mDataBinding.setBean(noticeDetailBean);
            this.noticeDetailBean = noticeDetailBean;


            // The jobs entry shows only when is_exam equals "1"; any other value hides it.
            if (this.noticeDetailBean.getArticle_info().getIs_exam().equals("1")) {
                mDataBinding.showJobsLayout.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.showJobsLayout.setVisibility(View.GONE);
            }

            // A null or empty relation list hides both the related section and its separator.
            if (this.noticeDetailBean.getRelation_list() == null || this.noticeDetailBean.getRelation_list().size() == 0) {
                mDataBinding.relativeView.setVisibility(View.GONE);
                mDataBinding.relativeLineLayout.setVisibility(View.GONE);

            } else {
                mDataBinding.relativeView.setVisibility(View.VISIBLE);
                mDataBinding.relativeLineLayout.setVisibility(View.VISIBLE);
            }

            // Seeds content so that later pages are appended after page one.
            content = this.noticeDetailBean.getArticle_content();
            String html = codePrefixOne + codePrefixTwo + this.noticeDetailBean.getArticle_content() + codeSubfix;
            mDataBinding.contentWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);


            relationAdapter.setRelations(noticeDetailBean.getRelation_list());

            // The leading spaces indent the first line of the description.
            mDataBinding.desView.setText("               " + noticeDetailBean.getArticle_info().getDes());

            // The enroll button needs both exam info and a non-empty entrance URL; otherwise it is
            // hidden and gets no listener.
            if (this.noticeDetailBean.getExam_info() == null || TextUtils.isEmpty(this.noticeDetailBean.getExam_info().getEnroll_entrance())) {
                mDataBinding.enrollEntranceView.setVisibility(View.GONE);
            } else {
                mDataBinding.enrollEntranceView.setVisibility(View.VISIBLE);
                mDataBinding.enrollEntranceView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user counts as logged out when user info is null or the login id is
                        // empty or "0"; the login screen then opens instead of the URL.
                        if (Apt.getInstance().getUserInfo() == null || TextUtils.isEmpty(Apt.getInstance().getLoginUserId()) || Apt.getInstance().getLoginUserId().equals("0")) {
                            LoginActivity.actionStart(mContext);
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(NoticeDetailActivity.this.noticeDetailBean.getExam_info().getEnroll_entrance());
                            intent.setData(content_url);
                            // If no app can handle ACTION_VIEW for the URL,
                            // ActivityNotFoundException is caught and turned into a message
                            // instead of a crash.
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                showMessage("没有可以打开报名入口的应用");
                            }
                        }
                    }
                });
            }

            // With exam info present, the plain description block is hidden and a schedule list is
            // built; without it, the whole time section is hidden instead.
            if (this.noticeDetailBean.getExam_info() != null) {
                List<NoticeDetailTImeBean> timeList = new ArrayList<>();
                mDataBinding.descLayout.setVisibility(View.GONE);

                // Each row is added only when its value is non-empty and not the literal string
                // "false", which is treated as missing. Rows keep the order jobs, enroll, audit,
                // payment, print, written, interview.
                if (!TextUtils.isEmpty(this.noticeDetailBean.getExam_info().getJob_count()) && !this.noticeDetailBean.getExam_info().getJob_count().equals("false")) {
                    NoticeDetailTImeBean bean = new NoticeDetailTImeBean();
                    bean.setTitle("招考职位：");
                    // E.g. job count "12" becomes the content "12个".
                    String content = this.noticeDetailBean.getExam_info().getJob_count() + "个";
                    bean.setContent("" + content);
                    timeList.add(bean);
                }

                // A start time alone is shown as is; with a valid end it becomes start + "至" +
                // end, so "A" and "B" give "A至B". The four ranges below follow the same rule.
                if (!TextUtils.isEmpty(this.noticeDetailBean.getExam_info().getEnroll_time_start()) && !this.noticeDetailBean.getExam_info().getEnroll_time_start().equals("false")) {
                    StringBuilder content = new StringBuilder();
                    NoticeDetailTImeBean bean = new NoticeDetailTImeBean();
                    bean.setTitle("报名时间：");
                    content.append(this.noticeDetailBean.getExam_info().getEnroll_time_start());
                    if (!TextUtils.isEmpty(this.noticeDetailBean.getExam_info().getEnroll_time_end()) && !this.noticeDetailBean.getExam_info().getEnroll_time_end().equals("false")) {
                        content.append("至" + this.noticeDetailBean.getExam_info().getEnroll_time_end());
                    }
                    bean.setContent(content.toString());
                    timeList.add(bean);
                }

                if (!TextUtils.isEmpty(this.noticeDetailBean.getExam_info().getAudit_time_start()) && !this.noticeDetailBean.getExam_info().getAudit_time_start().equals("false")) {
                    StringBuilder content = new StringBuilder();
                    NoticeDetailTImeBean bean = new NoticeDetailTImeBean();
                    bean.setTitle("确认时间：");
                    content.append(this.noticeDetailBean.getExam_info().getAudit_time_start());
                    if (!TextUtils.isEmpty(this.noticeDetailBean.getExam_info().getAudit_time_end()) && !this.noticeDetailBean.getExam_info().getAudit_time_end().equals("false")) {
                        content.append("至" + this.noticeDetailBean.getExam_info().getAudit_time_end());
                    }
                    bean.setContent(content.toString());
                    timeList.add(bean);
                }

                if (!TextUtils.isEmpty(this.noticeDetailBean.getExam_info().getPayment_time_start()) && !this.noticeDetailBean.getExam_info().getPayment_time_start().equals("false")) {
                    StringBuilder content = new StringBuilder();
                    NoticeDetailTImeBean bean = new NoticeDetailTImeBean();
                    bean.setTitle("缴费时间：");
                    content.append(this.noticeDetailBean.getExam_info().getPayment_time_start());
                    if (!TextUtils.isEmpty(this.noticeDetailBean.getExam_info().getPayment_time_end()) && !this.noticeDetailBean.getExam_info().getPayment_time_end().equals("false")) {
                        content.append("至" + this.noticeDetailBean.getExam_info().getPayment_time_end());
                    }
                    bean.setContent(content.toString());
                    timeList.add(bean);
                }

                if (!TextUtils.isEmpty(this.noticeDetailBean.getExam_info().getPrint_time_start()) && !this.noticeDetailBean.getExam_info().getPrint_time_start().equals("false")) {
                    StringBuilder content = new StringBuilder();
                    NoticeDetailTImeBean bean = new NoticeDetailTImeBean();
                    bean.setTitle("打印时间：");
                    content.append(this.noticeDetailBean.getExam_info().getPrint_time_start());
                    if (!TextUtils.isEmpty(this.noticeDetailBean.getExam_info().getPrint_time_end()) && !this.noticeDetailBean.getExam_info().getPrint_time_end().equals("false")) {
                        content.append("至" + this.noticeDetailBean.getExam_info().getPrint_time_end());
                    }
                    bean.setContent(content.toString());
                    timeList.add(bean);
                }

                if (!TextUtils.isEmpty(this.noticeDetailBean.getExam_info().getWritten_time_start()) && !this.noticeDetailBean.getExam_info().getWritten_time_start().equals("false")) {
                    StringBuilder content = new StringBuilder();
                    NoticeDetailTImeBean bean = new NoticeDetailTImeBean();
                    bean.setTitle("笔试时间：");
                    content.append(this.noticeDetailBean.getExam_info().getWritten_time_start());
                    if (!TextUtils.isEmpty(this.noticeDetailBean.getExam_info().getWritten_time_end()) && !this.noticeDetailBean.getExam_info().getWritten_time_end().equals("false")) {
                        content.append("至" + this.noticeDetailBean.getExam_info().getWritten_time_end());
                    }
                    bean.setContent(content.toString());
                    timeList.add(bean);
                }

                if (!TextUtils.isEmpty(this.noticeDetailBean.getExam_info().getInterview_time_start()) && !this.noticeDetailBean.getExam_info().getInterview_time_start().equals("false")) {
                    StringBuilder content = new StringBuilder();
                    NoticeDetailTImeBean bean = new NoticeDetailTImeBean();
                    bean.setTitle("面试时间：");
                    content.append(this.noticeDetailBean.getExam_info().getInterview_time_start());
                    if (!TextUtils.isEmpty(this.noticeDetailBean.getExam_info().getInterview_time_end()) && !this.noticeDetailBean.getExam_info().getInterview_time_end().equals("false")) {
                        content.append("至" + this.noticeDetailBean.getExam_info().getInterview_time_end());
                    }
                    bean.setContent(content.toString());
                    timeList.add(bean);
                }

                // The adapter gets the list even when every check failed and it is empty.
                timeAdapter.setTimes(timeList);
            }else {
                mDataBinding.timeLayout.setVisibility(View.GONE);
            }


            // Opens the source page URL through ACTION_VIEW; any exception from parsing or
            // starting the activity is caught and ignored.
            mDataBinding.originView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(NoticeDetailActivity.this.noticeDetailBean.getArticle_info().getSource_page_url());
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            });

            // Draws the follow icon and label from the stored bean's is_subscribe flag.
            setSubscirbe();

            // Advances page and switches to append mode before requesting, so the presenter sends
            // the next page number and setData appends instead of rebuilding.
            mDataBinding.addMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page++;
                    isAdd = true;
                    mDataBinding.addMoreView.setText("加载中...");
                    mPresenter.getData(articleId);
                }
            });

            // Same visibility rule as in the append branch.
            if (Integer.valueOf(noticeDetailBean.getPage_info().getCurrent_page()) < Integer.valueOf(noticeDetailBean.getPage_info().getTotal_page())) {
                mDataBinding.addMoreView.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.addMoreView.setVisibility(View.GONE);
            }

        }


    }

    @Override
    public int getArticleId() {
        return articleId;
    }

    /**
     * Returns the value to send for the follow toggle, the inverse of the current flag: "1"
     * (followed) gives "0", anything else gives "1". Before the first load it returns an empty
     * string, which the presenter takes as a reason to send nothing.
     */
    @Override
    public String getIsSubScribe() {

        if (noticeDetailBean == null) return "";
        if (noticeDetailBean.getArticle_info().getIs_subscribe().equals("1")) {
            return "0";
        } else {
            return "1";
        }
    }

    /**
     * Reads the stored bean, so it must run only after the first setData. The presenter calls it
     * after setBeanSubscribe so the flipped state is drawn.
     */
    @Override
    public void setSubscirbe() {
        if (noticeDetailBean.getArticle_info().getIs_subscribe().equals("1")) {
            mDataBinding.ivSubscribe.setImageResource(R.mipmap.ic_collected);
            mDataBinding.subscribeView.setText("已关注");
        } else {
            mDataBinding.ivSubscribe.setImageResource(R.mipmap.ic_collect);
            mDataBinding.subscribeView.setText("关注");
        }
    }

    /**
     * Requires the first load to have delivered exam info with a numeric exam id.
     */
    @Override
    public int getExamId() {
        return Integer.valueOf(noticeDetailBean.getExam_info().getExam_id());
    }

    /**
     * Full-screen loading state; the presenter skips it for load-more requests and hides it when a
     * request completes or when there is no network.
     */
    @Override
    public void showLoading() {
        mDataBinding.loadingLayout.setVisibility(View.VISIBLE);
        mDataBinding.ivLoading.startAnimation(loadingAdnimation);
    }

    @Override
    public void hideLoading() {
        mDataBinding.loadingLayout.setVisibility(View.GONE);
        mDataBinding.ivLoading.clearAnimation();
    }

    /**
     * Does nothing until the first load has stored the bean. The popup gets the share URL, the
     * title and a fixed promotional message, and dismissal needs no handling.
     */
    @Override
    public void showSharePopWindow() {
        if (noticeDetailBean != null) {
            AppUtils.showSharePopWindow(mDataBinding.getRoot(), noticeDetailBean.getArticle_info().getShare_url(), noticeDetailBean.getArticle_info().getTitle(), "职位多多，机会多多，强烈推荐给小伙伴哦~", new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
    }

    /**
     * Flips the stored flag ("1" becomes "0", anything else becomes "1") to match a follow change
     * the server has confirmed.
     */
    @Override
    public void setBeanSubscribe() {
        noticeDetailBean.getArticle_info().setIs_subscribe(noticeDetailBean.getArticle_info().getIs_subscribe().equals("1") ? "0" : "1");
    }

    /**
     * The view is built once and reused. Removing it before adding keeps it from being attached
     * twice, because addView rejects a child that already has a parent.
     */
    @Override
    public void showNoNetWork() {
        if (noWifiWork == null) {
            noWifiWork = AppUtils.creatNoWifyDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.getData(articleId);
                }
            });
        }
        mDataBinding.contentLayout.removeView(noWifiWork);
        mDataBinding.contentLayout.addView(noWifiWork);
    }

    @Override
    public void hideNoNetWork() {
        mDataBinding.contentLayout.removeView(noWifiWork);
    }


    /**
     * remind_id, page and isAdd are read back by the presenter each time it builds a detail
     * request.
     */
    @Override
    public int getRemindId() {
        return remind_id;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public boolean getIsAdd() {
        return isAdd;
    }
}
