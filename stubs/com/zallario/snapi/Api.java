/*
 * Stand-in for the maker's social-network library, which signs in to VK, Twitter and Facebook and
 * posts there, and can't be had. It hands the post (message and link) to Android's share sheet
 * and reports to the listener; the picture is not sent.
 */
package com.zallario.snapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class Api {

	public interface Listener {
		void onComplete(String value);

		void onError(String value);
	}

	public Api(Activity activity, Listener listener, String network, String url, String message, String picture) {
		if (!"VK".equals(network) && !"Twitter".equals(network) && !"Facebook".equals(network)) {
			listener.onError("Unknown network: " + network);
			return;
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, message + " " + url);
		activity.startActivity(Intent.createChooser(send, network));
		listener.onComplete(network);
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
