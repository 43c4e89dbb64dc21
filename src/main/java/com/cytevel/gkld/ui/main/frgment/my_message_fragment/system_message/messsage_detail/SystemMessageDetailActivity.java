/*
 * Shows the detail of one system message. It is opened either with a whole message list item or
 * with only an int id, both under the same "bundle" extra. initViews binds the item when one was
 * passed and asks the presenter for the detail by id. The presenter then calls back setData,
 * showLoading and hideLoading.
 */
package com.cytevel.gkld.ui.main.frgment.my_message_fragment.system_message.messsage_detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.LoadingUtils;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.SystemMessageBean;
import com.cytevel.gkld.bean.SystemMessageDetailBean;
import com.cytevel.gkld.databinding.ActivitySystemMessageDetailBinding;

/*
 * 系统消息详情
 */
public class SystemMessageDetailActivity extends BaseActivity<ActivitySystemMessageDetailBinding, SystemMessageDetailView.view, SystemMessageDetailPresenter>
        implements SystemMessageDetailView.view {

    /**
     * Overlay created in showLoading; it stays null when showLoading never added it.
     */
    private View loadingView;
    /**
     * The list item passed in, or null when the activity was opened with only an id.
     */
    private SystemMessageBean.ListBean bean;
    private int id;

    /**
     * Passes the whole list item, so its fields can be bound at once while the full detail loads.
     */
    public static void actionStart(Context context, SystemMessageBean.ListBean message) {
        Intent intent = new Intent(context, SystemMessageDetailActivity.class);
        intent.putExtra("bundle", message);
        context.startActivity(intent);
    }

    /**
     * Passes only the id; the screen stays empty under a loading overlay until the detail arrives.
     */
    public static void actionStart(Context context, int id) {
        Intent intent = new Intent(context, SystemMessageDetailActivity.class);
        intent.putExtra("bundle", id);
        context.startActivity(intent);
    }

    @Override
    protected void setupStatubar() {
    }

    @Override
    protected void setupTitle() {
        setTextTitleView("消息详情", getResources().getColor(R.color.white));
        openTitleLeftView(this, true);
    }

    @Override
    protected void initViews() {
        // The extra is first read as a serialized list item. When the activity was opened with an
        // int id, the cast fails and the exception is swallowed, leaving bean null and id 0.
        try {
            bean = (SystemMessageBean.ListBean) getIntent().getSerializableExtra("bundle");
            id = Integer.valueOf(bean.getId());
        } catch (Exception e) {
        }
        try {
            // An id of 0 means no usable id came from a list item, so the int extra is read
            // instead; actionStart(context, 42) ends here with id 42.
            if (id == 0)
                id = getIntent().getIntExtra("bundle", 0);
        } catch (Exception e) {
        }
        // May bind null when only an id was passed; the detail bound in setData fills the screen
        // then.
        mDataBinding.setMessageItem(bean);
        mPresenter.getData(String.valueOf(id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message_detail;
    }

    @Override
    protected SystemMessageDetailPresenter createPresenter() {
        return new SystemMessageDetailPresenter(mContext);
    }

    @Override
    public void setData(SystemMessageDetailBean data) {
        mDataBinding.setMessageDetail(data);
    }

    @Override
    public void showLoading() {
        // The overlay is shown only when no list item was passed, because a message opened from
        // the list already shows its bound fields.
        if (bean == null) {
            loadingView = LoadingUtils.getLoadingView(mContext);
            LoadingUtils.start();
            mDataBinding.rlContent.addView(loadingView);
        }
    }

    @Override
    public void hideLoading() {
        LoadingUtils.stop();
        mDataBinding.rlContent.removeView(loadingView);
    }

    @Override
    public void getData() {
        super.getData();
        // Requests the same id again after the base class's own handling.
        mPresenter.getData(String.valueOf(id));
    }
}
