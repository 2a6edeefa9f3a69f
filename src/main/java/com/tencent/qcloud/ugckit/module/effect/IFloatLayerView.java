/*
 * Contract for a floating overlay view that reports taps on its delete, edit and rotate controls
 * to one listener.
 */
package com.tencent.qcloud.ugckit.module.effect;

public interface IFloatLayerView {

    void setIOperationViewClickListener(IOperationViewClickListener listener);

    interface IOperationViewClickListener {
        void onDeleteClick();

        void onEditClick();

        void onRotateClick();
    }
}
