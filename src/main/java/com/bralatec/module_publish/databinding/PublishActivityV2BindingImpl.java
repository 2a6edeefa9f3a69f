/*
 * Binds the publish screen layout. A static table gives each view with an id a slot, mapBindings
 * walks the inflated tree into a 23-slot array, and the private constructor hands slots 1 to 22 to
 * the superclass while keeping slot 0, the root FrameLayout, for itself. No variables or
 * expressions are bound. The dirty-flag cycle therefore only records whether a pass is pending:
 * invalidateAll raises a flag, requestRebind schedules executeBindings, and executeBindings clears
 * the flag.
 */
package com.bralatec.module_publish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PublishActivityV2BindingImpl extends PublishActivityV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot in the bindings array, and the slot must match
        // the index the private constructor casts. For example, publishEdit is put in slot 6 and
        // read back as bindings[6], an EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_publish.R.id.clickVideoCover, 1);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.lineCourse, 2);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishAddonList, 3);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publish_at_people, 4);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publish_delete_video, 5);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishEdit, 6);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publish_exit, 7);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishIconShowState, 8);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publish_quit_select_course, 9);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publish_select_course, 10);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishSelectLocation, 11);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publish_select_location_container, 12);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishSelectShowState, 13);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publish_submit, 14);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publish_topic, 15);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishTopicList, 16);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishTvSelectCourseName, 17);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publish_video_container, 18);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishVideoCorver, 19);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishVideoLayout, 20);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.rl_publish_show_state, 21);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.tvTextLength, 22);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PublishActivityV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 is slot 0 for the root plus the highest slot in sViewsWithIds, 22, so it
        // must grow with that table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private PublishActivityV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes a slot's view type, so a layout where publishEdit is not an EditText
        // fails here with ClassCastException. The leading 0 tells the superclass there are no
        // observed fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used for the root. setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after every field above is assigned, so the first scheduled executeBindings
        // sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1, so the
     * binding counts as pending from the moment it exists. The methods above read and write it
     * only while holding the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
