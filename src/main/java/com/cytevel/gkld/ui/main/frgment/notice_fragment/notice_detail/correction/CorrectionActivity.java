/*
 * Screen for reporting an error in an article. Seven radio buttons pick a category, text fields
 * take a description, contact details and a typed verification code, and a bitmap from the
 * CodeUtils singleton shows the code to type. The activity only gathers input.
 * CorrectionPresenter, bound to the layout in initViews, reads that input back through the
 * CorrectionView.view getters when the user submits, and calls updateCode or finishActivity in
 * return. initViews must run before getContent, because it fills the radio button list that
 * getContent walks.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.correction;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.CodeUtils;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.databinding.ActivityCorrectionBinding;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class CorrectionActivity extends BaseActivity<ActivityCorrectionBinding, CorrectionView.view,
        CorrectionPresenter> implements CorrectionView.view {

    /**
     * RadioButton测试原理
     * 给每一个RadioButton都设置一个OnCheckedListener
     * 如果当前的RadioButton变为选中状态,就把其他所有的RadioButton变为未选中状态,但不会影响自身的状态
     * 这样,当前的RadioButton就不会被反复切换
     */
    private List<RadioButton> radioButtons;
    /**
     * Id of the article being corrected, read from the "bundle" extra; it is 0 when the extra is
     * missing.
     */
    private int articleId;

    /**
     * Starts the screen for one article; the id travels under the "bundle" key that initViews
     * reads back.
     */
    public static void actionStart(Context context, int articleId) {
        Intent intent = new Intent(context, CorrectionActivity.class);
        intent.putExtra("bundle", articleId);
        context.startActivity(intent);
    }

    @Override
    protected void setupTitle() {
        setTextTitleView("我要纠错", getResources().getColor(R.color.white));
        openTitleLeftView(this, true);
    }

    @Override
    protected void setupStatubar() {

    }

    @Override
    protected void initViews() {
        articleId = getIntent().getIntExtra("bundle", 0);
        initRadioButton();
        // The presenter checks the typed code against CodeUtils.getInstance().getCode(), so the
        // image shown here comes from that same singleton.
        Bitmap bitmap = CodeUtils.getInstance().createBitmap();
        mDataBinding.ivRefreshCode.setImageBitmap(bitmap);
        mDataBinding.setPresenter(mPresenter);
    }

    /**
     * 初始化InitRadioButton
     */
    private void initRadioButton() {
        AppCompatRadioButton rb1 = mDataBinding.rb1;
        AppCompatRadioButton rb2 = mDataBinding.rb2;
        AppCompatRadioButton rb3 = mDataBinding.rb3;
        AppCompatRadioButton rb4 = mDataBinding.rb4;
        AppCompatRadioButton rb5 = mDataBinding.rb5;
        AppCompatRadioButton rb6 = mDataBinding.rb6;
        AppCompatRadioButton rb7 = mDataBinding.rb7;
        radioButtons = new ArrayList<>();
        radioButtons.add(rb1);
        radioButtons.add(rb2);
        radioButtons.add(rb3);
        radioButtons.add(rb4);
        radioButtons.add(rb5);
        radioButtons.add(rb6);
        radioButtons.add(rb7);
        // One shared listener keeps the seven buttons mutually exclusive without a RadioGroup:
        // when a button turns on, every other button is turned off. Those setChecked(false) calls
        // re-enter this listener with isChecked false, which does nothing, so no loop arises.
        // Buttons are told apart by view id, so each one must have a distinct id.
        CompoundButton.OnCheckedChangeListener exclusiveCheckListener = new
                CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            for (int i = 0; i < radioButtons.size(); i++) {
                                RadioButton radioButton = radioButtons.get(i);
                                if (radioButton.getId() != buttonView.getId()) {
                                    radioButton.setChecked(false);
                                }
                            }
                        }
                    }
                };
        rb1.setOnCheckedChangeListener(exclusiveCheckListener);
        rb2.setOnCheckedChangeListener(exclusiveCheckListener);
        rb3.setOnCheckedChangeListener(exclusiveCheckListener);
        rb4.setOnCheckedChangeListener(exclusiveCheckListener);
        rb5.setOnCheckedChangeListener(exclusiveCheckListener);
        rb6.setOnCheckedChangeListener(exclusiveCheckListener);
        rb7.setOnCheckedChangeListener(exclusiveCheckListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_correction;
    }

    @Override
    protected CorrectionPresenter createPresenter() {
        return new CorrectionPresenter(mContext);
    }

    @Override
    public int getArticleId() {
        return articleId;
    }

    @Override
    public String getContent() {
        // Builds "category:description". With the button labelled A checked and the description
        // "typo", the result is "A:typo". With an empty description the trailing colon is dropped,
        // giving "A". With nothing checked only the description is used, and empty input yields an
        // empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < radioButtons.size(); i++) {
            RadioButton radioButton = radioButtons.get(i);
            if (radioButton.isChecked()) {
                sb.append(radioButton.getText().toString() + ":");
                // Only the first checked button counts; the exclusive listener keeps at most one
                // checked anyway.
                break;
            }
        }
        if (TextUtils.isEmpty(mDataBinding.etContent.getText().toString())) {
            if (sb.length() > 1) {
                sb.deleteCharAt(sb.length() - 1);
            }
        } else {
            sb.append(mDataBinding.etContent.getText().toString());
        }
        // Encoded here for transport with the platform default charset; the presenter passes this
        // value to the request unchanged.
        return URLEncoder.encode(sb.toString());

    }

    @Override
    public String getContact() {
        return mDataBinding.etContact.getText().toString();
    }

    @Override
    public void updateCode() {
        // Called by the presenter after a wrong code, so the user gets a new image to read.
        Bitmap bitmap = CodeUtils.getInstance().createBitmap();
        mDataBinding.ivRefreshCode.setImageBitmap(bitmap);
    }

    @Override
    public String getetCode() {
        return mDataBinding.etCode.getText().toString();
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
