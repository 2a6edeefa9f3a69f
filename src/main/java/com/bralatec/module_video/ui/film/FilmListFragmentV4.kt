/*
 * Shows one film category inside FilmsParentFragment. It takes its view model from the parent's
 * store, so sibling pages share one FilmListViewModel, and film results carry a category id that
 * each page filters on. Films arrive in pages: refresh and the first lazy load ask for a reset,
 * and load-more asks for the next page. The observer then replaces or appends the list and ends
 * paging when a page comes back short. Rooms sit in a header whose open or closed state lives in
 * the companion's roomsExpanded and is passed through the parent to sibling pages. Each page is
 * registered with the parent between onViewCreated and onDestroyView.
 */
package com.bralatec.module_video.ui.film

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.base.LoginManager
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.common.FilmOrSnippetEntity
import com.bralatec.lib_base.bean.media.MediaKeyWordEntity
import com.bralatec.lib_base.bean.media.WatchFilmsBeanV2
import com.bralatec.lib_base.bean.room.RoomWrapperEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.module_video.R
import com.bralatec.module_video.databinding.VideoFragmentWatchFilmItemV2Binding
import com.bralatec.module_video.databinding.VideoLayoutItemCollectRoomsBinding
import com.bralatec.module_video.service.SharedRoomProvider
import com.bralatec.module_video.ui.helper.DramaHeaderExpandHelper
import com.bralatec.module_video.ui.helper.DramaOrFilmChild
import com.bralatec.module_video.ui.helper.DramaOrFilmParentContainer
import com.bralatec.module_video.ui.helper.FilmUiHelper
import com.bralatec.module_video.ui.helper.VideoItemBottomLayoutHelper
import com.bralatec.module_video.vm.FilmListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One film category of the watching tab: the rooms open to join on top (shared open/closed state
 * with the other categories), then the category's films page by page; a film opens its detail, a
 * room is joined.
 */
class FilmListFragmentV4 : BaseFragment<VideoFragmentWatchFilmItemV2Binding, FilmListViewModel>(), DramaOrFilmChild {

    private var categoryId = ""
    private val mAdapter = WatchFilmAdapter()
    private val mRooms = RoomAdapter()
    /**
     * Set in initView; the rooms observer reads it, so it must exist before rooms arrive.
     */
    private lateinit var mHeader: VideoLayoutItemCollectRoomsBinding
    private var mExpandLayout: DramaHeaderExpandHelper.ExpandLayout? = null

    override fun layoutId(): Int = R.layout.video_fragment_watch_film_item_v2

    /**
     * Uses the parent fragment's store, so every category page under the same parent gets the same
     * view model instance.
     */
    override fun getModelStore(): ViewModelStore? = parentFragment?.viewModelStore

    override fun initParam() {
        categoryId = arguments?.getString(KEY_ID) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as? DramaOrFilmParentContainer)?.registerChild(this, false)
    }

    override fun onDestroyView() {
        (parentFragment as? DramaOrFilmParentContainer)?.registerChild(this, true)
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvFilms.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFilms.adapter = mAdapter
        // Inflated against the list without being attached; the adapter then adds it as a header.
        mHeader = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.video_layout_item_collect_rooms, binding.rvFilms, false)
        mAdapter.addHeaderView(mHeader.root)
        mHeader.tvCollectMore.visibility = View.GONE
        mHeader.rvCollectFilms.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mHeader.rvCollectFilms.adapter = mRooms
        mHeader.rvCollectFilms.setupHorizontalWithSameDirectionParent()
        mExpandLayout = DramaHeaderExpandHelper.getExpandLayout(mHeader)
        // Applies the shared state to this new header without the click behaviour of a user
        // toggle.
        DramaHeaderExpandHelper.updateExpandViewStatus(mExpandLayout, roomsExpanded, false)
        mHeader.layoutActionExpandOrCollapse.setOnClickListener {
            // Toggles the header and keeps the previous value if the helper returns null. The
            // broadcast passes this page as sender so only its siblings update.
            roomsExpanded = DramaHeaderExpandHelper.updateExpandViewStatus(mExpandLayout, null, true) ?: roomsExpanded
            (parentFragment as? DramaOrFilmParentContainer)?.notifyVideoCollectionVisibilityChanged(roomsExpanded, this)
        }
        mRooms.addChildClickViewIds(R.id.tv_room_join)
        mRooms.setOnItemChildClickListener { _, _, position -> joinRoom(mRooms.getItem(position)) }
        mRooms.setOnItemClickListener { _, _, position -> joinRoom(mRooms.getItem(position)) }

        // A row with no film gives a null id, and openFilm then returns.
        mAdapter.setOnItemClickListener { _, _, position -> openFilm(mAdapter.getItem(position).film?.id) }
        mAdapter.setOnItemChildClickListener { _, _, position -> openFilm(mAdapter.getItem(position).film?.id) }
        mAdapter.bottomListener = object : VideoItemBottomLayoutHelper.OnItemClickListener {
            override fun onItemClick(tab: Int, entity: FilmOrSnippetEntity) {
                openFilm(entity.id)
            }

            override fun onPlayVoice(word: MediaKeyWordEntity) {
            }
        }
        // Load-more asks for the next page of this category.
        mAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadFilms(categoryId, false) }
        // Paging comes from the adapter's LoadMoreModule, so the refresh layout's own load-more is
        // off.
        binding.refreshFilms.setEnableLoadMore(false)
        binding.refreshFilms.setOnRefreshListener {
            // Pull-to-refresh reloads the first page and the rooms together.
            viewModel.loadFilms(categoryId, true)
            viewModel.loadRooms()
        }
    }

    override fun initViewObservable() {
        viewModel.films.observe(viewLifecycleOwner) {
            // Results for other categories sharing the view model are ignored.
            if (it.first != categoryId) {
                return@observe
            }
            // Ends the refresh spinner on both success and failure.
            binding.refreshFilms.finishRefresh()
            val list = it.second
            // A null list means the load failed, shown as a load-more failure.
            if (list == null) {
                mAdapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            // The third value picks replace (true, a first page) or append (false, a later page).
            if (it.third) mAdapter.setList(list) else mAdapter.addData(list)
            // A page shorter than PAGE_SIZE, including an empty one, ends paging. A full page
            // leaves load-more open for the next request.
            if (list.size < FilmListViewModel.PAGE_SIZE) mAdapter.loadMoreModule.loadMoreEnd(true) else mAdapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.rooms.observe(viewLifecycleOwner) {
            mRooms.setList(it)
            mHeader.llEmptyLayout.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            // The empty layout and the horizontal list are shown alternately, depending on whether
            // there are rooms.
            mHeader.rvCollectFilms.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        VideoItemBottomLayoutHelper.observeItemChange(viewLifecycleOwner) { changed ->
            mAdapter.data.forEachIndexed { index, item ->
                if (item.film === changed) {
                    // Payload 0 makes the adapter rebind only the bottom layout.
                    mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount, 0)
                }
            }
        }
    }

    override fun lazyData() {
        // Loads only when the list is empty, so returning to a page does not fetch it again.
        if (mAdapter.data.isEmpty()) {
            viewModel.loadFilms(categoryId, true)
            viewModel.loadRooms()
        }
    }

    private fun openFilm(filmId: String?) {
        filmId ?: return
        // Drops the open when AntiShakeHelper reports the tap as too fast.
        if (AntiShakeHelper.newInstance().checkIfTooFast()) {
            return
        }
        RouteCenter.navigate("/film/detail", Bundle().apply { putString("_film_id_", filmId) })
    }

    private fun joinRoom(room: RoomWrapperEntity) {
        if (AntiShakeHelper.newInstance().checkIfTooFast()) {
            return
        }
        // Visitors and logged-out users get the login flow instead of joining. They must tap again
        // afterwards.
        if (UserManager.getInstance().isVisitor || !UserManager.getInstance().isUserLogged) {
            val top = ActivityUtils.getTopActivity()
            if (top is AppCompatActivity) {
                LoginManager.loadLoginManager().checkOneKeyAndLoginV2(top, true)
            }
            return
        }
        SharedRoomProvider.createSharedRoomHelper(requireActivity()).joinRoomIfNecessary(room)
    }

    override fun dispatchVideoCollectionVisibilityChanged(visible: Boolean, from: Any?) {
        // Skips the broadcast this page sent itself, and pages whose UI is inactive.
        if (from != this && isUiActive) {
            DramaHeaderExpandHelper.updateExpandViewStatus(mExpandLayout, visible, false)
        }
    }

    override fun getChildIndex(): Int = -1

    override fun getChildId(): Any = categoryId

    class WatchFilmAdapter : BaseQuickAdapter<WatchFilmsBeanV2, BaseViewHolder>(R.layout.video_rv_item_watch_film_now_v4), LoadMoreModule {
        var bottomListener: VideoItemBottomLayoutHelper.OnItemClickListener? = null

        init {
            // The row's watch button raises a child click, which opens the film like a row tap.
            addChildClickViewIds(R.id.tv_video_watch_film_item_watch)
        }

        override fun convert(holder: BaseViewHolder, item: WatchFilmsBeanV2) {
            // Rows without a film are left unbound.
            val film = item.film ?: return
            FilmUiHelper.populateFilmItem(holder, film)
            VideoItemBottomLayoutHelper.populateBottomLayout(holder, film, "FILM", bottomListener)
        }

        override fun convert(holder: BaseViewHolder, item: WatchFilmsBeanV2, payloads: List<Any>) {
            // With no payload the whole row is bound. With a payload, as from the change observer,
            // only the bottom layout is refreshed.
            if (payloads.isEmpty()) {
                super.convert(holder, item, payloads)
            } else {
                item.film?.let { VideoItemBottomLayoutHelper.populateBottomLayout(holder, it, "FILM", bottomListener) }
            }
        }
    }

    class RoomAdapter : BaseQuickAdapter<RoomWrapperEntity, BaseViewHolder>(R.layout.video_rv_item_room_v2) {
        override fun convert(holder: BaseViewHolder, item: RoomWrapperEntity) {
            // The same placeholder image is used for all three image states.
            holder.getView<ImageView>(R.id.iv_room_cover).load(item.film?.coverUrl(), R.mipmap.common_video_placeholder,
                R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder)
            holder.setText(R.id.tv_room_name, item.room?.name)
                .setText(R.id.tv_room_film, item.film?.name ?: item.room?.playingFilmName)
        }
    }

    companion object {
        private const val KEY_ID = "_id_"
        private const val KEY_NAME = "_name_"

        /** Whether the rooms header is open, the same for every category page. */
        private var roomsExpanded = true

        /**
         * Stores the category id and name in the arguments; initParam reads the id.
         */
        fun newInstance(categoryId: String?, categoryName: String?): FilmListFragmentV4 = FilmListFragmentV4().apply {
            arguments = Bundle().apply {
                putString(KEY_ID, categoryId)
                putString(KEY_NAME, categoryName)
            }
        }
    }
}
