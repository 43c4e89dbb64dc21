/*
 * Drives the search screen. It loads hot keywords when the network is up and runs keyword
 * searches, recording each new keyword in the app-wide search history. It clears that history
 * after a confirmation dialog. Every result returns through the view interface, and the history
 * list lives in Apt, from which the view redraws its chips.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment.search;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.cytevel.gkld.Utils.NetWorkUtils;
import com.cytevel.gkld.api.ResultCallback;
import com.cytevel.gkld.api.ResultSubscriber;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.HotKeyWordsBean;
import com.cytevel.gkld.bean.SearchBean;
import com.cytevel.gkld.databinding.MyMessageDialogBinding;
import com.cytevel.gkld.http.ApiRequests;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<SearchView.view> implements SearchView.presenter{
    /**
     * Kept for the network check, the result subscribers and the dialog builder.
     */
    private Context mContext;
    public SearchPresenter(Context context){super(context);this.mContext = context;}

    @Override
    public void getHotResaerch() {
        // When offline, shows the no-network state and hides any loading overlay without making a
        // request.
        if(!NetWorkUtils.isNetworkConnected(mContext)){
            getView().showNoNetWork();
            getView().hideLoading();
        }
        else {
            // The loading overlay shown here is hidden in onComplete.
            getView().showLoading();
            getView().hideNoNetWork();
            ApiRequests.getInstance().fetchHotKeywords(new ResultSubscriber<List<HotKeyWordsBean>>(mContext, new ResultCallback<List<HotKeyWordsBean>>() {
                @Override
                public void onSuccess(List<HotKeyWordsBean> hotKeyWordsBeen) {
                    getView().setHotResaerchList(hotKeyWordsBeen);
                }

                @Override
                public void onComplete() {
                    getView().hideLoading();
                }
            }));
        }
    }

    @Override
    public void onCancel(View view) {
        getView().finishActivity();
    }

    @Override
    public void search(View view) {
        String keywords = getView().getKeywords();
        // A null or empty keyword shows a message and sends no request.
        if (!TextUtils.isEmpty(keywords)) {
            List<String> history = Apt.getInstance().getSearchHistory();
            boolean isNew = true;
            // Uses an exact, case-sensitive match against stored entries. A repeated keyword keeps
            // its old place and is not stored again.
            for(int i = 0;history != null && i < history.size();i++){
                if(history.get(i).equals(keywords)){
                    isNew = false;
                    break;
                }
            }
            if(isNew){
                // Caps the history at 15 entries by dropping the oldest one at index 0 before
                // appending. With 15 stored, a new word removes the first entry and the list stays
                // at 15.
                if (history.size() >= 15) {
                    history.remove(0);
                }
                history.add(keywords);
                // The list is written back to Apt and the chips are redrawn, but only when the
                // keyword is new.
                Apt.getInstance().setSearchHistory(history);
                getView().setSearchHistory();
            }
            getView().showLoading();
            ApiRequests.getInstance().searchByKeyword(new ResultSubscriber<SearchBean>(mContext, new ResultCallback<SearchBean>() {
                @Override
                public void onSuccess(SearchBean searchBean) {
                    // A null bean or an empty list selects the no-results panel; otherwise the
                    // list is shown.
                    if(searchBean != null && searchBean.getList().size() > 0){
                        getView().setData(searchBean.getList());
                    }
                    else {
                        getView().setDatanull();
                    }
                }

                @Override
                public void onComplete() {
                    getView().hideLoading();
                }
            }), keywords);
        } else {
            getView().showMessage("关键词不能为空");
        }
    }

    @Override
    public void clearHistory(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The dialog's content comes from a custom layout, and both close and cancel simply
        // dismiss it.
        MyMessageDialogBinding dialogBinding = MyMessageDialogBinding.inflate(LayoutInflater.from(mContext),null);
        builder.setView(dialogBinding.getRoot());
        final AlertDialog dialog = builder.create();
        dialogBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogBinding.tvContent.setText("确定要清空吗？");

        dialogBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Confirming replaces the stored history with an empty list, then clears the chips
                // on screen.
                Apt.getInstance().setSearchHistory(new ArrayList<String>());
                getView().clearAllHistory();
            }
        });
        dialog.show();
    }
}
