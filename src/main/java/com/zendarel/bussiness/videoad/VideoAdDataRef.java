package com.zendarel.bussiness.videoad;

import android.os.Parcelable;

public interface VideoAdDataRef extends Parcelable {
}
