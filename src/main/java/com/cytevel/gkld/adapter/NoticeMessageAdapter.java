/*
 * Shows the user's notice and remind messages, each with an unread dot, a tap target that opens a
 * detail screen and a delete area. Deleting goes through a confirmation dialog, then a
 * deleteRemind request sent with the logged-in user id and the kind "notice"; only a success reply
 * removes the row. The list is null until setNotices is called, and addNotices appends to it. The
 * context given to the constructor hosts the dialog.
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
import com.cytevel.gkld.bean.NoticeMessageBean;
import com.cytevel.gkld.databinding.RemindMessageItemBinding;
import com.cytevel.gkld.http.ApiRequests;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.message_detail.MessageDetailActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.NoticeDetailActivity;

import java.util.List;

public class NoticeMessageAdapter extends RecyclerView.Adapter {

    private List<NoticeMessageBean.ListBean> notices;
    /**
     * Used only to show the delete confirmation dialog; the detail screens and the toasts use the
     * clicked view's context.
     */
    private Context context;

    public NoticeMessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new BindingViewHolder<RemindMessageItemBinding>(RemindMessageItemBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BindingViewHolder<RemindMessageItemBinding> viewHolder = (BindingViewHolder<RemindMessageItemBinding>) holder;
        // Both listeners act on the message this row shows, whatever its position is by then.
        final NoticeMessageBean.ListBean notice = notices.get(position);
        viewHolder.getBinding().setMessage(notice);
        // The dot is hidden only when is_read is exactly "1"; any other value, such as "0", shows
        // it.
        viewHolder.getBinding().redDot.setVisibility(notice.getIs_read().equals("1") ? View.GONE : View.VISIBLE);
        viewHolder.getBinding().mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows of type "notice" open the notice detail with both the article id and the
                // message id, parsed from strings; every other type opens the message detail with
                // the message id alone.
                if (notice.getType().equals("notice")) {
                    NoticeDetailActivity.actionStartFromRead(v.getContext(), Integer.valueOf(notice.getArticle_id()), Integer.valueOf(notice.getMsg_id()));
                } else {
                    MessageDetailActivity.actionStart(v.getContext(), Integer.valueOf(notice.getMsg_id()));
                }
            }
        });
        viewHolder.getBinding().deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The dialog asks the user to confirm deleting the message; cancel only closes it,
                // while confirm closes it and sends the request.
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

                            // A failed request is ignored: the row stays and no message is shown.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Object o) {
                                // Each emitted item is cast to HttpResult before it is handled.
                                handleResult((HttpResult) o);
                            }

                            public void handleResult(HttpResult o) {
                                // Code 1 means the server deleted it. Only then is the row dropped
                                // from the local list, at the index it has now (another delete may
                                // have moved it, and a reload may have dropped it), and the rows
                                // below are bound again. Any other code keeps the row and toasts
                                // the server's message.
                                if (o.getCode() == 1) {
                                    int index = notices.indexOf(notice);
                                    if (index >= 0) {
                                        notices.remove(index);
                                        NoticeMessageAdapter.this.notifyItemRemoved(index);
                                        // With five rows and index 1 removed, four remain, so rows
                                        // 1 to 3 (count 3) are bound again.
                                        NoticeMessageAdapter.this.notifyItemRangeChanged(index, notices.size() - index);
                                    }
                                } else {
                                    Toast.makeText(v.getContext(), o.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, Apt.getInstance().getLoginUserId(), Integer.valueOf(notice.getMsg_id()), "notice");
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return notices == null ? 0 : notices.size();
    }

    public void setNotices(List<NoticeMessageBean.ListBean> notices) {
        // Holds the caller's list itself, so later deletes and appends also change that list.
        this.notices = notices;
        notifyDataSetChanged();
    }

    public void addNotices(List<NoticeMessageBean.ListBean> list) {
        // Appends to the list last given to setNotices, which must already have been called, and
        // redraws all rows.
        notices.addAll(list);
        notifyDataSetChanged();
    }

    public List<NoticeMessageBean.ListBean> getNotices() {
        return notices;
    }

}
