package com.zallario.guesscity;

import android.app.Activity;

/**
 * Base of every screen: the store this build is for, and the link and text that the share
 * buttons post.
 */
public class TrackingActivity extends Activity {
	// This is the Google Play build.
	public static final boolean GooglePlayStore = true;
	private String sharingURL;
	private String sharingMessage;

	public void setSharingURL(String url) {
		sharingURL = url;
	}

	public String getSharingURL() {
		return sharingURL;
	}

	public void setSharingMessage(String message) {
		sharingMessage = message;
	}

	public String getSharingMessage() {
		return sharingMessage;
	}
}
