/*
 * Wraps a ShareType and a Parcelable payload so that both travel together through a Parcel, e.g.
 * as a share dialog argument. writeToParcel writes the type's ordinal and then the payload, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.bralatec.lib_base.bean.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Content to share, passed to the share dialog as a Parcelable argument.
 */
public class ParcelableShareData<T extends Parcelable> implements Parcelable {

    private final ShareType shareType;
    private final T shareData;

    public ParcelableShareData(ShareType shareType, T shareData) {
        this.shareType = shareType;
        this.shareData = shareData;
    }

    @SuppressWarnings("unchecked")
    protected ParcelableShareData(Parcel in) {
        // The type travels as its ordinal, so ShareType's constants must keep their order, e.g.
        // ordinal 1 turns back into MOMENT. This read must also come first, as it does in
        // writeToParcel.
        shareType = ShareType.values()[in.readInt()];
        shareData = (T) in.readParcelable(getClass().getClassLoader());
    }

    public ShareType getShareType() {
        return shareType;
    }

    public T getShareData() {
        return shareData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(shareType.ordinal());
        dest.writeParcelable(shareData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParcelableShareData<?>> CREATOR = new Creator<ParcelableShareData<?>>() {
        @Override
        public ParcelableShareData<?> createFromParcel(Parcel in) {
            return new ParcelableShareData<>(in);
        }

        @Override
        public ParcelableShareData<?>[] newArray(int size) {
            return new ParcelableShareData<?>[size];
        }
    };
}
