/*
 * Gives typed access to one course card. The card has a main image, three avatar images plus one
 * more image for extra avatars, an action text, a name, a number and two price texts. The subclass
 * constructor fills the final fields once. The two card row layout includes this layout twice, and
 * each copy gets its own instance. That instance is reached through the row binding's
 * layoutCourse1 or layoutCourse2 field.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class StudyAdapterFamousTeacherFreeCourseSingleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivImage;

    @NonNull
    public final android.widget.ImageView ivUserAvatar1;

    @NonNull
    public final android.widget.ImageView ivUserAvatar2;

    @NonNull
    public final android.widget.ImageView ivUserAvatar3;

    /**
     * ivUserAvatarMore is a separate ImageView next to the three numbered avatars, and the code
     * here treats it the same way as them.
     */
    @NonNull
    public final android.widget.ImageView ivUserAvatarMore;

    /**
     * The view id behind this field is written in snake case, as the subclass table shows. The
     * field name in camel case does not match the resource name.
     */
    @NonNull
    public final android.widget.TextView tvActionStudyOrGo;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvNumber;

    @NonNull
    public final android.widget.TextView tvOriginalPrice;

    @NonNull
    public final android.widget.TextView tvPrice;

    /**
     * The order of the parameters matches slots 1 to 10 in the subclass table. Reordering them
     * would put images or texts into the wrong fields.
     */
    protected StudyAdapterFamousTeacherFreeCourseSingleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivImage, android.widget.ImageView ivUserAvatar1, android.widget.ImageView ivUserAvatar2, android.widget.ImageView ivUserAvatar3, android.widget.ImageView ivUserAvatarMore, android.widget.TextView tvActionStudyOrGo, android.widget.TextView tvName, android.widget.TextView tvNumber, android.widget.TextView tvOriginalPrice, android.widget.TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivUserAvatar1 = ivUserAvatar1;
        this.ivUserAvatar2 = ivUserAvatar2;
        this.ivUserAvatar3 = ivUserAvatar3;
        this.ivUserAvatarMore = ivUserAvatarMore;
        this.tvActionStudyOrGo = tvActionStudyOrGo;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static StudyAdapterFamousTeacherFreeCourseSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Used for a card inflated on its own. An included copy is instead built by the row
        // binding's mapBindings call, which uses the same layout resource.
        return DataBindingUtil.inflate(inflater, R.layout.study_adapter_famous_teacher_free_course_single, root, attachToRoot);
    }

    /**
     * Returns the binding already stored on the view when there is one, including a card created
     * as an include.
     */
    public static StudyAdapterFamousTeacherFreeCourseSingleBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
