/*
 * Bundles the four player sub-configurations, each created once in the constructor. The getters
 * return the live objects, so callers edit settings in place, while setLogoConfig stores a clone
 * of its argument instead.
 */
package com.ixvevik.player.playerConfig;

public class MGPlayerConfig {
	private MGPlayerPropertyConfig mPlayerConfig;
	private MGDolbyConfig mDolbyConfig;
	private MGCDNConfig mCDNConfig;
	private MGSequenceConfig mgLogoConfig;

	public MGPlayerConfig() {
		mCDNConfig = new MGCDNConfig();
		mPlayerConfig = new MGPlayerPropertyConfig() ;
		mDolbyConfig = new MGDolbyConfig();
		mgLogoConfig = new MGSequenceConfig();
	}
	public MGCDNConfig getCDNConfig() { return mCDNConfig; }
	public MGDolbyConfig getDolbyConfig() { return mDolbyConfig; }
	public MGSequenceConfig getLogoConfig() { return mgLogoConfig; }
	public MGPlayerPropertyConfig getPlayerPropertyConfig() { return mPlayerConfig; }
	public void setLogoConfig(MGSequenceConfig logo) {
		// A null argument empties the current logo list instead of nulling the field, so
		// getLogoConfig still returns a usable object.
		if (null == logo) {
			mgLogoConfig.logoInfos.clear();
			return;
		}
		mgLogoConfig = (MGSequenceConfig)logo.clone();
	}
}
