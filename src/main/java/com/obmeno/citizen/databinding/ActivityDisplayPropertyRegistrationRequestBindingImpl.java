/*
 * Fills in the property registration request binding from an already inflated tree and tracks
 * whether anything needs rebinding. The static tables say where each view sits in a 13-slot array,
 * which mapBindings fills in once, in the public constructor. The private constructor takes the
 * views out of that array by index. The layout has no variables, so the only state is a dirty-flag
 * word guarded by synchronizing on this. It is set by invalidateAll or by a change in the included
 * toolbar binding, and cleared by executeBindings, which then runs the toolbar's own bindings.
 */
package com.obmeno.citizen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDisplayPropertyRegistrationRequestBindingImpl extends ActivityDisplayPropertyRegistrationRequestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the size of the bindings array: slot 0 is the root, slot 1 the included toolbar,
        // and slots 2 to 12 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The toolbar layout is included inside the view at index 0 and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"content_toolbar"},
            new int[] {1},
            new int[] {com.obmeno.citizen.R.layout.content_toolbar});
        // Maps each view id to its slot. For example, the view with R.id.txtDesc ends up in
        // bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obmeno.citizen.R.id.txtPropertyType, 2);
        sViewsWithIds.put(com.obmeno.citizen.R.id.txtPropertyOwnerName, 3);
        sViewsWithIds.put(com.obmeno.citizen.R.id.txtAddress, 4);
        sViewsWithIds.put(com.obmeno.citizen.R.id.txtContactNumber, 5);
        sViewsWithIds.put(com.obmeno.citizen.R.id.txtDesc, 6);
        sViewsWithIds.put(com.obmeno.citizen.R.id.imgPhotoOfProperty, 7);
        sViewsWithIds.put(com.obmeno.citizen.R.id.imgAadharCard, 8);
        sViewsWithIds.put(com.obmeno.citizen.R.id.imgOldHouseReceipt, 9);
        sViewsWithIds.put(com.obmeno.citizen.R.id.imgWaterId, 10);
        sViewsWithIds.put(com.obmeno.citizen.R.id.imgRegistrationCopy, 11);
        sViewsWithIds.put(com.obmeno.citizen.R.id.imgOtherDocument, 12);
    }

    public ActivityDisplayPropertyRegistrationRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDisplayPropertyRegistrationRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices must match sViewsWithIds. For example, imgAadharCard is read from
        // bindings[8], and llMain is read from slot 0 because it is the root.
        super(bindingComponent, root, 1
            , (com.obmeno.citizen.databinding.ContentToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[4]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[5]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[6]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[3]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[2]
            );
        // Registers the toolbar binding as a child of this one, so that the two bind together.
        setContainedBinding(this.header);
        // Clears the tag used by data binding to find this layout, so that it no longer stays on
        // the view.
        this.llMain.setTag(null);
        // Records this binding on root, so that later bind calls on the same view can find it.
        setRootTag(root);
        // Sets up the first full bind. The flags start as all ones and are narrowed here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2, the flag with no variable, marks the binding as dirty even though
                // the layout declares no variables.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock. The toolbar is asked afterwards, outside the
            // lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id and value are accepted without being stored, and
        // the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included toolbar binding so that its observers follow the
        // same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only tracked field, the header, as counted by the 1 passed to
        // super.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.obmeno.citizen.databinding.ContentToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.obmeno.citizen.databinding.ContentToolbarBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks the header as changed; any other fieldId is reported as
                        // unhandled.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset before work is done, so a change that arrives during the
            // toolbar's bindings sets a fresh bit.
            mDirtyFlags = 0;
        }
        // Nothing in this layout depends on variables, so the only work is running the toolbar
        // binding's pending bindings.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
