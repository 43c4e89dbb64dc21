/*
 * Declares the contract between the follow/footprint activity and its presenter. The presenter
 * side declares nothing, so the activity calls the presenter's public methods directly.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint;

import android.support.v4.app.Fragment;

import com.cytevel.gkld.base.mvp.MvpView;

import java.util.List;

public interface MyFollowAndFootPrintView {

    interface presenter{

    }

    interface view extends MvpView {
        void setMainFragmentTitleAndIcon(List<String> titleStrings,List<Integer>iconIds);
        void setMainFragmentAdapter(List<Fragment>list);
    }
}
