/*
 * Contract for the major picker: the view supplies the education id for lookups and shows the
 * majors that come back.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.for_major;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.MajorBean;

import java.util.List;

public interface SelectMajorView {

    interface presenter {

    }

    interface view extends MvpView {
        int getEducationId();

        void setAutoSource(List<MajorBean> result);
    }
}
