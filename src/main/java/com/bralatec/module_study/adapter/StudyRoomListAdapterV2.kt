/*
 * Binds study-room cards that show a room name, a learner count, a cover image from the playing
 * film, and up to three member avatars. Each layout holds two alternative info blocks, each with
 * its own count text and avatar slots. The row at adapter position 1 shows a different block from
 * every other row, and convert fills both blocks in full so that whichever one is visible is
 * correct.
 */
package com.bralatec.module_study.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.room.RoomEntity
import com.bralatec.lib_base.bean.user.UserEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.module_study.R

/**
 * 房间列表展示
 *
 */
class StudyRoomListAdapterV2 :
    BaseQuickAdapter<RoomEntity, BaseViewHolder>(R.layout.study_adapter_room_list_v2) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RoomEntity) {
        val bindingAdapterPosition = holder.bindingAdapterPosition
        // The row at position 1 limits its name to one line, and all other rows allow two.
        holder.getView<TextView>(R.id.tvName).setLines(1.takeIf { bindingAdapterPosition == 1 } ?: 2)
        // At position 1, llInfo1 is hidden and llInfo2 is shown. At any other position, llInfo2 is
        // hidden and llInfo1 is shown.
        holder.setGone(R.id.llInfo1,bindingAdapterPosition == 1)
            .setGone(R.id.llInfo2,bindingAdapterPosition != 1)
        val view = holder.getView<ImageView>(R.id.ivImage)
        view.load(item.playingFilm?.coverUrl(),R.mipmap.common_video_placeholder,R.mipmap.common_video_placeholder,R.mipmap.common_video_placeholder,false)
        // Clamps negative member counts to 0 before they are formatted, so a count of -3 displays
        // as 0.
        var memberCount = if (item.memberCount > 0) item.memberCount else 0
        holder.setText(R.id.tvName,item.name)
            .setText(R.id.tvNumber1,"${StringUtil.getCommentNum(memberCount)}人已学")
            .setText(R.id.tvNumber2,"${StringUtil.getCommentNum(memberCount)}人已学")
        // Fills avatar slots 1 to 3 from the first three room users. A slot with no user is passed
        // null and hidden, so a room with two users shows two avatars.
        populateUser(
            item.roomUsers.takeIf { it.size>0 }?.get(0),
            holder.getView(R.id.ivAvatar1_1),
            holder.getView(R.id.ivAvatar2_1)
        )
        populateUser(
            item.roomUsers.takeIf { it.size>1 }?.get(1),
            holder.getView(R.id.ivAvatar1_2),
            holder.getView(R.id.ivAvatar2_2)
        )
        populateUser(
            item.roomUsers.takeIf { it.size>2 }?.get(2),
            holder.getView(R.id.ivAvatar1_3),
            holder.getView(R.id.ivAvatar2_3)
        )
    }

    /**
     * Applies the same user to the matching avatar in both info blocks, because either block may
     * be the visible one.
     */
    private fun populateUser(
        user: UserEntity?,
        ivAvatar1: ImageView,
        ivAvatar2: ImageView
    ) {
        ivAvatar1.visibility = if (user == null) View.GONE else View.VISIBLE
        ivAvatar2.visibility = if (user == null) View.GONE else View.VISIBLE
        // The image still loads into a hidden view when the user is null, with the default avatar
        // used as its fallback.
        ivAvatar1.load(
            user?.avatar,
            R.drawable.common_default_avatar,
            R.drawable.common_default_avatar,
            R.drawable.common_default_avatar,
            false
        )
        ivAvatar2.load(
            user?.avatar,
            R.drawable.common_default_avatar,
            R.drawable.common_default_avatar,
            R.drawable.common_default_avatar,
            false
        )
    }

}
