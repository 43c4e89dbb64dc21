/*
 * Shows system messages with a tap target that opens the message detail and a slide-out delete
 * area. Deleting asks for confirmation in a dialog hosted by the constructor's context. It then
 * calls deleteRemind with the logged-in user id, the message id and the kind "sysmsg", and removes
 * the row only on a success reply. setMessages replaces the list and redraws all rows, while
 * addMessages appends and reports only the new range.
 */
package com.cytevel.gkld.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.SystemMessageBean;
import com.cytevel.gkld.databinding.SystemMessageItemBinding;
import com.cytevel.gkld.http.ApiRequests;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.system_message.messsage_detail.SystemMessageDetailActivity;

import java.util.List;

public class SystemMessageAdapter extends RecyclerView.Adapter {

    private List<SystemMessageBean.ListBean> messages;
    private Context context;

    public SystemMessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new BindingViewHolder<SystemMessageItemBinding>(SystemMessageItemBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BindingViewHolder<SystemMessageItemBinding> viewHolder = (BindingViewHolder<SystemMessageItemBinding>) holder;
        // Both listeners act on the message this row shows, whatever its position is by then.
        final SystemMessageBean.ListBean message = messages.get(position);
        viewHolder.getBinding().setListBean(message);
        viewHolder.getBinding().llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the whole bean rather than an id.
                SystemMessageDetailActivity.actionStart(v.getContext(), message);
            }
        });
        viewHolder.getBinding().rlSlideDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Cancel only closes the dialog; confirm closes it and sends the delete request.
                AppUtils.alertNoticeDialog(context, "提示", "确定删除消息吗？", "取消", "确定", new AppUtils.dialogListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onSubmit(DialogInterface dialog) {
                        dialog.dismiss();
                        ApiRequests.getInstance().deleteRemind(new rx.Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            // Errors are dropped: the row stays and no toast appears.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Object o) {
                                // Each emitted item is cast to HttpResult before it is handled.
                                handleResult((HttpResult) o);
                            }

                            public void handleResult(HttpResult o) {
                                // Only code 1 removes the row locally, at the index it has now
                                // (another delete may have moved it, and a reload may have dropped
                                // it); the rows below are bound again. Any other code keeps it and
                                // toasts the server's message.
                                if (o.getCode() == 1) {
                                    int index = messages.indexOf(message);
                                    if (index >= 0) {
                                        messages.remove(index);
                                        SystemMessageAdapter.this.notifyItemRemoved(index);
                                        // With six rows and index 2 removed, five remain, so rows
                                        // 2 to 4 (count 3) are bound again.
                                        SystemMessageAdapter.this.notifyItemRangeChanged(index, messages.size() - index);
                                    }
                                } else {
                                    Toast.makeText(v.getContext(), o.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, Apt.getInstance().getLoginUserId(), Integer.valueOf(message.getId()), "sysmsg");
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public void setMessages(List<SystemMessageBean.ListBean> messages) {
        // Keeps the caller's list itself, so deletes and appends also change that list.
        this.messages = messages;
        notifyDataSetChanged();
    }

    public void addMessages(List<SystemMessageBean.ListBean> list) {
        // Requires setMessages to have been called first. With 10 rows and 4 new ones, rows 10 to
        // 13 are reported as inserted, so the existing rows are not bound again.
        int startPosition = this.messages.size();
        this.messages.addAll(list);
        notifyItemRangeInserted(startPosition, list.size());
    }

}
