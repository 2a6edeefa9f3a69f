package com.bralatec.module_vlog.ui

import android.os.Bundle
import com.bralatec.lib_base.bean.media.VLogMediaInterface

/**
 * The first full-screen vlog player: the same pages, the vlogs handed in as a Parcelable list.
 */
class VlogPlayerFragmentV1 : VlogPlayerFragmentV2() {

    override fun readVideoList(args: Bundle): List<VLogMediaInterface> =
        args.getParcelableArrayList<android.os.Parcelable>("vlog_video_list")?.filterIsInstance<VLogMediaInterface>() ?: emptyList()
}
