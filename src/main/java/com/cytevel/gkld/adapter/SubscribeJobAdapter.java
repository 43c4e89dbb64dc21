/*
 * Lists followed jobs, SubscribeListBean.ListBean entries, in a RecyclerView and lets the user
 * unfollow one through a confirmation dialog. Confirming calls ApiRequests.subscribePush with the
 * logged-in user id and the row's subscribe id. When the reply has code 1, the item is removed
 * from the list, the whole list is redrawn and the owner's RecyclerItemClickListener is told. The
 * constructor's context builds the dialog, and tapping the row itself opens JobDetailActivity.
 */
package com.cytevel.gkld.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevel.gkld.Utils.listener.RecyclerItemClickListener;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.SubscribeListBean;
import com.cytevel.gkld.databinding.MyFollowJobsItemBinding;
import com.cytevel.gkld.databinding.MyMessageDialogBinding;
import com.cytevel.gkld.http.ApiRequests;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.job_detail.JobDetailActivity;

import java.util.List;

import rx.Subscriber;

public class SubscribeJobAdapter extends RecyclerView.Adapter{

    /**
     * Called only after a successful unfollow, not on ordinary row taps.
     */
    private RecyclerItemClickListener itemClickListener;

    private Context context;//传给adapter注入dialog中作为context弹出dialog

    /**
     * Shared by bindItem and the network callback, which removes from it. setSubscribes hands in
     * the list object itself.
     */
    private List<SubscribeListBean.ListBean> subscribes;

    @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createHolder(parent, viewType);
    }

    public SubscribeJobAdapter(RecyclerItemClickListener clickListener, Context context) {
        this.itemClickListener = clickListener;
        this.context = context;
    }

    public BindingViewHolder<MyFollowJobsItemBinding> createHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BindingViewHolder<MyFollowJobsItemBinding>(MyFollowJobsItemBinding.inflate(inflater, parent,false));
    }

    /**
     * Each row gets two handlers: cancelAction opens the confirmation dialog and the root opens
     * the job detail. Both act on the item this row shows, whatever its position is by then.
     */
    public void bindItem(final BindingViewHolder<MyFollowJobsItemBinding> holder, final int position){
        // Capturing the object rather than the index lets the reply handler use remove(item) even
        // after earlier rows have gone.
        final SubscribeListBean.ListBean item = subscribes.get(position);
        holder.getBinding().setItem(item);
        holder.getBinding().cancelAction.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(final View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // Inflated with a null parent, since the dialog takes the root through
                        // setView.
                        final MyMessageDialogBinding binding = MyMessageDialogBinding.inflate(LayoutInflater.from(context), null);
                        builder.setView(binding.getRoot());
                        // The dialog is created before the button listeners are attached, so each
                        // of them can dismiss it.
                        final AlertDialog dialog = builder.create();
                        binding.tvContent.setText("是否取消关注");
                        binding.tvSubmit.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override public void onClick(View view) {
                                        // Dismissed before the request is sent, so the dialog is
                                        // gone whatever the reply turns out to be.
                                        dialog.dismiss();
                                        // The type argument here is "position".
                                        ApiRequests.getInstance().subscribePush(
                                                new Subscriber() {
                                                    @Override public void onNext(Object o) {
                                                        handleResult((HttpResult)o);
                                                    }
                                                    @Override public void onCompleted() {
                                                    }
                                                    // onCompleted and onError do nothing, so a failed
                                                    // request leaves the list as it was and shows no
                                                    // message.
                                                    @Override public void onError(Throwable e) {
                                                    }

                                                    public void handleResult(HttpResult result) {
                                                        // Only code 1 counts as success; any other code
                                                        // leaves the item in place.
                                                        if (result.getCode() == 1) {
                                                            subscribes.remove(item);
                                                            // A full refresh redraws the shortened list.
                                                            notifyDataSetChanged();//数据更新后需要刷新UI
                                                            // The owner receives the tapped view and the
                                                            // position the row had when it was bound.
                                                            itemClickListener.onItemClick(v, position);
                                                        }
                                                    }
                                                },
                                                Apt.getInstance().getLoginUserId(),
                                                Integer.valueOf(item.getSubscribe_id()),
                                                "position",
                                                "0"
                                        );
                                    }
                                }
                        );

                        // The cancel and close buttons only dismiss the dialog; no request is
                        // made.
                        binding.tvCancel.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                }
                        );
                        binding.closeButton.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                }
                        );
                        dialog.show();
                    }
                }
        );

        holder.getBinding().getRoot().setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {

                        // Opens the job detail with the subscribe id, converted with
                        // Integer.valueOf, and the item's title.
                        JobDetailActivity.actionStart(v.getContext(), Integer.valueOf(item.getSubscribe_id()), item.getTitle());
                    }
                }
        );
    }

    @Override public int getItemCount() {
        // A null list, before setSubscribes, gives no rows.
        return subscribes == null ? 0 : subscribes.size();
    }

    public void setSubscribes(List<SubscribeListBean.ListBean> subscribes){
        this.subscribes = subscribes;
        notifyDataSetChanged();
    }

    public void appendSubscribes(List<SubscribeListBean.ListBean> data){
        // setSubscribes must already have been given a non-null list. The full refresh redraws
        // every row, not only the new ones.
        this.subscribes.addAll(data);
        notifyDataSetChanged();
    }
}
