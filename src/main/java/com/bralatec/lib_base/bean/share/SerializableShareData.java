/*
 * Wraps a ShareType and a Serializable payload as a Parcelable, so that Serializable content can
 * go where a Parcelable is needed, such as a share dialog argument. writeToParcel writes the
 * type's ordinal and then the serialized payload, and the Parcel constructor, reached through
 * CREATOR, reads them back in that order.
 */
package com.bralatec.lib_base.bean.share;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Serializable content to share, wrapped as a Parcelable argument of the share dialog.
 */
public class SerializableShareData<T extends Serializable> implements Parcelable {

    private final ShareType shareType;
    private final T shareData;

    public SerializableShareData(ShareType shareType, T shareData) {
        this.shareType = shareType;
        this.shareData = shareData;
    }

    @SuppressWarnings("unchecked")
    protected SerializableShareData(Parcel in) {
        shareType = ShareType.values()[in.readInt()];
        // Reads the payload that writeSerializable wrote. Because of erasure the cast to T is
        // unchecked, so a payload of the wrong type does not fail here but only where the value is
        // used as T.
        shareData = (T) in.readSerializable();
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
        dest.writeSerializable(shareData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SerializableShareData<?>> CREATOR = new Creator<SerializableShareData<?>>() {
        @Override
        public SerializableShareData<?> createFromParcel(Parcel in) {
            return new SerializableShareData<>(in);
        }

        @Override
        public SerializableShareData<?>[] newArray(int size) {
            return new SerializableShareData<?>[size];
        }
    };
}
