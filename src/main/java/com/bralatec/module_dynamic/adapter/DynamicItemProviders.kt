package com.bralatec.module_dynamic.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ConvertUtils
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.module_dynamic.bean.StubDynamicEntity
import com.bralatec.module_publish.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A feed row of one item type: DynamicAdapter binds the header, text, topics and counts; the
 * provider binds what only its type shows. usedType is DynamicAdapter.DARK_ITEM or LIGHT_ITEM.
 */
open class DynamicItemProvider(val usedType: Int, override val itemViewType: Int, override val layoutId: Int) :
    BaseItemProvider<CommonMomentWrapperEntity>() {
    override fun convert(helper: BaseViewHolder, item: CommonMomentWrapperEntity) {
    }
}

class TextItemProvider(usedType: Int) : DynamicItemProvider(usedType, 0, R.layout.dynamic_recyler_item_moment_text)

/** Up to three of the moment's pictures side by side. */
class ImageItemProvider(usedType: Int) : DynamicItemProvider(usedType, 1, R.layout.dynamic_recyler_item_moment_image) {
    override fun convert(helper: BaseViewHolder, item: CommonMomentWrapperEntity) {
        showMomentImages(helper.getView(R.id.ll_dynamic_images), item.moment?.media?.map { it.uri })
    }
}

/** Up to three pictures side by side, the placeholder while each loads; no room taken without any. */
fun showMomentImages(images: LinearLayout, uris: List<String?>?) {
    images.removeAllViews()
    uris?.take(3)?.forEach { uri ->
        val image = ImageView(images.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        val params = LinearLayout.LayoutParams(ConvertUtils.dp2px(96f), ViewGroup.LayoutParams.MATCH_PARENT)
        params.marginEnd = ConvertUtils.dp2px(4f)
        images.addView(image, params)
        image.load(uri, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, false)
    }
    images.visibility = if (images.childCount > 0) View.VISIBLE else View.GONE
}

/** The video's cover; a tap on it opens the player. */
class VideoItemProvider(usedType: Int) : DynamicItemProvider(usedType, 2, R.layout.dynamic_recyler_item_moment_video) {
    override fun convert(helper: BaseViewHolder, item: CommonMomentWrapperEntity) {
        helper.getView<ImageView>(R.id.iv_video_cover).load(item.moment?.cover ?: item.moment?.video?.cover,
            R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, false)
    }
}

class SnippetItemProvider(usedType: Int) : DynamicItemProvider(usedType, 3, R.layout.dynamic_recyler_item_moment_video)

class RoomItemProvider(usedType: Int) : DynamicItemProvider(usedType, 4, R.layout.dynamic_recyler_item_room)

class CourseItemProvider(usedType: Int) : DynamicItemProvider(usedType, 5, R.layout.dynamic_recyler_item_course)

class NoLoginProvider : DynamicItemProvider(0, StubDynamicEntity.TYPE_NO_LOGIN, R.layout.dynamic_top_nologin)

class NoDynamicProvider : DynamicItemProvider(0, StubDynamicEntity.TYPE_NO_DYNAMIC, R.layout.dynamic_top_nodynamic)

class DynamicSplitProvider : DynamicItemProvider(0, StubDynamicEntity.TYPE_SPLIT, R.layout.dynamic_split)

class DynamicNoneProvider(val mgr: FragmentManager?) : DynamicItemProvider(0, StubDynamicEntity.TYPE_NONE, R.layout.dynamic_item_none)

/** The hint shown when the user follows nobody, over people the user may know. */
class NoFollowProvider(val mgr: FragmentManager?) : DynamicItemProvider(0, StubDynamicEntity.TYPE_NO_FOLLOW, R.layout.dynamic_top_nofollow) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        NoFollowViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onViewAttachedToWindow(holder: BaseViewHolder) = hostPeopleYouMayKnow(mgr, holder)
}

/** The block of users the reader may be interested in. */
class MayInterestingProvider(val mgr: FragmentManager?) :
    DynamicItemProvider(0, StubDynamicEntity.TYPE_MAY_INTERESTING, R.layout.dynamic_may_interesting) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        MayInterestingViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onViewAttachedToWindow(holder: BaseViewHolder) = hostPeopleYouMayKnow(mgr, holder)
}

/**
 * Puts people you may know (/message/recommended-chat-user-frag) into the row once it is in the
 * list (its container can be found then); DynamicAdapter removes the page when the row is recycled.
 */
fun hostPeopleYouMayKnow(mgr: FragmentManager?, holder: BaseViewHolder) {
    val container = holder.getView<View>(R.id.fl_people_you_may_know)
    if (mgr == null || mgr.findFragmentById(container.id) != null) {
        return
    }
    val args = Bundle()
    args.putBoolean("is_dynamic", true)
    val page = RouteCenter.navigate("/message/recommended-chat-user-frag", args) as Fragment? ?: return
    mgr.beginTransaction().add(container.id, page).commitNowAllowingStateLoss()
}

class NoFollowViewHolder(view: View) : BaseViewHolder(view)

class MayInterestingViewHolder(view: View) : BaseViewHolder(view)
