/*
 * Connects the dialog's message, two button labels and two click listeners to its views. Each
 * setter stores its value, sets one bit in mDirtyFlags, notifies observers and asks for a rebind;
 * executeBindings later takes and clears the flags under the lock and writes only the views whose
 * mask matches. A button label also drives visibility: a null label hides its container with
 * View.GONE and any other value shows it. invalidateAll sets the bit that every mask contains, so
 * the first pass, scheduled from the constructor, writes every view.
 */
package com.bralatec.module_publish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_publish.BR;

public class PublishDialogBindingImpl extends PublishDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id and put in slots 6 and 7 of the bindings
        // array, after the six views the constructor takes from slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publish_imageview2, 6);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publish_imageview, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    public PublishDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views: tagged views by their tag number and the two ids
        // above by their mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PublishDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each setTag(null) clears the tag mapBindings read to locate the view, leaving the view's
        // tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.publishTextview.setTag(null);
        this.publishTextview2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must run last, once every view field is set, because the pass it schedules writes to all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit every mask in executeBindings includes, so the next pass
                // rewrites every view regardless of which variables changed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.buttonB == variableId) {
            setButtonB((String) variable);
        }
        else if (BR.buttonA == variableId) {
            setButtonA((String) variable);
        }
        else if (BR.message == variableId) {
            setMessage((String) variable);
        }
        else if (BR.clickB == variableId) {
            setClickB((android.view.View.OnClickListener) variable);
        }
        else if (BR.clickA == variableId) {
            setClickA((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonB(@Nullable String ButtonB) {
        this.mButtonB = ButtonB;
        synchronized(this) {
            // 0x1 marks buttonB. The bit is set under the same lock executeBindings uses to read
            // and clear the flags, so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs registered observers; requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.buttonB);
        super.requestRebind();
    }
    public void setButtonA(@Nullable String ButtonA) {
        this.mButtonA = ButtonA;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonA);
        super.requestRebind();
    }
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    public void setClickB(@Nullable android.view.View.OnClickListener ClickB) {
        this.mClickB = ClickB;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickB);
        super.requestRebind();
    }
    public void setClickA(@Nullable android.view.View.OnClickListener ClickA) {
        this.mClickA = ClickA;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickA);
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
            // Copies and zeroes the flags in one locked step, so setters running meanwhile add
            // their bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonB = mButtonB;
        java.lang.String buttonA = mButtonA;
        java.lang.String message = mMessage;
        android.view.View.OnClickListener clickB = mClickB;
        android.view.View.OnClickListener clickA = mClickA;

        int buttonBVisibility = 0;
        boolean buttonANotNull = false;
        int buttonAVisibility = 0;
        boolean buttonBNotNull = false;

        // Mask 0x21 is buttonB's bit plus the full-refresh bit. Example: setButtonB(null) sets
        // 0x1, buttonBNotNull is false and the container gets View.GONE; setButtonB with any
        // non-null label gives View.VISIBLE.
        if ((dirtyFlags & 0x21L) != 0) {
            // read buttonB != null
            buttonBNotNull = (buttonB) != (null);
            if((dirtyFlags & 0x21L) != 0) {
                if(buttonBNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read buttonB != null ? View.VISIBLE : View.GONE
            buttonBVisibility = ((buttonBNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same rule for buttonA with mask 0x22: a null label yields View.GONE for its container.
        if ((dirtyFlags & 0x22L) != 0) {
            // read buttonA != null
            buttonANotNull = (buttonA) != (null);
            if((dirtyFlags & 0x22L) != 0) {
                if(buttonANotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read buttonA != null ? View.VISIBLE : View.GONE
            buttonAVisibility = ((buttonANotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Mask 0x24: the message changed or a full refresh is due.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, message);
        }
        // buttonB's container is mboundView2 and its label publishTextview2; a hidden container
        // still gets its null text written.
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView2.setVisibility(buttonBVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishTextview2, buttonB);
        }
        // buttonA pairs with mboundView4 and publishTextview, the same TextView that receives
        // clickA below.
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView4.setVisibility(buttonAVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishTextview, buttonA);
        }
        // Mask 0x30 is clickA's bit plus the full-refresh bit. Example: after only
        // setButtonA("OK") the flags are 0x2, which matches 0x22 but not 0x30, so label and
        // visibility change while the listener stays as it was.
        if ((dirtyFlags & 0x30L) != 0) {

            this.publishTextview.setOnClickListener(clickA);
        }
        // Mask 0x28 covers clickB; a null listener is set as it is.
        if ((dirtyFlags & 0x28L) != 0) {

            this.publishTextview2.setOnClickListener(clickB);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonB
        flag 1 (0x2L): buttonA
        flag 2 (0x4L): message
        flag 3 (0x8L): clickB
        flag 4 (0x10L): clickA
        flag 5 (0x20L): null
        flag 6 (0x40L): buttonA != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): buttonA != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): buttonB != null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): buttonB != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
