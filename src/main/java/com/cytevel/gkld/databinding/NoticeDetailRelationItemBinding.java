/*
 * Each pass copies the title, show time, exam category, job count and area name from the bound
 * relation into four text views. The setter stores the bean and raises bit 0x1. invalidateAll
 * raises 0x2. Either bit schedules a rebind, and executeBindings reads the bean once, clears all
 * flags and writes every view. Job count and time go through TextBindings helpers, while the other
 * two texts are set directly.
 */
package com.cytevel.gkld.databinding;

import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.NoticeDetailBean;
import com.cytevel.gkld.binding.TextBindings;

/**
 * Binds one RelationListBean into a row of four text views. Only the title view is public; the
 * others are written only by executeBindings().
 */
public class NoticeDetailRelationItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleText;
    private final android.widget.TextView areaCategoryText;
    private final android.widget.TextView jobCountText;
    private final android.widget.TextView timeText;
    private NoticeDetailBean.RelationListBean relation;

    public NoticeDetailRelationItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at index 0, title at 1, area-category at 2, job count at 3 and time
        // at 4. Each view's tag is cleared once the lookup is done.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.areaCategoryText = (android.widget.TextView) bindings[2];
        this.areaCategoryText.setTag(null);
        this.jobCountText = (android.widget.TextView) bindings[3];
        this.jobCountText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // 0x1: relation changed, 0x2: everything invalidated
    private long dirtyFlags = 0xffffffffffffffffL;
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the "everything" bit and drops any pending 0x1. The 0x3 mask in
                // executeBindings treats both bits the same way.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the only one accepted, and its value is cast to RelationListBean. A
        // value of another type throws ClassCastException. Any other id returns false and changes
        // nothing.
        switch (variableId) {
            case 1:
                setRelation((NoticeDetailBean.RelationListBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setRelation(NoticeDetailBean.RelationListBean Relation) {
        // The bean is stored before the bit is raised, so a pass started by the rebind below
        // already sees the new relation.
        this.relation = Relation;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static NoticeDetailRelationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NoticeDetailRelationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.notice_detail_relation_item, root, attachToRoot, bindingComponent);
    }
    public static NoticeDetailRelationItemBinding bind(final View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/notice_detail_relation_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoticeDetailRelationItemBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock. A setter call made while views are
            // being written therefore raises bits for a later pass and is not lost.
            this.dirtyFlags = 0;
        }
        java.lang.String areaCategoryString = null;
        java.lang.String timeShowString = null;
        java.lang.String jobCount = null;
        java.lang.String titleString = null;
        // The field is read once into a local so the whole pass works from the same bean, even if
        // the setter runs again meanwhile.
        com.cytevel.gkld.bean.NoticeDetailBean.RelationListBean relation = this.relation;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String relationExamCategoryName = null;
            java.lang.String relationAreaName = null;

                // With a null relation all four strings stay null. Title, job count and time are
                // then written as null.
                if (relation != null) {
                    titleString = relation.getTitle();
                    timeShowString = relation.getTime_show();
                    relationExamCategoryName = relation.getExam_category_name();
                    jobCount = relation.getJob_count();
                    relationAreaName = relation.getArea_name();
                }

            // The area name, one space, then the category name. For example, "A" and "B" give "A
            // B".
            areaCategoryString = (relationAreaName + " ") + (relationExamCategoryName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.areaCategoryText, areaCategoryString);
            // The job count is passed as the raw string. Both this call and the time call below
            // leave the display format to TextBindings.
            TextBindings.bindRecruitCount(this.jobCountText, jobCount);
            TextBindings.bindDateText(this.timeText, timeShowString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleString);
        }
    }

}
