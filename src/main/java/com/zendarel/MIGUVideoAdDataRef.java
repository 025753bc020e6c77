/*
 * Implements VideoAdDataRef and Parcelable with no state. Every getter returns null, and every
 * action such as registerView, handleClick, reportExposure or release does nothing. Parceling
 * writes and reads nothing, so callers get null URLs and titles and never receive listener
 * callbacks from this object.
 */
package com.zendarel;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.zendarel.bussiness.videoad.VideoAdDataRef;

/**
 * 视频广告数据类，各方法均为空实现
 * 
 */
public class MIGUVideoAdDataRef implements VideoAdDataRef, Parcelable {

	/**
	 * Rebuilds an empty instance; the contents of the Parcel are ignored.
	 */
	public static final Creator<MIGUVideoAdDataRef> CREATOR = new Creator<MIGUVideoAdDataRef>() {
		@Override
		public MIGUVideoAdDataRef createFromParcel(Parcel source) {
			return new MIGUVideoAdDataRef(source);
		}

		@Override
		public MIGUVideoAdDataRef[] newArray(int size) {
			return new MIGUVideoAdDataRef[size];
		}
	};

	/**
	 * Protected, so outside the package only subclasses can create one without a Parcel.
	 */
	protected MIGUVideoAdDataRef() {
	}

	public MIGUVideoAdDataRef(Parcel in) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	@Override
	public String getIconUrl() {
		return null;
	}

	@Override
	public String getImageUrl() {
		return null;
	}

	@Override
	public String getVideoDescription() {
		return null;
	}

	/**
	 * The listener is discarded and never stored, so it receives no callbacks from here.
	 */
	@Override
	public void setAdListener(MiguAdListener listener) {
	}

	@Override
	public void registerView(View view) {
	}

	@Override
	public void handleClick() {

	}

	@Override
	public void reportExposure() {
	}

	@Override
	public void release() {
	}

	
	@Override
	public void reportEvent(String eventName, String label) {
	}

	@Override
	public void unregisterView(View view) {
	}

	@Override
	public String getVideoUrl() {
		return null;
	}

	@Override
	public String getVideoTitle() {
		return null;
	}
}
