/*
 * Runs on the Analytics executor: requests a token, logs the result, then posts message 3 to
 * TimerHandler whether or not the request succeeded.
 */
package app.sdk;

import analytics.buffer.FileLogger;
import app.sdk.session.TokenHelper;

final class TokenTask implements Runnable {

	@Override
	public void run() {
		boolean requestToken = TokenHelper.getInstance().requestToken(null);
		
		FileLogger.logInfo("----本地校验+获取token---->>"+requestToken);
		Analytics.timerHandler.sendEmptyMessage(3);
	}

}
