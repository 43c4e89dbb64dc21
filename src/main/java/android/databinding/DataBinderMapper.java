/*
 * Turns a layout resource id and its inflated root view into the binding object for that layout,
 * and turns the root's "layout/NAME_0" tag back into the same id. getDataBinder picks the binding
 * class by id, but first passes the view through checkTag. checkTag reads the root's tag, converts
 * it with getLayoutId and throws unless it names the layout that was asked for, so the two
 * switches must list the same layouts. An unknown id gives null from getDataBinder, an unknown tag
 * gives 0 from getLayoutId, and the array overload returns null for every id. Instances hold no
 * fields, so one instance can serve every call.
 */
package android.databinding;

import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.databinding.*;

/**
 * Maps each layout of the app to its binding class, as the data binding library expects it of the
 * app (DataBindingUtil creates one and calls it).
 */
public class DataBinderMapper {

    static final int TARGET_MIN_SDK = 19;

    /**
     * Returns the binding for layoutId, or null when the id has no case. Every case runs checkTag
     * first, so a root whose tag names another layout throws before any binding constructor runs.
     * Adding a layout needs a case here and a matching tag case in getLayoutId. With only the case
     * here, checkTag throws for that layout; with only the tag case, this method returns null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The switch can key on R.layout values because they are compile-time constant ints here.
        // Trace: when DataBindingUtil inflates R.layout.exam_item, it passes that id and the root,
        // and the matching case returns an ExamItemBinding built on that root.
        switch (layoutId) {
            // Screen layouts come first. Most build a class named Activity plus the layout name,
            // but several do not, so look the class up here rather than deriving it from the
            // layout name.
            case R.layout.activity_about_us:
                return new ActivityAboutUsBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_add_resume:
                return new ActivityAddResumeBinding(bindingComponent, checkTag(view, layoutId));
            // activity_agreement builds AgreementActivityBinding, with the two words in the
            // reverse order of the layout name.
            case R.layout.activity_agreement:
                return new AgreementActivityBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_bind_phone:
                return new ActivityBindPhoneBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_correction:
                return new ActivityCorrectionBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_guid:
                return new ActivityGuidBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_job_contrast:
                return new ActivityJobContrastBinding(bindingComponent, checkTag(view, layoutId));
            // activity_job_detail and activity_job_list drop the Activity prefix and build
            // JobDetailBinding and JobListBinding. The login and main cases below do the same.
            case R.layout.activity_job_detail:
                return new JobDetailBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_job_list:
                return new JobListBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_login:
                return new LoginBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_main:
                return new MainBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_message_detail:
                return new ActivityMessageDetailBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_my_follow_and_foot_print:
                return new ActivityMyFollowAndFootPrintBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_notice_detail:
                return new ActivityNoticeDetailBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_person_resume:
                return new ActivityPersonResumeBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_radar_area:
                return new ActivityRadarAreaBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_relation_notice:
                return new ActivityRelationNoticeBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_remind_message:
                return new ActivityRemindMessageBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_remind_setting:
                return new ActivityRemindSettingBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_search:
                return new ActivitySearchBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_select_major:
                return new ActivitySelectMajorBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_set_exam_type:
                return new ActivitySetExamTypeBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_setting:
                return new ActivitySettingBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_splash:
                return new ActivitySplashBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_suggest_feedback:
                return new ActivitySuggestFeedbackBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_system_message:
                return new ActivitySystemMessageBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_system_message_detail:
                return new ActivitySystemMessageDetailBinding(bindingComponent, checkTag(view, layoutId));
            // The layout name has a double underscore and a trailing underscore, while
            // ActivityUpdatePersonBinding has neither. Its tag in getLayoutId is that layout name
            // with "_0" appended, not a form of the class name.
            case R.layout.activity_update__person_:
                return new ActivityUpdatePersonBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.activity_update_nick_name:
                return new ActivityUpdateNickNameBinding(bindingComponent, checkTag(view, layoutId));
            // activity_update_phone builds UpdatePhoneBinding, again without the Activity prefix.
            case R.layout.activity_update_phone:
                return new UpdatePhoneBinding(bindingComponent, checkTag(view, layoutId));
            // From here the cases cover dialogs, popup windows, fragments, list items and
            // placeholder views. They are sorted by layout name in the same order as getLayoutId,
            // so the two switches can be compared case by case.
            case R.layout.download_dialog:
                return new DownloadDialogBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.exam_item:
                return new ExamItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.exam_popwindown:
                return new ExamPopwindownBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.exam_type_item:
                return new ExamTypeItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.exit_popwindow:
                return new ExitPopwindowBinding(bindingComponent, checkTag(view, layoutId));
            // fragment_blank and fragment_blank_fragment2 are separate layouts. A root tagged
            // "layout/fragment_blank_0" maps to the first id only, so it cannot be bound as the
            // second.
            case R.layout.fragment_blank:
                return new FragmentBlankBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_blank_fragment2:
                return new FragmentBlankFragment2Binding(bindingComponent, checkTag(view, layoutId));
            // fragment_job_search builds JobSearchFragmentBinding, with Fragment moved to the end
            // of the class name.
            case R.layout.fragment_job_search:
                return new JobSearchFragmentBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_my_foot_print_jobs:
                return new FragmentMyFootPrintJobsBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_my_foot_print_notice:
                return new FragmentMyFootPrintNoticeBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_my_jobs:
                return new FragmentMyJobsBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_my_news:
                return new FragmentMyNewsBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_my_notice:
                return new FragmentMyNoticeBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_notice:
                return new FragmentNoticeBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.fragment_personer:
                return new FragmentPersonerBinding(bindingComponent, checkTag(view, layoutId));
            // AppUtils.creatJobOverDialog inflates gkle_head_layout through DataBindingUtil and
            // assigns the result to a GkleHeadLayoutBinding. This case must keep returning that
            // class, or that assignment fails at run time with a ClassCastException.
            case R.layout.gkle_head_layout:
                return new GkleHeadLayoutBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.hot_resaerch_item:
                return new HotResaerchItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.job_contrast_dialog:
                return new JobContrastDialogBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.job_contrast_item:
                return new JobContrastItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.job_detail_data_item:
                return new JobDetailDataItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.job_detail_item:
                return new JobDetailItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.job_list_item:
                return new JobListItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.job_search_head:
                return new JobSearchHeadBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.job_search_item:
                return new JobSearchItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.message_detail_item:
                return new MessageDetailItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.my_follow_jobs_item:
                return new MyFollowJobsItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.my_follow_notice_item:
                return new MyFollowNoticeItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.my_footprint_jobs_item_child:
                return new MyFootprintJobsItemChildBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.my_footprint_notice_item_child:
                return new MyFootprintNoticeItemChildBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.my_footprint_notice_item_parent:
                return new MyFootprintNoticeItemParentBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.my_message_dialog:
                return new MyMessageDialogBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.my_version_update_dialog:
                return new MyVersionUpdateDialogBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.myfollow_tab:
                return new MyfollowTabBinding(bindingComponent, checkTag(view, layoutId));
            // no_follow, no_internet_layout and no_message are the placeholder views that AppUtils
            // builds through DataBindingUtil. Its creatNoFollowDialog and creatNoWifyDialog read
            // tvMessage and tvReload from the bindings returned by these cases.
            case R.layout.no_follow:
                return new NoFollowBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.no_internet_layout:
                return new NoInternetLayoutBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.no_message:
                return new NoMessageBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.notice_detail_relation_item:
                return new NoticeDetailRelationItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.notice_detail_time_item:
                return new NoticeDetailTimeItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.notice_head:
                return new NoticeHeadBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.notice_item:
                return new NoticeItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.recycler_item:
                return new RecyclerItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.remind_examtype_item:
                return new RemindExamtypeItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.remind_message_item:
                return new RemindMessageItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.research_history_item:
                return new ResearchHistoryItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.search_item:
                return new SearchItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.select_area:
                return new SelectAreaBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.select_area_item:
                return new SelectAreaItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.select_edu_major_dialog:
                return new SelectEduMajorDialogBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.select_major_item:
                return new SelectMajorItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.string_item:
                return new StringItemBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.system_message_item:
                return new SystemMessageItemBinding(bindingComponent, checkTag(view, layoutId));
            // AppUtils.showSharePopWindow inflates share_popwindow with a plain LayoutInflater
            // rather than DataBindingUtil, so that layout never reaches this mapper and has no
            // case.
            case R.layout.to_wechat_popwindow:
                return new ToWechatPopwindowBinding(bindingComponent, checkTag(view, layoutId));
            case R.layout.update_image_layout:
                return new UpdateImageLayoutBinding(bindingComponent, checkTag(view, layoutId));
        }
        // Reached for any id without a case. Returning null instead of throwing leaves it to the
        // caller to decide what a layout without a binding means.
        return null;
    }

    /**
     * No layout here has a merge root, so no binding spans several views.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Callers get null for every layoutId, so a layout with several root views gets no binding
        // through this overload.
        return null;
    }

    /**
     * Converts a root view's tag back to its layout id, or returns 0 when the string matches no
     * case. Only the exact "layout/NAME_0" spelling is recognised; a different prefix, a change of
     * letter case or a suffix such as "_1" falls through to the 0 return. The ids must match those
     * in getDataBinder, because checkTag compares the two.
     */
    public int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so callers must pass a non-null
        // tag. checkTag tests for null before it calls this method.
        switch (tag) {
            // Each tag is "layout/" plus the layout name plus "_0"; for example,
            // "layout/exam_item_0" gives R.layout.exam_item.
            case "layout/activity_about_us_0":
                return R.layout.activity_about_us;
            case "layout/activity_add_resume_0":
                return R.layout.activity_add_resume;
            case "layout/activity_agreement_0":
                return R.layout.activity_agreement;
            case "layout/activity_bind_phone_0":
                return R.layout.activity_bind_phone;
            case "layout/activity_correction_0":
                return R.layout.activity_correction;
            case "layout/activity_guid_0":
                return R.layout.activity_guid;
            case "layout/activity_job_contrast_0":
                return R.layout.activity_job_contrast;
            case "layout/activity_job_detail_0":
                return R.layout.activity_job_detail;
            case "layout/activity_job_list_0":
                return R.layout.activity_job_list;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_message_detail_0":
                return R.layout.activity_message_detail;
            case "layout/activity_my_follow_and_foot_print_0":
                return R.layout.activity_my_follow_and_foot_print;
            case "layout/activity_notice_detail_0":
                return R.layout.activity_notice_detail;
            case "layout/activity_person_resume_0":
                return R.layout.activity_person_resume;
            case "layout/activity_radar_area_0":
                return R.layout.activity_radar_area;
            case "layout/activity_relation_notice_0":
                return R.layout.activity_relation_notice;
            case "layout/activity_remind_message_0":
                return R.layout.activity_remind_message;
            case "layout/activity_remind_setting_0":
                return R.layout.activity_remind_setting;
            case "layout/activity_search_0":
                return R.layout.activity_search;
            case "layout/activity_select_major_0":
                return R.layout.activity_select_major;
            case "layout/activity_set_exam_type_0":
                return R.layout.activity_set_exam_type;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/activity_splash_0":
                return R.layout.activity_splash;
            case "layout/activity_suggest_feedback_0":
                return R.layout.activity_suggest_feedback;
            case "layout/activity_system_message_0":
                return R.layout.activity_system_message;
            case "layout/activity_system_message_detail_0":
                return R.layout.activity_system_message_detail;
            // The tag keeps the layout's own underscores, so activity_update__person_ plus "_0"
            // ends in "__person__0".
            case "layout/activity_update__person__0":
                return R.layout.activity_update__person_;
            case "layout/activity_update_nick_name_0":
                return R.layout.activity_update_nick_name;
            case "layout/activity_update_phone_0":
                return R.layout.activity_update_phone;
            case "layout/download_dialog_0":
                return R.layout.download_dialog;
            case "layout/exam_item_0":
                return R.layout.exam_item;
            case "layout/exam_popwindown_0":
                return R.layout.exam_popwindown;
            case "layout/exam_type_item_0":
                return R.layout.exam_type_item;
            case "layout/exit_popwindow_0":
                return R.layout.exit_popwindow;
            case "layout/fragment_blank_0":
                return R.layout.fragment_blank;
            case "layout/fragment_blank_fragment2_0":
                return R.layout.fragment_blank_fragment2;
            case "layout/fragment_job_search_0":
                return R.layout.fragment_job_search;
            case "layout/fragment_my_foot_print_jobs_0":
                return R.layout.fragment_my_foot_print_jobs;
            case "layout/fragment_my_foot_print_notice_0":
                return R.layout.fragment_my_foot_print_notice;
            case "layout/fragment_my_jobs_0":
                return R.layout.fragment_my_jobs;
            case "layout/fragment_my_news_0":
                return R.layout.fragment_my_news;
            case "layout/fragment_my_notice_0":
                return R.layout.fragment_my_notice;
            case "layout/fragment_notice_0":
                return R.layout.fragment_notice;
            case "layout/fragment_personer_0":
                return R.layout.fragment_personer;
            case "layout/gkle_head_layout_0":
                return R.layout.gkle_head_layout;
            case "layout/hot_resaerch_item_0":
                return R.layout.hot_resaerch_item;
            case "layout/job_contrast_dialog_0":
                return R.layout.job_contrast_dialog;
            case "layout/job_contrast_item_0":
                return R.layout.job_contrast_item;
            case "layout/job_detail_data_item_0":
                return R.layout.job_detail_data_item;
            case "layout/job_detail_item_0":
                return R.layout.job_detail_item;
            case "layout/job_list_item_0":
                return R.layout.job_list_item;
            case "layout/job_search_head_0":
                return R.layout.job_search_head;
            case "layout/job_search_item_0":
                return R.layout.job_search_item;
            case "layout/message_detail_item_0":
                return R.layout.message_detail_item;
            case "layout/my_follow_jobs_item_0":
                return R.layout.my_follow_jobs_item;
            case "layout/my_follow_notice_item_0":
                return R.layout.my_follow_notice_item;
            case "layout/my_footprint_jobs_item_child_0":
                return R.layout.my_footprint_jobs_item_child;
            case "layout/my_footprint_notice_item_child_0":
                return R.layout.my_footprint_notice_item_child;
            case "layout/my_footprint_notice_item_parent_0":
                return R.layout.my_footprint_notice_item_parent;
            case "layout/my_message_dialog_0":
                return R.layout.my_message_dialog;
            case "layout/my_version_update_dialog_0":
                return R.layout.my_version_update_dialog;
            case "layout/myfollow_tab_0":
                return R.layout.myfollow_tab;
            case "layout/no_follow_0":
                return R.layout.no_follow;
            case "layout/no_internet_layout_0":
                return R.layout.no_internet_layout;
            case "layout/no_message_0":
                return R.layout.no_message;
            case "layout/notice_detail_relation_item_0":
                return R.layout.notice_detail_relation_item;
            case "layout/notice_detail_time_item_0":
                return R.layout.notice_detail_time_item;
            case "layout/notice_head_0":
                return R.layout.notice_head;
            case "layout/notice_item_0":
                return R.layout.notice_item;
            case "layout/recycler_item_0":
                return R.layout.recycler_item;
            case "layout/remind_examtype_item_0":
                return R.layout.remind_examtype_item;
            case "layout/remind_message_item_0":
                return R.layout.remind_message_item;
            case "layout/research_history_item_0":
                return R.layout.research_history_item;
            case "layout/search_item_0":
                return R.layout.search_item;
            case "layout/select_area_0":
                return R.layout.select_area;
            case "layout/select_area_item_0":
                return R.layout.select_area_item;
            case "layout/select_edu_major_dialog_0":
                return R.layout.select_edu_major_dialog;
            case "layout/select_major_item_0":
                return R.layout.select_major_item;
            case "layout/string_item_0":
                return R.layout.string_item;
            case "layout/system_message_item_0":
                return R.layout.system_message_item;
            case "layout/to_wechat_popwindow_0":
                return R.layout.to_wechat_popwindow;
            case "layout/update_image_layout_0":
                return R.layout.update_image_layout;
        }
        // 0 is never a resource id, so checkTag treats this result as a mismatch for every
        // layoutId and throws.
        return 0;
    }

    /**
     * The root must carry "layout/NAME_0" of the layout asked for, as each binding's bind() checks.
     */
    private View checkTag(View view, int layoutId) {
        // Only the root view's tag is read; tags on child views play no part in the check.
        Object tag = view.getTag();
        // The tag is compared through the id it maps to, not as text. Trace: for a root tagged
        // "layout/notice_item_0", getLayoutId returns R.layout.notice_item, so a request for
        // R.layout.exam_item throws here. An untagged root throws too, and so does an unknown tag,
        // which maps to 0.
        if (tag == null || getLayoutId(tag.toString()) != layoutId) {
            // String concatenation prints a null tag as "null", so the message covers both a wrong
            // tag and a missing one.
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        // The view comes back unchanged, which lets each case run the check inline as the
        // constructor's argument.
        return view;
    }
}
