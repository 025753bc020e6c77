package com.ixvevik.player;

import com.ixvevik.player.view.MGTimedText;

/**
 * MGMediaPlayer回调函数
 */
public interface IMGPlayerListener {
	/**
	 * 播放器异步准备完成后回调，此后才会真正开始播放。
	 * 详细的加载信息需要通过onInfo回调获取。
	 * @param iMgPlayer
	 */
	void onPrepared(IMGPlayer iMgPlayer);

	/**
	 * 渲染宽高变化的回调，回调时通知用户当前的渲染（纹理）尺寸、sar信息。
	 * @param iMgPlayer
	 * @param width 宽
	 * @param height 高
	 * @param sarNum sar.num
	 * @param sarDen sar.den
	 */
	void onVideoSizeChanged(IMGPlayer iMgPlayer, int width,
                            int height, int sarNum, int sarDen);

	/**
	 * 播放结束
     * @param iMgPlayer
     */
	void onCompletion(IMGPlayer iMgPlayer, int errid);

	/**
	 * AI信息回调
	 * 
	 * @param iMgPlayer
	 * @param type
	 * @param info
	 */
	void onAIInfo(IMGPlayer iMgPlayer, int type, String info);

	/**
	 * 定位完成后回调这个函数
     * @param iMgPlayer
     */
	void onSeekComplete(IMGPlayer iMgPlayer);

	/**
	 * 即将播放结束
	 * 
	 * @param iMgPlayer
	 */
	void onPreCompletion(IMGPlayer iMgPlayer);

	/**
	 * 播放进度回调
	 * 
	 * @param iMgPlayer
	 * @param percent 播放进度
	 */
	void onPlayPercent(IMGPlayer iMgPlayer, int percent);

	/**信息反馈
	 * 网络消息以及各种播放器内部反馈消息。
	 * 
	 * @param iMgPlayer
	 * @param what  消息类型
	 * @param extra
	 * @return
	 */
	boolean onInfo(IMGPlayer iMgPlayer, int what, int extra);

	/**
	 * 码率切换请求回调
	 * @param iMgPlayer
	 * @param width
	 * @param bitrate
	 * @return
	 */
	boolean onBitrateChangeReq(IMGPlayer iMgPlayer,
                               int width, int bitrate);

	/**
	 * 缓冲进度更新回调
	 * 
	 * @param iMgPlayer
	 * @param percent 缓冲进度
	 */
	void onBufferingUpdate(IMGPlayer iMgPlayer, int percent);

	/**
	 * 音频渲染数据回调
	 * 
	 * @param iMgPlayer
	 * @param params
	 */
	void onAudioRenderDataCallback(IMGPlayer iMgPlayer,
                                   byte[] params);

	/**
	 * 数据回调，数据类型在第二参数
	 * 
	 * @param iMgPlayer
	 * @param type
	 * @param frameLen
	 * @param frameData
	 * @return
	 */
	boolean dataCallback(IMGPlayer iMgPlayer, int type,
                         int frameLen, byte[] frameData);
	/**
	 * 字幕回调，获取字幕文字
	 * @param iMgPlayer
	 * @param timedText
	 */
	void onTimedText(IMGPlayer iMgPlayer,MGTimedText timedText);


	/**
	 * 播放过程中发生错误时会调用这个函数
	 * @param iMgPlayer
	 * @param what
	 * @param extra
	 * @return
	 */
	boolean onError(IMGPlayer iMgPlayer, int what, int extra);
}
