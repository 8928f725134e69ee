/*
 * Concrete binding for activity_login3. It maps the root ConstraintLayout and fourteen id'd views
 * into a 15-slot array and passes them up to the parent constructor. Dirty state is one long of
 * flags guarded by synchronized(this). invalidateAll sets the flags and requests a rebind, while
 * executeBindings only takes and clears them. setVariable accepts only variable id 1, as the
 * MainViewModel stored by setVm.
 */
package com.zalderix.police.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalderix.police.R;

public class ActivityLogin3BindingImpl extends ActivityLogin3Binding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array, with slot 0 kept for the
        // root. For example, R.id.phoneNum maps to 7, so bindings[7] becomes the phoneNum field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_body, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.body, 5);
        sViewsWithIds.put(R.id.edit_one_layout, 6);
        sViewsWithIds.put(R.id.phoneNum, 7);
        sViewsWithIds.put(R.id.edit_two_layout, 8);
        sViewsWithIds.put(R.id.code, 9);
        sViewsWithIds.put(R.id.getCodeButton, 10);
        sViewsWithIds.put(R.id.chexkbox, 11);
        sViewsWithIds.put(R.id.subscriber_agreement_url, 12);
        sViewsWithIds.put(R.id.privacy_policy_url, 13);
        sViewsWithIds.put(R.id.loginbtn, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLogin3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is root slot 0 plus slots 1 through 14. It must exceed the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLogin3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false. Each cast takes the slot given in sViewsWithIds,
        // in the parent's parameter order: body 5, chexkbox 11 and so on.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (com.zalderix.walkietalkie.base.widget.ClearEditText) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zalderix.walkietalkie.base.widget.VerifyCodeButton) bindings[10]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zalderix.walkietalkie.base.widget.ClearEditText) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view before the first invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier flags, including the all-ones start value,
                // with 0x2. hasPendingBindings then reports true until executeBindings clears
                // them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled, by casting to MainViewModel, so an object of another type throws
        // ClassCastException. Other ids return false, so the caller can tell that the variable is
        // not part of this layout.
        if (1 == variableId) {
            setVm((com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel Vm) {
        // Stores the model without touching mDirtyFlags or calling requestRebind, so setting it
        // schedules no binding pass by itself.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means flags set by another thread afterwards start a
        // new batch. The copied value is not used after this point.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
