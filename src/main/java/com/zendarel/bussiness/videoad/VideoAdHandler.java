package com.zendarel.bussiness.videoad;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zendarel.AdLoadListener;
import com.zendarel.MIGUAdError;

import java.util.ArrayList;

/**
 * 视频广告服务回复的消息处理器
 * 
 */
public class VideoAdHandler extends Handler {

	public AdLoadListener	listener	= null;

	public VideoAdHandler() {
		super(Looper.getMainLooper());
	}

	public void dispatch(int what, Object value) {
		Message message = obtainMessage(what, value);
		sendMessage(message);
	}

	public void setListener(AdLoadListener listener) {
		this.listener = listener;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			listener.onAdLoaded((ArrayList) msg.obj);
			break;

		case 1:
			listener.onAdFailed((MIGUAdError) msg.obj);
			break;
			
		default:
			break;
		}
	}

}
