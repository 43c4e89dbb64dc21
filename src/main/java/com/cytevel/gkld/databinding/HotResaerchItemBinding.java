/*
 * Binds one keyword row: a prefix string and a keyword bean fill two text views. setPrefix marks
 * bit 0x1, setHotKeyWords marks 0x2, and invalidateAll sets 0x4. executeBindings() uses mask 0x5
 * for the prefix view and 0x6 for the word view, so changing one variable leaves the other view's
 * text alone. inflate builds the row without a parent and then checks it through bind.
 */
package com.cytevel.gkld.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.HotKeyWordsBean;

public class HotResaerchItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so all three views are found by binding tag and have their tags cleared in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout llRoot;
    private final TextView tvWord;
    public final TextView tvPrefix;
    private long mDirtyFlags = -1;
    private String prefix;
    private HotKeyWordsBean mHotKeyWords;

    public HotResaerchItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvWord = (TextView) bindings[2];
        this.tvWord.setTag(null);
        this.tvPrefix = (TextView) bindings[1];
        this.tvPrefix.setTag(null);
        setRootTag(root);
        // Sets 0x4, which lies in both masks, so the first pass writes both views even before any
        // setter runs.
        invalidateAll();
    }

    public static HotResaerchItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HotResaerchItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the root gets no LayoutParams from its XML attributes; the caller has to
        // attach the view itself.
        return bind(inflater.inflate(R.layout.hot_resaerch_item, null, false), bindingComponent);
    }

    public static HotResaerchItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the inflated view does not carry this layout's tag marker.
        if (!"layout/hot_resaerch_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotResaerchItemBinding(bindingComponent, view);
    }

    public void setPrefix(String Prefix) {
        this.prefix = Prefix;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 17 is the id that setVariable maps to the prefix.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setHotKeyWords(HotKeyWordsBean HotKeyWords) {
        this.mHotKeyWords = HotKeyWords;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 1 is the id that setVariable maps to the keyword bean.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 17 and 1 return false. A value of the wrong type throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 17:
                setPrefix((String) variable);
                return true;
            case 1:
                setHotKeyWords((HotKeyWordsBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a concurrent setter's bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String prefix = this.prefix;
        java.lang.String prefixJavaLangString = null;
        com.cytevel.gkld.bean.HotKeyWordsBean hotKeyWords = mHotKeyWords;
        java.lang.String hotKeyWordsWord = null;

        // 0x5 is the prefix bit plus the full-refresh bit. For example, prefix "3" becomes "3.",
        // and a null prefix becomes "null." because Java string concatenation writes null as that
        // text.
        if ((dirtyFlags & 0x5L) != 0) {
            prefixJavaLangString = prefix + ".";
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null bean leaves the word null, so tvWord gets null text.
            if (hotKeyWords != null) {

                hotKeyWordsWord = hotKeyWords.getWord();


            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWord, hotKeyWordsWord);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrefix, prefixJavaLangString);
        }
    }
}
