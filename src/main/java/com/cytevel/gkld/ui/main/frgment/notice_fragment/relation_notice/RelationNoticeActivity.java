/*
 * Shows the notices related to one article. A caller opens the screen with actionStart, which
 * passes the article id as an int extra. initViews reads the id back, attaches a vertical list to
 * a RelatedNoticeAdapter and asks the presenter to fetch the data. The presenter later hands its
 * reply to setData, which fills the adapter.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment.relation_notice;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.cytevel.gkld.R;
import com.cytevel.gkld.adapter.RelatedNoticeAdapter;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.RelationNoticeBean;
import com.cytevel.gkld.databinding.ActivityRelationNoticeBinding;

/**
 * 相关公告
 */
public class RelationNoticeActivity extends BaseActivity<ActivityRelationNoticeBinding, RelationNoticeView.view, RelationNoticePresenter>
        implements RelationNoticeView.view{
    private RelatedNoticeAdapter adapter;
    private int article_id;

    /**
     * The id travels under the extra key "bundle", and initViews must read it back with that same
     * key.
     */
    public static void actionStart(Context context,int article_id){
        Intent intent = new Intent(context,RelationNoticeActivity.class);
        intent.putExtra("bundle",article_id);
        context.startActivity(intent);
    }

    @Override
    protected void setupTitle() {
        setTextTitleView("相关公告",getResources().getColor(R.color.white));
        openTitleLeftView(this,true);
    }

    @Override
    protected void setupStatubar() {

    }

    @Override
    protected void initViews() {
        // Falls back to 0 when the extra is absent, and that 0 is still passed on to the
        // presenter.
        article_id = getIntent().getIntExtra("bundle",0);
        adapter = new RelatedNoticeAdapter();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created and attached before the request goes out, so setData has an
        // adapter to fill when the reply arrives.
        mDataBinding.recyclerView.setAdapter(adapter);
        mPresenter.getData(article_id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relation_notice;
    }

    @Override
    protected RelationNoticePresenter createPresenter() {
        return new RelationNoticePresenter(mContext);
    }

    @Override
    public void setData(RelationNoticeBean bean) {
        adapter.setRelations(bean.getList());
    }
}
