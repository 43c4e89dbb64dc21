/*
 * Fetches majors whose names match typed text, filtered by the education id the view supplies, and
 * passes a successful result back to the view for display.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.for_major;

import android.content.Context;

import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.MajorBean;
import com.cytevel.gkld.http.ApiRequests;

import java.util.List;

import rx.Subscriber;

public class SelectMajorPresenter extends BasePresenter<SelectMajorView.view> implements SelectMajorView.presenter {
    public SelectMajorPresenter(Context mContext) {
        super(mContext);
    }

    public void getAutoEdit(String original) {
        // Read at call time, so each lookup uses the id that the activity got from its caller.
        int educationId=getView().getEducationId();
        ApiRequests.getInstance().fetchMajorsByCategory(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleResult((HttpResult<List<MajorBean>>) o);
            }

            public void handleResult(HttpResult<List<MajorBean>> result) {
                // Only result code 1 updates the list, and errors or other codes leave the current
                // suggestions in place.
                if (result.getCode() == 1) {
                    getView().setAutoSource(result.getData());
                }
            }
        }, original, educationId);
    }
}
