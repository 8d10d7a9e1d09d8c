/*
 * Holds the views of a signature preview layout and one click-listener variable on top of the data
 * binding runtime. The public constructor asks mapBindings for three slots and passes them to the
 * private constructor: slot 0 is the root, and slots 1 and 2 come from the id table. The dirty
 * flags are guarded by the object lock: invalidateAll sets them and requests a rebind,
 * hasPendingBindings reads them, and executeBindings clears them.
 */
package com.prilania.signaturedesign.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSignaturePreviewBindingImpl extends LayoutSignaturePreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows the
     * value to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings builds; slot 0 is the root
        // and is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prilania.signaturedesign.R.id.iv, 1);
        sViewsWithIds.put(com.prilania.signaturedesign.R.id.tv_signature, 2);
    }

    public LayoutSignaturePreviewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSignaturePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag first, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets, so hasPendingBindings stays true until
                // executeBindings runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the listener; any other id returns false, which tells the caller it was
        // not handled.
        if (1 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Stores the listener without touching mDirtyFlags, so no rebind is requested.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
}
