/*
 * Keyword search screen with three states: a start page of hot keywords and past searches, a
 * results list, and a no-results panel. On creation it draws the stored search history and asks
 * the presenter for hot keywords. A search can start from the keyboard's search action, a hot
 * keyword or a history chip, and each of these ends in presenter.search. The presenter reads the
 * typed text back through getKeywords. It then calls setData or setDatanull to switch the visible
 * panel, and showLoading and hideLoading to add and remove a loading overlay.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.LoadingUtils;
import com.cytevel.gkld.Utils.SoftKeyBordUtils;
import com.cytevel.gkld.Utils.listener.RecyclerItemClickListener;
import com.cytevel.gkld.adapter.HotKeywordAdapter;
import com.cytevel.gkld.adapter.SearchResultAdapter;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.HotKeyWordsBean;
import com.cytevel.gkld.bean.SearchBean;
import com.cytevel.gkld.databinding.ActivitySearchBinding;
import com.cytevel.gkld.databinding.ResearchHistoryItemBinding;

import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding,SearchView.view,SearchPresenter> implements SearchView.view{

    /**
     * Kept so that hideLoading removes the same view that showLoading added.
     */
    private View loadingView;

    /**
     * One adapter instance backs both hot keyword lists.
     */
    private HotKeywordAdapter hotResearchAdapter;
    private SearchResultAdapter searchAdapter;



    public static void actionStart(Context context){
        Intent intent = new Intent(context,SearchActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void setupTitle() {

    }

    @Override
    protected void setupStatubar() {
        setStatusBar(getResources().getColor(R.color.white), true);
    }

    @Override
    protected void initViews() {
        initUnresaerchPageview();
        //搜索结果
        searchAdapter = new SearchResultAdapter();
        mDataBinding.searchContentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.searchContentRecyclerView.setAdapter(searchAdapter);

        mDataBinding.keywordsEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action starts a search. Returning false reports the action as
                // not consumed.
                switch (actionId){
                    case EditorInfo.IME_ACTION_SEARCH:
                        // No view is passed, because search reads its keyword from the edit text
                        // and not from the argument.
                        mPresenter.search(null);
                        break;
                    default:break;
                }
                return false;
            }
        });

        mDataBinding.keywordsEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, which acts as a
                // clear button. Without one, the touch is ignored.
                Drawable drawable = mDataBinding.keywordsEditText.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Hit test for the clear icon: the touch counts when its x lies within the icon's
                // intrinsic width inside the right padding. For example, width 600, padding 20 and
                // icon 40 give a threshold of 540. Returning false keeps the normal focus and
                // cursor handling.
                if (event.getX() > mDataBinding.keywordsEditText.getWidth()
                        - mDataBinding.keywordsEditText.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    mDataBinding.keywordsEditText.setText("");
                }
                return false;
            }
        });
        // Gives the layout's data binding access to the presenter.
        mDataBinding.setPresenter(mPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(mContext);
    }

    @Override
    public void setData(List<SearchBean.ListBean> data) {
        // Results state: hides the start page and the no-results panel, shows the list and closes
        // the keyboard, then fills the adapter.
        mDataBinding.forResearchLayout.setVisibility(View.GONE);
        mDataBinding.searchLayout.setVisibility(View.VISIBLE);
        mDataBinding.searchNoneLayout.setVisibility(View.GONE);
        SoftKeyBordUtils.HideKeyboard(mDataBinding.getRoot());
        searchAdapter.setItems(data);
    }

    @Override
    public void setDatanull() {
        // No-results state; unlike setData, it leaves the keyboard as it is.
        mDataBinding.forResearchLayout.setVisibility(View.GONE);
        mDataBinding.searchLayout.setVisibility(View.GONE);
        mDataBinding.searchNoneLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化页面布局 / 从网络加载热门搜索数据 / 初始化搜索历史中的数据
     */
    private void initUnresaerchPageview() {
        mDataBinding.hotResearchView.setLayoutManager(new LinearLayoutManager(mContext));
        hotResearchAdapter = new HotKeywordAdapter(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Copies the tapped word into the edit text first, because search takes its
                // keyword from there. The position indexes the adapter's current keyword list.
                mDataBinding.keywordsEditText.setText(hotResearchAdapter.getKeywords().get(position).getWord());
                mPresenter.search(view);
            }
        });
        mDataBinding.hotResearchView.setAdapter(hotResearchAdapter);

        mDataBinding.twoHotResearchRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The same adapter is set on a second list, so both lists show the same keywords and
        // clicks in either one reach the listener above.
        mDataBinding.twoHotResearchRecyclerView.setAdapter(hotResearchAdapter);
        // History is drawn before the hot keyword request, so stored searches appear without
        // waiting for the network.
        setSearchHistory();
        mPresenter.getHotResaerch();
    }


    @Override
    public void setHotResaerchList(List<HotKeyWordsBean> data) {
        hotResearchAdapter.setKeywords(data);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public String getKeywords() {
        return mDataBinding.keywordsEditText.getText().toString();
    }

    @Override
    public void setSearchHistory() {
        // Rebuilds the chips from scratch, so calling this after each history change never
        // duplicates entries.
        mDataBinding.hisFluidLayout.removeAllViews();
        // A null history draws nothing. Entries appear in stored order, and the presenter appends
        // new keywords at the end.
        for(int i = 0;Apt.getInstance().getSearchHistory() != null && i < Apt.getInstance().getSearchHistory().size();i++){
            final ResearchHistoryItemBinding binding = ResearchHistoryItemBinding.inflate(LayoutInflater.from(mContext));
            binding.content.setText(Apt.getInstance().getSearchHistory().get(i));
            // Each chip copies its own text into the edit text and runs the search, so tapping a
            // past search repeats it.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDataBinding.keywordsEditText.setText(binding.content.getText().toString());
                    mPresenter.search(v);
                }
            });
            mDataBinding.hisFluidLayout.addView(binding.getRoot());
        }
    }

    @Override
    public void clearAllHistory() {
        // Only the chips on screen are removed here; the presenter empties the stored history
        // before calling this.
        mDataBinding.hisFluidLayout.removeAllViews();
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.getHotResaerch();
    }

    @Override
    public void showLoading() {
        // Each call builds a fresh loading view and adds it to contentLayout, and hideLoading
        // removes only the most recent one.
        loadingView = LoadingUtils.getLoadingView(mContext);
        LoadingUtils.start();
        mDataBinding.contentLayout.addView(loadingView);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.stop();
        mDataBinding.contentLayout.removeView(loadingView);
    }
}
