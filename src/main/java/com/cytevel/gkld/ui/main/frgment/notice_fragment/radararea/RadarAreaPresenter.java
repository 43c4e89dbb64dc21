/*
 * Drives a region picker where the user chooses cities, or whole provinces, from a two-pane list,
 * with the chosen ones shown as chips in a top strip. Province data comes from a local cache
 * through SystemUtils, or from the server when that block throws. Either way, each province with a
 * non-zero cid gets a synthetic "all" entry at the head of its city list, and any selection saved
 * in Apt is restored. Taps on the city list pass a limit check, update selectCityList, and then
 * resetProvinData rebuilds every city's select flag from that list before the top strip is
 * refreshed. submit hands the final list to the view and stores it back in Apt.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment.radararea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cytevel.gkld.Utils.SystemUtils;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.Constants;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.databinding.SelectAreaBinding;
import com.cytevel.gkld.http.ApiRequests;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class RadarAreaPresenter extends BasePresenter<RadarAreaView.view> implements RadarAreaView.presenter {

    /**
     * Province tree shared by every handler. For each province with a non-zero cid, index 0 of its
     * city list is the inserted "all" entry.
     */
    private Province province;
    /**
     * The current selection. Select flags on the tree are rebuilt from it by cid. Taps on the city
     * list are refused when they would drop it below one entry or push it past four.
     */
    private List<Province.ProvinceBean.CityBean> selectCityList = new ArrayList<>();
    private Context mContext;
    /**
     * Index of the province whose cities the right-hand adapter shows. It starts at 0, so the
     * first province is treated as on display until another is tapped.
     */
    private int selectProvinceposition = 0;

    public RadarAreaPresenter(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public void submit(View view) {
        // The view gets the list before it is stored in Apt, and initProvinceData reads it back
        // from Apt on the next open to restore the selection.
        getView().finishwithData(selectCityList);
        Apt.getInstance().setSelectCities(selectCityList);
    }

    @Override
    public void initProvinceData() {
        try {
            // Any exception in this block, including a failed cast or one thrown by the view calls
            // below, sends control to the server fetch.
            province = (Province) SystemUtils.getObject(mContext, Constants.PROVINCEDATA);
            for (int i = 0; i < province.getProvince().size(); i++) {
                // Provinces with cid 0 get no "all" entry. The entry reuses the province's cid and
                // name, so it is matched by cid like any city, and its chip shows the province
                // name.
                if (province.getProvince().get(i).getCid() != 0) {
                    Province.ProvinceBean provinceBean = province.getProvince().get(i);
                    Province.ProvinceBean.CityBean allEntry = new Province.ProvinceBean.CityBean();
                    allEntry.setCid(provinceBean.getCid());
                    allEntry.setName(provinceBean.getName());
                    allEntry.setProName("全部");
                    allEntry.setAll(true);
                    provinceBean.getCity().add(0, allEntry);
                }
            }
            // Restores a saved selection: every city whose cid matches a saved one is flagged.
            // Only the first city found for each cid is collected, so a cid that appears in more
            // than one list is added once.
            if (Apt.getInstance().getSelectCities() != null && Apt.getInstance().getSelectCities().size() > 0) {
                for (int i = 0; i < province.getProvince().size(); i++) {
                    for (int j = 0; j < province.getProvince().get(i).getCity().size(); j++) {
                        Province.ProvinceBean.CityBean cityBean = province.getProvince().get(i).getCity().get(j);
                        for (int k = 0; k < Apt.getInstance().getSelectCities().size(); k++) {
                            Province.ProvinceBean.CityBean savedCity = Apt.getInstance().getSelectCities().get(k);
                            if (cityBean.getCid() == savedCity.getCid()) {
                                cityBean.setSelect(true);
                                boolean isNew = true;
                                for (int l = 0; l < selectCityList.size(); l++) {
                                    if (selectCityList.get(l).getCid() == cityBean.getCid()) {
                                        isNew = false;
                                    }
                                }
                                if (isNew) {
                                    selectCityList.add(cityBean);
                                }
                            }
                        }
                    }
                }
            }
            getView().notifyTopSelectCity(selectCityList);
            getView().initAdapter(province);

        } catch (Exception e) {
            // No cached province data: load it from the server instead
            ApiRequests.getInstance().fetchProvinces(new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Object o) {
                    // The server result goes through the same "all" insertion and restore steps as
                    // the cached path.
                    handleProvinceResult((HttpResult<Province>) o);
                }
            });
        }

    }


    /**
     * Repeats the cached branch of initProvinceData for data fetched from the server. The fetch's
     * completion and error callbacks are empty, so on a failed fetch initAdapter is never called.
     */
    private void handleProvinceResult(HttpResult<Province> result) {
        province = result.getData();

        for (int i = 0; i < province.getProvince().size(); i++) {
            if (province.getProvince().get(i).getCid() != 0) {
                Province.ProvinceBean provinceBean = province.getProvince().get(i);
                Province.ProvinceBean.CityBean allEntry = new Province.ProvinceBean.CityBean();
                allEntry.setCid(provinceBean.getCid());
                allEntry.setName(provinceBean.getName());
                allEntry.setProName("全部");
                allEntry.setAll(true);
                provinceBean.getCity().add(0, allEntry);
            }
        }
        if (Apt.getInstance().getSelectCities() != null && Apt.getInstance().getSelectCities().size() > 0) {
            for (int i = 0; i < province.getProvince().size(); i++) {
                for (int j = 0; j < province.getProvince().get(i).getCity().size(); j++) {
                    Province.ProvinceBean.CityBean cityBean = province.getProvince().get(i).getCity().get(j);
                    for (int k = 0; k < Apt.getInstance().getSelectCities().size(); k++) {
                        Province.ProvinceBean.CityBean savedCity = Apt.getInstance().getSelectCities().get(k);
                        if (cityBean.getCid() == savedCity.getCid()) {
                            cityBean.setSelect(true);
                            boolean isNew = true;
                            for (int l = 0; l < selectCityList.size(); l++) {
                                if (selectCityList.get(l).getCid() == cityBean.getCid()) {
                                    isNew = false;
                                }
                            }
                            if (isNew) {
                                selectCityList.add(cityBean);
                            }
                        }
                    }
                }
            }
        }
        getView().notifyTopSelectCity(selectCityList);
        getView().initAdapter(province);
    }

    /**
     * Handles a tap on the right-hand city list. Example: province P is shown and its city X is
     * selected. Tapping P's "all" entry at position 0 adds it, then removes X because X sits at
     * index 1 or later in P's list. Tapping X afterwards takes the inner else branch, which drops
     * the "all" entry (cid equal to P's) if P is flagged isSelected.
     */
    @Override
    public void onChooseAdapterItemClick(View view, int position) {
        List<Province.ProvinceBean.CityBean> cityBeanList = getView().getChooseAreaAdapter().getCities();
        // The limit check judges the state before the tap. A refused tap still reaches the re-sync
        // at the end.
        if (canAddOrCanRemoveSelectCity(cityBeanList.get(position))) {
            if (cityBeanList.get(position).isSelect()) {
                // Removes every entry with the tapped cid, not only the tapped object.
                for (int i = 0; i < selectCityList.size(); i++) {
                    if (selectCityList.get(i).getCid() == cityBeanList.get(position).getCid()) {
                        selectCityList.remove(i);
                    }
                }
            } else {
                selectCityList.add(cityBeanList.get(position));
                // Runs for an "all" tap, or for any tap while the first province is shown. It
                // drops the cities at index 1 onward of the province whose cid equals the tapped
                // item's cid.
                if (position == 0 || selectProvinceposition == 0) {
                    for (int i = 0; i < province.getProvince().size(); i++) {
                        if (province.getProvince().get(i).getCid() == cityBeanList.get(position).getCid()) {
                            List<Province.ProvinceBean.CityBean> cityBeens = province.getProvince().get(i).getCity();
                            for (int j = 1; j < cityBeens.size(); j++) {
                                for (int k = 0; k < selectCityList.size(); k++) {
                                    if (cityBeens.get(j).getCid() == selectCityList.get(k).getCid()) {
                                        selectCityList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A single-city tap drops the "all" entry (matched by the province cid) of
                    // each province that is flagged isSelected and contains this city.
                    for (int i = 0; i < province.getProvince().size(); i++) {
                        if (province.getProvince().get(i).isSelected()) {
                            for (int j = 0; j < province.getProvince().get(i).getCity().size(); j++) {
                                if (province.getProvince().get(i).getCity().get(j).getCid() == cityBeanList.get(position).getCid()) {
                                    for (int k = 0; k < selectCityList.size(); k++) {
                                        if (selectCityList.get(k).getCid() == province.getProvince().get(i).getCid()) {
                                            selectCityList.remove(k);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // A refused tap on a selected item means it is the last one left; on an unselected
            // item it means four or more are already chosen.
            if (cityBeanList.get(position).isSelect()) {
                getView().showMessage("请至少选择1个城市");
            } else {
                getView().showMessage("最多只能选择4个城市哦~");
            }
        }
        // Runs after every tap, accepted or not, so the select flags end up matching
        // selectCityList.
        resetProvinData();
        getView().notifyTopSelectCity(selectCityList);
    }

    /**
     * Clears and then rebuilds every city's select flag from selectCityList by cid. Adapter rows
     * are notified by the city's index in its own province list, which matches adapter positions
     * only for the province on display. Notify errors are swallowed so the rebuild always
     * finishes.
     */
    private void resetProvinData() {
        for (int i = 0; i < province.getProvince().size(); i++) {
            for (int j = 0; j < province.getProvince().get(i).getCity().size(); j++) {
                Province.ProvinceBean.CityBean cityBean = province.getProvince().get(i).getCity().get(j);
                cityBean.setSelect(false);
                try {
                    getView().getChooseAreaAdapter().notifyItemChanged(j);
                } catch (Exception ex) {
                }
                for (int k = 0; k < selectCityList.size(); k++) {
                    Province.ProvinceBean.CityBean selectedCity = selectCityList.get(k);
                    // Read inside the loop, so a city whose cid is listed twice is notified only
                    // on the first match.
                    boolean beforeIsSelect = cityBean.isSelect();
                    if (cityBean.getCid() == selectedCity.getCid()) {
                        cityBean.setSelect(true);
                        if (!beforeIsSelect) {
                            try {
                                getView().getChooseAreaAdapter().notifyItemChanged(j);
                            } catch (Exception ex) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Decides whether a tap may toggle the city. Removing needs at least two selected. Adding is
     * allowed while three or fewer are selected, giving at most four. With four or more, adding
     * passes only if the tapped cid is a province's cid and one of that province's entries is
     * selected, or if the tapped city lies in a province (other than the first) whose index-0
     * entry is selected. Example: with four chosen, including city X of province P, tapping P's
     * "all" entry passes; tapping a city from an untouched province returns false.
     */
    private boolean canAddOrCanRemoveSelectCity(Province.ProvinceBean.CityBean cityBean) {
        if (cityBean.isSelect()) {
            if (selectCityList.size() > 1)
                return true;
        } else {
            if (selectCityList.size() <= 3)
                return true;
            else {
                for (int i = 0; i < province.getProvince().size(); i++) {
                    if (province.getProvince().get(i).getCid() == cityBean.getCid()) {
                        List<Province.ProvinceBean.CityBean> cityBeens = province.getProvince().get(i).getCity();
                        for (int j = 0; j < cityBeens.size(); j++) {
                            if (cityBeens.get(j).isSelect()) {
                                return true;
                            }
                        }
                    }
                    // The first province is skipped before its city list, which may be empty, is
                    // read; every later one starts with its "all" entry.
                    if (i != 0 && province.getProvince().get(i).getCity().get(0).isSelect()) {
                        for (int j = 0; j < province.getProvince().get(i).getCity().size(); j++) {
                            if (province.getProvince().get(i).getCity().get(j).getCid() == cityBean.getCid()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The city list is swapped only when a different province is tapped. Tapping the first
     * province before any other leaves the list that initAdapter set up.
     */
    @Override
    public void onLeftAreaItemClick(View view, int position) {
        List<Province.ProvinceBean> provinceBeans = province.getProvince();
        if (selectProvinceposition != position) {
            getView().getChooseAreaAdapter().setCities(provinceBeans.get(position).getCity());
            selectProvinceposition = position;
        }
    }


    @Override
    public void addselectArea(Province.ProvinceBean.CityBean cityBean) {
        // Builds one chip for the top strip, tagged with its city. Clicking the chip removes that
        // city through removeselectArea.
        SelectAreaBinding binding = SelectAreaBinding.inflate(LayoutInflater.from(mContext));
        binding.setArea(cityBean.getName());
        binding.getRoot().setTag(cityBean);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // removeselectArea already re-syncs the flags, but it notifies by per-province
                // index. This loop clears the flag again and notifies each adapter row with a
                // matching cid at its position in the adapter's current list.
                if (removeselectArea(cityBean)) {
                    for (int i = 0; i < province.getProvince().size(); i++) {
                        for (int j = 0; j < province.getProvince().get(i).getCity().size(); j++) {
                            Province.ProvinceBean.CityBean city = province.getProvince().get(i).getCity().get(j);
                            if (city.getCid() == cityBean.getCid()) {
                                city.setSelect(false);
                                for (int k = 0; k < getView().getChooseAreaAdapter().getCities().size(); k++) {
                                    if (getView().getChooseAreaAdapter().getCities().get(k).getCid() == city.getCid()) {
                                        getView().getChooseAreaAdapter().notifyItemChanged(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        getView().topAddView(binding.getRoot());
    }

    /**
     * Keeps at least one entry: with one left, it shows a message and returns false, so the chip's
     * click handler does nothing more. Otherwise the entry is removed with List.remove(Object),
     * which matches by equals rather than by cid, and then the flags and the top strip are
     * refreshed.
     */
    @Override
    public boolean removeselectArea(Province.ProvinceBean.CityBean cityBean) {
        if (selectCityList.size() == 1) {
            getView().showMessage("至少要保留一个地区");
            return false;
        } else {
            selectCityList.remove(cityBean);
            resetProvinData();
            getView().notifyTopSelectCity(selectCityList);
            return true;
        }
    }
}
