/*
 * Shows exam categories as a single-choice list, with the selection stored in each bean's selected
 * flag. A tap reports the position to the local listener, then clears every selected bean and
 * marks the tapped one. Finally it broadcasts the position through ListenerManarge. selectCategory
 * applies the same single selection from outside, but calls neither the listener nor
 * ListenerManarge.
 */
package com.cytevel.gkld.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevel.gkld.Utils.listener.RecyclerItemClickListener;
import com.cytevel.gkld.Utils.listener.manager.ListenerManarge;
import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.databinding.ExamItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：考试分类
 */
public class ExamCategoryAdapter extends RecyclerView.Adapter<BindingViewHolder<ExamItemBinding>> {
    /**
     * The constructor replaces this empty-list initializer with its argument, which may be null.
     * getItemCount tolerates null, but the click and select loops do not.
     */
    private List<BaseDataBean.ExamCategorysBean> categories = new ArrayList<>();
    private RecyclerItemClickListener listener;

    public ExamCategoryAdapter(List<BaseDataBean.ExamCategorysBean> categories, RecyclerItemClickListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public BindingViewHolder<ExamItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ExamItemBinding binding = ExamItemBinding.inflate(inflater, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder<ExamItemBinding> holder, final int position) {
        holder.getBinding().setCategory(categories.get(position));
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the selection flags change, so it still sees the
                // previous selection.
                listener.onItemClick(v, position);
                // Every selected bean is cleared and redrawn, including the tapped row if it was
                // already selected. That row is marked again right after, so exactly one row ends
                // up selected.
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).isSelected()) {
                        categories.get(i).setSelected(false);
                        notifyItemChanged(i);
                    }
                }
                categories.get(position).setSelected(true);
                notifyItemChanged(position);
                ListenerManarge.getInstance().notifyExam(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public void selectCategory(int position) {

        for (int i = 0; i < categories.size(); i++) {
            BaseDataBean.ExamCategorysBean categoryBean = categories.get(i);
            // Only rows whose flag actually changes are redrawn. For example, with item 2
            // selected, calling with 4 clears 2 and sets 4, giving two notifications; calling with
            // 4 again notifies nothing. An out-of-range position only clears the current
            // selection.
            if (categoryBean.isSelected() && position != i) {
                categoryBean.setSelected(false);
                notifyItemChanged(i);
            }
            if (position == i && !categoryBean.isSelected()) {
                categoryBean.setSelected(true);
                notifyItemChanged(position);
            }
        }
    }
}
