package com.bralatec.module_video.ui.drama

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.data.pojo.DramaItemEntity
import com.bralatec.module_video.databinding.VideoFragmentDramaLinesBinding
import com.bralatec.module_video.vm.DramaDetailViewModel

/**
 * A tab of the drama page that follows the playing lines; it shares the page's view model and
 * hears when an episode starts, when the user starts playback, and when the screen turns.
 */
abstract class DramaLinesChildFragment : BaseFragment<VideoFragmentDramaLinesBinding, DramaDetailViewModel>() {

    protected val container: DramaContainer? get() = activity as? DramaContainer

    override fun getModelStore(): ViewModelStore? = requireActivity().viewModelStore

    override fun getModelClass(): Class<DramaDetailViewModel> = DramaDetailViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container?.registerDramaLinesChild(this, false)
    }

    override fun onDestroyView() {
        container?.registerDramaLinesChild(this, true)
        super.onDestroyView()
    }

    abstract fun onScreenOrientationChanged()

    abstract fun onItemStartPlayFromUser()

    abstract fun onSerialsItemPlay(item: DramaItemEntity)
}
