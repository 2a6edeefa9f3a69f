package com.bralatec.module_my.fragment;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bralatec.module_login.R;
import com.xujiaji.happybubble.BubbleDialog;

/**
 * Helpers of the user pages.
 */
class Utils {

    /**
     * A bubble at the points task entry telling that today's tasks wait.
     */
    static void showTaskPopup(Activity activity, View anchor) {
        TextView text = new TextView(activity);
        text.setText(R.string.my_points_task_unfinished_tip);
        text.setGravity(Gravity.CENTER);
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        new BubbleDialog(activity).setBubbleContentView(text).setClickedView(anchor).show();
    }
}
