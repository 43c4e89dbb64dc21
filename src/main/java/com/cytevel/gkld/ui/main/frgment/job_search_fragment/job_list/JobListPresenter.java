/*
 * Drives the job list screen: it loads exam job lists from the server, fills search filter fields
 * from option pickers, manages a two-job comparison dialog and toggles a subscription. A single
 * OptionsPickerView serves every filter field. onClick records the clicked view id in selectId and
 * loads that field's options, and the picker's select listener reads selectId to decide which
 * label and id field to update. Comparison jobs live in the application singleton (Apt), so the
 * dialog buttons and onClick read and change the same list. Network calls report back through the
 * view returned by getView().
 */
package com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.NetWorkUtils;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.ExamListBean;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.databinding.JobContrastDialogBinding;
import com.cytevel.gkld.http.ApiRequests;
import com.cytevel.gkld.ui.login.LoginActivity;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.job_contrast.JobContrastActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.NoticeDetailActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class JobListPresenter extends BasePresenter<JobListView.view> implements JobListView.presenter {

    /**
     * Context kept for network checks and for starting the login, contrast and notice detail
     * activities.
     */
    private Context mContext;
    /**
     * Option lists for the pickers, read once from the application singleton at construction;
     * picker callbacks index into them by the chosen position.
     */
    private BaseDataBean baseDataBean;
    private OptionsPickerView pickerView;
    List<List<Province.ProvinceBean.CityBean>> citiesByProvince = new ArrayList<>();
    private Province province;
    private JobContrastDialogBinding jobContrastDialogBinding;
    private AlertDialog contrastDialog;

    /**
     * Filter ids start at 0, and the major name starts empty, until a picker choice, initUserInfo
     * or a setter replaces them.
     */
    private int educationId = 0;
    private int politialId = 0;
    private int genderId = 0;
    private int degreeId = 0;
    private int workYearId = 0;
    private int majorId = 0;
    private String majorName = "";

    /**
     * View id of the last clicked filter field. The picker's select listener switches on it, so it
     * must be set before the picker is shown.
     */
    private int selectId;

    public JobListPresenter(Context context) {
        super(context);
        this.mContext = context;
        // One picker serves all five filter fields. option1 indexes the list that onClick loaded,
        // and the same index reads both the label shown through setValue and the cid stored in the
        // matching field. For example, picking the third work-year entry sets the work-year label
        // to getWorkYears().get(2).getName() and workYearId to that entry's cid.
        pickerView = new OptionsPickerView<>(new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View view) {
                switch (selectId) {
                    case R.id.tv_workyear:
                        getView().setValue(selectId, baseDataBean.getWorkYears().get(option1).getName());
                        workYearId = baseDataBean.getWorkYears().get(option1).getCid();
                        break;
                    case R.id.tv_degree:
                        getView().setValue(selectId, baseDataBean.getDegreeCategorys().get(option1).getName());
                        degreeId = baseDataBean.getDegreeCategorys().get(option1).getCid();

                        break;
                    case R.id.tv_education:
                        getView().setValue(selectId, baseDataBean.getEducationCategorys().get(option1).getName());
                        educationId = baseDataBean.getEducationCategorys().get(option1).getCid();

                        break;
                    case R.id.tv_gender:
                        getView().setValue(selectId, baseDataBean.getGender().get(option1).getName());
                        genderId = baseDataBean.getGender().get(option1).getCid();

                        break;

                    case R.id.tv_politial:
                        getView().setValue(selectId, baseDataBean.getPoliticsFace().get(option1).getName());
                        politialId = baseDataBean.getPoliticsFace().get(option1).getCid();
                        break;

                }


            }

        }));

        this.baseDataBean = Apt.getInstance().getBaseData();
        this.province = Apt.getInstance().getProvince();
        // Without province data citiesByProvince stays empty; otherwise it holds one city list per
        // province, in province order.
        if (province != null && province.getProvince() != null) {
            for (int i = 0; i < province.getProvince().size(); i++) {
                citiesByProvince.add(province.getProvince().get(i).getCity());
            }
        }
        // The comparison dialog is inflated once here and reused on each tv_contrast click, which
        // refills its rows and resets their visibility.
        jobContrastDialogBinding = JobContrastDialogBinding.inflate(LayoutInflater.from
                (context));
        contrastDialog = new AlertDialog.Builder(context).create();
        contrastDialog.setView(jobContrastDialogBinding.getRoot());
        jobContrastDialogBinding.ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contrastDialog.dismiss();

            }
        });
        // Row 1 shows the job at index 0 of the comparison list, so removing it drops index 0 and
        // hides the row.
        jobContrastDialogBinding.ibRemoveJob1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Apt.getInstance().removeCompareJobAt(0);
                jobContrastDialogBinding.llJob1.setVisibility(View.GONE);
            }
        });
        // Row 2 is shown only when the list holds two jobs, so removing the last entry drops that
        // job.
        jobContrastDialogBinding.ibRemoveJob2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Apt.getInstance().removeCompareJobAt(Apt.getInstance().getCompareJobs().size() - 1);
                jobContrastDialogBinding.llJob2.setVisibility(View.GONE);

            }
        });
        // Cancel empties the whole comparison list and hides both rows before closing.
        jobContrastDialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Apt.getInstance().clearCompareJobs();
                jobContrastDialogBinding.llJob2.setVisibility(View.GONE);
                jobContrastDialogBinding.llJob1.setVisibility(View.GONE);
                contrastDialog.dismiss();
            }
        });
        // The comparison screen opens only when exactly two jobs are stored, and it receives their
        // ids; with any other count a message is shown instead.
        jobContrastDialogBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Apt.getInstance().getCompareJobs().size() == 2) {
                    JobContrastActivity.actionStart(mContext, Apt.getInstance()
                    .getCompareJobIds());
                } else {
                    getView().showMessage("请加入两个职位对比");
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Recorded before the switch so the picker listener, which fires later, knows which field
        // was picked.
        selectId = v.getId();
        switch (selectId) {
            case R.id.tv_workyear:
                pickerView.setPicker(baseDataBean.getWorkYears());
                break;
            case R.id.tv_degree:
                pickerView.setPicker(baseDataBean.getDegreeCategorys());
                break;
            case R.id.tv_education:
                pickerView.setPicker(baseDataBean.getEducationCategorys());
                break;
            case R.id.tv_gender:
                pickerView.setPicker(baseDataBean.getGender());
                break;
            case R.id.tv_politial:
                pickerView.setPicker(baseDataBean.getPoliticsFace());
                break;

            // Search and contrast return early so the shared pickerView.show() call below runs only
            // for the filter fields.
            case R.id.search_bt:
                // Searching requests page 1 with type 1 for the exam id the view currently holds.
                getData(getView().getExamId(), 1, 1);
                return;
            case R.id.tv_contrast:
                List<ExamListBean.ListBean> list = Apt.getInstance().getCompareJobs();
            if (list.size() == 0){
                getView().showMessage("请加入两个职位对比");
                return;
            }
                // Case 2 falls through into case 1: with two jobs both rows are filled, with one
                // only row 1 is (row 2 is hidden first).
                jobContrastDialogBinding.llJob2.setVisibility(View.GONE);
                switch (list.size()) {
                    case 2:
                        // Row 2 gets the second stored job and row 1 the first. This matches the
                        // remove buttons, which drop index 0 for row 1 and the last index for row
                        // 2.
                        jobContrastDialogBinding.setFirstJob(list.get(1).getPosition());
                        jobContrastDialogBinding.llJob2.setVisibility(View.VISIBLE);
                    case 1:
                        jobContrastDialogBinding.setSecondJob(list.get(0).getPosition());
                        jobContrastDialogBinding.llJob1.setVisibility(View.VISIBLE);
                        break;
                }
                contrastDialog.show();

                return;
        }
        pickerView.show();
    }

    @Override
    public void getData(int groupId, int type, int page) {
        // Offline: show the no-network state and stop without a request; loading and the pull
        // spinner are ended in case a refresh or load-more had started them.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            getView().showNoNetWork();
            getView().hideLoading();
            getView().finishRefreshAndLoadMore();
            return;

        }
        getView().hideNoNetWork();

        // Requests go out with user id "0" when no logged-in user info is available; the empty
        // catch turns any failure in the lookup chain into that default.
        String userId = "0";
        try {
            userId = Apt.getInstance().getUserInfo().getUserinfo().getUser_id();
        } catch (Exception e) {

        }

        // Loading is shown before the request, and both onCompleted and onError hide it and stop
        // the refresh/load-more spinner, so it clears whether the request succeeds or fails. The
        // search key is read from the view when the request is made.
        getView().showLoading();
        ApiRequests.getInstance().fetchExamList(new Subscriber() {
            @Override
            public void onCompleted() {
                getView().finishRefreshAndLoadMore();
                getView().hideLoading();

            }

            @Override
            public void onError(Throwable e) {
                getView().finishRefreshAndLoadMore();
                getView().hideLoading();
            }

            @Override
            public void onNext(Object o) {
                handleExamListResult((HttpResult<ExamListBean>) o);
            }

            public void handleExamListResult(HttpResult<ExamListBean> listBeanHttpResult) {

                // A code of 1 passes the list to the view; any other code shows the server's
                // message and does not call setdata.
                if (listBeanHttpResult.getCode() == 1) {

                    getView().setdata(listBeanHttpResult.getData());

                } else {
                    getView().showMessage(listBeanHttpResult.getMessage());
                }
            }
        }, groupId, userId, type, getView().getSearchKey(), page);
    }

    /**
     * 关注
     *
     * @param view
     */
    @Override
    public void subscribe(View view) {
        // Login check: an empty id, "0", or an exception from the lookup each show a prompt, open
        // the login screen and stop before any request.
        String user_id;
        try {
            user_id = Apt.getInstance().getLoginUserId();
            if (TextUtils.isEmpty(user_id) || user_id.equals("0")) {
                getView().showMessage("请先登录");
                LoginActivity.actionStart(mContext);
                return;
            }
        } catch (Exception e) {
            getView().showMessage("请先登录");

            LoginActivity.actionStart(mContext);
            return;

        }

        // The view's subscribe flag is sent as is, and an empty flag sends nothing. When choosing
        // the success message, "1" is treated as a follow and any other value as an unfollow.
        final String isSubscribe = getView().getIsSubScribe();
        if (TextUtils.isEmpty(isSubscribe)) {
            return;
        }
        ApiRequests.getInstance().subscribePush(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                handleSubscribeResult((HttpResult) o);
            }

            public void handleSubscribeResult(HttpResult result) {
                // Only a code of 1 updates the view through setSubscirbe; other codes and errors
                // (onError is empty) leave it unchanged with no message.
                if (result.getCode() == 1) {
                    if (isSubscribe.equals("1")) {
                        getView().showMessage("关注成功，你可在“我”-“我的关注”中查看哦~ ");
                    } else {
                        getView().showMessage("取消关注成功");
                    }
                    getView().setSubscirbe();
                }

            }
        }, user_id, getView().getArticleId(), "", isSubscribe);
    }

    @Override
    public void toNoticeDetail(View view) {
        // Opens the notice detail screen for the notice id the view currently holds.
        NoticeDetailActivity.actionStart(mContext, getView().getNoticeId());
    }

    /**
     * 填充自己的信息到搜索条件
     */
    public void initUserInfo() {
        // Copies the resume's gender, degree, major, politics, work-year and education values over
        // the current filter fields. Without user info nothing changes, and a null resume throws
        // before any field is set, so the catch keeps the old values.
        try {
            if (Apt.getInstance().getUserInfo() != null) {
                genderId = Apt.getInstance().getUserInfo().getResume().getGender();
                degreeId = Apt.getInstance().getUserInfo().getResume().getDegree();
                majorId = Apt.getInstance().getUserInfo().getResume().getMajor_id();
                majorName = Apt.getInstance().getUserInfo().getResume().getMajor_name();
                politialId = Apt.getInstance().getUserInfo().getResume().getPolitics_face();
                workYearId = Apt.getInstance().getUserInfo().getResume().getWork_years();
                educationId = Apt.getInstance().getUserInfo().getResume().getEducation();
            }
        } catch (Exception e) {

        }

    }

    /**
     * The major id and name change only through initUserInfo and these setters; the picker does
     * not touch them.
     */
    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    /**
     * Education id is the only picker-set id that can also be read and set from outside.
     */
    public int getEducationId() {
        return educationId;
    }

    public void setEducationId(int educationId) {
        this.educationId = educationId;
    }

    @Override
    public void share(View view) {

        // Sharing is handled entirely by the view.
        getView().share();
    }
}
