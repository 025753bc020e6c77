/*
 * Parcelable for boot-screen ad data, with no fields: nothing is written to or read from the
 * Parcel, so CREATOR always rebuilds an empty instance.
 */
package com.zendarel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 开屏广告数据
 * 
 */
public class MIGUBootScreenAdDataRef implements Parcelable {
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {


	}

	public static final Creator<MIGUBootScreenAdDataRef> CREATOR = new Creator<MIGUBootScreenAdDataRef>() {
		@Override
		public MIGUBootScreenAdDataRef createFromParcel(Parcel source) {
			return new MIGUBootScreenAdDataRef(source);
		}

		@Override
		public MIGUBootScreenAdDataRef[] newArray(int size) {
			return new MIGUBootScreenAdDataRef[size];
		}
	};


	public MIGUBootScreenAdDataRef(Parcel parcel){
	}

	/**
	 * Protected, so outside the package only subclasses can create one without a Parcel.
	 */
	protected MIGUBootScreenAdDataRef() {
	}
}
