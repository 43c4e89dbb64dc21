/*
 * Keeps the list of uploaded picture paths and the id of the last clicked view, and handles every
 * click on the feedback screen. A delete button removes the path at its slot index and redraws the
 * slots. A picture slot asks the view for the permission and source flow. Submit checks the input
 * and sends the paths and text. loadPic uploads one path and, on a success code, adds it to the
 * list and redraws.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.suggest_feedback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.UpdateAvatarBean;
import com.cytevel.gkld.http.ApiRequests;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SuggestFeedbackPresenter extends BasePresenter<SuggestFeedbackView.view> implements SuggestFeedbackView
        .presenter {

    private Context mContext;
    /**
     * List order is slot order: the path at index i is shown in slot i+1.
     */
    private List<String> pickPath;
    /**
     * Id of the last clicked view; loadPic reads it as the slot to show the upload in.
     */
    private int which;

    public SuggestFeedbackPresenter(Context context) {
        super(context);
        this.mContext = context;
        pickPath = new ArrayList<>();
    }


    @Override
    public void onClick(View v) {
        which = v.getId();
        switch (which) {
            case R.id.iv_pic1_delete:
                // Removing shifts later paths down one slot, so notifyImages redraws every slot
                // from the list.
                pickPath.remove(0);
                notifyImages();
                break;
            case R.id.iv_pic2_delete:
                pickPath.remove(1);
                notifyImages();
                break;
            case R.id.iv_pic3_delete:
                pickPath.remove(2);
                notifyImages();
                break;
            case R.id.iv_pic4_delete:
                pickPath.remove(3);
                notifyImages();
                break;
            case R.id.iv_pic5_delete:
                pickPath.remove(4);
                notifyImages();
                break;
            case R.id.iv_pic1:
                showPhotoPermission();
                break;
            case R.id.iv_pic2:
                showPhotoPermission();
                break;
            case R.id.iv_pic3:
                showPhotoPermission();
                break;
            case R.id.iv_pic4:
                showPhotoPermission();
                break;
            case R.id.iv_pic5:
                showPhotoPermission();
                break;
            case R.id.tv_submit:
                // Submitting needs both at least one uploaded picture and non-empty text.
                if (TextUtils.isEmpty(getPath()) || TextUtils.isEmpty(getView().getContent())) {
                    getView().showMessage("数据不能为空");
                }else {
                    ApiRequests.getInstance().submitFeedback(new Subscriber<HttpResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(HttpResult httpResult) {
                                onSubmitResult(httpResult);
                        }

                        /**
                         * 提交结果
                         */
                        public void onSubmitResult(HttpResult result) {
                            // The server message is shown in every case; the screen closes only on
                            // code 1.
                            getView().showMessage(result.getMessage());
                            if (result.getCode() == 1) {
                                getView().finishActivity();
                            }
                        }
                    }, Apt.getInstance().getLoginUserId(), getPath(), getView().getContent());
                }
                break;
        }
    }

    /**
     * 通知图片
     */
    private void notifyImages() {
        // The slot layout is set first, and then each path is loaded into the slot for its index.
        getView().showPicCount(pickPath.size());
        for (int i = 0; i < pickPath.size(); i++) {
            switch (i) {
                case 0:
                    getView().loadImag(R.id.iv_pic1, pickPath.get(i));
                    break;
                case 1:
                    getView().loadImag(R.id.iv_pic2, pickPath.get(i));
                    break;
                case 2:
                    getView().loadImag(R.id.iv_pic3, pickPath.get(i));
                    break;
                case 3:
                    getView().loadImag(R.id.iv_pic4, pickPath.get(i));
                    break;
                case 4:
                    getView().loadImag(R.id.iv_pic5, pickPath.get(i));
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    @Override
    public void loadPic(final String path) {
        // which is copied now because another click could change it before the upload replies.
        final int target = which;
        ApiRequests.getInstance().uploadFeedbackImage(new Subscriber<HttpResult<UpdateAvatarBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<UpdateAvatarBean> httpResult) {
                onPicUploaded(httpResult);
            }

            /**
             * 图片已经加载
             */
            public void onPicUploaded(HttpResult<UpdateAvatarBean> result) {
                // Only code 1 shows and records the picture; any other code leaves the slots
                // unchanged.
                if (result.getCode() == 1) {
                    getView().loadImag(target, path);
                    pickPath.add(path);
                    notifyImages();
                }
            }
        }, path);

    }

    /**
     * 显示获取图片权限
     */
    private void showPhotoPermission() {
        getView().showPhotoPermission();
    }

    /**
     * Joins paths with commas: ["a","b"] gives "a,b". For an empty list, deleteCharAt(-1) throws,
     * the exception is caught, and "" is returned, which fails the submit check.
     */
    public String getPath() {
        String paths = "";
        try {

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < pickPath.size(); i++) {
                builder.append(pickPath.get(i) + ",");
            }
            builder.deleteCharAt(builder.length() - 1);
            paths = builder.toString();
        } catch (Exception e) {

        }
        return paths;
    }

}
