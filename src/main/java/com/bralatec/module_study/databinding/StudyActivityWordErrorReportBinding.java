/*
 * Gives typed access to the word error report form. The form has a top bar, a question text, a
 * radio group with four radio buttons, a free text field and a submit view. The subclass
 * constructor fills the final fields once. After that, callers read the chosen button and the
 * typed text straight from these views, because nothing is bound through expressions. Instances
 * come from inflate or from bind on a view tree that was already inflated.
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

public abstract class StudyActivityWordErrorReportBinding extends ViewDataBinding {

    @NonNull
    public final com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar;

    @NonNull
    public final android.widget.TextView tvQuestion;

    /**
     * rgReason and the four RadioButton fields are separate references, and the code here makes no
     * link between the group and the buttons.
     */
    @NonNull
    public final android.widget.RadioGroup rgReason;

    @NonNull
    public final android.widget.RadioButton rbMeaning;

    @NonNull
    public final android.widget.RadioButton rbAnswer;

    @NonNull
    public final android.widget.RadioButton rbVoice;

    @NonNull
    public final android.widget.RadioButton rbOther;

    @NonNull
    public final android.widget.EditText etReason;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvSubmit;

    /**
     * The subclass supplies the arguments in this exact order, one for each slot from 1 to 9.
     * Reordering the parameters without changing the subclass would cast views into the wrong
     * fields.
     */
    protected StudyActivityWordErrorReportBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar, android.widget.TextView tvQuestion, android.widget.RadioGroup rgReason, android.widget.RadioButton rbMeaning, android.widget.RadioButton rbAnswer, android.widget.RadioButton rbVoice, android.widget.RadioButton rbOther, android.widget.EditText etReason, com.ruffian.library.widget.RTextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetTopBar = widgetTopBar;
        this.tvQuestion = tvQuestion;
        this.rgReason = rgReason;
        this.rbMeaning = rbMeaning;
        this.rbAnswer = rbAnswer;
        this.rbVoice = rbVoice;
        this.rbOther = rbOther;
        this.etReason = etReason;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static StudyActivityWordErrorReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters, and
        // the returned view is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_word_error_report, root, attachToRoot);
    }

    /**
     * If the view already carries a binding, the same binding is returned.
     */
    public static StudyActivityWordErrorReportBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
