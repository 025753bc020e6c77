/*
 * Holds a native ad built from a JSON object by NativeImgData and makes it Parcelable for passing
 * through a Parcel. It adds no fields or getters of its own. Writing and reading both defer to the
 * superclass, so the field order stays the same in both directions.
 */
package com.zendarel.bussiness.nativead;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.zendarel.adsettings.AdConfig;

import org.json.JSONObject;

/**
 * 原生小图广告
 *
 */
public class MIGUNativeSmallImgDataRef extends NativeImgData implements Parcelable {
    //Implementing the Parcelable interface
    public static final Creator<MIGUNativeSmallImgDataRef> CREATOR = new Creator<MIGUNativeSmallImgDataRef>() {
        @Override
        public MIGUNativeSmallImgDataRef createFromParcel(Parcel in) {
            return new MIGUNativeSmallImgDataRef(in);
        }

        @Override
        public MIGUNativeSmallImgDataRef[] newArray(int size) {
            return new MIGUNativeSmallImgDataRef[size];
        }
    };

    public MIGUNativeSmallImgDataRef(Parcel in) {
        super(in);
    }

    /**
     * Protected, so only this package and subclasses can build the ad from JSON. Other code
     * rebuilds it from a Parcel.
     */
    protected MIGUNativeSmallImgDataRef(JSONObject json, Context context, AdConfig settings, String placeId) {
        super(json, context, settings, placeId);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

}
