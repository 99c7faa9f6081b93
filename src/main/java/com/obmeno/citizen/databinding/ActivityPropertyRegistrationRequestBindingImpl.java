/*
 * Concrete binding for the property registration request layout, built from a 38-slot view array
 * that ViewDataBinding.mapBindings fills by walking the root once. Slot 0 is the root
 * LinearLayout, slot 1 the binding of an included toolbar layout, and slots 2 to 37 the id-bearing
 * views listed in sViewsWithIds. The private constructor passes those slots to the parent
 * constructor in its parameter order, keeps the root and toolbar binding, then invalidates
 * everything. With no variables and no observed fields, a single dirty bit stands for the whole
 * binding, and invalidation, pending checks, lifecycle owner and execution are each also forwarded
 * to the toolbar binding.
 */
package com.obmeno.citizen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obmeno.citizen.R;

public class ActivityPropertyRegistrationRequestBindingImpl extends ActivityPropertyRegistrationRequestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 38 is the total slot count. setIncludes(0, ...) records that the view in slot 0 holds an
        // include tagged "content_toolbar", whose binding of R.layout.content_toolbar is stored in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0, 
            new String[] {"content_toolbar"},
            new int[] {1},
            new int[] {R.layout.content_toolbar});
        // Maps view ids to slot indexes. For example, mapBindings stores the view found with
        // R.id.btnSubmit in slot 37.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinnerRequestFor, 2);
        sViewsWithIds.put(R.id.edtPropertyOwnerName, 3);
        sViewsWithIds.put(R.id.edtAddress, 4);
        sViewsWithIds.put(R.id.edtContactNumber, 5);
        sViewsWithIds.put(R.id.edtDescription, 6);
        sViewsWithIds.put(R.id.ivPhotoProperty, 7);
        sViewsWithIds.put(R.id.llCameraGalleryPhotoProperty, 8);
        sViewsWithIds.put(R.id.tvPropertyCameraClick, 9);
        sViewsWithIds.put(R.id.tvPropertyGalleryClick, 10);
        sViewsWithIds.put(R.id.tvRemovePhotoProperty, 11);
        sViewsWithIds.put(R.id.ivAadharCardPhoto, 12);
        sViewsWithIds.put(R.id.llCameraGalleryAadharCard, 13);
        sViewsWithIds.put(R.id.tvAadharCardCameraClick, 14);
        sViewsWithIds.put(R.id.tvAadharCardGalleryClick, 15);
        sViewsWithIds.put(R.id.tvRemoveAadharCard, 16);
        sViewsWithIds.put(R.id.ivOldHouseReceipt, 17);
        sViewsWithIds.put(R.id.llCameraGalleryOldHouseReceipt, 18);
        sViewsWithIds.put(R.id.tvOldHouseReceiptCameraClick, 19);
        sViewsWithIds.put(R.id.tvOldHouseReceiptGalleryClick, 20);
        sViewsWithIds.put(R.id.tvRemoveOldHouseReceipt, 21);
        sViewsWithIds.put(R.id.ivWaterID, 22);
        sViewsWithIds.put(R.id.llCameraGalleryWaterID, 23);
        sViewsWithIds.put(R.id.tvWaterIDCameraClick, 24);
        sViewsWithIds.put(R.id.tvWaterIDGalleryClick, 25);
        sViewsWithIds.put(R.id.tvRemoveWaterID, 26);
        sViewsWithIds.put(R.id.ivRegistrationCopy, 27);
        sViewsWithIds.put(R.id.llCameraGalleryRegistrationCopy, 28);
        sViewsWithIds.put(R.id.tvRegistrationCopyCameraClick, 29);
        sViewsWithIds.put(R.id.tvRegistrationCopyGalleryClick, 30);
        sViewsWithIds.put(R.id.tvRemoveRegistrationCopy, 31);
        sViewsWithIds.put(R.id.ivOtherDocument, 32);
        sViewsWithIds.put(R.id.llCameraGalleryOtherDocument, 33);
        sViewsWithIds.put(R.id.tvOtherDocumentCameraClick, 34);
        sViewsWithIds.put(R.id.tvOtherDocumentGalleryClick, 35);
        sViewsWithIds.put(R.id.tvRemoveOtherDocument, 36);
        sViewsWithIds.put(R.id.btnSubmit, 37);
    }
    // views
    @NonNull
    private final com.obmeno.citizen.databinding.ContentToolbarBinding mboundView1;
    /**
     * Slot 0, the layout's root view.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPropertyRegistrationRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 38 here must match the IncludedLayouts size and cover the highest slot used, 37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityPropertyRegistrationRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent lists its views by field name, while slots follow the id map. So each
        // argument picks its own slot: the first is btnSubmit from slot 37, the next edtAddress
        // from slot 4. The leading 0 means no observed local fields, which agrees with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[37]
            , (com.obmeno.citizen.view.TypefaceEditText) bindings[4]
            , (com.obmeno.citizen.view.TypefaceEditText) bindings[5]
            , (com.obmeno.citizen.view.TypefaceEditText) bindings[6]
            , (com.obmeno.citizen.view.TypefaceEditText) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.Spinner) bindings[2]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[14]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[15]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[19]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[20]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[34]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[35]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[9]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[10]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[29]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[30]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[16]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[21]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[36]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[11]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[31]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[26]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[24]
            , (com.obmeno.citizen.view.TypefaceTextView) bindings[25]
            );
        this.mboundView1 = (com.obmeno.citizen.databinding.ContentToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for mapBindings to find it, once the mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so the first frame runs pending bindings,
        // including the toolbar's.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this binding uses. It replaces the all-ones starting
                // value of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        // The included toolbar binding is invalidated too, so a full refresh also covers its
        // views.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards writes to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, since the toolbar binding guards its own flags.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding observes the same lifecycle owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields there is nothing to react to, so no change ever marks
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before work starts, under the lock, so a change that arrives
            // during execution sets a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // The only work this binding does is run the toolbar binding's pending bindings.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
