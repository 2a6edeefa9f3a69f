/*
 * Binds a mixed feed of moments, snippets, rooms and courses into a RecyclerView, registering one
 * item provider per row kind and mapping each item to a numeric view type in getItemType. After
 * the provider binds a row, convert fills the parts these rows share: the author bar, the follow
 * and hi buttons, the share, comment and like counters, and the label strip with its summary text.
 * The payload variant of convert refreshes only counters, the like icon and follow state, so a
 * caller can notify a row with a payload after a like or follow without rebinding all of it.
 * usedType and mgr must be stored by a constructor before init builds the providers.
 * onViewRecycled uses mgr to remove a fragment when two holder kinds are recycled, and
 * setContentUrl hands one URL to a one-shot callback.
 */
package com.bralatec.module_dynamic.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity
import com.bralatec.lib_base.bean.label.LabelEntity
import com.bralatec.lib_base.data.pojo.MomentMediaType
import com.bralatec.lib_base.event.OnFollowCallback
import com.bralatec.lib_base.logger.LogUtils
import com.bralatec.lib_base.util.TimeUtil
import com.bralatec.lib_common.iinterf.Refreshable
import com.bralatec.lib_common.utils.NumberUtil
import com.bralatec.lib_common.widget.DynamicLabelCreator
import com.bralatec.lib_common.widget.FlexBoxLayoutMaxLines
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout
import com.bralatec.module_dynamic.bean.StubDynamicEntity
import com.bralatec.module_dynamic.iinterf.OnContentCallBack
import com.bralatec.module_publish.R

/**
 * 动态列表适配器，按subject及动态的媒体类型分发到各个ItemProvider
 */
class DynamicAdapter : BaseProviderMultiAdapter<CommonMomentWrapperEntity>, LoadMoreModule {

    /**
     * One-shot listener: setContentUrl calls it once with a non-empty URL and then clears it, so
     * any later URL is dropped until a new callback is assigned.
     */
    var onContentCallBack: OnContentCallBack? = null

    companion object {
        var TAG: String = DynamicAdapter::class.java.simpleName
        //记录哪个页面显示的
        val DARK_ITEM = 0
        /**
         * usedType is compared only with LIGHT_ITEM in convert: 1 gives the light label style,
         * while 0 (DARK_ITEM) or any other value gives the dark one.
         */
        val LIGHT_ITEM = 1
    }

    /**
     * Passed to the content providers when init builds them, so changing it afterwards does not
     * reach them; convert reads it again on every bind for label styling.
     */
    var usedType: Int = 0
    /**
     * Handed to NoFollowProvider, MayInterestingProvider and DynamicNoneProvider in init and
     * searched in onViewRecycled; with the single-argument constructor it stays null, so those
     * providers get null and recycling removes no fragment.
     */
    var mgr: FragmentManager? = null
    var recommendedUserRefreshablePage: Refreshable? = null
    var followCallback: OnFollowCallback? = null

    /**
     * Registers the child views whose clicks the library reports to the item-child click listener,
     * then stores the type before init, because init passes usedType to the providers as they are
     * built; reversing the order would give them the default 0.
     */
    constructor(type: Int = 0) : super() {
        addChildClickViewIds(R.id.tv_user_name)
        addChildClickViewIds(R.id.iv_user_series_avatar)
        addChildClickViewIds(R.id.tv_dynamic_time)
        addChildClickViewIds(R.id.tv_summary)
        addChildClickViewIds(R.id.iv_dynamic_series_hi)
        addChildClickViewIds(R.id.iv_dynamic_series_follow)
        addChildClickViewIds(R.id.iv_dynamic_share_icon)
        addChildClickViewIds(R.id.tv_dynamic_share_num)
        addChildClickViewIds(R.id.iv_dynamic_comment_icon)
        addChildClickViewIds(R.id.tv_dynamic_comment_num)
        addChildClickViewIds(R.id.iv_dynamic_like_icon)
        addChildClickViewIds(R.id.tv_dynamic_like_num)
        addChildClickViewIds(R.id.cv_video_group)
        addChildClickViewIds(R.id.btn_room_join)
        addChildClickViewIds(R.id.iv_video_watch_film_item_bg)
        addChildClickViewIds(R.id.btnLogin)
        addChildClickViewIds(R.id.iv_qq)
        addChildClickViewIds(R.id.iv_weixin)
        addChildClickViewIds(R.id.iv_weibo)
        addChildClickViewIds(R.id.iv_contact)
        addChildClickViewIds(R.id.im_more)
        addChildClickViewIds(R.id.location_container)
        addChildClickViewIds(R.id.course_corver)
        usedType=type
        init()
    }

    /**
     * Registers the same click ids as the other constructor, but also stores mgr before init so
     * the providers that take a FragmentManager receive it instead of null.
     */
    constructor(type: Int = 0, mgr: FragmentManager) : super() {
        addChildClickViewIds(R.id.tv_user_name)
        addChildClickViewIds(R.id.iv_user_series_avatar)
        addChildClickViewIds(R.id.tv_dynamic_time)
        addChildClickViewIds(R.id.tv_summary)
        addChildClickViewIds(R.id.iv_dynamic_series_hi)
        addChildClickViewIds(R.id.iv_dynamic_series_follow)
        addChildClickViewIds(R.id.iv_dynamic_share_icon)
        addChildClickViewIds(R.id.tv_dynamic_share_num)
        addChildClickViewIds(R.id.iv_dynamic_comment_icon)
        addChildClickViewIds(R.id.tv_dynamic_comment_num)
        addChildClickViewIds(R.id.iv_dynamic_like_icon)
        addChildClickViewIds(R.id.tv_dynamic_like_num)
        addChildClickViewIds(R.id.cv_video_group)
        addChildClickViewIds(R.id.btn_room_join)
        addChildClickViewIds(R.id.iv_video_watch_film_item_bg)
        addChildClickViewIds(R.id.btnLogin)
        addChildClickViewIds(R.id.iv_qq)
        addChildClickViewIds(R.id.iv_weixin)
        addChildClickViewIds(R.id.iv_weibo)
        addChildClickViewIds(R.id.iv_contact)
        addChildClickViewIds(R.id.im_more)
        addChildClickViewIds(R.id.location_container)
        addChildClickViewIds(R.id.course_corver)
        usedType=type
        this.mgr=mgr
        init()
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    /**
     * Each provider is registered once, and the library picks the provider whose item type matches
     * the value from getItemType, so the numbers returned there and the stub types must agree with
     * these providers' types.
     */
    private fun init() {
        addItemProvider(TextItemProvider(usedType))
        addItemProvider(ImageItemProvider(usedType))
        addItemProvider(VideoItemProvider(usedType))
        addItemProvider(SnippetItemProvider(usedType))
        addItemProvider(RoomItemProvider(usedType))
        addItemProvider(NoLoginProvider())
        addItemProvider(NoFollowProvider(mgr))
        addItemProvider(NoDynamicProvider())
        addItemProvider(DynamicSplitProvider())
        addItemProvider(MayInterestingProvider(mgr))
        addItemProvider(DynamicNoneProvider(mgr))
        addItemProvider(CourseItemProvider(usedType))
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        LogUtils.d("NoDynamicProvider", "onViewRecycled " + holder)

        //回收NoFollowViewHolder,MayInterestingViewHolder时删除PeopleYouMayKnowFragment

        if (holder is NoFollowViewHolder || holder is MayInterestingViewHolder) {
            // Only the first fragment whose runtime class name equals the fixed name is removed;
            // commitNowAllowingStateLoss applies the removal at once and does not throw if the
            // manager has already saved its state.
            var peopleFragment: Fragment? = null
            val fragments = mgr?.fragments
            if (mgr != null && fragments != null) {
                peopleFragment = fragments.firstOrNull {
                    // className holds the name of Fragment itself and is only logged; the match
                    // compares it.javaClass.name.
                    val className = Fragment::class.java.name
                    LogUtils.d("NoDynamicProvider", "it.className<Fragment>()=" + className)
                    it.javaClass.name == "com.bralatec.module_im.ui.PeopleYouMayKnowFragment"
                }
            }
            LogUtils.d("NoDynamicProvider", "find PeopleYouMayKnowFragment=" + peopleFragment)
            LogUtils.d("NoDynamicProvider", "total fragments=" + mgr?.fragments)
            if (peopleFragment != null) {
                mgr?.beginTransaction()?.remove(peopleFragment)?.commitNowAllowingStateLoss()
                LogUtils.d("NoDynamicProvider", "remove " + peopleFragment)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)

    }

    /**
     * super.convert runs the provider binding first, so the shared header, counters and labels set
     * below are applied on top of it; StubDynamicEntity rows stop right after the provider.
     */
    override fun convert(holder: BaseViewHolder, item: CommonMomentWrapperEntity) {
        super.convert(holder, item)
        val itemType = getItemType(data, holder.bindingAdapterPosition)
        if (item is StubDynamicEntity) {
            return
        }

        // Both containers are optional per layout, so their children are looked up through them
        // with safe calls, and a row without one simply skips those updates.
        val csl_moment_top: View? = holder.getViewOrNull(R.id.csl_moment_top)
        val ll_moment_bottom: View? = holder.getViewOrNull(R.id.ll_moment_bottom)

        // These locals start empty and are filled by at most one subject branch below; anything a
        // branch does not set keeps its default, e.g. a ROOM row keeps labels null and a MOMENT
        // with a null moment keeps every value empty.
        var strSubject = item.subject ?: ""
        var strName = ""
        var strAvatar = ""
        var strSummary = ""
        var labels: List<LabelEntity>? = null
        var tvDynamicShareNum: TextView? = null
        var tvDynamicCommonNum: TextView? = null
        var tvDynamicLikeNum: TextView? = null
        var ivDynamicLikeIcon: ImageView? = null
        var shareCount: Int = 0
        var commentCount: Int = 0
        var likeCount: Int = 0
        var isLike = false
        var isFollow = false
        var strTime: String = item.createTime ?: ""

        //follow和hi辅助获取动态时的follow
        var ivDynamicSeriesFollow: TextView = holder.getView(R.id.iv_dynamic_series_follow)
        // getView, unlike getViewOrNull, requires the follow and hi views in every non-stub layout
        // bound here.
        var ivDynamicSeriesHi: TextView = holder.getView(R.id.iv_dynamic_series_hi)

        tvDynamicShareNum = ll_moment_bottom?.findViewById(R.id.tv_dynamic_share_num)
        tvDynamicCommonNum = ll_moment_bottom?.findViewById(R.id.tv_dynamic_comment_num)
        tvDynamicLikeNum = ll_moment_bottom?.findViewById(R.id.tv_dynamic_like_num)
        ivDynamicLikeIcon = ll_moment_bottom?.findViewById(R.id.iv_dynamic_like_icon)

        //传给标签控件的类型
        var strSnippetType = ""

        //位置控件默认隐藏
        var locationContainer: View? = holder.getViewOrNull(R.id.location_container)
        // Hidden first because holders are reused: a row that once showed a location would keep it
        // otherwise; only a MOMENT whose location has a non-empty name turns it back on.
        locationContainer?.setVisibility(View.GONE)

        when {
            //MOMENT类型
            strSubject == "MOMENT" && item.moment != null -> {
                // The media type's name, e.g. MOMENT_IMAGE, is what the label creator receives; a
                // null mediaType gives an empty type.
                strSnippetType = item.moment!!.mediaType?.name ?: ""

                isFollow = item.moment!!.follow ?: false
                val bFollow = item.moment!!.user?.follow ?: false

                strSummary = item.moment!!.summary ?: ""
                val user = item.moment!!.user
                if (user != null) {
                    strAvatar = user.avatar ?: ""
                    strName = user.name ?: ""
                }
                labels = item.moment!!.labels
                val statistic = item.moment!!.momentStatistic

                if (statistic != null) {
                    shareCount = statistic.shareCount
                    commentCount = statistic.commentCount
                    likeCount = statistic.likeCount

                }
                //位置
                val location=item.moment?.location
                if(location!=null){
                    if(!location.name.isNullOrEmpty()){
                        val locationTxt: TextView = holder.getView(R.id.location_text)
                        val locationParent: ViewGroup? = holder.getViewOrNull(R.id.location_container)
                        locationParent?.setVisibility(View.VISIBLE)
                        locationTxt.setText(location.name)
                    }
                }

                isLike = item.moment!!.like

                tvDynamicShareNum?.setText(NumberUtil.getFormatNum(shareCount))
                tvDynamicCommonNum?.setText(NumberUtil.getFormatNum(commentCount))
                tvDynamicLikeNum?.setText(NumberUtil.getFormatNum(likeCount))
                if (isLike) {
                    ivDynamicLikeIcon?.setImageResource(R.drawable.common_svg_like_success)
                } else {
                    ivDynamicLikeIcon?.setImageResource(R.drawable.common_svg_like)
                }

                // Follow is hidden with GONE here, but when the row has csl_moment_top the block
                // after this when sets views with the same ids again, using INVISIBLE so the slot
                // keeps its space.
                if (isFollow) {
                    ivDynamicSeriesFollow.setVisibility(View.GONE)
                    ivDynamicSeriesHi.setVisibility(View.VISIBLE)
                } else {
                    ivDynamicSeriesFollow.setVisibility(View.VISIBLE)
                    ivDynamicSeriesHi.setVisibility(View.GONE)
                }
            }
            strSubject == "SNIPPET" && item.snippet != null -> { //SNIPPET类型
                // The summary prefers description and falls back to summary when description is
                // null or empty; counters are only written further down.
                isFollow = item.snippet!!.isFollow
                strSummary = item.snippet!!.description ?: ""
                if (TextUtils.isEmpty(strSummary)) {
                    strSummary = item.snippet!!.summary ?: ""
                }

                val user = item.snippet!!.user
                if (user != null) {
                    strAvatar = user.avatar ?: ""
                    strName = user.name ?: ""
                }
                strSnippetType = "SNIPPET"
                labels = item.snippet!!.labels
                val snippetStatistic = item.snippet!!.snippetStatistic
                isLike = item.snippet!!.isLike
                if (snippetStatistic != null) {
                    shareCount = snippetStatistic.shareCount
                    commentCount = snippetStatistic.commentCount
                    likeCount = snippetStatistic.likeCount

                }

                if (isFollow) {
                    ivDynamicSeriesFollow.setVisibility(View.GONE)
                    ivDynamicSeriesHi.setVisibility(View.VISIBLE)
                } else {
                    ivDynamicSeriesFollow.setVisibility(View.VISIBLE)
                    ivDynamicSeriesHi.setVisibility(View.GONE)
                }
            }
            // A ROOM row has no statistics: the summary is fixed text, the time comes from the
            // room, and like state and all three counts are forced to false and 0 so a reused
            // holder cannot show old numbers.
            strSubject == "ROOM" -> {
                isFollow = item.room?.user?.follow ?: false
                var user = item.room?.user
                if (user != null) {
                    strAvatar = user.avatar ?: ""
                    strName = user.name ?: ""
                }
                strTime = item.room?.createTime ?: ""
                strSummary = "这部电影好精彩，快来跟我一起看吧！"
                strSnippetType = "ROOM"
                isLike = false
                shareCount = 0
                commentCount = 0
                likeCount = 0
            }
            // An empty subject is handled like a course here, taking the first teacher's avatar
            // and name when the list is non-empty and clearing the time; the later COURSE block
            // checks the subject text, so an empty subject gets no counters, no like icon and null
            // labels.
            TextUtils.isEmpty(strSubject) || strSubject == "COURSE" -> { //课程或无类型
                var teacher = item.course?.teachers
                if (teacher != null) {
                    if (teacher.size > 0) {
                        strAvatar = teacher[0]?.avatar ?: ""
                        strName = teacher[0]?.name ?: ""
                    }
                }
                strSummary = item.course?.courseAd?.summary ?: ""
                isLike = item.course?.isLike ?: false
                strTime = ""

            }
            else -> {//其他类型
            }
        }

        // Header filling applies to every subject, including the else case, which shows an empty
        // name; COURSE always shows follow and hides hi, and other subjects swap the two by
        // isFollow.
        if (csl_moment_top != null) {
            var user_avatar: PendantAvatarWrapperLayout = csl_moment_top.findViewById(R.id.iv_user_series_avatar)
            var user_name: TextView = csl_moment_top.findViewById(R.id.tv_user_name)
            var user_time: TextView = csl_moment_top.findViewById(R.id.tv_dynamic_time)
            var user_hi: TextView = csl_moment_top.findViewById(R.id.iv_dynamic_series_hi)
            var dynamic_series_follow: TextView = csl_moment_top.findViewById(R.id.iv_dynamic_series_follow)
            user_avatar.displayAvatar(strAvatar)
            user_name.setText(strName)
            user_time.setText(TimeUtil.getTimeSpanByNow(strTime))
            if (strSubject == "COURSE") {
                user_hi.setVisibility(View.GONE)
                dynamic_series_follow.setVisibility(View.VISIBLE)
            } else {
                if (isFollow) {
                    user_hi.setVisibility(View.VISIBLE)
                    dynamic_series_follow.setVisibility(View.INVISIBLE)
                } else {
                    user_hi.setVisibility(View.INVISIBLE)
                    dynamic_series_follow.setVisibility(View.VISIBLE)
                }
            }


        }
        val fbl_dynamic_tag: FlexBoxLayoutMaxLines = holder.getView(R.id.fbl_dynamic_tag)
        var tv_summary: TextView = holder.getView(R.id.tv_summary)
        // For any other non-empty subject the else path writes the counters and like icon,
        // supplying them for SNIPPET and ROOM, whose branches did not write them.
        if (!TextUtils.isEmpty(strSubject)) {
            if (strSubject == "COURSE") {
                strSnippetType = "COURSE"
                // A COURSE row must carry course and its courseStatistic; these labels and this
                // summary replace the summary the earlier branch took from courseAd.
                labels = item.course.labels
                strSummary = item.course.summary

                tvDynamicShareNum?.setText(NumberUtil.getFormatNum(item.course!!.courseStatistic.shareCount))
                tvDynamicCommonNum?.setText(NumberUtil.getFormatNum(item.course!!.courseStatistic.commentCount))
                tvDynamicLikeNum?.setText(NumberUtil.getFormatNum(item.course!!.courseStatistic.likeCount))
                LogUtils.e(TAG, "课程==》isLike=$isLike  isFollow=$isFollow summary=" + item.course.summary)
                if (isLike) {
                    // Courses use a collected/star-outline pair of icons in the like slot instead
                    // of the like pair.
                    ivDynamicLikeIcon?.setImageResource(R.mipmap.study_icon_course_detail_collected)
                } else {
                    ivDynamicLikeIcon?.setImageResource(R.drawable.common_star_white_line)
                }

                // The follow view doubles as the course's call to action, and the time icon is
                // hidden because strTime was cleared for courses.
                ivDynamicSeriesFollow.setText("立刻学习")
                holder.getView<ImageView>(R.id.ivImgTime).setVisibility(View.GONE)
            } else {
                tvDynamicShareNum?.setText(NumberUtil.getFormatNum(shareCount))
                tvDynamicCommonNum?.setText(NumberUtil.getFormatNum(commentCount))
                tvDynamicLikeNum?.setText(NumberUtil.getFormatNum(likeCount))
                if (isLike) {
                    ivDynamicLikeIcon?.setImageResource(R.drawable.common_svg_like_success)
                } else {
                    ivDynamicLikeIcon?.setImageResource(R.drawable.common_svg_like)
                }
            }
        }

        fbl_dynamic_tag.setMaxLines(2) //控制标签行数，最多显示5个标签
        // Worked example: 8 labels are cut to the first 5 before the creator sees them, and null
        // labels stay null; the creator also receives the summary TextView and text.
        val creator = DynamicLabelCreator(context, strSnippetType, fbl_dynamic_tag, labels?.take(5), tv_summary, strSummary)
        // Example: usedType 1 gives setDark(false); usedType 0 or 2 gives setDark(true).
        creator.setDark(usedType != LIGHT_ITEM)
        creator.create()
    }


    /**
     * With no payloads the base class does a full bind; with payloads only counters, the like icon
     * and follow/hi visibility are refreshed from the item, leaving labels, summary and header
     * untouched.
     */
    override fun convert(helper: BaseViewHolder, item: CommonMomentWrapperEntity, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.convert(helper, item, payloads)//刷新全部
        } else {
            LogUtils.e(TAG, "自己处理局部刷新")
            /***********点赞，评论，转发，关注等处理*********/
            var view_dynamic_share_num: View = helper.getView(R.id.tv_dynamic_share_num)
            // All six views are fetched with getView before the subject is checked, so any row
            // that receives a payload must contain them.
            var view_dynamic_comment_num: View = helper.getView(R.id.tv_dynamic_comment_num)
            var view_dynamic_like_num: View = helper.getView(R.id.tv_dynamic_like_num)
            var iv_dynamic_like_icon: View = helper.getView(R.id.iv_dynamic_like_icon)
            // A followed item shows hi and hides follow, as in the full bind.
            var view_dynamic_series_hi: View = helper.getView(R.id.iv_dynamic_series_hi)
            var view_dynamic_series_follow: View = helper.getView(R.id.iv_dynamic_series_follow)

            val strSubject = item.subject
            LogUtils.e(TAG, "strSubject=" + strSubject)
            // Subjects other than MOMENT, SNIPPET and COURSE, including ROOM and null, get no
            // manual update here.
            if (!TextUtils.isEmpty(strSubject) && strSubject != null) {
                when (strSubject) {
                    "MOMENT" -> {
                        if (item.moment != null) {
                            LogUtils.e(TAG, "strSubject ==  MOMENT 进来了 item.moment不是null")
                            // Reads the same fields as the full bind, e.g. like=true with
                            // likeCount 12 gives the success icon and the formatted 12 without
                            // touching the labels.
                            val isLike = item.moment!!.like
                            var isfollow = item.moment!!.follow ?: false
                            val bFollow = item.moment!!.user?.follow ?: false
                            var momentStatistic = item.moment!!.momentStatistic
                            var commentCount = 0
                            var likeCount = 0
                            var shareCount = 0

                            // A missing statistic shows zeros rather than keeping the numbers the
                            // holder showed before.
                            if (momentStatistic != null) {
                                commentCount = momentStatistic.commentCount //评论
                                shareCount = momentStatistic.shareCount //分享
                                likeCount = momentStatistic.likeCount //点赞
                            }
                            LogUtils.e(
                                TAG, "MOMENT 修改数量 like=" + isLike + " likeCount=" + likeCount + " commentCount=" + commentCount +
                                    " shareCount=" + shareCount
                            )

                            (view_dynamic_share_num as TextView?)?.setText(NumberUtil.getFormatNum(shareCount))
                            (view_dynamic_comment_num as TextView?)?.setText(NumberUtil.getFormatNum(commentCount))
                            (view_dynamic_like_num as TextView?)?.setText(NumberUtil.getFormatNum(likeCount))

                            if (isLike) {
                                (iv_dynamic_like_icon as ImageView?)?.setImageResource(R.drawable.common_svg_like_success)
                            } else {
                                (iv_dynamic_like_icon as ImageView?)?.setImageResource(R.drawable.common_svg_like)
                            }

                            if (isfollow) {
                                (view_dynamic_series_hi as TextView).setVisibility(View.VISIBLE)
                                (view_dynamic_series_follow as TextView).setVisibility(View.INVISIBLE)
                            } else {
                                (view_dynamic_series_hi as TextView).setVisibility(View.INVISIBLE)
                                (view_dynamic_series_follow as TextView).setVisibility(View.VISIBLE)
                            }
                        }
                        LogUtils.e(TAG, "strSubject ==  MOMENT 结束了")
                    }
                    "SNIPPET" -> {
                        if (item.snippet != null) {
                            val isLike = item.snippet!!.like
                            var isFollow = item.snippet!!.isFollow
                            var snippetStatistic = item.snippet!!.snippetStatistic
                            var commentCount = 0
                            var likeCount = 0
                            var shareCount = 0

                            // As for moments, a null statistic leaves all three counters at 0.
                            if (snippetStatistic != null) {
                                commentCount = snippetStatistic.commentCount //评论
                                shareCount = snippetStatistic.shareCount //分享
                                likeCount = snippetStatistic.likeCount //点赞
                            }

                            (view_dynamic_share_num as TextView?)?.setText(NumberUtil.getFormatNum(shareCount))
                            (view_dynamic_comment_num as TextView?)?.setText(NumberUtil.getFormatNum(commentCount))
                            (view_dynamic_like_num as TextView?)?.setText(NumberUtil.getFormatNum(likeCount))
                            if (isLike) {
                                (iv_dynamic_like_icon as ImageView?)?.setImageResource(R.drawable.common_svg_like_success)
                            } else {
                                (iv_dynamic_like_icon as ImageView?)?.setImageResource(R.drawable.common_svg_like)
                            }

                            if (isFollow) {
                                (view_dynamic_series_hi as TextView).setVisibility(View.VISIBLE)
                                (view_dynamic_series_follow as TextView).setVisibility(View.INVISIBLE)
                            } else {
                                (view_dynamic_series_hi as TextView).setVisibility(View.INVISIBLE)
                                (view_dynamic_series_follow as TextView).setVisibility(View.VISIBLE)
                            }
                        }
                    }
                    "COURSE" -> {
                        // Requires course and courseStatistic to be non-null, as the full bind
                        // does.
                        var isLike = item.course!!.isLike
                        (view_dynamic_share_num as TextView?)?.setText(NumberUtil.getFormatNum(item.course!!.courseStatistic.shareCount))
                        (view_dynamic_comment_num as TextView?)?.setText(NumberUtil.getFormatNum(item.course!!.courseStatistic.commentCount))
                        (view_dynamic_like_num as TextView?)?.setText(NumberUtil.getFormatNum(item.course!!.courseStatistic.likeCount))
                        if (isLike) {
                            (iv_dynamic_like_icon as ImageView?)?.setImageResource(R.mipmap.study_icon_course_detail_collected)
                        } else {
                            (iv_dynamic_like_icon as ImageView?)?.setImageResource(R.drawable.common_star_white_line)
                        }
                        // This shows the follow view, which a course row labels "立刻学习", and
                        // removes hi from layout.
                        view_dynamic_series_follow.setVisibility(View.VISIBLE)
                        view_dynamic_series_hi.setVisibility(View.GONE)

                    }
                    else -> {

                    }
                }
            }
        }
        // Runs after the manual updates in both paths, handing the same payloads to the base
        // class.
        super.convert(helper, item, payloads)
    }


    /**
     * Stub entries carry their own view type; every other item maps its subject, and for MOMENT
     * its media type, onto 0 to 5.
     */
    override fun getItemType(data: List<CommonMomentWrapperEntity>, position: Int): Int {
        val item = data[position]
        if (item is StubDynamicEntity){
            return item.stubDynamicType
        }

        val strSubject = item.subject ?: ""
        var strSnippetType = ""
        //MOMENT按媒体类型区分
        when {
            strSubject == "MOMENT" -> {
                // A MOMENT with a null moment or media type yields an empty string and falls
                // through to 0.
                strSnippetType = item.moment?.mediaType?.toString() ?: ""
            }
            else -> strSnippetType = strSubject
        }

        // Examples: MOMENT with MOMENT_IMAGE gives 1, SNIPPET gives 3, COURSE gives 5, while an
        // empty or unknown subject gives 0, so an empty subject is not typed as a course even
        // though convert fills it like one.
        return when {
            strSnippetType == MomentMediaType.MOMENT_TEXT.name || strSnippetType == "TEXT" -> 0
            strSnippetType == MomentMediaType.MOMENT_IMAGE.name || strSnippetType == "IMAGE" -> 1
            strSnippetType == MomentMediaType.MOMENT_VIDEO.name || strSnippetType == "VIDEO" -> 2
            strSnippetType == "SNIPPET" -> 3
            strSnippetType == "ROOM" -> 4
            strSnippetType == "COURSE" -> 5
            else -> 0
        }
    }

    /**
     * An empty URL returns before the callback and leaves it registered; a non-empty URL is
     * delivered once and the callback is then cleared.
     */
    fun setContentUrl(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        onContentCallBack?.callback(url)
        onContentCallBack = null
    }

}
