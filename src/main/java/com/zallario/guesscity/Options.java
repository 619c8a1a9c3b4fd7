/*
 * Shows the options screen: it toggles vibration and offers a full game reset after a confirmation
 * dialog. The vibration setting is stored in shared preferences as "1" or "0" through Menu's
 * helpers, and a pair of buttons shows the current state by making only one of them visible. The
 * reset writes the starting values back to the progress, coin and bonus keys.
 */
package com.zallario.guesscity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class Options extends TrackingActivity implements View.OnClickListener {
	Button vof, von, fullreset;
	String Vibration = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.options);
		// An unset key reads as "1", so vibration counts as on by default.
		Vibration = Menu.getDefaults("Vibration", Options.this);
		von = (Button) findViewById(R.id.von);
		vof = (Button) findViewById(R.id.vof);
		fullreset = (Button) findViewById(R.id.fullreset);
		von.setOnClickListener(this);
		vof.setOnClickListener(this);
		fullreset.setOnClickListener(this);
		// Only the "on" case changes visibility here; otherwise the layout's default visibility
		// stands.
		if (Vibration.contains("1")) {
			von.setVisibility(View.VISIBLE);
			vof.setVisibility(View.GONE);
		}
	}

	private void ShowResetAlert() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				Options.this);
		alertDialogBuilder.setTitle(getResources()
				.getString(R.string.resetgame));
		alertDialogBuilder
				.setMessage(
						getResources().getString(R.string.resetgamedialog))
				.setPositiveButton(getResources().getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int id) {
							}
						})
				.setNegativeButton(getResources().getString(R.string.reset),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int id) {
								// Most keys get "1", the same value getDefaults returns for a
								// missing key, so every screen treats them as a new game; "Scores"
								// at 1 later shows as 100 coins. "Vibration" is not touched.
								Menu.setDefaults("Bukvy", "1", Options.this);
								Menu.setDefaults("Answer", "1", Options.this);
								Menu.setDefaults("HideChars", "1", Options.this);
								Menu.setDefaults("HintsChars", "1", Options.this);
								// The one key not set to "1": it takes whatever Start.getWhere
								// returns for an empty array.
								Menu.setDefaults("Deprecated", Start.getWhere(new String[0]), Options.this);
								Menu.setDefaults("NowCar", "1", Options.this);
								Menu.setDefaults("Scores", "1", Options.this);
								Menu.setDefaults("Level", "1", Options.this);
								Menu.setDefaults("RateApp", "1", Options.this);
								Menu.setDefaults("FbBonus", "1", Options.this);
								Menu.setDefaults("TwiBonus", "1", Options.this);
								Menu.setDefaults("VkBonus", "1", Options.this);
								Menu.setDefaults("BlockHint1", "1", Options.this);
								Menu.setDefaults("BlockHint2", "1", Options.this);
								Menu.setDefaults("BlockHint4", "1", Options.this);
								Menu.setDefaults("BlockHint5", "1", Options.this);
								Menu.setDefaults("BlockHint6", "1", Options.this);
							}
						});
		AlertDialog alertDialog = alertDialogBuilder.create();
		if (!isFinishing()) {
			alertDialog.show();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.fullreset) {
			ShowResetAlert();
		} else if (v.getId() == R.id.von) {
			// Pressing the visible "on" button turns vibration off and swaps which button is
			// shown.
			von.setVisibility(View.GONE);
			vof.setVisibility(View.VISIBLE);
			Menu.setDefaults("Vibration", "0", Options.this);
		} else if (v.getId() == R.id.vof) {
			vof.setVisibility(View.GONE);
			von.setVisibility(View.VISIBLE);
			// Vibrates for 500 ms as immediate feedback that vibration is now enabled.
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(500);
			Menu.setDefaults("Vibration", "1", Options.this);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	public void FinishHim() {
		super.finish();
	}

}
