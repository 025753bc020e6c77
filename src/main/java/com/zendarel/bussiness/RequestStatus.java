package com.zendarel.bussiness;

/**
 * Names are lower case, so name() gives e.g. "timeout".
 */
public enum RequestStatus {
	init, start, timeout, success
}
