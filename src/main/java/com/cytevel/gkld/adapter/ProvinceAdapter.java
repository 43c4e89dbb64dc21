/*
 * Shows provinces as a single-choice list, with the selection kept in each bean's selected flag.
 * The first province is pre-selected at construction. A tap forwards the position to the listener,
 * clears the flag on every selected province, marks the tapped one and records it in
 * selectedPosition.
 */
package com.cytevel.gkld.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevel.gkld.Utils.LogP;
import com.cytevel.gkld.Utils.listener.RecyclerItemClickListener;
import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.databinding.StringItemBinding;

import java.util.List;

/**
 * 功能：省份
 */
public class ProvinceAdapter extends RecyclerView.Adapter<BindingViewHolder<StringItemBinding>> {
    private List<Province.ProvinceBean> provinces;
    private RecyclerItemClickListener listener;
    /**
     * Position of the last tapped row. It starts at 0 to match the pre-selected first province.
     */
    private int selectedPosition = 0;

    public ProvinceAdapter(List<Province.ProvinceBean> provinces, RecyclerItemClickListener listener) {
        // The list must be non-empty: an empty list throws IndexOutOfBoundsException and null
        // throws NullPointerException, even though getItemCount tolerates null. The caller's first
        // bean is modified in place.
        provinces.get(0).setSelected(true);
        this.provinces = provinces;
        this.listener = listener;
    }

    @Override
    public BindingViewHolder<StringItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        StringItemBinding binding = StringItemBinding.inflate(inflater);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder<StringItemBinding> holder, final int position) {

        holder.getBinding().setProvince(provinces.get(position));
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogP.d("=======", position + "==");
                // The listener runs before the flags move, so it sees the previous selection.
                listener.onItemClick(v, position);
                for (int i = 0; i < provinces.size(); i++) {
                    Province.ProvinceBean provinceBean = provinces.get(i);
                    if (provinceBean.isSelected()) {
                        // Notifying before clearing works because the rebind happens in a later
                        // layout pass, after this handler has returned and the flag is already
                        // false.
                        notifyItemChanged(i);
                        provinceBean.setSelected(false);
                    }
                }
                provinces.get(position).setSelected(true);
                notifyItemChanged(position);
                selectedPosition = position;
            }
        });
    }

    @Override
    public int getItemCount() {
        return provinces == null ? 0 : provinces.size();
    }
}
