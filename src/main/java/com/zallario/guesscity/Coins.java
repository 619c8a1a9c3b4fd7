/*
 * Shows the bonus-coins screen, where the player earns coins by rating the app, sharing on
 * Facebook, Twitter or VK, or claiming a daily bonus from a server. The coin total lives in shared
 * preferences under "Scores" and is read and written through Menu.getDefaults/setDefaults;
 * per-bonus flags ("RateApp", "FbBonus", "TwiBonus", "VkBonus") hold "1" while still unclaimed and
 * "0" once used. Each time the activity is created or resumed, a getHTML task posts to a check
 * URL, and only a "checked" reply re-enables the buttons through unBlockButtons. Any other reply
 * blocks them and shows a dialog that closes the screen.
 */
package com.zallario.guesscity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.facebook.Session;
import com.zallario.snapi.Api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.UUID;

public class Coins extends TrackingActivity implements View.OnClickListener {

	Button rateapp, fbbonus, twibonus, vkbonus, daybonus;
	FrameLayout rateappf;
	/**
	 * In-memory copy of the stored coin total; every award adds to it and then writes the whole
	 * value back with setScores.
	 */
	int Points;
	String RateApp, FbBonus, TwiBonus, VkBonus;
	/**
	 * Static, so it keeps the last computed value across instances; it is sent as the daily-bonus
	 * request body.
	 */
	private static String deviceId;
	
	private Api.Listener callbacktw;
	private Api.Listener callbackfb;
	private Api.Listener callbackvk;

	private ProgressDialog progressDialog;
	private String appName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.coins);
		
		appName = getPackageName();
		
		final TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);

		final String tmDevice, tmSerial, androidId;
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

		// Builds a stable per-device ID from hashes: the Android ID hash fills the high 64 bits,
		// and the device ID hash shifted left 32 is OR-ed with the SIM serial hash for the low
		// bits. A null read becomes the text "null" through string concatenation, so it still
		// hashes.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
		deviceId = deviceUuid.toString();
		
		// The shared link points to the Play Store page or to the studio page, depending on the
		// inherited GooglePlayStore flag.
		if (GooglePlayStore) {
			setSharingURL("http://play.google.com/store/apps/details?id="+appName);
		} else {
			setSharingURL("http://studio.example/android/"+appName);
		}
		setSharingMessage(getResources().getString(R.string.menu_sharing));
		
		progressDialog = new ProgressDialog(Coins.this, ProgressDialog.THEME_HOLO_DARK);
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  // Hide progress window title
		progressDialog.setMessage(getResources().getString(R.string.wait));
		
		// getDefaults returns "1" when "Scores" was never written, and a full reset also writes
		// "1", so a stored 1 is treated as a new player who starts with 100 coins.
		Points = Integer.parseInt(Menu.getDefaults("Scores", Coins.this));
		if (Points == 1 ) {
			Points = 100;
		}
		
		rateappf = (FrameLayout) findViewById(R.id.rateappf);
		rateapp = (Button) findViewById(R.id.rateapp);
		fbbonus = (Button) findViewById(R.id.fbbonus);
		twibonus = (Button) findViewById(R.id.twibonus);
		vkbonus = (Button) findViewById(R.id.vkbonus);
		daybonus = (Button) findViewById(R.id.daybonus);
		
		rateapp.setOnClickListener(this);
		fbbonus.setOnClickListener(this);
		twibonus.setOnClickListener(this);
		vkbonus.setOnClickListener(this);
		daybonus.setOnClickListener(this);
	
		
		// Each listener maps its network to an onCallback type: Facebook 2, Twitter 0, VK 1.
		callbackfb = new Api.Listener() {
			@Override
			public void onComplete(String value) {
				onCallback(2);
			}
			public void onError(String value) {
				Api.showToast(Coins.this, "An error has occurred. Please try again later.");
			}
		};
		
        callbacktw = new Api.Listener() {
			@Override
			public void onComplete(final String value) {
				// Only the Twitter completion is posted to the UI thread before touching buttons
				// and preferences.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						onCallback(0);
					}
				});
			}
			public void onError(String value) {
				Api.showToast(Coins.this, "An error has occurred. Please try again later.");
			}
		};
		
		callbackvk = new Api.Listener() {
			@Override
			public void onComplete(String value) {
				onCallback(1);
			}
			public void onError(String value) {
				Api.showToast(Coins.this, "An error has occurred. Please try again later.");
			}
		};
		
		
		// Outside the Play Store build, the whole rate-app frame is removed, which matches onClick
		// ignoring the rate button in that case.
		if (!GooglePlayStore) {
			rateappf.setVisibility(View.GONE);
		}
		// Buttons keep their layout state until this check answers in getHTML.onPostExecute.
		new getHTML().execute("http://apps.studio.example/engine/checkInternetConnection.php", "", "checkInternetConnection"); // Check internet connection
	}
	
	/**
	 * Awards 200 coins for a completed share, for example 100 becomes 300, then disables that
	 * network's button and stores "0" in its flag so unBlockButtons keeps it disabled on later
	 * visits.
	 */
	private void onCallback(int type)
	{
		Points += 200;
		setScores (Points);
		if (type == 0)
		{
			twibonus.setEnabled(false);
			Menu.setDefaults("TwiBonus", "0", Coins.this);
		}
		else if (type == 1)
		{
			vkbonus.setEnabled(false);
			Menu.setDefaults("VkBonus", "0", Coins.this);
		}
		else if (type == 2)
		{
			fbbonus.setEnabled(false);
			Menu.setDefaults("FbBonus", "0", Coins.this);
		}
		Api.showToast(Coins.this, "+200 " + getResources().getString(R.string.coins));
	}

	/**
	 * For Facebook/Twitter (fb true), returns a relative image path: "<language>/icon.png" for ru,
	 * de, it, fr, en and es, and plain "icon.png" for any other language; for example German gives
	 * "de/icon.png". For VK (fb false), returns a fixed identifier string chosen per language,
	 * with the English one as the fallback.
	 */
	private String getIcon(boolean fb)
	{
		String icon = "";
		String l = Locale.getDefault().getLanguage();
		if (fb)
		{
			icon = l+"/icon.png";
		}
		if ("ru".equals(l))
		{
			if (!fb)
			{
				icon = "206172217_314436013";
			}
		} else if ("de".equals(l)) {
			if (!fb)
			{
				icon = "206172217_314437018";
			}
		} else if ("it".equals(l)) {
			if (!fb)
			{
				icon = "206172217_314440234";
			}
		} else if ("fr".equals(l)) {
			if (!fb)
			{
				icon = "206172217_314440226";
			}
		} else if ("en".equals(l)) {
			if (!fb)
			{
				icon = "206172217_314437153";
			}
		} else if ("es".equals(l)) {
			if (!fb)
			{
				icon = "206172217_314436006";
			}
		} else {
			if (fb)
			{
				icon = "icon.png";
			}
			else
			{
				icon = "206172217_314437153";
			}
		}
		
		return icon;
	}
	
    /**
     * First enables every button, then disables each bonus whose stored flag is not "1". The daily
     * bonus is never disabled here, since it has no flag.
     */
    void unBlockButtons() {
    	daybonus.setEnabled(true); 
    	rateapp.setEnabled(true); 
    	fbbonus.setEnabled(true); 
    	twibonus.setEnabled(true); 
    	vkbonus.setEnabled(true);
    	
    	RateApp = Menu.getDefaults("RateApp", Coins.this);
    	FbBonus = Menu.getDefaults("FbBonus", Coins.this);
    	TwiBonus = Menu.getDefaults("TwiBonus", Coins.this);
    	VkBonus = Menu.getDefaults("VkBonus", Coins.this);
    	
    	if (!RateApp.equals("1")) {
    		rateapp.setEnabled(false);
    	}
        if (!FbBonus.equals("1")) {
        	fbbonus.setEnabled(false);
        }
        if (!TwiBonus.equals("1")) {
        	twibonus.setEnabled(false);
        }
        if (!VkBonus.equals("1")) {
        	vkbonus.setEnabled(false);
        }
    }
    
	/**
	 * Disables all five buttons, so no bonus can be requested while offline.
	 */
	void BlockButtons() {
		daybonus.setEnabled(false); 
    	rateapp.setEnabled(false); 
    	fbbonus.setEnabled(false); 
    	twibonus.setEnabled(false); 
    	vkbonus.setEnabled(false);
    }
	
	@Override
	public void onClick(View v) {
		
		// The coins (300) are credited and saved before the store opens. It tries the market:
		// scheme first and falls back to the web URL when no app handles it, then stores "0" so
		// the button stays disabled.
		if (v.getId() == R.id.rateapp && GooglePlayStore) {
			Points += 300;
			setScores (Points);
			try {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id="+appName)));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="+appName)));
			}
			rateapp.setEnabled(false);
			Menu.setDefaults("RateApp", "0", Coins.this);

		} else if (v.getId() == R.id.fbbonus) {
			// Creating the Api object starts the share; the outcome comes back through callbackfb.
			new Api(Coins.this, callbackfb, "Facebook", getSharingURL(), getSharingMessage(), "http://apps.studio.example/apps/com.zallario.guesscity/images/"+getIcon(true));
		} else if (v.getId() == R.id.twibonus) {
			new Api(Coins.this, callbacktw, "Twitter", getSharingURL(), getSharingMessage(), "http://apps.studio.example/apps/com.zallario.guesscity/images/"+getIcon(true));
		} else if (v.getId() == R.id.vkbonus) {
			// VK gets the bare identifier from getIcon(false) rather than a full image URL.
			new Api(Coins.this, callbackvk, "VK", getSharingURL(), getSharingMessage(), getIcon(false));
		} else if (v.getId() == R.id.daybonus) {
			// Task arguments are URL, form body and tag; the tag "getBonus" selects the reply
			// handling in onPostExecute.
			new getHTML().execute("http://apps.studio.example/apps/com.zallario.guesscity/getBonus.php", "deviceId="+deviceId, "getBonus");
		} 
		
	}
	
	/**
	 * Called when the connection check fails or any request yields "error"; the dialog's button
	 * closes the activity.
	 */
	public void FailedInetConnection() {
    	BlockButtons();
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				Coins.this);
		alertDialogBuilder
				.setMessage(getResources().getString(R.string.internet_connection))
				.setPositiveButton(getResources().getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int id) {
								FinishHim();
							}
						});
		AlertDialog alertDialog = alertDialogBuilder.create();
		// Skips showing the dialog if the activity is already closing.
		if (!isFinishing()){ 
			alertDialog.show();
		}
    }

	/**
	 * Stored as text, because every reader parses it back with Integer.parseInt.
	 */
	private void setScores (int Points) {
		Menu.setDefaults("Scores", String.valueOf(Points), Coins.this);
	}
	
	// Get data from server (HTML page)
    public String get_data(String urlsite, String postparam) throws IOException {
        // Stays "error" if any step inside the try throws, since the empty catch swallows the
        // exception; callers treat that exact string as a network failure.
        String result = "error";
        HttpURLConnection hpCon = null;
        InputStreamReader rd = null;

        try {
            final URL hp = new URL(urlsite);
            hpCon = (HttpURLConnection) hp.openConnection();
            hpCon.setRequestMethod("POST");
            hpCon.setRequestProperty("User-Agent", "Guess City for Android");
            hpCon.setRequestProperty("Content-Language", "ru-RU");
            hpCon.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            hpCon.setDoOutput(true);
            hpCon.setDoInput(true);
            hpCon.connect();
            OutputStream os = hpCon.getOutputStream();
            // The form body is encoded with the platform default charset and sent as-is, with no
            // URL-encoding here.
            os.write(postparam.getBytes());
            os.flush();
            os.close();
            rd = new InputStreamReader(hpCon.getInputStream());
            final StringBuilder allpage = new StringBuilder();
            char[] buffer = new char[40000];
            int n = 0;
            // read returns -1 at end of stream, which ends the loop, while a read of 0 characters
            // appends nothing.
            while (n >= 0)
            {
                n = rd.read(buffer, 0, buffer.length);
                if (n > 0)
                {
                    allpage.append(buffer, 0, n);
                }
            }
            result = allpage.toString();
        } catch (Exception e) {
        } finally {
            // Closing the reader can throw IOException, which leaves the method and is why it
            // declares the exception; the connection is still disconnected only if that close
            // succeeds.
            if (rd != null) {
                rd.close();
            }
            if (hpCon != null) {
                hpCon.disconnect();
            }
        }
        return result;
    }
    
    /**
     * Passes activity results to the active Facebook session so a login started by the Facebook
     * share can finish.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
       super.onActivityResult(requestCode, resultCode, data);

       Session session = Session.getActiveSession();
       if (session != null) {
           session.onActivityResult(this, requestCode, resultCode, data);
       }
    }
    
	// Background code (Asynchronous task)

	class getHTML extends AsyncTask<String, Integer, String> {
		/**
		 * Holds the tag passed as the third argument; onPostExecute reads it to decide how to
		 * treat the reply.
		 */
		public String success;
		@Override
		protected String doInBackground(String... sUrl) {
			String get = "";
			success = sUrl[2];
			if (!"checkInternetConnection".equals(success)) {
				// doInBackground runs off the UI thread, so the progress dialog is shown through
				// runOnUiThread. The silent connection check shows no dialog.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressDialog.show();
					}
				});
			}
			
			// If get_data throws, get stays empty, and an empty reply is handled as a
			// non-"checked", non-"error" result.
			try {
				get = get_data(sUrl[0], sUrl[1]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return get;
		}

		@Override
		protected void onPostExecute(String result) {
			// For the connection check, only "checked" unlocks the buttons, and any other reply,
			// including "error" through the check below, calls FailedInetConnection. For other
			// tags, the progress dialog is dismissed first.
			if (!"checkInternetConnection".equals(success)) {
				progressDialog.dismiss();	
			} else {
				if ("checked".equals(result)) {
					unBlockButtons();
				} else if (!"error".equals(result)) {
					FailedInetConnection();
				}
			}
			if ("error".equals(result))
			{
				FailedInetConnection();
			} else if ("getBonus".equals(success)) {
				// Only the exact reply "TRUE" adds 100 coins; any other text is shown after the
				// dbonus message, so the server's reason reaches the user.
				if ("TRUE".equals(result)) {
					Points += 100;
					setScores (Points);
					Api.showToast(Coins.this, "+100 "+getResources().getString(R.string.coins));
				} else {
					Api.showToast(Coins.this, getResources().getString(R.string.dbonus)+" "+result);
				}
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Closes the screen; used by the offline dialog's button.
	 */
	public void FinishHim() {
		super.finish();
	}
	
	@Override
	protected void onResume() { // Выполнить при возвращении в Activity
		// Runs on every return to the screen, including right after onCreate, so button states and
		// bonus flags are read again each time.
		new getHTML().execute("http://apps.studio.example/engine/checkInternetConnection.php", "", "checkInternetConnection"); // Check internet connection
		super.onResume();

		
	}

}
