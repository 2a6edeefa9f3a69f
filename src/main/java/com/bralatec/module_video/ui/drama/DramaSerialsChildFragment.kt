package com.bralatec.module_video.ui.drama

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.module_video.databinding.VideoFragmentDetailIntroV2Binding
import com.bralatec.module_video.vm.DramaDetailViewModel

/**
 * A tab of the drama page that knows the drama's episodes and can move playback to a neighbour.
 */
abstract class DramaSerialsChildFragment : BaseFragment<VideoFragmentDetailIntroV2Binding, DramaDetailViewModel>() {

    protected val container: DramaContainer? get() = activity as? DramaContainer

    override fun getModelStore(): ViewModelStore? = requireActivity().viewModelStore

    override fun getModelClass(): Class<DramaDetailViewModel> = DramaDetailViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container?.registerDramaSerialsChild(this, false)
    }

    override fun onDestroyView() {
        container?.registerDramaSerialsChild(this, true)
        super.onDestroyView()
    }

    abstract fun hasPreviousEpisode(): Boolean

    abstract fun hasNextEpisode(): Boolean

    /** Plays the episode before (-1) or after (1) the playing one. */
    abstract fun onPlayNextEpisode(direction: Int)
}
