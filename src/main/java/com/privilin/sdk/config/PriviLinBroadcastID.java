/*
 * Broadcast types 1 to 3 plus a FALSE entry, converted to and from ints by static methods. Unlike
 * LightSensorThreshold, getInt and toString agree on -1 for the FALSE entry. Any int other than 1,
 * 2 or 3 maps to BROADCAST_ID_FALSE.
 */
package com.privilin.sdk.config;

public enum PriviLinBroadcastID {
	BROADCAST_ID_FALSE(-1),
	BROADCAST_ID_1(1), // 广播类型1
	BROADCAST_ID_2(2), // 广播类型2
	BROADCAST_ID_3(3); // 广播类型3
	
	private int value;
	
	PriviLinBroadcastID(int value){
		this.value = value;
	}
	
	public static PriviLinBroadcastID getBroadcastID(int value){
		PriviLinBroadcastID broadcastID = BROADCAST_ID_FALSE;
		// Example: 0 or 4 leaves the BROADCAST_ID_FALSE default.
		if(value==1) broadcastID = BROADCAST_ID_1;
		else if(value==2) broadcastID = BROADCAST_ID_2;
		else if(value==3) broadcastID = BROADCAST_ID_3;
		return broadcastID;
	}
	
	public static int getInt(PriviLinBroadcastID broadcastID){
		// Null also falls through to the final -1.
		if(broadcastID==BROADCAST_ID_FALSE) return -1;
		else if(broadcastID==BROADCAST_ID_1) return 1;
		else if(broadcastID==BROADCAST_ID_2) return 2;
		else if(broadcastID==BROADCAST_ID_3) return 3;
		else return -1;
	}
	
	@Override
	public final String toString(){
		return String.valueOf(this.value);
	}
}
