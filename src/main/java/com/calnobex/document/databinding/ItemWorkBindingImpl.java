/*
 * Copies one ItemData into the cover image, title and subtitle of an item_work layout whose root
 * is a ConstraintLayout. Setters and invalidateAll only raise bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and writes all three
 * views. An ItemData changed after binding is not redrawn until setItemData or invalidateAll is
 * called again.
 */
package com.calnobex.document.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemWorkBindingImpl extends ItemWorkBinding  {

    /**
     * Both are null because the layout has no includes and no untagged views with ids, so all
     * bound views come from tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields; bindings[3] becomes the subtitle and bindings[2] the title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        // The root keeps a pointer to this binding for DataBindingUtil.getBinding, and
        // invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough: 0x2 alone makes the next pass rewrite every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setter or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.calnobex.document.BR.itemData == variableId) {
            setItemData((com.calnobex.document.entities.ItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.calnobex.document.entities.ItemData ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // ORing keeps a pending 0x2 refresh along with the new 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calnobex.document.BR.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemDataImageRes = 0;
        com.calnobex.document.entities.ItemData itemData = mItemData;
        java.lang.String itemDataTitle = null;
        java.lang.String itemDataSubTitle = null;

        // Either bit sends the pass through. Right after construction the flags are 0x2, and 0x2 &
        // 0x3 = 2, so the views are filled even if no item was ever set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no item the image resource stays 0 and both texts stay null, and those
                // defaults still reach the setters.
                if (itemData != null) {
                    // read itemData.imageRes
                    itemDataImageRes = itemData.getImageRes();
                    // read itemData.title
                    itemDataTitle = itemData.getTitle();
                    // read itemData.subTitle
                    itemDataSubTitle = itemData.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calnobex.document.binding.BindingKt.setImageSrc(this.coverImage, itemDataImageRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, itemDataSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
