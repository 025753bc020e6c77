/*
 * Describes logo overlays of three kinds (opening, ending and banner) as a list of SeqInfo
 * entries. Each entry gives an image path, a duration, an alignment and scale factors.
 * MGPlayerConfig keeps one instance and replaces it with a clone, and toString joins the entries
 * for logging.
 */
package com.ixvevik.player.playerConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MGSequenceConfig implements Cloneable {
	public static final double DEFAULT_HORIZON_PADDING_SCALE = .047; // 基于视频宽的水平偏移
	public static final double DEFAULT_VERTICAL_PADDING_SCALE = .083; // 基于视频高度的垂直偏移
	public static final double DEFAULT_SCALE = .333;
	public static final int DEFAULT_DURATION_MSEC = 1500;
	/**
	 * Fixed-size list from Arrays.asList, so calling add or remove on it throws
	 * UnsupportedOperationException.
	 */
	public static final List<String> sLogoFileTypes = Arrays.asList(".jpg", ".png", ".gif");

	public enum SeqAlignment {
		CENTRAL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, CUSTOM
	}

	public enum SeqType {
		OPENING_LOGO, ENDING_LOGO, BANNER_LOGO
	}

	public MGSequenceConfig() {
		logoInfos = new ArrayList<SeqInfo>();
	}

	public static final class SeqInfo implements Cloneable {
		public String path = "";
		public SeqType type;
		public int duration = DEFAULT_DURATION_MSEC;
		public SeqAlignment alignment;
		public double scale = DEFAULT_SCALE;
		public double paddingScaleH = DEFAULT_HORIZON_PADDING_SCALE;
		public double paddingScaleV = DEFAULT_VERTICAL_PADDING_SCALE;

		/**
		 * super.clone copies every field, including duration and the scale doubles. path is then
		 * given a fresh String and the enum fields are set to the same constants. A null path
		 * would make new String(path) throw NullPointerException.
		 */
		@Override
		protected Object clone() {
			SeqInfo retObj = null;
			try {
				retObj = (SeqInfo) super.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			retObj.path = new String(path);
			retObj.type = type;
			retObj.alignment = alignment;
			return retObj;
		}
		
		public String toString() {
			String str = "path=" + path + "\n";
			str += "type=" + type + "\n";
			str += "duration=" + duration + "\n";
			str += "alignment=" + alignment + "\n";
			str += "scale=" + scale + "\n";
			str += "paddingScaleH=" + paddingScaleH + "\n";
			str += "paddingScaleV=" + paddingScaleV + "\n";
			return str;
		}
	}

	public ArrayList<SeqInfo> logoInfos;
	
	
	/**
	 * Copies the list itself, so adding or removing entries on the clone leaves the source list
	 * untouched. The entries are still the same SeqInfo objects.
	 */
	@Override
	public Object clone() {
		MGSequenceConfig retObj = null;
		try {
			retObj = (MGSequenceConfig) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		retObj.logoInfos = new ArrayList<SeqInfo>(logoInfos);
		return retObj;
	}
	
	/**
	 * Returns an empty string when logoInfos is empty; otherwise a newline comes before each
	 * entry's text.
	 */
	public String toString() {
		String str = "";
		for(SeqInfo info : logoInfos) {
			str += "\n"; 
			str += info.toString(); 
		}
		
		return str;
	}
}
