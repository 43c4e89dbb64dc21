/*
 * Shows the exam categories from the cached base data as switch rows, with row 0 acting as
 * select-all. The constructor reads the list once. Each bind sets the row's bean and a click
 * listener that flips selection flags in that list and redraws every row it changed. Callers read
 * the chosen categories back through getCategories, which returns the same list the switches write
 * to.
 */
package com.cytevel.gkld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevel.gkld.Utils.SystemUtils;
import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.Constants;
import com.cytevel.gkld.databinding.RemindExamtypeItemBinding;

import java.util.List;

public class ExamCategoryAdapter2 extends RecyclerView.Adapter {

    /**
     * Holds the list read in the constructor; clicks change the selected flags of its beans in
     * place and never replace the list.
     */
    private List<BaseDataBean.ExamCategorysBean> categories;

    public ExamCategoryAdapter2(Context context) {
        // Loads the object stored under Constants.BASRDATESNAME and casts it to BaseDataBean; the
        // adapter never reloads it, so rows keep what was read here.
        categories = ((BaseDataBean)SystemUtils.getObject(context, Constants.BASRDATESNAME)).getExamCategorys();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new BindingViewHolder<RemindExamtypeItemBinding>(RemindExamtypeItemBinding.inflate(layoutInflater));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BindingViewHolder<RemindExamtypeItemBinding> viewHolder = (BindingViewHolder<RemindExamtypeItemBinding>) holder;
        viewHolder.getBinding().setExamCategory(categories.get(position));
        viewHolder.getBinding().selectSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean currentChecked = categories.get(position).isSelected();
                // Row 0 sets every row, itself included, to the opposite of its own old state:
                // tapping it while off turns all rows on, and tapping it while on turns all rows
                // off.
                if (position == 0) {
                    for (int i = 0; i < categories.size(); i++) {
                        categories.get(i).setSelected(!currentChecked);
                        notifyItemChanged(i);
                    }
                } else {
                    categories.get(position).setSelected(!currentChecked);
                    notifyItemChanged(position);
                    // Unchecking any other row clears row 0. Checking one sets row 0 only when
                    // rows 1 onward are all selected: with rows 1 and 2 off, checking row 1 leaves
                    // row 0 off, then checking row 2 turns row 0 on.
                    if (currentChecked) {
                        categories.get(0).setSelected(!currentChecked);
                        notifyItemChanged(0);
                    } else {
                        for (int i = 1; i < categories.size(); i++) {
                            if (!categories.get(i).isSelected()) {
                                return;
                            }
                        }
                        categories.get(0).setSelected(true);
                        notifyItemChanged(0);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public List<BaseDataBean.ExamCategorysBean> getCategories() {
        return categories;
    }
}
