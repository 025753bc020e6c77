/*
 * Holds a native ad built from a JSON object and makes it Parcelable so it can pass through a
 * Parcel and be rebuilt. NativeImgData does the parsing and storage. This class adds a getter for
 * the inherited images array, and both parcel directions defer to the superclass.
 */
package com.zendarel.bussiness.nativead;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.zendarel.adsettings.AdConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 原生大图广告
 *
 */
public class MIGUNativeBigImgDataRef extends NativeImgData implements Parcelable {
    //Implementing the Parcelable interface
    public static final Creator<MIGUNativeBigImgDataRef> CREATOR = new Creator<MIGUNativeBigImgDataRef>() {
        @Override
        public MIGUNativeBigImgDataRef createFromParcel(Parcel in) {
            return new MIGUNativeBigImgDataRef(in);
        }

        @Override
        public MIGUNativeBigImgDataRef[] newArray(int size) {
            return new MIGUNativeBigImgDataRef[size];
        }
    };


    public MIGUNativeBigImgDataRef(Parcel in) {
        super(in);
    }

    @SuppressWarnings("unused")
    public MIGUNativeBigImgDataRef(JSONObject json, Context context, AdConfig settings, String placeId) {
        super(json, context, settings, placeId);
    }

    /**
     * Returns the inherited array reference itself, so a caller that edits it changes this ad.
     */
    public JSONArray getImages() {
        return this.images;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

}
