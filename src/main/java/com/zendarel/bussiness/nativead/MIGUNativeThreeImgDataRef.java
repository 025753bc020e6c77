/*
 * Holds a native ad built from a JSON object by NativeImgData and makes it Parcelable for passing
 * through a Parcel. It declares no fields or getters of its own. Both parcel directions defer to
 * the superclass, so what is written is read back in the same order.
 */
package com.zendarel.bussiness.nativead;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.zendarel.adsettings.AdConfig;

import org.json.JSONObject;

/**
 * 原生三图广告
 *
 */
public class MIGUNativeThreeImgDataRef extends NativeImgData implements Parcelable {
    //Implementing the Parcelable interface
    public static final Creator<MIGUNativeThreeImgDataRef> CREATOR = new Creator<MIGUNativeThreeImgDataRef>() {
        @Override
        public MIGUNativeThreeImgDataRef createFromParcel(Parcel in) {
            return new MIGUNativeThreeImgDataRef(in);
        }

        @Override
        public MIGUNativeThreeImgDataRef[] newArray(int size) {
            return new MIGUNativeThreeImgDataRef[size];
        }
    };

    public MIGUNativeThreeImgDataRef(Parcel in) {
        super(in);
    }

    /**
     * Protected, so JSON-based construction is open only to this package and subclasses.
     * Elsewhere, instances come from a Parcel.
     */
    protected MIGUNativeThreeImgDataRef(JSONObject json, Context context, AdConfig settings, String placeId) {
        super(json, context, settings, placeId);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

}
