/*
 * Fills a notice list row from one NoticeBean.ListBean. A badge shows for some top status values,
 * and there are area-category, time and title texts. setItem raises bit 0x1 and invalidateAll
 * raises 0x2, and either bit makes executeBindings recompute every view from one read of the item.
 * Visibility is worked out in steps: the top status string is parsed, status 1 and other statuses
 * take separate branches through extra local flag bits, and then the results are applied together.
 */
package com.cytevel.gkld.databinding;

import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.NoticeBean;
import com.cytevel.gkld.binding.TextBindings;

/**
 * Binds one NoticeBean.ListBean row: the badge visibility comes from the top status, and the
 * area-category text from area and category. It also binds the title and time texts.
 */
public class NoticeItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.ImageView badgeImage;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView areaCategoryText;
    public final android.widget.TextView titleText;
    private final android.widget.TextView timeText;
    private NoticeBean.ListBean item;

    public NoticeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at index 0, badge at 1, title at 2, area-category at 3 and time at
        // 4. Each view's tag is cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.badgeImage = (android.widget.ImageView) bindings[1];
        this.badgeImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.areaCategoryText = (android.widget.TextView) bindings[3];
        this.areaCategoryText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // 0x1: item changed, 0x2: everything invalidated
    private long dirtyFlags = 0xffffffffffffffffL;
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 1 is the only one accepted, and it is cast to NoticeBean.ListBean. Other ids
        // return false.
        switch (variableId) {
            case 1:
                setItem((NoticeBean.ListBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(NoticeBean.ListBean Item) {
        // The item is stored before its bit is raised, so the rebind below reads the new row.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static NoticeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NoticeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.notice_item, root, attachToRoot, bindingComponent);
    }
    public static NoticeItemBinding bind(final View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/notice_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoticeItemBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemAreaCategoryText = null;
        java.lang.String itemTimeShowString = null;
        java.lang.String itemTopStatus = null;
        java.lang.String itemExamCategoryName = null;
        java.lang.String itemAreaName = null;
        com.cytevel.gkld.bean.NoticeBean.ListBean item = this.item;
        int itemTopStatusInt;
        boolean itemTopStatusIsOne;

        // Work here runs only when bit 0x1 or 0x2 is set. A top_status that is not a decimal
        // integer makes Integer.valueOf throw NumberFormatException, which ends the pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves all four strings null, so its top status counts as missing.
                if (item != null) {
                    itemTimeShowString = item.getTime_show();
                    itemTopStatus = item.getTop_status();
                    itemExamCategoryName = item.getExam_category_name();
                    itemAreaName = item.getArea_name();
                }

            // top_status arrives as a string and is parsed here; a missing one counts as 0. The
            // parsed value decides the badge visibility below.
            java.lang.Integer itemTopStatusInteger = itemTopStatus == null ? null : java.lang.Integer.valueOf(itemTopStatus);
            java.lang.String itemAreaNameSpace = itemAreaName + " ";
            itemTopStatusInt = safeUnbox(itemTopStatusInteger);
            // The area, one space, then the category, e.g. "A" and "B" give "A B".
            itemAreaCategoryText = itemAreaNameSpace + itemExamCategoryName;
            itemTopStatusIsOne = itemTopStatusInt == 1;

            // 0x20: top status is 1, 0x10: any other top status
            if (itemTopStatusIsOne) {
                    // These extra bits go only into the local copy, never into the field. They
                    // steer the rest of this pass and leave no pending work.
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        } else {
            // When no bit is set, the defaults are never used, because every view write below is
            // guarded by the same 0x3 mask.
            itemTopStatusInt = 0;
            itemTopStatusIsOne = false;
        }

        int badgeImageVisibility;
        // Reached only for a status other than 1. Status 2 gives VISIBLE, and anything else gives
        // GONE. For example, a null status unboxes to 0, is not 2, and gives GONE.
        if ((dirtyFlags & 0x10L) != 0) {
                boolean itemTopStatusIsTwo = itemTopStatusInt == 2;
                if (itemTopStatusIsTwo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
                badgeImageVisibility = itemTopStatusIsTwo ? View.VISIBLE : View.GONE;
        } else {
                // For status 1 this placeholder is replaced by the VISIBLE override below.
                badgeImageVisibility = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Status 1 forces VISIBLE. Worked through: "1" is visible, "2" is
                // visible, "3" is GONE.
                if (itemTopStatusIsOne) {
                        badgeImageVisibility = View.VISIBLE;
                }
        } else {
                badgeImageVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are written in one block, so a change to any item field rewrites the
            // whole row.
            this.badgeImage.setVisibility(badgeImageVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.areaCategoryText, itemAreaCategoryText);
            TextBindings.bindDateText(this.timeText, itemTimeShowString);
            // The title receives the whole item, so what it shows can depend on fields not
            // read here.
            TextBindings.bindNoticeTitle(this.titleText, item);
        }
    }

}
