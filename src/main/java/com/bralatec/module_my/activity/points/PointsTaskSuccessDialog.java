/*
 * A dialog fragment that shows the points a check-in earned. Its type and points live in the
 * arguments bundle, so a recreated dialog reads the same values.
 */
package com.bralatec.module_my.activity.points;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Tells the user how many points a check-in gave: type 1 a day of the week, type 2 the week's
 * seventh day.
 */
public class PointsTaskSuccessDialog extends DialogFragment {

    private static final String ARG_TYPE = "_type_";
    private static final String ARG_POINTS = "_points_";

    /**
     * Use this factory rather than the constructor, because onCreateDialog requires these
     * arguments.
     */
    public static PointsTaskSuccessDialog newInstance(int type, int points) {
        PointsTaskSuccessDialog dialog = new PointsTaskSuccessDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_POINTS, points);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Only type 2 gets the seven-day title; any other value, 1 included, gets the plain
        // success title.
        String title = args.getInt(ARG_TYPE) == 2 ? "连续签到7天" : "签到成功";
        // For example, 5 points read "+5" followed by the word for points.
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(String.format("+%d积分", args.getInt(ARG_POINTS)))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
