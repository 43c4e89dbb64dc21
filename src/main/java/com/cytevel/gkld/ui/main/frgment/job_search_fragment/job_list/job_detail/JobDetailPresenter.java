package com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.job_detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.cytevel.gkld.Utils.NetWorkUtils;
import com.cytevel.gkld.api.ResultCallback;
import com.cytevel.gkld.api.ResultSubscriber;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.ExamListBean;
import com.cytevel.gkld.bean.JobDetailBean;
import com.cytevel.gkld.bean.UserCompeleteBean;
import com.cytevel.gkld.databinding.JobContrastDialogBinding;
import com.cytevel.gkld.http.ApiRequests;
import com.cytevel.gkld.ui.login.LoginActivity;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.job_contrast.JobContrastActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.PersonResumeActivity;

import java.util.List;

import rx.Subscriber;

/**
 * Presenter for the job detail page. It also owns the comparison dialog, which is built once here
 * and reused on every open.
 */
public class JobDetailPresenter extends BasePresenter<JobDetailView.view> implements JobDetailView.presenter {

    private Context mContext;
    private JobContrastDialogBinding jobContrastDialogBinding;
    private AlertDialog contrastDialog;

    public JobDetailPresenter(Context context) {
        super(context);
        mContext = context;

        // The dialog's view is inflated once, so row visibility set by the handlers below carries
        // over to the next time it is shown.
        jobContrastDialogBinding = JobContrastDialogBinding.inflate(LayoutInflater.from(mContext));

        contrastDialog = new AlertDialog.Builder(mContext).create();
        contrastDialog.setView(jobContrastDialogBinding.getRoot());

        jobContrastDialogBinding.ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contrastDialog.dismiss();
            }
        });
        //移除下标0的 然后下方的item会把上方的item填补 所以也是移除0
        jobContrastDialogBinding.ibRemoveJob1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Apt.getInstance().removeCompareJobAt(0);
                jobContrastDialogBinding.llJob1.setVisibility(View.GONE);
            }
        });
        // Removes the last entry. With two jobs that is index 1, the one shown in llJob2. With
        // only one job it is index 0.
        jobContrastDialogBinding.ibRemoveJob2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Apt.getInstance().removeCompareJobAt(Apt.getInstance().getCompareJobs().size() - 1);
                jobContrastDialogBinding.llJob2.setVisibility(View.GONE);
            }
        });
        // Cancel empties the whole comparison list and hides both rows, so a reopen starts blank.
        jobContrastDialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Apt.getInstance().clearCompareJobs();

                jobContrastDialogBinding.llJob2.setVisibility(View.GONE);
                jobContrastDialogBinding.llJob1.setVisibility(View.GONE);

                contrastDialog.dismiss();
            }
        });
        // Opening the comparison needs exactly two jobs. One job only shows the prompt and leaves
        // the dialog open.
        jobContrastDialogBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Apt.getInstance().getCompareJobs().size() == 2) {
                    JobContrastActivity.actionStart(mContext, Apt.getInstance().getCompareJobIds());
                } else {
                    getView().showMessage("请加入两个职位对比");
                }
            }
        });
    }

    /**
     * An empty list never opens the dialog. Row 2 is hidden unless there are two jobs; otherwise
     * hiding rows is left to the remove and cancel handlers.
     */
    @Override
    public void toContrast(View view) {
        List<ExamListBean.ListBean> positions = Apt.getInstance().getCompareJobs();
        if (positions.size() == 0) {
            getView().showMessage("请加入两个职位对比");
            return;
        }
        // Case 2 falls through into case 1 on purpose. With two jobs both rows are filled; with
        // one job only llJob1 is. Index 1 goes to setFirstJob/llJob2 and index 0 goes to
        // setSecondJob/llJob1.
        jobContrastDialogBinding.llJob2.setVisibility(View.GONE);
        switch (positions.size()) {
            case 2:
                jobContrastDialogBinding.setFirstJob(positions.get(1).getPosition());
                jobContrastDialogBinding.llJob2.setVisibility(View.VISIBLE);
            case 1:
                jobContrastDialogBinding.setSecondJob(positions.get(0).getPosition());
                jobContrastDialogBinding.llJob1.setVisibility(View.VISIBLE);
            default:
                break;
        }
        contrastDialog.show();
    }

    /**
     * With no network, loading is hidden right away. Otherwise it is shown here and hidden in
     * onComplete.
     */
    @Override
    public void getData(int jobid) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            getView().showNoNetWork();
            getView().hideLoading();
        } else {
            getView().hideNoNetWork();
            getView().showLoading();
            ResultSubscriber resultSubscriber = new ResultSubscriber(mContext, new ResultCallback<JobDetailBean>() {

                @Override
                public void onSuccess(JobDetailBean resultBean) {
                    getView().setData(resultBean);
                }

                @Override
                public void onComplete() {
                    getView().hideLoading();
                }
            });
            ApiRequests.getInstance().fetchJobDetail(resultSubscriber, jobid, Apt.getInstance().getLoginUserId());
        }
    }

    @Override
    public void addContrast(View view) {
        getView().setTvaddContrast();
    }

    /**
     * An empty user id or "0" counts as not logged in. Both send the user to login and skip the
     * request.
     */
    @Override
    public void addItention(View view) {
        if (TextUtils.isEmpty(Apt.getInstance().getLoginUserId()) || Apt.getInstance().getLoginUserId().equals("0")) {
            LoginActivity.actionStart(mContext);
            getView().showMessage("请先登录");
            return;
        }
        // 1 means add and any other value means cancel. It is captured as final so the success
        // message matches the request that was sent.
        final int intention = getView().getIntention();//要跟服务器进行交互的flag
        //进行数据的交互 再交互成功 之后 重新加载当前页面的所有数据
        Subscriber<HttpResult<JobDetailBean>> subscriber = new Subscriber<HttpResult<JobDetailBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(HttpResult<JobDetailBean> jobDetailBeanHttpResult) {
                handleResult(jobDetailBeanHttpResult);
            }


            public void handleResult(HttpResult<JobDetailBean> jobDetailBeanHttpResult) {
                // Code 1 is success. Any other code shows the server's own message instead.
                if (jobDetailBeanHttpResult.getCode() == 1) {
                    if (intention == 1) {
                        getView().showMessage("加入成功");
                    } else {
                        getView().showMessage("已取消");
                    }
                    getView().refreshAlldata();
                } else {
                    getView().showMessage(jobDetailBeanHttpResult.getMessage());
                }
            }
        };
        // getJobId must return a decimal integer string, or Integer.valueOf throws
        // NumberFormatException here.
        ApiRequests.getInstance().setJobIntention(subscriber, Integer.valueOf(getView().getJobId()), Apt.getInstance().getLoginUserId(), intention);
    }

    /**
     * The request is skipped only when getLoginUserId throws. An empty or "0" id is still sent.
     */
    @Override
    public void getUserCompelete(int jobId) {
        String current_userid = "";
        try {
            //若未登录 直接获取到不到userid 的
            current_userid = Apt.getInstance().getLoginUserId();
        } catch (Exception e) {
            return;
        }
        ApiRequests.getInstance().fetchUserCompete(new Subscriber<HttpResult<UserCompeleteBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(HttpResult<UserCompeleteBean> userCompeleteBeanHttpResult) {
                handleResult(userCompeleteBeanHttpResult);
            }


            public void handleResult(HttpResult<UserCompeleteBean> userCompeleteBeanHttpResult) {
                // Non-1 codes are dropped silently, and the view keeps whatever it showed before.
                if (userCompeleteBeanHttpResult.getCode() == 1) {
                    getView().setUserCompeleteData(userCompeleteBeanHttpResult.getData());
                }
            }
        }, jobId, current_userid);
    }

    /**
     * 处理订阅
     * 订阅与取消订阅的判断是通过getView().getIsSubScribe();进行
     * 若为空则不处理 1为订阅 其他为取消订阅
     */
    @Override
    public void subscribe(View view) {
        // A throwing getLoginUserId is treated the same as an empty or "0" id: prompt, then open login.
        String currentUserId = "";
        try {
            currentUserId = Apt.getInstance().getLoginUserId();
            if (TextUtils.isEmpty(currentUserId) || currentUserId.equals("0")) {
                getView().showMessage("请先登录");
                LoginActivity.actionStart(mContext);
                return;
            }
        } catch (Exception e) {
            getView().showMessage("请先登录");
            LoginActivity.actionStart(mContext);
            return;
        }

        final String subscribeFlag = getView().getIsSubScribe();

        // An empty flag sends nothing. "1" subscribes, and any other value unsubscribes.
        if (!TextUtils.isEmpty(subscribeFlag)) {
            ApiRequests.getInstance().subscribePush(new Subscriber<HttpResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(HttpResult httpResult) {
                    handleResult(httpResult);
                }

                public void handleResult(HttpResult httpResult) {
                    if (httpResult.getCode() == 1) {
                        //针对订阅与取消订阅 做不同的提示
                        if (subscribeFlag.equals("1")) {
                            getView().showMessage("关注成功，你可在“我”-“我的关注”中查看哦~ ");
                        } else {
                            getView().showMessage("取消关注成功");
                        }
                        // Runs only after a code 1 reply, so the view's followed flag is flipped
                        // only when the server accepted the change.
                        getView().setSubscirbe();
                    }
                }
            }, currentUserId, Integer.valueOf(getView().getJobId()), "position", subscribeFlag);
        }
    }

    @Override
    public void share(View view) {
        getView().share();
    }

    @Override
    public void toLogin(View view) {
        LoginActivity.actionStart(mContext);
    }

    @Override
    public void toPersonResume(View view) {
        PersonResumeActivity.actionStart(mContext);
    }

    /**
     * Opens the course page through any app that handles ACTION_VIEW for this URL. The four course
     * methods differ only in the cid value.
     */
    @Override
    public void xince(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse("http://courses.example/course/vip?cid=2&frm=zhiwei_tj#8595");
        intent.setData(content_url);
        mContext.startActivity(intent);
    }

    @Override
    public void shenlun(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse("http://courses.example/course/vip?cid=1&frm=zhiwei_tj#8595");
        intent.setData(content_url);
        mContext.startActivity(intent);
    }

    @Override
    public void gonggong(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse("http://courses.example/course/vip?cid=4&frm=zhiwei_tj#8595");
        intent.setData(content_url);
        mContext.startActivity(intent);
    }

    @Override
    public void mianshi(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse("http://courses.example/course/vip?cid=3&frm=zhiwei_tj#8595");
        intent.setData(content_url);
        mContext.startActivity(intent);
    }

}
