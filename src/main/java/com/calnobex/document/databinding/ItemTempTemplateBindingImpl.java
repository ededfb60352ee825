/*
 * Writes a Template into its row: the preview path goes to the image through setAssetsImage and
 * the name to the text view. Setters and invalidateAll only record bits in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits and writes
 * both views in one pass. Construction maps three tagged views, clears their tags and forces a
 * first full bind.
 */
package com.calnobex.document.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Flag 0x1 marks a new template and 0x2 a full refresh. Either bit rewrites the image and the
 * name together.
 */
public class ItemTempTemplateBindingImpl extends ItemTempTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts to inflate.
        sIncludes = null;
        // Every view used carries a binding tag, so none needs to be found by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTempTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root at 0, the preview image at 1 and the name at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTempTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The root is kept for its tag only; no expression writes to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.templateImage.setTag(null);
        // Marks the root so that a later bind on this view returns this binding.
        setRootTag(root);
        // Without this first invalidation the views would show layout defaults until a template is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x2 alone already passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start as all ones, so a binding counts as pending until its first pass
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the state untouched and reports false.
        if (com.calnobex.document.BR.template == variableId) {
            setTemplate((com.calnobex.document.entities.Template) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTemplate(@Nullable com.calnobex.document.entities.Template Template) {
        this.mTemplate = Template;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with BR.template, the same id setVariable accepts.
        notifyPropertyChanged(com.calnobex.document.BR.template);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Template is not observed, so a change inside it shows only after setTemplate or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setTemplate during binding raises a new bit
        // and forces another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String templatePreview = null;
        java.lang.String templateName = null;
        com.calnobex.document.entities.Template template = mTemplate;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no template, setAssetsImage is called with null and the name is cleared.
                if (template != null) {
                    // read template.preview
                    templatePreview = template.getPreview();
                    // read template.name
                    templateName = template.getName();
                }
        }
        // Both views are written whenever either bit is set, for example after invalidateAll (0x2)
        // or setTemplate (0x1).
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, templateName);
            com.calnobex.document.binding.BindingKt.setAssetsImage(this.templateImage, templatePreview);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): template
        flag 1 (0x2L): null
    flag mapping end*/
}
