/*
 * Lets the user pick cities for the radar range, using a province list on the left, a three-column
 * city grid and a row of chips for the chosen cities. initViews asks RadarAreaPresenter for the
 * province data, which comes back through initAdapter. Clicks on either list and on a chip go to
 * the presenter, which keeps the selection and calls topAddView, removeView or notifyTopSelectCity
 * to redraw the chips. finishwithData hands the chosen list back to a caller that used one of the
 * for-result starters.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment.radararea;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.listener.RecyclerItemClickListener;
import com.cytevel.gkld.adapter.CityAdapter;
import com.cytevel.gkld.adapter.ProvinceAdapter;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.databinding.ActivityRadarAreaBinding;
import com.cytevel.gkld.databinding.SelectAreaBinding;

import java.io.Serializable;
import java.util.List;

public class RadarAreaActivity extends BaseActivity<ActivityRadarAreaBinding, RadarAreaView.view,
        RadarAreaPresenter> implements RadarAreaView.view {

    /**
     * Plain start with no result expected, so the result set by finishwithData is not delivered to
     * anyone.
     */
    public static void actionStar(Context context) {
        Intent intent = new Intent(context, RadarAreaActivity.class);
        context.startActivity(intent);
    }

    /**
     * The caller must match requestCode in onActivityResult.
     */
    public static void actionStarForeResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, RadarAreaActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The result is routed to this fragment's onActivityResult, and the caller must match
     * requestCode there.
     */
    public static void actionStarForeResultFromFragment(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), RadarAreaActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setupTitle() {
        setTextTitleView("雷达范围", DEFAULT_TITLE_TEXT_COLOR);
        openTitleLeftView(this, true);
    }

    @Override
    protected void setupStatubar() {
        setStatusBar(getResources().getColor(R.color.white), true);
    }

    @Override
    protected void initViews() {
        mDataBinding.setPresenter(mPresenter);
        mPresenter.initProvinceData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_radar_area;
    }

    @Override
    protected RadarAreaPresenter createPresenter() {
        return new RadarAreaPresenter(mContext);
    }

    private ProvinceAdapter leftAreaAdapter;

    /**
     * City grid adapter, exposed through getChooseAreaAdapter for the presenter.
     */
    private CityAdapter chooseAreaAdapter;

    @Override
    public void initAdapter(Province province) {
        // The grid starts on the first province's cities, so the data must hold at least one
        // province or get(0) throws.
        chooseAreaAdapter = new CityAdapter(
                new RecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        //选择列表Adapter 被点击
                        mPresenter.onChooseAdapterItemClick(v, position);
                    }
                }, province.getProvince().get(0).getCity());
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mDataBinding.chooseContentRecycler.setLayoutManager(layoutManager);
        mDataBinding.chooseContentRecycler.setAdapter(chooseAreaAdapter);

        mDataBinding.areaLeftRecycler.setLayoutManager(new LinearLayoutManager
                (mContext));
        leftAreaAdapter = new ProvinceAdapter(province.getProvince(),
                new RecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        mPresenter.onLeftAreaItemClick(v, position);
                    }
                });
        mDataBinding.areaLeftRecycler.setAdapter(leftAreaAdapter);
    }

    @Override
    public void topAddView(View view) {
        mDataBinding.selectAreaLayout.addView(view);
        // The "/4" is only displayed; this class enforces no limit on the number of chips.
        mDataBinding.chooseCountView.setText("已选地区（" + mDataBinding.selectAreaLayout.getChildCount() + "/4）");
    }

    @Override
    public void removeView(Province.ProvinceBean.CityBean cityBean) {
        // Matches chips to the city by cid, using the CityBean each chip carries as its tag; the
        // count label is refreshed afterwards.
        for (int i = 0; i < mDataBinding.selectAreaLayout.getChildCount(); i++) {
            if (mDataBinding.selectAreaLayout.getChildCount() > 0) {
                View childAt = mDataBinding.selectAreaLayout.getChildAt(i);
                Province.ProvinceBean.CityBean viewCityBean = (Province.ProvinceBean.CityBean) childAt.getTag();
                if (cityBean.getCid() == viewCityBean.getCid()) {
                    // 移除
                    mDataBinding.selectAreaLayout.removeView(childAt);
                }
            }
        }
        mDataBinding.chooseCountView.setText("已选地区（" + mDataBinding.selectAreaLayout.getChildCount() + "/4）");

    }

    @Override
    public CityAdapter getChooseAreaAdapter() {
        return chooseAreaAdapter;
    }

    @Override
    public void finishwithData(List<Province.ProvinceBean.CityBean> selectedCityBeanList) {
        Intent intent = new Intent();
        // The list is cast to Serializable for the extra, so it must be a serializable
        // implementation such as ArrayList or the cast throws. The caller reads it under the
        // "bundle" key.
        intent.putExtra("bundle", (Serializable) selectedCityBeanList);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void notifyTopSelectCity(List<Province.ProvinceBean.CityBean> cityBeenList) {
        // Rebuilds every chip from the given list, so the row mirrors it in order. Each chip
        // stores its CityBean as its tag, so a click can tell the presenter which city to drop.
        mDataBinding.selectAreaLayout.removeAllViews();
        for (int i = 0; i < cityBeenList.size(); i++) {
            Province.ProvinceBean.CityBean cityBean = cityBeenList.get(i);
            SelectAreaBinding selectAreaBinding = SelectAreaBinding.inflate(LayoutInflater.from(mContext));
            selectAreaBinding.setArea(cityBean.getName());
            selectAreaBinding.getRoot().setTag(cityBean);
            selectAreaBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Province.ProvinceBean.CityBean tag = (Province.ProvinceBean.CityBean) view.getTag();
                    mPresenter.removeselectArea(tag);
                }
            });
            mDataBinding.selectAreaLayout.addView(selectAreaBinding.getRoot());
            // The count label is refreshed after each added chip, so it ends equal to the list
            // size.
            mDataBinding.chooseCountView.setText("已选地区（" + mDataBinding.selectAreaLayout.getChildCount() + "/4）");
        }
    }
}
