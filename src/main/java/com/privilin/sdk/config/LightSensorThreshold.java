/*
 * Light levels 1 to 5 plus a FALSE entry, with static getThreshold overloads converting between
 * ints and constants. The conversions are not symmetric: ints outside 1 to 5 become
 * DARK_LEVEL_FALSE, which converts back to 255, while toString gives "-1". Example:
 * getThreshold(7) gives DARK_LEVEL_FALSE, and getThreshold of that gives 255.
 */
package com.privilin.sdk.config;

public enum LightSensorThreshold {
	DARK_LEVEL_FALSE(-1),
	DARK_LEVEL_1(1), // 光照感应值1
	DARK_LEVEL_2(2), // 光照感应值2
	DARK_LEVEL_3(3), // 光照感应值3
	DARK_LEVEL_4(4), // 光照感应值4
	DARK_LEVEL_5(5); // 光照感应值5
	
	private int value;
	
	LightSensorThreshold(int value){
		this.value = value;
	}
	
	public static int getThreshold(LightSensorThreshold threshold){
		// DARK_LEVEL_FALSE and null both fall through to 255.
		if(threshold==DARK_LEVEL_1) return 1;
		else if(threshold==DARK_LEVEL_2) return 2;
		else if(threshold==DARK_LEVEL_3) return 3;
		else if(threshold==DARK_LEVEL_4) return 4;
		else if(threshold==DARK_LEVEL_5) return 5;
		else return 255;
	}
	
	public static LightSensorThreshold getThreshold(int value){
		LightSensorThreshold threshold = DARK_LEVEL_FALSE;
		switch(value){
		case 1:
			threshold = DARK_LEVEL_1;
			break;
			
		case 2:
			threshold = DARK_LEVEL_2;
			break;
			
		case 3:
			threshold = DARK_LEVEL_3;
			break;
	
		case 4:
			threshold = DARK_LEVEL_4;
			break;
	
		case 5:
			threshold = DARK_LEVEL_5;
			break;
		// Zero, negative numbers and values above 5 keep the DARK_LEVEL_FALSE default.
		default:
			break;
		}
		return threshold;
	}
	
	@Override
	public final String toString(){
		return String.valueOf(this.value);
	}
}
