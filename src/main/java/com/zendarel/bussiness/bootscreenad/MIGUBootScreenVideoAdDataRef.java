package com.zendarel.bussiness.bootscreenad;

import android.os.Parcel;
import android.os.Parcelable;

import com.zendarel.MIGUBootScreenAdDataItemRef;

/**
 * Base for video boot-screen items such as BootScreenVideoData, which reach it through the
 * protected no-argument constructor.
 */
public class MIGUBootScreenVideoAdDataRef extends MIGUBootScreenAdDataItemRef implements Parcelable {

    protected MIGUBootScreenVideoAdDataRef() {
        super();
    }

    public MIGUBootScreenVideoAdDataRef(Parcel in) {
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

    public static final Creator<MIGUBootScreenVideoAdDataRef> CREATOR = new Creator<MIGUBootScreenVideoAdDataRef>() {
        @Override
        public MIGUBootScreenVideoAdDataRef createFromParcel(Parcel in) {
            return new MIGUBootScreenVideoAdDataRef(in);
        }

        @Override
        public MIGUBootScreenVideoAdDataRef[] newArray(int size) {
            return new MIGUBootScreenVideoAdDataRef[size];
        }
    };
}
