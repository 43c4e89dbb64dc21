/*
 * Builds three plain pages, each a View filled with one color resource, shows them in the view
 * pager, and on a click of toSetExam opens SetExamTypeActivity and finishes itself.
 */
package com.cytevel.gkld.ui.splash.guid;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.adapter.ViewPagerAdapter;
import com.cytevel.gkld.databinding.ActivityGuidBinding;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.setexamtype.SetExamTypeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide: a few pages, then the button that opens the first exam-type choice.
 */
public class GuidActivity extends AppCompatActivity {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, GuidActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and sets it as the content view in one call.
        ActivityGuidBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_guid);
        List<View> pages = new ArrayList<>();
        // setBackgroundResource takes a resource id, so the array holds color resource ids; each
        // id becomes one page.
        for (int color : new int[]{R.color.colorPrimary, R.color.orange_textcolor, R.color.text_green}) {
            View page = new View(this);
            page.setBackgroundResource(color);
            pages.add(page);
        }
        binding.viewPager.setAdapter(new ViewPagerAdapter(pages));
        binding.toSetExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is passed as true from here; finishing right after means going back
                // from the exam-type screen does not return to the guide.
                SetExamTypeActivity.actionStart(GuidActivity.this, true);
                finish();
            }
        });
    }
}
