package com.zendarel.encryptor;

import android.content.Context;

import com.bangcle.andJni.JniLib1563525039;

/**
 * 获取请求签名
 **/

public class MGSDKEncryptor {

	static {
		System.loadLibrary("mgsdkencryptor");
	}

	public MGSDKEncryptor() {

	}

	public native String[] getSignFromNative(Context context, String clientID);

	public String[] getMiGuSign(Context context, String imsi) {
		return (String[]) JniLib1563525039.cL(this, context, imsi, 0);
	}
}
