package com.zendarel.bussiness;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface Readiness {
	public boolean isReady();
}
