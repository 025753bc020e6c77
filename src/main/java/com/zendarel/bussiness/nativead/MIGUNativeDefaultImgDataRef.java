/*
 * Holds a native ad built from a JSON object by NativeImgData and makes it Parcelable. It adds
 * only a getter for the inherited image string. Writing to and reading from a Parcel both defer to
 * the superclass, so the field order matches on both sides.
 */
package com.zendarel.bussiness.nativead;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.zendarel.adsettings.AdConfig;

import org.json.JSONObject;

/**
 * 原生默认图片广告
 *
 */
public class MIGUNativeDefaultImgDataRef extends NativeImgData implements Parcelable {
    //Implementing the Parcelable interface
    public static final Creator<MIGUNativeDefaultImgDataRef> CREATOR = new Creator<MIGUNativeDefaultImgDataRef>() {
        @Override
        public MIGUNativeDefaultImgDataRef createFromParcel(Parcel in) {
            return new MIGUNativeDefaultImgDataRef(in);
        }

        @Override
        public MIGUNativeDefaultImgDataRef[] newArray(int size) {
            return new MIGUNativeDefaultImgDataRef[size];
        }
    };

    public MIGUNativeDefaultImgDataRef(Parcel in) {
        super(in);
    }

    /**
     * Protected, so code outside this package and its subclasses can only get an instance from a
     * Parcel, through CREATOR.
     */
    protected MIGUNativeDefaultImgDataRef(JSONObject json, Context context, AdConfig settings, String placeId) {
        super(json, context, settings, placeId);
    }


    public String getImage() {
        return this.image;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

}
