/*
 * Binds the main layout, which has no variables. The constructor resolves the root layout plus a
 * view pager, a tab layout and a mask layout, exposing the last three to callers. invalidateAll
 * sets bit 0x1, and executeBindings reads and clears it without touching any view.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cytevel.gkld.R;

public class MainBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the three view ids to slots 1 to 3, and slot 0 is the root, giving the 4 slots passed to
   * mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_page, 1);
    sViewsWithIds.put(R.id.tab_host, 2);
    sViewsWithIds.put(R.id.rl_zhezhao, 3);
  }
  // views
  private final LinearLayout rootLayout;
  public final RelativeLayout maskLayout;
  public final TabLayout tabLayout;
  public final ViewPager viewPager;
  private long mDirtyFlags = -1L;

  public MainBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // Only the root is fetched by tag, so only its tag is cleared. The id-mapped views keep
    // theirs.
    this.rootLayout.setTag(null);
    this.maskLayout = (RelativeLayout) bindings[3];
    this.tabLayout = (TabLayout) bindings[2];
    this.viewPager = (ViewPager) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        long bindingFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
}
  /**
   * Accepts only a root tagged with the main layout's tag string, and otherwise throws
   * RuntimeException naming the tag found.
   */
  public static MainBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_main_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    return new MainBinding(bindingComponent, view);
  }

}
