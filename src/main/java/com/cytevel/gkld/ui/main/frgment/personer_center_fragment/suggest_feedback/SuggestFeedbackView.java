/*
 * Contract between the feedback activity and its presenter. The view side starts pickers, loads
 * images, reports the text, redraws the slots and closes the screen; the presenter side takes
 * clicks and paths to upload.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.suggest_feedback;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;

public interface SuggestFeedbackView {

    interface view extends MvpView {
        void doCamera();

        void doPhoto();

        /**
         * id is a slot view id such as R.id.iv_pic1.
         */
        void loadImag(int id,String url);

        String getContent();

        void finishActivity();

        void showPicCount(int count);

        void showPhotoPermission();
    }

    interface presenter {
        void onClick(View view);

        void loadPic(String path);
    }
}
