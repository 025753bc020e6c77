/*
 * Parcelable for one boot-screen ad data item, with no fields. writeToParcel writes nothing and
 * the Parcel constructor reads nothing, so a parcel round trip produces a new empty instance.
 * CREATOR lets Android rebuild it from a Parcel.
 */
package com.zendarel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 开屏广告数据的某一项
 * 
 */
public class MIGUBootScreenAdDataItemRef implements Parcelable {
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public static final Creator<MIGUBootScreenAdDataItemRef> CREATOR = new Creator<MIGUBootScreenAdDataItemRef>() {
		@Override
		public MIGUBootScreenAdDataItemRef createFromParcel(Parcel source) {
			return new MIGUBootScreenAdDataItemRef(source);
		}

		@Override
		public MIGUBootScreenAdDataItemRef[] newArray(int size) {
			return new MIGUBootScreenAdDataItemRef[size];
		}
	};

	public MIGUBootScreenAdDataItemRef(Parcel in) {
	}

	public MIGUBootScreenAdDataItemRef() {
	}

}
