package com.calnobex.document.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Flag 0x1 marks a new videoItem and 0x2 a full refresh. Either bit rewrites both texts and their
 * colour.
 */
public class ItemVideoBindingImpl extends ItemVideoBinding  {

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
    private final android.widget.LinearLayout mboundView0;

    public ItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root at 0, the number at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Mapping tags are cleared once each view is captured.
        this.indexText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Only the videoItem id is handled, matching the id passed to notifyPropertyChanged. Other
        // ids return false.
        if (com.calnobex.document.BR.videoItem == variableId) {
            setVideoItem((com.calnobex.document.ui.video.VideoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoItem(@Nullable com.calnobex.document.ui.video.VideoItem VideoItem) {
        this.mVideoItem = VideoItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calnobex.document.BR.videoItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // VideoItem is not observable: a colour change shows once the item is bound again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setVideoItem during binding raises a new
        // flag and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoItemIndex = null;
        java.lang.String videoItemTitle = null;
        java.lang.String videoItemTextColor = null;
        com.calnobex.document.ui.video.VideoItem videoItem = mVideoItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null videoItem the texts and the colour are null; setTextColor then
                // throws, as it would for any colour string it cannot parse.
                if (videoItem != null) {
                    // read videoItem.index
                    videoItemIndex = videoItem.getIndex();
                    // read videoItem.title
                    videoItemTitle = videoItem.getTitle();
                    // read videoItem.textColor
                    videoItemTextColor = videoItem.getTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indexText, videoItemIndex);
            com.calnobex.document.binding.BindingKt.setTextColor(this.indexText, videoItemTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoItemTitle);
            com.calnobex.document.binding.BindingKt.setTextColor(this.titleText, videoItemTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoItem
        flag 1 (0x2L): null
    flag mapping end*/
}
