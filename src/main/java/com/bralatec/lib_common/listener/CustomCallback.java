/*
 * A LoadSir state that reuses the error layout, replacing its message with the no-network tip and
 * hiding its button, so this state offers no retry.
 */
package com.bralatec.lib_common.listener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralatec.lib_common.R;
import com.kingja.loadsir.callback.Callback;

/**
 * The state a list shows while there is no network.
 */
public class CustomCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.common_load_sir_error;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        ((TextView) view.findViewById(R.id.load_sir_message)).setText(R.string.no_network_tip);
        view.findViewById(R.id.load_sir_button).setVisibility(View.GONE);
    }
}
