/*
 * Shows the main menu: it displays the stored coin total and level, opens the game, options and
 * coins screens, links to the publisher's store page and starts social shares. It also provides
 * the static setDefaults/getDefaults helpers through which every screen reads and writes its
 * string settings in the default shared preferences. A missing key reads as "1", which works as
 * the "not set / fresh" value across the game. onResume reloads the totals, so changes made on
 * other screens show when the player returns.
 */
package com.zallario.guesscity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.Session;
import com.zallario.snapi.Api;

import java.util.Locale;

public class Menu extends TrackingActivity implements View.OnClickListener {
	
	Button start, options, rateapp, moregames;
	ImageButton vkButton, twiButton, fbButton;
	TextView level, points;
	
	int Points;
	String Level;
	
	Api.Listener callback;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.menu);
		String appName = getPackageName();
		start = (Button) findViewById(R.id.start);
		options = (Button) findViewById(R.id.options);
		rateapp = (Button) findViewById(R.id.rateapp);
		moregames = (Button) findViewById(R.id.moregames);
		vkButton = (ImageButton) findViewById(R.id.vkButton);
		twiButton = (ImageButton) findViewById(R.id.twiBut);
		fbButton = (ImageButton) findViewById(R.id.fbBut);
		level = (TextView) findViewById(R.id.level);
		points = (TextView) findViewById(R.id.points);
		start.setOnClickListener(this);
		options.setOnClickListener(this);
		rateapp.setOnClickListener(this);
		moregames.setOnClickListener(this);
		
		vkButton.setOnClickListener(this);
		fbButton.setOnClickListener(this);
		twiButton.setOnClickListener(this);
		// A missing "Scores" reads as "1" and is shown as 100, the same starting-coins rule as in
		// Coins.
		Points = Integer.parseInt(getDefaults("Scores", Menu.this));
		Level =  getDefaults("Level", Menu.this);
		if (Points == 1 ) {
			Points = 100;
		}
		points.setText(String.valueOf(Points));
		level.setText(Level);
		
		// One listener serves all three networks; menu shares only show a toast and award no
		// coins.
		callback = new Api.Listener() {
			@Override
			public void onComplete(String value) {
				Api.showToast(Menu.this, getResources().getString(R.string.success));
			}
			public void onError(String value) {
				Api.showToast(Menu.this, "An error has occurred. Please try again later.");
			}
		};
		
		// The sharing URL and message are inherited state that the Api calls in onClick read.
		if (GooglePlayStore) {
			setSharingURL("http://play.google.com/store/apps/details?id="+appName);
		} else {
			setSharingURL("http://studio.example/android/"+appName);
		}
		setSharingMessage(getResources().getString(R.string.menu_sharing));
	}
	
	/**
	 * Same language rules as Coins.getIcon: a relative image path for Facebook/Twitter and a
	 * per-language identifier for VK, with "icon.png" and the English identifier as fallbacks.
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
	 * Cancel is the positive button and does nothing but dismiss; the negative Quit button closes
	 * the menu.
	 */
	private void ShowQuitAlert() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				Menu.this);
		alertDialogBuilder.setTitle(getResources().getString(R.string.quit));
		alertDialogBuilder
				.setMessage(getResources().getString(R.string.quitDialog))
				.setPositiveButton(getResources().getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int id) {
							}
						})
				.setNegativeButton(getResources().getString(R.string.quit),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int id) {
								FinishHim();
							}
						});
		AlertDialog alertDialog = alertDialogBuilder.create();
		if (!isFinishing()) {
			alertDialog.show();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.start) {
			startActivity(new Intent(Menu.this, Start.class));
		} else if (v.getId() == R.id.options) {
			startActivity(new Intent(Menu.this, Options.class));
		} else if (v.getId() == R.id.rateapp) {
			// The rateapp button on this screen opens the coins screen rather than the store.
			startActivity(new Intent(Menu.this, Coins.class));
		} else if (v.getId() == R.id.moregames) {
			// In the Play Store build it tries the market: search first and falls back to the web
			// search when no app handles that scheme.
			if (GooglePlayStore) {
				try {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://search?q=pub:SampleStudio")));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://market.android.com/search?q=pub:SampleStudio")));
				}
			} else {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://studio.example")));
			}
		} else if (v.getId() == R.id.twiBut) {
			new Api(Menu.this, callback, "Twitter", getSharingURL(), getSharingMessage(),"http://apps.studio.example/apps/com.zallario.guesscity/images/"+getIcon(true));
		} else if (v.getId() == R.id.vkButton) {
			new Api(Menu.this, callback, "VK", getSharingURL(), getSharingMessage(), getIcon(false));
		} else if (v.getId() == R.id.fbBut) {
			new Api(Menu.this, callback, "Facebook", getSharingURL(), getSharingMessage(), "http://apps.studio.example/apps/com.zallario.guesscity/images/"+getIcon(true));
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
		
	/**
	 * commit writes synchronously, so the value is on disk before the caller continues.
	 */
	public static void setDefaults(String key, String value, Context context) {
	    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    SharedPreferences.Editor editor = prefs.edit();
	    editor.putString(key, value);
	    editor.commit();
	  }

	public void FinishHim() {
		super.finish();
	}
	
	/**
	 * Returns "1" for any key never written. Callers therefore cannot tell "unset" from an
	 * explicit "1", and the reset in Options relies on this by writing "1" everywhere.
	 */
	public static String getDefaults(String key, Context context) {
	    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
	    return preferences.getString(key, "1");
	  }
	
	@Override
	protected void onResume() { // Выполнить при возвращении в Activity
		// Reloaded here because the coins screen and the game change "Scores" and "Level" while
		// this activity is in the background.
		Points = Integer.parseInt(getDefaults("Scores", Menu.this));
		Level =  getDefaults("Level", Menu.this);
		
		
		if (Points == 1 ) {
			Points = 100;
		}
		
		points.setText(String.valueOf(Points));
		level.setText(Level);
		
		super.onResume();

		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event is intercepted, and returning true consumes it, so back
		// asks before quitting; held-key repeats go to the default handler.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			ShowQuitAlert();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Lets the Facebook SDK finish a login started by the Facebook share button.
		Session session = Session.getActiveSession();
        if (session != null) {
            session.onActivityResult(this, requestCode, resultCode, data);
        }
	}
}
