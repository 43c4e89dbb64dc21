/*
 * Lists the notices of one NoticeBean in a RecyclerView, with an optional header row in front.
 * Whether a header is set decides the view types. With a header, position 0 is type 0 and gets a
 * NoticeHeadBinding, and every other row is type 1 and reads the notice one place earlier through
 * getRealPosition. Tapping a notice row opens NoticeDetailActivity for its article id.
 */
package com.cytevel.gkld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.NoticeBean;
import com.cytevel.gkld.databinding.NoticeHeadBinding;
import com.cytevel.gkld.databinding.NoticeItemBinding;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.NoticeDetailActivity;

public class NoticeAdapter extends RecyclerView.Adapter {

    private NoticeBean notice;

    /**
     * Within this class it is only checked for null: setting it adds the header row, but the view
     * itself is never placed in a row.
     */
    private View headerView;

    private Context context;

    @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createHolder(parent, viewType);
    }

    public NoticeAdapter(NoticeBean notice) {
        this.notice = notice;
    }

    public BindingViewHolder createHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        context = parent.getContext();
        return headerView != null && viewType == 0 ? new BindingViewHolder<NoticeHeadBinding>(NoticeHeadBinding.inflate(inflater, parent,false)) : new BindingViewHolder<NoticeItemBinding>(NoticeItemBinding.inflate(inflater, parent,false));
    }

    public void bindItem(final BindingViewHolder holder, final int position){

        // Type 0 occurs only when a header is set, so this branch binds the header row. The header
        // row is hidden when there are no notices to show.
        if (getItemViewType(position) == 0) {
            if(notice.getList() == null || notice.getList().size() == 0){

                holder.getBinding().getRoot().setVisibility(View.GONE);
            }else{
                holder.getBinding().getRoot().setVisibility(View.VISIBLE);
                ((NoticeHeadBinding)holder.getBinding()).setNotice(notice);
            }
        }else {
            // Uses the holder's adapter position rather than the bound position. With a header,
            // adapter position 3 maps to notice 2.
            final int realPosition = getRealPosition(holder);
            NoticeBean.ListBean item = notice.getList().get(realPosition);
            NoticeItemBinding binding = (NoticeItemBinding) holder.getBinding();
            binding.setItem(item);

            binding.getRoot().setOnClickListener(
                    new View.OnClickListener() {
                        @Override public void onClick(View v) {

                            NoticeDetailActivity.actionStart(v.getContext(), Integer.valueOf(notice.getList().get(realPosition).getArticle_id()));
                        }
                    }
            );
        }
    }

    @Override public int getItemCount() {
        // With a header the count is one more than the notices: 4 notices give 5 rows. A null
        // notice gives 0 rows, header or not.
        return headerView == null ? (notice == null ? 0 : notice.getList().size()) : (notice == null ? 0 : notice.getList().size() + 1);
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Every row is redrawn, since a header added or dropped also adds or drops row 0 and moves
        // the notices below it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return headerView != null && position == 0 ? 0 : 1;
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        return headerView == null ? position : position - 1;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
        notifyDataSetChanged();
    }

    public void appendNotice(NoticeBean notice){
        // Appends in place to the list already held and sends no change notification itself.
        this.notice.getList().addAll(notice.getList());
    }
}
