/*
 * Pairs the comparison screen's view callbacks with the presenter's one fetch call, which takes
 * the ids string from the launcher.
 */
package com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.job_contrast;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.CompareBean;

public interface JobContrastView {
    interface view extends MvpView{
        void setData(CompareBean compareBean);

        void showLoading();

        void hideLoading();
    }

    interface  presenter{
        void getData(String ids);
    }
}
