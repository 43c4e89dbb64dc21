/*
 * Fetches the related notices for one article id and routes the reply to the view. A code of 1
 * passes the payload to setData; any other code shows the server's message.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment.relation_notice;

import android.content.Context;

import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.RelationNoticeBean;
import com.cytevel.gkld.http.ApiRequests;

import rx.Subscriber;

public class RelationNoticePresenter extends BasePresenter<RelationNoticeView.view> implements RelationNoticeView.presenter{

    public RelationNoticePresenter(Context context) {
        super(context);
    }

    public void getData(int article_id) {
        // The subscriber comes first and the article id last. Only onNext reaches the view, so
        // completion and errors leave the screen as it was.
        ApiRequests.getInstance().fetchRelationNotices(new Subscriber<HttpResult<RelationNoticeBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<RelationNoticeBean> result) {
                if(result.getCode() == 1){
                    getView().setData(result.getData());
                }
                else {
                    getView().showMessage(result.getMessage());
                }
            }
        },article_id);
    }
}
