/*
 * Shows a short toast with a fixed text, using the context of the view that was clicked, whenever
 * the span is clicked.
 */
package com.bralatec.module_search.widget;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

public class MyClickSpan extends ClickableSpan {

    @Override
    public void onClick(@NonNull View widget) {
        Toast.makeText(widget.getContext(), "00000", Toast.LENGTH_SHORT).show();
    }
}
