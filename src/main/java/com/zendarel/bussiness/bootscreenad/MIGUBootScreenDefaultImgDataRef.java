package com.zendarel.bussiness.bootscreenad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Uses the BootScreenNativeData Parcel layout unchanged. Its own CREATOR makes unparceling produce
 * this subclass.
 */
public class MIGUBootScreenDefaultImgDataRef extends BootScreenNativeData implements Parcelable{

    public MIGUBootScreenDefaultImgDataRef(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<MIGUBootScreenDefaultImgDataRef> CREATOR = new Creator<MIGUBootScreenDefaultImgDataRef>() {
        @Override
        public MIGUBootScreenDefaultImgDataRef createFromParcel(Parcel in) {
            return new MIGUBootScreenDefaultImgDataRef(in);
        }

        @Override
        public MIGUBootScreenDefaultImgDataRef[] newArray(int size) {
            return new MIGUBootScreenDefaultImgDataRef[size];
        }
    };
}
