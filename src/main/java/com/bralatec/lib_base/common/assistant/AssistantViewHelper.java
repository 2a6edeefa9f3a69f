package com.bralatec.lib_base.common.assistant;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The floating assistant view of one module, and the callback its hosts get for its clicks and
 * moves.
 */
public class AssistantViewHelper {

    public static final int MODULE_APP = 0;

    @IntDef({MODULE_APP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Module {
    }

    public interface Callback {
        /**
         * @return true when handled, so the view does not close itself
         */
        boolean onFloatingAssistantViewCloseClick(@Module int module, AppCompatActivity activity, AssistantViewHelper helper);

        boolean onFloatingAssistantViewClick(@Module int module, AppCompatActivity activity, AssistantViewHelper helper);

        boolean onFloatingAssistantViewPositionChanged(AssistantViewHelper helper, float tx, float ty);
    }

    @Module
    private final int mModule;

    public AssistantViewHelper(@Module int module) {
        mModule = module;
    }

    @Module
    public int getModule() {
        return mModule;
    }
}
