/*
 * Static helpers that set a view's text, color, background, image or visibility from a string or
 * bean field, mostly by parsing the string values as integers or dates. None of them keeps state;
 * each call writes only to the view it is given. Several of them work together on one list item.
 * bindJobTitle pads the title for exam_type 1, which is the same condition bindExamTypeVisibility
 * uses to show its icon. It also pads for top_status 1 or 2, both of which bindTopVisibility
 * shows.
 */
package com.cytevel.gkld.binding;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.MyGlide;
import com.cytevel.gkld.bean.ExamListBean;
import com.cytevel.gkld.bean.JobSearchBean;
import com.cytevel.gkld.bean.NoticeBean;
import com.cytevel.gkld.bean.NoticeMessageBean;
import com.cytevel.gkld.bean.SystemMessageBean;
import com.cytevel.gkld.bean.UserBean;

import java.text.SimpleDateFormat;

public class TextBindings {

    /**
     * Text that parses as yyyy-MM-dd from its start turns gray; anything else, including null,
     * which fails inside the try, turns red. DateFormat.parse ignores trailing text, so a valid
     * date followed by other words still counts as a date.
     */
    public static void bindDateText(TextView view, String text) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        view.setText(text);
        try {
            dateFormat.parse(text);
            view.setTextColor(view.getContext().getResources().getColor(R.color.gray_textcolor));
        } catch (Exception e) {
            view.setTextColor(view.getContext().getResources().getColor(R.color.red_textcolor));
        }
    }

    /**
     * Uses the same date test as bindDateText, but marks non-date text green instead of red.
     */
    public static void bindDateTextGreen(TextView view, String text) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        view.setText(text);
        try {
            dateFormat.parse(text);
            view.setTextColor(view.getContext().getResources().getColor(R.color.gray_textcolor));
        } catch (Exception e) {
            view.setTextColor(view.getContext().getResources().getColor(R.color.text_green));
        }
    }

    /**
     * Hides the view for null, empty or "0"; any other text, numeric or not, is shown inside the
     * sentence.
     */
    public static void bindRecruitCount(TextView view, String text) {
        if (TextUtils.isEmpty(text) || text.equals("0")) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText("共招考" + text + "个职位");
        }
    }

    public static void bindSuitJobsText(TextView view, JobSearchBean.ListBean listBean) {
        // An exam_id of "0" gets the fallback text whatever suit_jobs holds.
        if (listBean.getExam_id().equals("0")) {
            view.setText("职位可能适合");
        } else {
            // suit_jobs must be an integer when non-empty, because this parse is not caught.
            if (!TextUtils.isEmpty(listBean.getSuit_jobs()) && Integer.valueOf(listBean.getSuit_jobs()) > 0) {
                SpannableStringBuilder style = new SpannableStringBuilder("适合职位" + listBean.getSuit_jobs() + "个");
                // Colors only the number: the span starts after the four-character prefix and
                // stops before the final character. For suit_jobs "12" the text has 7 characters,
                // and the span covers indices 4 and 5.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6666")), 4, style.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(style);
            } else {
                view.setText("职位可能适合");
            }
        }
    }

    /**
     * Shows the icon for any positive top_status; zero, negative, null or non-numeric values hide
     * it.
     */
    public static void bindTopVisibility(ImageView view, JobSearchBean.ListBean listBean) {
        try {
            if (Integer.valueOf(listBean.getTop_status()) > 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            view.setVisibility(View.GONE);
        }
    }

    public static void bindEnrollStatus(TextView view, JobSearchBean.ListBean listBean) {
        if (listBean.getExam_id().equals("0")) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // enroll_status_code must parse as an integer. An unknown code blanks the text but
            // leaves the previous color in place.
            switch (Integer.valueOf(listBean.getEnroll_status_code())) {
                case 1:
                    view.setText("报名中");
                    view.setTextColor(view.getContext().getResources().getColor(R.color.red_textcolor));
                    break;
                case 0:
                    view.setText("报名未开始");
                    view.setTextColor(view.getContext().getResources().getColor(R.color.orange_textcolor));
                    break;
                case -1:
                    view.setText("报名已结束");
                    view.setTextColor(view.getContext().getResources().getColor(R.color.text_color));
                    break;
                default:
                    view.setText("");
            }
        }
    }

    public static void bindExamStatus(TextView view, String statusCode) {
        // An empty code leaves the view exactly as it was, so a reused view keeps its earlier text
        // and color.
        if (!TextUtils.isEmpty(statusCode)) {
            switch (Integer.valueOf(statusCode)) {
                case 1:
                    view.setText("报名中");
                    view.setTextColor(view.getContext().getResources().getColor(R.color.red_textcolor));
                    break;
                case 0:
                    view.setText("未开始");
                    view.setTextColor(view.getContext().getResources().getColor(R.color.text_color));
                    break;
                case -1:
                    view.setText("已结束");
                    view.setTextColor(view.getContext().getResources().getColor(R.color.text_color));
                    break;
                default:
                    view.setText("");
            }
        }
    }

    /**
     * Joins area and category with a space. With only an area the text keeps a trailing space, and
     * with neither it is empty.
     */
    public static void bindAreaCategory(TextView view, JobSearchBean.ListBean listBean) {
        String areaName = listBean.getArea_name();
        String categoryName = listBean.getExam_category_name();
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(areaName)) {
            stringBuilder.append(areaName + " ");
        }
        if (!TextUtils.isEmpty(categoryName)) {
            stringBuilder.append(categoryName);
        }
        view.setText(stringBuilder.toString());
    }

    public static void bindExamTypeVisibility(ImageView view, JobSearchBean.ListBean listBean) {
        try {
            if (Integer.valueOf(listBean.getExam_type()) == 1) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            view.setVisibility(View.GONE);
        }
    }

    public static void bindGreeting(TextView view, UserBean user) {
        if (user == null) {
            view.setText("hi，你还未登录哦~");
        } else {
            // A non-null user must carry userinfo, or this call throws.
            view.setText("hi," + user.getUserinfo().getNickname());
        }
    }

    /**
     * With no user, a null source is passed, so MyGlide decides what the avatar shows.
     */
    public static void bindAvatar(ImageView v, UserBean user) {
        if (user == null) {
            MyGlide.setGlideRound(v.getContext(), v, null);
        } else {
            MyGlide.setGlideRound(v.getContext(), v, user.getUserinfo().getAvatar());
        }
    }

    public static void bindAvatarUrl(ImageView v, String avatarUrl) {
        if (TextUtils.isEmpty(avatarUrl)) {
            MyGlide.setGlideRound(v.getContext(), v, null);
        } else {
            MyGlide.setGlideRound(v.getContext(), v, avatarUrl);
        }
    }

    /**
     * "1" shows the joined state in gray, and any other non-empty value shows the red call to
     * join. Null or empty leaves the button unchanged.
     */
    public static void bindIntentButton(TextView v, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (value.equals("1")) {
                v.setText("已加入意向报名");
                v.setBackgroundResource(R.drawable.gray_rec_bigradius_stroke);
                v.setTextColor(v.getContext().getResources().getColor(R.color.gray_textcolor));
            } else {
                v.setText("加入意向报名");
                v.setBackgroundResource(R.drawable.red_stroke_rec_bigradius_bg);
                v.setTextColor(v.getContext().getResources().getColor(R.color.red_textcolor));
            }
        }
    }

    public static void bindNoticeMessageTitle(TextView v, NoticeMessageBean.ListBean listBean) {
        StringBuilder stringBuilder = new StringBuilder();
        // Only an is_read of exactly "1" counts as read; any other value, including "0", indents
        // the title with leading spaces.
        if (!listBean.getIs_read().equals("1"))
            stringBuilder.append("    ");
        stringBuilder.append(listBean.getTitle());
        v.setText(stringBuilder.toString());
    }

    public static void bindSystemMessageTitle(TextView v, SystemMessageBean.ListBean listBean) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!listBean.getIs_read().equals("1"))
            stringBuilder.append("    ");
        stringBuilder.append(listBean.getTitle());
        v.setText(stringBuilder.toString());
    }

    public static void bindNoticeTitle(TextView v, NoticeBean.ListBean listBean) {
        StringBuilder stringBuilder = new StringBuilder();
        // top_status 1 or 2 adds a run of leading spaces. Here the value must parse as an integer,
        // unlike in bindJobTitle, where parse failures are skipped.
        if (Integer.valueOf(listBean.getTop_status()) == 1 || Integer.valueOf(listBean.getTop_status()) == 2) {
            stringBuilder.append("         ");
        }
        stringBuilder.append(listBean.getTitle());
        v.setText(stringBuilder.toString());
    }

    public static void bindJobTitle(TextView v, JobSearchBean.ListBean listBean) {
        StringBuilder stringBuilder = new StringBuilder();
        // Each condition adds its run of spaces on its own, so a pinned job of exam_type 1 gets
        // two runs; a value that fails to parse adds nothing.
        try {
            if (Integer.valueOf(listBean.getTop_status()) == 1 || Integer.valueOf(listBean.getTop_status()) == 2) {
                stringBuilder.append("         ");
            }
        } catch (Exception e) {
        }
        try {
            if (Integer.valueOf(listBean.getExam_type()) == 1) {
                stringBuilder.append("         ");
            }
        } catch (Exception e) {
        }
        stringBuilder.append(listBean.getTitle());
        v.setText(stringBuilder.toString());
    }

    public static void bindEnrollTime(TextView v, ExamListBean listBean) {
        StringBuilder stringBuilder = new StringBuilder();
        // A null bean or exam_info leaves the view unchanged.
        if (listBean != null && listBean.getExam_info() != null) {
            // The literal "false" is treated like an empty value. For example, start S and end E
            // give S followed by 至 and E; with end "false" only S shows.
            if (!TextUtils.isEmpty(listBean.getExam_info().getEnroll_time_start()) && !listBean.getExam_info().getEnroll_time_start().equals("false"))
                stringBuilder.append(listBean.getExam_info().getEnroll_time_start());
            if (!TextUtils.isEmpty(listBean.getExam_info().getEnroll_time_end()) && !listBean.getExam_info().getEnroll_time_end().equals("false"))
                stringBuilder.append("至" + listBean.getExam_info().getEnroll_time_end());
            v.setText(stringBuilder.toString());
        }
    }
}
