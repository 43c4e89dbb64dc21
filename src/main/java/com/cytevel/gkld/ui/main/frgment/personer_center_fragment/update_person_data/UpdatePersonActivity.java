/*
 * Screen for the logged-in user's avatar, nickname and phone. It hands the presenter to the layout
 * for click handling and shows the user info held by Apt. Each onResume reloads that info, so
 * edits made in the nickname or phone screens appear on return, and the presenter calls
 * refreshUserInfo after an avatar upload. A picked image comes back through onActivityResult,
 * which turns the returned Uri into a file path and passes it to uploadAvatar.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.cytevel.gkld.R;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.databinding.ActivityUpdatePersonBinding;

/**
 * Personal data: avatar, nickname and phone of the logged-in user.
 */
public class UpdatePersonActivity extends BaseActivity<ActivityUpdatePersonBinding, UpdatePersonView.view, UpdatePersonPresenter> implements UpdatePersonView.view {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, UpdatePersonActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setupTitle() {
        setTextTitleView("个人资料", getResources().getColor(R.color.white));
        openTitleLeftView(this, true);
    }

    @Override
    protected void setupStatubar() {

    }

    @Override
    protected void initViews() {
        // Gives the layout the presenter whose onclick handles the avatar, nickname and phone
        // rows.
        mDataBinding.setPresenter(mPresenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes saved by the screens this one opens.
        refreshUserInfo();
    }

    @Override
    public void refreshUserInfo() {
        // Reads the user held by Apt on each call rather than keeping a copy, so the view always
        // shows the current stored data.
        mDataBinding.setUserInfo(Apt.getInstance().getUserInfo().getUserinfo());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick started with REQUESTPHOTO and carrying data goes on. Other
        // request codes, a cancelled pick and an empty result all return here.
        if (requestCode != UpdatePersonPresenter.REQUESTPHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
        // For a non-content Uri, the Uri's own path is used as the file path.
        String path = uri.getPath();
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            // If the query returns no row, path keeps the Uri's own path.
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
                cursor.close();
            }
        }
        // The presenter uploads the file at this path and, on success, calls back refreshUserInfo.
        mPresenter.uploadAvatar(path);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update__person_;
    }

    @Override
    protected UpdatePersonPresenter createPresenter() {
        // The activity's context is passed so the presenter can start activities and show results
        // through it.
        return new UpdatePersonPresenter(mContext);
    }
}
