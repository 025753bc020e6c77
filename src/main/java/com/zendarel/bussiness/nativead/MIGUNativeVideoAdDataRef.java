/*
 * Implements MIGUNativeAdDataRef and Parcelable for a native video ad that carries no data. Every
 * string getter returns null, the material type is 0 and bindView does nothing. Parcelling writes
 * and reads nothing, so a rebuilt instance matches the one sent.
 */
package com.zendarel.bussiness.nativead;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.zendarel.MIGUNativeAdDataRef;

/**
 * 原生视频广告
 *
 */
public class MIGUNativeVideoAdDataRef implements MIGUNativeAdDataRef, Parcelable {
    //Implementing the Parcelable interface
    public static final Creator<MIGUNativeVideoAdDataRef> CREATOR = new Creator<MIGUNativeVideoAdDataRef>() {
        @Override
        public MIGUNativeVideoAdDataRef createFromParcel(Parcel in) {
            return new MIGUNativeVideoAdDataRef(in);
        }

        @Override
        public MIGUNativeVideoAdDataRef[] newArray(int size) {
            return new MIGUNativeVideoAdDataRef[size];
        }
    };


    /**
     * Lets this package and subclasses create an instance without a Parcel.
     */
    protected MIGUNativeVideoAdDataRef() {
    }

    public MIGUNativeVideoAdDataRef(Parcel in) {
    }

    @Override
    public int getMaterialType() {
        // Returns 0 for every instance, since no field holds a type.
        return 0;
    }

    public String getTitle() {
        return null;
    }

    public String getDesc() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // nothing to write: the Parcel constructor reads no fields
    }

    public String getAdOwner() {
        return null;
    }

    public String getButtonText() {
        return null;
    }

    /**
     * Binds nothing, so the given view keeps whatever it already shows.
     */
    public void bindView(View view) {

    }


}
