/*
 * Shows a list of city beans as RecyclerView rows, binding each bean to an inflated item layout
 * and passing row taps to the listener given at construction. setCities swaps in a new list and
 * redraws every row. getCities returns the same list reference the adapter reads from, so a tapped
 * position can be looked up in it.
 */
package com.cytevel.gkld.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevel.gkld.Utils.listener.RecyclerItemClickListener;
import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.databinding.SelectAreaItemBinding;

import java.util.List;

/**
 * 功能：选择城市
 */

public class CityAdapter extends RecyclerView.Adapter<BindingViewHolder<SelectAreaItemBinding>> {
    private List<Province.ProvinceBean.CityBean> cities;
    private RecyclerItemClickListener listener;

    public CityAdapter(RecyclerItemClickListener listener, List<Province.ProvinceBean.CityBean> cities) {
        this.listener = listener;
        this.cities = cities;
    }

    public List<Province.ProvinceBean.CityBean> getCities() {
        return cities;
    }

    @Override
    public BindingViewHolder<SelectAreaItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated without a parent, so the layout width and height set on the item
        // root are not applied. The layout manager's defaults are used instead.
        SelectAreaItemBinding binding = SelectAreaItemBinding.inflate(inflater);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder<SelectAreaItemBinding> holder, final int position) {
        holder.getBinding().setCity(cities.get(position));
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is reported. It stays correct because
                // setCities rebinds every row whenever the list changes.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any cities are set.
        return cities == null ? 0 : cities.size();
    }

    public void setCities(List<Province.ProvinceBean.CityBean> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }
}
