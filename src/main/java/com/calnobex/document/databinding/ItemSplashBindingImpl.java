package com.calnobex.document.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Flag 0x1 marks a new splash and 0x2 a full refresh. Either bit rewrites the background, the two
 * texts and the button label together. The dots are left to the activity.
 */
public class ItemSplashBindingImpl extends ItemSplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The dot row and its dots have ids but no expressions, so they are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calnobex.document.R.id.pointLayout, 5);
        sViewsWithIds.put(com.calnobex.document.R.id.point0, 6);
        sViewsWithIds.put(com.calnobex.document.R.id.point1, 7);
        sViewsWithIds.put(com.calnobex.document.R.id.point2, 8);
        sViewsWithIds.put(com.calnobex.document.R.id.point3, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten views: the root at 0, the tagged background, title, subtitle and button at 1 to 4,
        // then the dot row and dots, by id, at 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Mapping tags are cleared once each view is captured. Views found by id carried none.
        this.bgImage.setTag(null);
        this.button.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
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
        // Only the splash id is handled, matching the id passed to notifyPropertyChanged. Other
        // ids return false.
        if (com.calnobex.document.BR.splash == variableId) {
            setSplash((com.calnobex.document.entities.SplashData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSplash(@Nullable com.calnobex.document.entities.SplashData Splash) {
        this.mSplash = Splash;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calnobex.document.BR.splash);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // SplashData is not observable, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setSplash during binding raises a new flag
        // and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int splashBgRes = 0;
        java.lang.String splashTitle = null;
        java.lang.String splashSubTitle = null;
        java.lang.String splashButtonText = null;
        com.calnobex.document.entities.SplashData splash = mSplash;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null splash, the background gets resource 0 and the texts null.
                if (splash != null) {
                    // read splash.bgRes
                    splashBgRes = splash.getBgRes();
                    // read splash.title
                    splashTitle = splash.getTitle();
                    // read splash.subTitle
                    splashSubTitle = splash.getSubTitle();
                    // read splash.buttonText
                    splashButtonText = splash.getButtonText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calnobex.document.binding.BindingKt.setImageSrc(this.bgImage, splashBgRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, splashButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, splashSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, splashTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): splash
        flag 1 (0x2L): null
    flag mapping end*/
}
