/*
 * Fills the item_course_file views from a Document. mapBindings collects three views: index 0 is
 * the ConstraintLayout root, 1 the icon and 2 the name. The constructor stores them, marks the
 * root with this binding and calls invalidateAll. setDocument records the value, sets dirty bit
 * 0x1 and asks for a rebind. executeBindings later takes and clears the dirty bits under the same
 * lock and, when bit 0x1 or 0x2 is set, reads name and icon and writes them to the views.
 */
package com.calnobex.document.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCourseFileBindingImpl extends ItemCourseFileBinding  {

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

    public ItemCourseFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the mapped view count; there are no included layouts or id-only views, so both
        // tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCourseFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first rebind writes the views even if setDocument is never called,
        // giving a null name and icon 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, which replaces the all-ones start value; 0x2
                // still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.document is handled. Another id returns false and changes nothing, while a
        // non-Document value under this id fails the cast with ClassCastException.
        if (com.calnobex.document.BR.document == variableId) {
            setDocument((com.calnobex.document.entities.Document) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDocument(@Nullable com.calnobex.document.entities.Document Document) {
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the binding itself hear of the change first; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(com.calnobex.document.BR.document);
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
            // Copying and zeroing under one lock means a setDocument that lands during this run is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String documentName = null;
        int documentIcon = 0;
        com.calnobex.document.entities.Document document = mDocument;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null document the name stays null and the icon 0, and both are still
                // written below.
                if (document != null) {
                    // read document.name
                    documentName = document.getName();
                    // read document.icon
                    documentIcon = document.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calnobex.document.binding.BindingKt.setImageSrc(this.iconImage, documentIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, documentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): document
        flag 1 (0x2L): null
    flag mapping end*/
}
