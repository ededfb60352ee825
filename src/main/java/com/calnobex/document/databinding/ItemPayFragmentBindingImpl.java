package com.calnobex.document.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Flag 0x1 marks a new amountItem and 0x2 a full refresh. Either bit rewrites the price, its
 * colour and the item background; the action label is left to the fragment.
 */
public class ItemPayFragmentBindingImpl extends ItemPayFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The action label has an id but no expression, so it is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calnobex.document.R.id.actionText, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPayFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the root at 0, the tagged price at 1 and the label, by id, at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapping tags are cleared once each view is captured. The label carried none.
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        // Lets a later bind() on this root return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces earlier bits with 0x2, which alone satisfies the 0x3 mask.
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
        // Only the amountItem id is handled, matching the id passed to notifyPropertyChanged.
        // Other ids return false.
        if (com.calnobex.document.BR.amountItem == variableId) {
            setAmountItem((com.calnobex.document.pay.eneity.AmountData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmountItem(@Nullable com.calnobex.document.pay.eneity.AmountData AmountItem) {
        this.mAmountItem = AmountItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calnobex.document.BR.amountItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // AmountData is not observable: a change of isSelected shows once the item is bound again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setAmountItem during binding raises a new
        // flag and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amountItemAmount = null;
        boolean amountItemIsSelected = false;
        java.lang.String javaLangStringAmountItemAmount = null;
        int amountItemIsSelectedMboundView0 = 0;
        int amountItemIsSelectedPriceText = 0;
        com.calnobex.document.pay.eneity.AmountData amountItem = mAmountItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (amountItem != null) {
                    // read amountItem.amount
                    amountItemAmount = amountItem.getAmount();
                    // read amountItem.isSelected
                    amountItemIsSelected = amountItem.isSelected();
                }


                // "\uffe5" + amountItem.amount, e.g. "\uffe530" for an amount of "30".
                javaLangStringAmountItemAmount = ("\uffe5") + (amountItemAmount);
                // amountItem.isSelected ? 0xFFFFE0B2 : 0xFFF5F5F5
                amountItemIsSelectedMboundView0 = ((amountItemIsSelected) ? (0xFFFFE0B2) : (0xFFF5F5F5));
                // amountItem.isSelected ? 0xFFE65100 : 0xFF333333
                amountItemIsSelectedPriceText = ((amountItemIsSelected) ? (0xFFE65100) : (0xFF333333));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(amountItemIsSelectedMboundView0));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, javaLangStringAmountItemAmount);
            this.priceText.setTextColor(amountItemIsSelectedPriceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amountItem
        flag 1 (0x2L): null
    flag mapping end*/
}
