/*
 * Lets effect code reach the views a single-picture editor screen shares: the timeline, the paster
 * panel, the overlay of paster float layers, the play controls and the bottom settings view.
 */
package com.tencent.qcloud.ugckit.listener;

import android.view.View;

import com.tencent.qcloud.ugckit.component.floatlayer.FloatLayerViewGroup;
import com.tencent.qcloud.ugckit.module.effect.PlayControlLayout;
import com.tencent.qcloud.ugckit.module.effect.TimeLineView;
import com.tencent.qcloud.ugckit.module.effect.paster.view.PasterPannel;

/** What a single-picture editor screen lends its effect fragments. */
public interface SinglePicActivityInterface {

    TimeLineView getTimeLineView();

    PasterPannel getPasterPanel();

    FloatLayerViewGroup getPasterFloatLayerViewGroup();

    PlayControlLayout getPlayControlLayout();

    View getBottomSetting();
}
