/*
 * Holds per-category notification switches and an update time, made Parcelable by hand. Each
 * switch is written as an int and the time as a long, and Creator reads them back by position into
 * the constructor, so the write order and the parameter order must stay in step.
 */
package com.bralatec.lib_common.helper

import android.os.Parcel
import android.os.Parcelable

data class NotificationSettings(
    /**
     * 		comment:
			评论

     */
	val comment:Boolean,
    /**
     * 		favorite:
			收藏提醒

     */
	val favorite:Boolean,
    /**
     * 		follow:
			关注用户消息

     */
	val follow:Boolean,
    /**
     * 		friendPrivateChat:
			好友私聊

     */
	val friendPrivateChat:Boolean,
    /**
     * 		friendsMoment:
			好友动态

     */
	val friendsMoment:Boolean,
    /**
     * 		friendsParty:
			好友活动

     */
	val friendsParty:Boolean,
	val notice:Boolean,
    /**
     * 		strangerPrivateChat:
			陌生人私聊

     */
	val strangerPrivateChat:Boolean,
    /**
     * 		systemMsg:
			系统通知

     */
	val systemMsg:Boolean,
    /**
     * 		updatedAt:
			更新时间

     */
	val updatedAt:Long

    ) :Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A true comment followed by a false favorite writes 1, then 0; reading compares each
            // int with zero, so any non-zero value decodes as true.
            out.writeInt(if (comment) 1 else 0)
            out.writeInt(if (favorite) 1 else 0)
            out.writeInt(if (follow) 1 else 0)
            out.writeInt(if (friendPrivateChat) 1 else 0)
            out.writeInt(if (friendsMoment) 1 else 0)
            out.writeInt(if (friendsParty) 1 else 0)
            // notice sits between friendsParty and strangerPrivateChat both here and in the
            // constructor; moving it in only one place would shift every later flag.
            out.writeInt(if (notice) 1 else 0)
            out.writeInt(if (strangerPrivateChat) 1 else 0)
            out.writeInt(if (systemMsg) 1 else 0)
            out.writeLong(updatedAt)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NotificationSettings> = Creator()
        }

        class Creator : Parcelable.Creator<NotificationSettings> {
            override fun createFromParcel(parcel: Parcel): NotificationSettings {
                return NotificationSettings(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readLong()
                )
            }

            /**
             * Returns an array of nulls of the requested size for the framework to fill.
             */
            override fun newArray(size: Int): Array<NotificationSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
