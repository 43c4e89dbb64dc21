/*
 * Pairs the picker screen's view and presenter contracts: the presenter pushes the province tree,
 * top-strip chips and selection updates to the view, and uses the view's CityAdapter to swap or
 * refresh the right-hand city list.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment.radararea;

import android.view.View;

import com.cytevel.gkld.adapter.CityAdapter;
import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.Province;

import java.util.List;

public interface RadarAreaView {
  interface view extends MvpView {


    void initAdapter(Province province);

    void topAddView(View view);


    /**
     * Receives the final selection when the presenter's submit runs.
     */
    void finishwithData(List<Province.ProvinceBean.CityBean> cityBeanList);

    void removeView(Province.ProvinceBean.CityBean tagObj);

    CityAdapter getChooseAreaAdapter();


    void notifyTopSelectCity(List<Province.ProvinceBean.CityBean> selectCityList);
  }

  interface presenter {
    void submit(View view);

    void initProvinceData();

    void onChooseAdapterItemClick(View view, int position);

    void onLeftAreaItemClick(View view, int position);

    void addselectArea(Province.ProvinceBean.CityBean cityBean);

    boolean removeselectArea(Province.ProvinceBean.CityBean cityBean);
  }
}
