package com.zendarel;

import com.zendarel.adsettings.AdServerUrls;

/**
 * This class contains the Ad SDK version
 *
 *
 */

public class SdkVersion {
	/**
	 * 获取Ad Sdk version
	 *
	 * @return Sdk version name
	 */
	public static String getSdkVersion() {
		// The suffix follows whichever host defaultHost equals, and unmatched hosts get no suffix.
		// A null defaultHost throws.
		if (AdServerUrls.defaultHost.equals(AdServerUrls.prodHost)){
			return "5.0.3_MIGU_SDK_MSJ";
		}else if (AdServerUrls.defaultHost.equals(AdServerUrls.testHost)){
			return "5.0.3_MIGU_SDK_MST";
		}
		return "5.0.3_MIGU_SDK";
	}
}
