/*
 * Handles clicks on the profile rows and uploads a new avatar. Avatar clicks start the system
 * image picker with REQUESTPHOTO; the activity turns the result into a path and hands it back to
 * uploadAvatar. The nickname and phone rows open their own screens. A successful upload writes the
 * returned URL into the user stored in Apt and asks the view to redraw from it.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.UpdateAvatarBean;
import com.cytevel.gkld.bean.UserBean;
import com.cytevel.gkld.http.ApiRequests;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data.update_nickname.UpdateNickNameActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data.update_phone.UpdatePhoneActivity;

import rx.Subscriber;

/**
 * Avatar row picks a picture and uploads it; the nickname and phone rows open their screens.
 */
public class UpdatePersonPresenter extends BasePresenter<UpdatePersonView.view> implements UpdatePersonView.presenter {
    /**
     * Request code shared with UpdatePersonActivity.onActivityResult, which ignores any other
     * code.
     */
    public static final int REQUESTPHOTO = 1;
    private Context mContext;

    public UpdatePersonPresenter(Context context) {
        super(context);
        // Kept separately so click handling can cast it to an Activity and start screens from it.
        mContext = context;
    }

    @Override
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_avatar_row:
            case R.id.iv_avatar:
                // Both the avatar row and the avatar image open the picker. The cast requires
                // mContext to be an Activity, because the result is delivered back to that
                // activity.
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((Activity) mContext).startActivityForResult(pickIntent, REQUESTPHOTO);
                break;
            case R.id.ll_nickname_row:
                UpdateNickNameActivity.actionStart(mContext);
                break;
            case R.id.ll_phone_row:
                UpdatePhoneActivity.actionStart(mContext);
                break;
        }
    }

    @Override
    public void uploadAvatar(String path) {
        // The subscriber comes first, followed by the file path and the logged-in user's id.
        ApiRequests.getInstance().uploadAvatarFromFile(new Subscriber<HttpResult<UpdateAvatarBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // Any failure before a result arrives shows one fixed message and leaves the
                // stored user unchanged.
                getView().showMessage("上传失败");
            }

            @Override
            public void onNext(HttpResult<UpdateAvatarBean> result) {
                // The server's message is shown whatever the result code.
                getView().showMessage(result.getMessage());
                // Only code 1 counts as success; any other code keeps the old avatar.
                if (result.getCode() == 1) {
                    UserBean user = Apt.getInstance().getUserInfo();
                    user.getUserinfo().setAvatar(result.getData().getUrl());
                    // Storing the updated user means the refresh that follows, and later reads,
                    // see the new URL.
                    Apt.getInstance().setUser(user);
                    getView().refreshUserInfo();
                }
            }
        }, path, Apt.getInstance().getLoginUserId());
    }
}
