package com.zendarel.bussiness;

/**
 * Callback an ad container keeps: asked whether its ad is ready, and told to release it when the
 * container leaves the window.
 */
public interface Readiness {
	public boolean isReady();

	public void release();
}
