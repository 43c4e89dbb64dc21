/*
 * Supplies exam categories to the exam-type screen. It reads them from the global base data in Apt
 * and fetches base data from the network only when the cached category list is null or empty.
 * Before handing the categories to the view, it marks every category whose cid matches one of the
 * exams saved in Apt as selected. The cached path and the network path do this marking in the same
 * way. onsubmit only passes control back to the view.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment.setexamtype;

import android.content.Context;
import android.view.View;

import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.http.ApiRequests;

import rx.Subscriber;

public class SetExamTypePresenter extends BasePresenter<SetExamTypeView.view> implements SetExamTypeView.presenter {

    private Context mContext;
    /**
     * Holds the latest base data, from the cache or from a successful fetch.
     */
    private BaseDataBean baseDataBean;

    public SetExamTypePresenter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onsubmit(View view) {

        // The view reads the selection from its own adapter, so no data passes through here.
        getView().finishWithData();

    }

    @Override
    public void getExams() {

        baseDataBean = Apt.getInstance().getBaseData();

        // Apt.getBaseData must not return null here, because only its category list is checked.
        if (baseDataBean.getExamCategorys() == null || baseDataBean.getExamCategorys().size() <= 0) {

            // Clears any earlier no-network view before retrying.
            getView().hideNoNetWork();
            ApiRequests.getInstance().fetchBaseData(new Subscriber<HttpResult<BaseDataBean>>() {

                @Override
                public void onCompleted() {

                }

                // A failure shows the no-network view; its reload runs getExams again, which checks
                // the cache again before fetching.
                @Override
                public void onError(Throwable e) {

                    //重试
                    getView().showNoNetWork();
                }

                // Runs for the fetch's result; only a code of 1 changes anything.
                @Override
                public void onNext(HttpResult<BaseDataBean> baseDataBeanHttpResult) {

                    handleResult(baseDataBeanHttpResult);
                }
            });
        } else {

            // Example: categories with cids 1, 2 and 3 and saved exams with cid 2 leave only
            // category 2 selected. Flags are only ever set to true here, never cleared.
            for (int i = 0; i < baseDataBean.getExamCategorys().size(); i++) {

                BaseDataBean.ExamCategorysBean categorysBean = baseDataBean.getExamCategorys().get(i);

                for (int j = 0; j < Apt.getInstance().getSelectExams().size(); j++) {
                    BaseDataBean.ExamCategorysBean selectExamCategory = Apt.getInstance().getSelectExams().get(j);

                    if (categorysBean.getCid() == selectExamCategory.getCid()) {
                        categorysBean.setSelected(true);
                    }
                }

            }

            getView().setExams(baseDataBean.getExamCategorys());
        }
    }


    /**
     * A code of 1 counts as success. The data is cached in Apt first, so later getExams calls skip
     * the network. Any other code leaves the view unchanged and does not show the no-network view.
     */
    private void handleResult(HttpResult<BaseDataBean> result) {

        if (result.getCode() == 1) {
            Apt.getInstance().setBaseData(result.getData());
            baseDataBean = result.getData();

            for (int i = 0; i < baseDataBean.getExamCategorys().size(); i++) {

                BaseDataBean.ExamCategorysBean categorysBean = baseDataBean.getExamCategorys().get(i);

                for (int j = 0; j < Apt.getInstance().getSelectExams().size(); j++) {
                    BaseDataBean.ExamCategorysBean selectExamCategory = Apt.getInstance().getSelectExams().get(j);

                    if (categorysBean.getCid() == selectExamCategory.getCid()) {
                        categorysBean.setSelected(true);
                    }
                }

            }
            getView().setExams(baseDataBean.getExamCategorys());
        }
    }
}
