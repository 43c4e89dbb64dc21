/*
 * Lets the user pick a major and returns it to the caller as a MajorBean under the "bundle" key
 * with RESULT_OK. The caller passes an education id under the same key. Each edit of the text box
 * asks the presenter for matching majors, which fill the list. Tapping a row returns that major,
 * while the submit button returns the typed name with id 0.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.for_major;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.listener.RecyclerItemClickListener;
import com.cytevel.gkld.adapter.MajorAdapter2;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.MajorBean;
import com.cytevel.gkld.databinding.ActivitySelectMajorBinding;

import java.util.List;

public class SelectMajorActivity extends BaseActivity<ActivitySelectMajorBinding, SelectMajorView.view, SelectMajorPresenter> implements SelectMajorView.view {

    private MajorAdapter2 selectMajorAdapter;
    /**
     * The education level sent with every lookup is 0 when the caller passed none.
     */
    private int educationId=0;

    /**
     * @param select 学历
     */
    public static void actionStart(Activity fromActivity, int select,int request) {
        // The result comes back to fromActivity's onActivityResult under the given request code.
        Intent intent = new Intent(fromActivity, SelectMajorActivity.class);
        intent.putExtra("bundle", select);
        fromActivity.startActivityForResult(intent, request);

    }

    public static void actionStart(Fragment fromFragment, int select,int request) {
        // Starting through the fragment makes Android deliver the result to the fragment's own
        // onActivityResult.
        Intent intent = new Intent(fromFragment.getActivity(), SelectMajorActivity.class);
        intent.putExtra("bundle", select);
        fromFragment.startActivityForResult(intent, request);

    }


    @Override
    protected void setupTitle() {
        setTextTitleView("专业", getResources().getColor(R.color.white));
        openTitleLeftView(this, true);

    }

    @Override
    protected void setupStatubar() {
    }

    @Override
    protected void initViews() {
        // Read before the listeners are attached, because the first text change already asks for
        // it through getEducationId.
        educationId = getIntent().getIntExtra("bundle", 0);
        mDataBinding.majorEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every change, deletions included, so each keystroke sends its own
                // lookup.
                mPresenter.getAutoEdit(mDataBinding.majorEditText.getText().toString());
            }
        });

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        selectMajorAdapter = new MajorAdapter2(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Takes the bean at the tapped position from the adapter's current list and
                // returns it whole, id included.
                MajorBean majorBean=selectMajorAdapter.getMajors().get(position);
                Intent intent=new Intent();
                intent.putExtra("bundle",majorBean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        mDataBinding.recyclerView.setAdapter(selectMajorAdapter);

        // returns the typed text as a major without an id
        mDataBinding.submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MajorBean majorBean=new MajorBean();
                majorBean.setMajor_id(0);
                majorBean.setName(mDataBinding.majorEditText.getText().toString());
                Intent intent=new Intent();
                intent.putExtra("bundle",majorBean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_major;
    }

    @Override
    protected SelectMajorPresenter createPresenter() {
        return new SelectMajorPresenter(mContext);
    }

    @Override
    public int getEducationId() {
        return educationId;
    }

    @Override
    public void setAutoSource(List<MajorBean> result) {
        // The adapter keeps this list, and the row-click handler reads it back by position.
        selectMajorAdapter.setMajors(result);
    }
}
