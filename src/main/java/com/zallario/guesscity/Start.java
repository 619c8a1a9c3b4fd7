/*
 * Runs one round of a city-guessing game: the player sees a city's picture and spells its name by
 * tapping letters from a shuffled pool into answer slots. onCreate opens the shared database,
 * reads saved progress from Menu's stored defaults and calls BuildWord, which lays out the slots
 * and pool and restores saved letters when the stored city matches the word. SelectAnswer and
 * deSelectAnswer move letters between pool and slots, and each move runs checkAnswer, which saves
 * state through SaveChars. A complete correct answer awards points, draws the next city on a
 * background thread and shows the level-complete overlay; Next joins that thread before
 * rebuilding. Answer slots use view ids 1 to n and pool buttons use ids from 26 up, and most
 * helpers depend on that split.
 */
package com.zallario.guesscity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.Session;
import com.zallario.snapi.Api;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.Locale;
import java.util.Random;

public class Start extends TrackingActivity implements View.OnClickListener {
	/**
	 * Static handle opened in onCreate and closed in FinishHim; every query helper below reads
	 * through it.
	 */
	public static SQLiteDatabase db;
	/**
	 * The Latin alphabet that pads English words; BuildWord shuffles it in place, and pads Russian
	 * words from CHARSRU.
	 */
	public static String[] CHARS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
	/**
	 * Cyrillic alphabet used to pad the pool when RUS is set; shuffleArray reorders this static
	 * array in place, so its order carries over from one word to the next.
	 */
	public static String[] CHARSRU = {"А", "Б", "В", "Г", "Д", "Е", "Ё", "Ж", "З", "И", "Й", "К", "Л", "М", "Н", "О", "П", "Р",
		"С", "Т", "У", "Ф", "Х", "Ц", "Ч", "Ш", "Щ", "Ъ", "Ы", "Ь", "Э", "Ю", "Я"};
	/**
	 * Stored "Vibration" setting; checkAnswer vibrates only when it contains "1".
	 */
	String Vibration;
	Button hint1; Button hint2; Button hint3; Button hint4; Button hint5; Button hint6; Button next; Button geo;
	ImageButton vkButton; ImageButton twiButton; ImageButton fbButton;
	ImageButton vkButton2; ImageButton twiButton2; ImageButton fbButton2;
	/**
	 * The second-row layouts (Dop...) receive the slots that come after rowBreak when BuildWord
	 * splits a long name over two rows.
	 */
	LinearLayout AnswerLayout; LinearLayout AnswerLayout2; LinearLayout DopAnswerLayout; LinearLayout DopAnswerLayout2;
	LinearLayout CharsLayout1; LinearLayout CharsLayout2; LinearLayout Bukva;
	LinearLayout LayoutHint3; LinearLayout LayoutHint4; LinearLayout LayoutHint5; LinearLayout LayoutHint6;
	TextView scores; TextView level; TextView Hint4; TextView Hint5; TextView Hint6;
	TextView Country; TextView Population; TextView Square;
	FrameLayout layoutn; FrameLayout carlogof; ImageView carlogo; ImageView enter;
	/**
	 * Comma-joined lists read from stored defaults in onCreate; the value "1" means nothing is
	 * saved for that key.
	 */
	public String depwhere; public String hintswhere; public String bukvwhere; public String answerwhere; public String hidewhere;
	/**
	 * deprecated holds the ids of cities already shown and becomes the NOT IN list in
	 * getRandomCity; Bukvy holds the pool letters, in the same order as button ids 26 and up.
	 */
	public String[] deprecated; public String[] Bukvy = {}; public String nowCity; public String imgCity; public boolean RUS = false;
	/**
	 * Answer is the upper-cased target word, underscores included; AnswerArray holds one character
	 * per element; AnswerLength is reduced by one for each underscore in names longer than 7.
	 */
	public String Answer; public String[] AnswerArray; public int AnswerLength;
	/**
	 * Each flag is true when its stored BlockHint value is "0", which the hint methods write once
	 * a hint has been paid for on the current word.
	 */
	public boolean block_hint1; public boolean block_hint2; public boolean block_hint4;
	public boolean block_hint5; public boolean block_hint6;
	/**
	 * city holds the five columns _id, name_en, name_ru, country and continent, filled by
	 * getRandomCity or getCity.
	 */
	int Scores; public int Level; public String[] city = new String[5];
	Api.Listener callback;
	/**
	 * Created in checkAnswer on a win and joined by the Next button before the next word is built.
	 */
	Thread nextDraw;
	View.OnClickListener chars;
	/**
	 * Display height in pixels, which picks the size tier: above 820 is large, below 500 is small,
	 * and anything else keeps the defaults.
	 */
	int Height;
	/**
	 * ButWH is in dp and converted into lp; ButHintWH and ButM are applied as raw pixels.
	 */
	int ButWH = 35; int ButHintWH = 50; int ButM = 3;
	
	/**
	 * Only defers to super; progress survives through the stored defaults that SaveChars and
	 * setScores write.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	
	/**
	 * The order matters here: the window features come before setContentView, db must be open
	 * before getRandomCity or getCity runs, and lp plus the stored lists must be ready before the
	 * closing BuildWord call.
	 */
	@SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);
        
        // open database
        ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(this);
        db = dbOpenHelper.openDataBase();
        
        // detect animation time
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        
        // detect russian locale
        RUS = isRus();
        
        // sharing url
        String appName = getPackageName();
		// GooglePlayStore selects which store link becomes the sharing URL.
		if (GooglePlayStore) {
			setSharingURL("http://play.google.com/store/apps/details?id=" + appName);
		} else {
			setSharingURL("http://zallario.com/android/" + appName);
		}
        
        AnswerLayout = (LinearLayout) findViewById(R.id.answer);
        DopAnswerLayout = (LinearLayout) findViewById(R.id.dopanswer);
        AnswerLayout2 = (LinearLayout) findViewById(R.id.answer2);
        DopAnswerLayout2 = (LinearLayout) findViewById(R.id.dopanswer2);
        CharsLayout1 = (LinearLayout) findViewById(R.id.chars1);
        CharsLayout2 = (LinearLayout) findViewById(R.id.chars2);
        
        LayoutHint3 = (LinearLayout) findViewById(R.id.layouthint3);
        LayoutHint4 = (LinearLayout) findViewById(R.id.layouthint4);
        LayoutHint5 = (LinearLayout) findViewById(R.id.layouthint5);
        LayoutHint6 = (LinearLayout) findViewById(R.id.layouthint6);
        
        carlogof = (FrameLayout) findViewById(R.id.carlogof);
        layoutn = (FrameLayout) findViewById(R.id.layoutn);
        
        carlogo = (ImageView) findViewById(R.id.carlogo);
        enter = (ImageView) findViewById(R.id.enter); 
        hint1 = (Button) findViewById(R.id.hint1);
        hint2 = (Button) findViewById(R.id.hint2);
        hint3 = (Button) findViewById(R.id.hint3);
        hint4 = (Button) findViewById(R.id.hint4);
        hint5 = (Button) findViewById(R.id.hint5);
        hint6 = (Button) findViewById(R.id.hint6);
        next = (Button) findViewById(R.id.next);
        geo = (Button) findViewById(R.id.geo);
        
        scores = (TextView) findViewById(R.id.points);
        level = (TextView) findViewById(R.id.level);
        
        Hint4 = (TextView) findViewById(R.id.text_hint_4);
        Hint5 = (TextView) findViewById(R.id.text_hint_5);
        Hint6 = (TextView) findViewById(R.id.text_hint_6);
        
        Country = (TextView) findViewById(R.id.country);
        Population = (TextView) findViewById(R.id.population);
        Square = (TextView) findViewById(R.id.square);
        
        vkButton = (ImageButton) findViewById(R.id.vkButton);
        twiButton = (ImageButton) findViewById(R.id.twiBut);
        fbButton = (ImageButton) findViewById(R.id.fbBut);
        vkButton2 = (ImageButton) findViewById(R.id.vkButton2);
        twiButton2 = (ImageButton) findViewById(R.id.twiBut2);
        fbButton2 = (ImageButton) findViewById(R.id.fbBut2);
        
        hint1.setOnClickListener(this);
        hint2.setOnClickListener(this);
        hint3.setOnClickListener(this);
        hint4.setOnClickListener(this);
        hint5.setOnClickListener(this);
        hint6.setOnClickListener(this);
        next.setOnClickListener(this);
        vkButton.setOnClickListener(this);
        fbButton.setOnClickListener(this);
        twiButton.setOnClickListener(this);
        vkButton2.setOnClickListener(this);
        fbButton2.setOnClickListener(this);
        twiButton2.setOnClickListener(this);
        
        /* social network */
        
        callback = new Api.Listener() {
			// callback is passed to every Api share call in onClick; success shows a localized
			// toast and failure shows a fixed English message.
			@Override
		    public void onComplete(String postId) {
				Api.showToast(Start.this, getResources().getString(R.string.success));
		    }
			
		    @Override
		    public void onError(String errorMessage) {
		    	Api.showToast(Start.this, "An error has occurred. Please try again later.");
		    }
		};
		
		// set sizes, layout params, etc.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		// heightPixels sets the size tier; for example a height of 800 px matches neither branch,
		// so the buttons keep 35 dp, hint buttons 50 px and margins 3 px.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		Height = displayMetrics.heightPixels;
		if (Height > 820) {
			ButWH = 50; ButM = 8;
			// On large screens the picture is enlarged to 300 px, inside a frame 20 px bigger on
			// each axis.
			ViewGroup.LayoutParams params = carlogo.getLayoutParams();
			params.height = 300; params.width = 300;
			carlogo.setLayoutParams(params);
			params = carlogof.getLayoutParams();
			params.height = 320; params.width = 320;
			carlogof.setLayoutParams(params);
		} else if (Height < 500) {
			ButWH = 32; ButHintWH = 25; ButM = 3;
			// On small screens the second-row share buttons shrink to 40 by 40 px.
			vkButton2.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
			twiButton2.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
			fbButton2.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
		}
		// setButWH sets hint buttons in raw pixels, with no dp conversion.
		setButWH(hint1, ButHintWH); setButWH(hint2, ButHintWH); setButWH(hint3, ButHintWH); setButWH(hint4, ButHintWH);
		setButWH(hint5, ButHintWH); setButWH(hint6, ButHintWH);
		
		// Converts ButWH from dp to pixels; for example 35 dp at density 2.0 gives 70 px. The same
		// lp object is reused for every slot and pool button that BuildWord adds.
		lp = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ButWH, getResources().getDisplayMetrics()),
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ButWH, getResources().getDisplayMetrics()));
		lp.setMargins(ButM, 0, ButM, 2);
		
		// The enter marker gets the same pixel size as a letter button and sits at the right edge
		// of its frame.
		FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ButWH,
		getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ButWH, 
		getResources().getDisplayMetrics()));
		fl.gravity = Gravity.RIGHT;
		fl.setMargins(0, 0, 3, 0);
		enter.setLayoutParams(fl);
		
		setSharingMessage(getResources().getString(R.string.menu_sharing));
		
		//detect if we need to show vibro
        Vibration = Menu.getDefaults("Vibration", this);

        // create base or get latest session
        depwhere = Menu.getDefaults("Deprecated", this);
        // Each key holds a string; "1" means the list is empty or unsaved, and any other value is
        // a ", " joined list produced by getWhere.
        bukvwhere = Menu.getDefaults("Bukvy", this);
        answerwhere = Menu.getDefaults("Answer", this);
        hintswhere = Menu.getDefaults("HintsChars", this);
        hidewhere = Menu.getDefaults("HideChars", this);
        // Scores and Level are stored as decimal strings; parseInt throws NumberFormatException if
        // a stored value is not numeric.
        Scores = Integer.parseInt(Menu.getDefaults("Scores", this));
        Level = Integer.parseInt(Menu.getDefaults("Level", this));
        nowCity = Menu.getDefaults("NowCar", this);
     
        // A stored score of exactly 1 is replaced by 100.
        if (Scores == 1) Scores = 100;
        
        // cities already shown
        if (depwhere.equals("1")) {
        	// With no saved history, no city is excluded from the random draw.
        	deprecated = new String[0];
        } else {
            // Splitting on ", " reverses the join done by getWhere.
            deprecated = depwhere.split(", ");
        }
        
        // set new random city or restore the one the user left
        String Word;
        // A NowCar value of "1" means no word is in progress, so a new random city is drawn from
        // rows flagged first; any other value is looked up by name in either language.
        if (nowCity.equals("1")) {
            city = getRandomCity(true, false);
        } else {
        	city = getCity(nowCity);
        }
        // The word comes from the Russian name column when RUS is set and from the English one
        // otherwise.
        if (RUS) {
			Word = city[2];
		} else {
			Word = city[1];
		}
        // NowCar is overwritten with the word in the current language, so BuildWord can compare it
        // with Word and decide whether saved letters belong to this word.
        Menu.setDefaults("NowCar", Word, this);

        setScores();
        
        // build first word
        BuildWord(Word.toUpperCase(Locale.getDefault()));
    }
	
	
	/**
	 * Sets width and height to the same pixel value; a null button is skipped.
	 */
	private void setButWH(Button but, int wh) {
		if (but != null) {
			ViewGroup.LayoutParams params = but.getLayoutParams();
			params.height = wh; params.width = wh;
			but.setLayoutParams(params);
		}
	}
	
	
	/**
	 * Reloads the paid-hint flags from stored defaults; BuildWord calls it for every new word and
	 * checkAnswer calls it after resetting the flags.
	 */
	private void getHintsBlock() {
		block_hint1 = "0".contains(Menu.getDefaults("BlockHint1", this));
		block_hint2 = "0".contains(Menu.getDefaults("BlockHint2", this));
		block_hint4 = "0".contains(Menu.getDefaults("BlockHint4", this));
		block_hint5 = "0".contains(Menu.getDefaults("BlockHint5", this));
		block_hint6 = "0".contains(Menu.getDefaults("BlockHint6", this));
	}
	
	
	@Override
	protected void onResume() {
		// If the language group changed since onCreate, the loaded word and pool no longer match
		// RUS, so FinishHim closes db and ends the activity; super.onResume still runs afterwards.
		if ((RUS && ! isRus()) || (isRus() && ! RUS)) FinishHim();
		super.onResume();
	}
	
	
	/**
	 * Both the "ru" and "uk" language codes select Russian names and the Cyrillic pool.
	 */
	private boolean isRus() {
		boolean rus = false;
		String l = Locale.getDefault().getLanguage();
		if ("ru".equals(l) || "uk".equals(l)) {
			rus = true;
		}
		return rus;
	}
	
	
	// set level and scores    
	private void setScores() {
		// Shows and stores Level and Scores together; every score change goes through here, so the
		// stored values never lag behind the screen.
		level.setText(String.valueOf(Level));
        scores.setText(String.valueOf(Scores));
        Menu.setDefaults("Scores", String.valueOf(Scores), this);
        Menu.setDefaults("Level", String.valueOf(Level), this);
	}
	
	
    /**
     * Builds the screen for one word: the picture, the answer slots, and a pool padded and
     * shuffled to at least 14 letters. When nowCity equals Word it then restores the saved answer,
     * hint locks and hidden pool buttons. The caller must empty the six letter layouts first, as
     * the Next handler does, or the ids 1 to n and 26 up would repeat. It ends with SaveChars so
     * that stored state matches the screen.
     */
    private void BuildWord(String Word){
    	// set answer
    	Answer = Word;
    	
    	enter.setVisibility(View.GONE);
    	int rowBreak = 0;
    	boolean underscoreBreak = false;
    	// Reset here so the previous word's pool cannot leak into the new one.
    	Bukvy = new String[0];
    	
    	//get default hints data
    	Menu.setDefaults("BlockHint1", "1", this);
    	// Reads the paid-hint flags for the word being built.
    	getHintsBlock();
    	
    	// The regex (?!^) splits between every pair of characters without a leading empty element;
    	// for example "ROMA" becomes R, O, M, A.
    	AnswerArray = Word.split("(?!^)");
    	AnswerLength = Word.length();
    	
    	// One-element arrays stand for "nothing restored"; the checks below use length greater
    	// than 1 to tell restored lists apart.
    	String[] ansArr = new String[1];
    	String[] hintsArr = new String[1];
    	String[] hideCArr = new String[1];
    	
    	layoutn.setVisibility(View.GONE);
    	
    	// The picture name always comes from the English name, city[1], and the later population,
    	// area, coordinate and picture lookups reuse it.
    	imgCity = city[1];
    	
    	nowCity = nowCity.toUpperCase(Locale.getDefault());
    	// getIdentifier resolves the raw resource by name and returns 0 when no such resource
    	// exists.
    	final int imageResource = getResources().getIdentifier("@raw/" + imgCity, null, getPackageName());
    	if (imageResource != 0) {
    		carlogo.setBackgroundResource(imageResource);
        	carlogo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Zooming is ignored while the level-complete overlay is shown.
					if (! layoutn.isShown()) {
						zoomImageFromThumb(carlogo, imageResource);
					}
				}
			});
    	} else {
			// A city without a picture is skipped: another random city is drawn and BuildWord
			// recurses, and the return stops this call from building the missing word. Each draw
			// also adds the skipped id to deprecated.
			city = getRandomCity(true, false);
			String word;
			if (RUS) {
				word = city[2];
			} else {
				word = city[1];
			}
			BuildWord(word.toUpperCase(Locale.getDefault()));
			return;
    	}
    	
    	// Names longer than 7 are split over two rows at (n + 1) / 2, so 9 letters break after 5.
    	// An underscore moves the break to its own position; for "NEW_YORK", rowBreak is 4 and
    	// AnswerLength drops from 8 to 7.
    	if (AnswerLength > 7) {
    		rowBreak = (AnswerLength + 1) / 2;
    		// The enter marker is shown only when the name is split over two rows.
    		enter.setVisibility(View.VISIBLE);
    		for(int ii = 1; ii <= AnswerLength; ii ++) {
        		if (AnswerArray[ii - 1].equals("_")) {
        			underscoreBreak = true;
        			rowBreak = ii;
                	AnswerLength--;
            	}
            }
    	}
    	
    	// Saved letters are reused only when the stored city equals this word; nowCity was
    	// upper-cased above so it can match Word.
    	if (! answerwhere.equals("1") && nowCity.equals(Word)) {
    		ansArr = answerwhere.split(", ");
        }
    	
    	// hintsArr marks slots that were filled by a hint with "1", so the restore below can lock
    	// them again.
    	if (! hintswhere.equals("1") && nowCity.equals(Word)) {
    		hintsArr = hintswhere.split(", ");
    	}
    	
		for (int ii = 1; ii <= Word.length(); ii++) {
    		// Two buttons are created for each position and share the id ii; the first is added to
    		// the slot rows and the second, which carries the letter, to the *2 rows.
    		Button but = (Button) getLayoutInflater().inflate(R.layout.layout_bukva2, null);
    		but.setId(ii);
    		Button butn = (Button) getLayoutInflater().inflate(R.layout.layout_bukva2, null);
    		butn.setId(ii);

    		if (Height > 820) {
    			but.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25);
    			butn.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25);
    		} else if (Height < 500) {
    			but.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14);
    			butn.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14);
    		}
    		
    		// Underscores become hidden slots and never enter the pool; every other letter goes
    		// into Bukvy, repeats included, so "ROMA" adds R, O, M and A.
    		if (AnswerArray[ii - 1].equals("_")) {
    			but.setVisibility(View.GONE);
    			butn.setVisibility(View.GONE);
    		} else {
    			butn.setText(AnswerArray[ii - 1]);
    			Bukvy = addToArray(Bukvy, AnswerArray[ii - 1]);
    		}
    		
    		// Positions up to rowBreak go to the first row and later ones to the Dop rows; when
    		// rowBreak is 0 every position stays in one row.
    		if(rowBreak == ii && underscoreBreak) {
    			AnswerLayout.addView(but, lp);
    			AnswerLayout2.addView(butn, lp);
    		} else if (rowBreak > 0 && ii > rowBreak){
    			DopAnswerLayout.addView(but, lp);
    			DopAnswerLayout2.addView(butn, lp);
    		} else {
    			AnswerLayout.addView(but, lp);
    			AnswerLayout2.addView(butn, lp);
    		}
    	}
		
		// shuffleArray returns the same static array it was given, now in a new order.
		String[] chars = shuffleArray(RUS ? CHARSRU : CHARS);
		
		int i = 0;
	    // Pads the pool with alphabet letters that are not in it yet until it holds 14; a
	    // four-letter word therefore gets 10 extra letters. The do-while always makes at least one
	    // pass.
	    do {
	    	if (! find(Bukvy, chars[i])) {
	    		Bukvy = addToArray(Bukvy, chars[i]);
	    	}
	    	i++;
	    } while (Bukvy.length < 14);
	    
	    // Shuffled so the answer letters do not sit at the front of the pool.
	    Bukvy = shuffleArray(Bukvy);
	    
	    // When resuming the same word, the saved pool replaces the new one so the button order is
	    // unchanged; otherwise the new pool is stored so a restart can restore it.
	    if (! bukvwhere.equals("1") && nowCity.equals(Word)) {
	    	Bukvy = bukvwhere.split(", ");
	    } else {
	    	Menu.setDefaults("Bukvy", getWhere(Bukvy), this);
	    }
	    
	    // hideCArr holds each pool button's saved text, where "1" marks a button that
	    // setDisabledBut had hidden.
	    if (! hidewhere.equals("1") && nowCity.equals(Word)) {
	    	hideCArr = hidewhere.split(", ");
	    }
	    
	    String[] depBut = new String[0];
	    String[] toDisableButs = new String[0];
	    String[] toDisableButsId = new String[0];
	    int id = 0;
	    
	    // Pool buttons get ids 26 and up: the first seven go to CharsLayout1 and the rest to
	    // CharsLayout2, each with its own SelectAnswer listener.
	    for(int ii = 1; ii <= Bukvy.length; ii ++) {
	    	id = ii + 25;
	    	Button but = (Button) getLayoutInflater().inflate(R.layout.layout_bukva, null);
	    	but.setText(Bukvy[ii - 1]);
    		but.setId(id);
    		but.setOnClickListener(new SelectAnswer());
    		if (Height > 820) {
    			but.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25);
    		} else if (Height < 500) {
    			but.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14);
    		}
    		if (ii <= 7) {
    			CharsLayout1.addView(but, lp);
    		} else {
    			CharsLayout2.addView(but, lp);
    		}
    		// Records the letter and id of every pool button that was hidden when saved, so
    		// restored slot letters can be matched to those same buttons first.
    		if (hideCArr.length > 1 && hideCArr[ii - 1].equals("1")) {
    			toDisableButs = addToArray(toDisableButs, Bukvy[ii - 1]);
    			toDisableButsId = addToArray(toDisableButsId, String.valueOf(id));
    		}
    	}
		
		id = 0;
		// Restores the saved slot letters. Each letter takes a hidden pool button with the same
		// letter when there is one (findPos is 1-based, 0 means none); otherwise it takes the
		// first unused enabled pool button with that letter. depBut collects the chosen ids so no
		// pool button is used twice.
		for (i = 1; i <= Word.length(); i++) {
			Button but = (Button) findViewById(i);
			if (! AnswerArray[i - 1].equals("_")) {
				if (ansArr.length > 1 && ! ansArr[i - 1].equals(" ")) {
					id = findPos(toDisableButs, ansArr[i - 1]);
					if (id == 0) {
						id = findCorrectBut(ansArr[i - 1], depBut);
						setDisabledBut(id);
					} else {
						int temp = id - 1;
						id = Integer.parseInt(toDisableButsId[temp]);
						// delFromArray blanks the entry to " " instead of removing it, which keeps
						// toDisableButs and toDisableButsId aligned by index.
						toDisableButs = delFromArray(toDisableButs, toDisableButs[temp]);
						toDisableButsId = delFromArray(toDisableButsId, toDisableButsId[temp]);
					}
					// Slots filled by a hint are locked with the hint background; any other slot
					// gets a deSelectAnswer that sends its letter back to pool button id.
					if (hintsArr[i - 1].equals("1")) {
						but.setEnabled(false);
						but.setBackgroundResource(R.drawable.bg_hint);
					} else {
						but.setOnClickListener(new deSelectAnswer(id));
					}
					but.setText(ansArr[i - 1]);
					depBut = addToArray(depBut, String.valueOf(id));
				}
			}
		}
		
		//disable buttons
		String[] disablets = new String[0];
		// Hides every pool button marked hidden in the save; disablets remembers which of them
		// were also claimed by a restored slot.
		for(int ii = 1; ii <= Bukvy.length; ii ++) {
			id = ii + 25;
			if (hideCArr.length > 1 && hideCArr[ii - 1].equals("1")) {
    			if (find(depBut, String.valueOf(id))) {
    				disablets = addToArray(disablets, String.valueOf(id));
    			}
    			setDisabledBut(id);
    		}
		}
		
		// disable chars used in the answer that are not disabled yet
		for (i = 0; i < depBut.length; i++) {
			if (! find(disablets, depBut[i])) {
				setDisabledBut(Integer.parseInt(depBut[i]));
			}
		}
		
		// Stores the rebuilt state so the saved lists match the screen.
		SaveChars();
    }
    
    
    // disable button
    private void setDisabledBut(int id) {
		// Hides the button with alpha 0, disables it and sets its text to "1". That "1" is what
		// SaveChars writes to HideChars and what BuildWord reads back as "hidden". An unknown id
		// is ignored.
		Button but = (Button) findViewById(id);
		if (but != null) {
			setAlpha(but, 0);
			but.setEnabled(false);
			but.setText("1");
		}
    }
    
    
    // find wrong but
    private int findWrongBut(String text) {
    	// Returns the id of the first visible, enabled slot that holds text but not its correct
    	// letter, or 0 if there is none; hint-locked slots are disabled and never match.
    	int id = 0;
		for (int i = 1; i <= Answer.length(); i++) {
			Button but = (Button) findViewById(i);
			if (but != null && but.isShown() && but.isEnabled() && ! but.getText().toString().equals(AnswerArray[i - 1])
					&& but.getText().toString().equals(text)) {
				id = i;
				break;
			}
		}
		return id;
	}
    
    
    // find correct but
    private int findCorrectBut(String text, String[] depButs) {
    	// Scans the pool ids 26 to Bukvy.length + 25 for the first enabled button showing text
    	// whose id is not in depButs; 0 means none. Hidden buttons are disabled and show "1", so
    	// they never match a letter.
    	int id = 0;
		for (int i = 26; i <= Bukvy.length + 25; i++) {
			Button but = (Button) findViewById(i);
			if (but != null && ! find(depButs, String.valueOf(i)) && but.isEnabled() && but.getText().toString().equals(text)) {
				id = i;
				break;
			}
		}
		return id;
	}
    
    
    // set text to hint button, and disable hint button and button with char
    private void setHintButton(int hint, int toButton) {
    	// Copies the pool button's letter into the slot and locks the slot, then hides the pool
    	// button and runs checkAnswer, which also saves. Both ids must exist; hint1 passes only
    	// nonzero ids.
    	Button but = (Button) findViewById(hint);
		Button butn = (Button) findViewById(toButton);
		butn.setText(but.getText().toString());
		
		// disable answer button and mark it as a hint
		butn.setEnabled(false);
		butn.setBackgroundResource(R.drawable.bg_hint);
		
		// hide the char button, disable it and check if words are correct
		setAlpha(but, 0);
		but.setEnabled(false);
		checkAnswer();
    }
    
    
    // first hint:
    // 1. select correct char
    // 2. remove incorrect button
    // 3. make blue
    private void hint1(boolean callProgramm) {
    	// callProgramm is true for the internal recursive step, which must not charge the 30
    	// points a second time.
    	if (! callProgramm) {
    		if ((Scores - 30) < 0) return;
	    	Scores -= 30;
	    	setScores();
    	}
    	
    	int[] wrongButsId = new int[0];
    	int[] emptyButsId = new int[0];
    	String[] depButs = new String[0];

    	// Sorts the open slots: empty ones go into emptyButsId, and any slot not matching its
    	// letter, empty ones included, goes into wrongButsId.
    	for (int i = 1; i <= Answer.length(); i++) {
			Button but = (Button) findViewById(i);
			
			if (but != null && but.isShown() && but.isEnabled()) {
				if (but.getText().toString().length() == 0) {
					emptyButsId = addIntToArray(emptyButsId, i);
				}
				
				if (! but.getText().toString().equals(AnswerArray[i - 1])) {
					wrongButsId = addIntToArray(wrongButsId, i);
				}
			}
		}
		
		// Picks a random empty slot. If its letter sits in the wrong slot elsewhere, that slot is
		// clicked to send it back to the pool, and the letter is then placed from the pool. For
		// ROMA with M wrongly in slot 1, choosing slot 3 frees the M and locks it into slot 3.
		if (emptyButsId.length > 0) {
			emptyButsId = shuffleIntArray(emptyButsId);
			int wrongButId = findWrongBut(AnswerArray[emptyButsId[0] - 1]);
			if(wrongButId != 0) {
				Button wrongBut = (Button) findViewById(wrongButId);
				wrongBut.performClick();
			}
			int correctButId = findCorrectBut(AnswerArray[emptyButsId[0] - 1], depButs);
			if(correctButId != 0) {
				setHintButton(correctButId, emptyButsId[0]);
			}
		} else if (wrongButsId.length > 0) { // remove if one of button is wrong
			wrongButsId = shuffleIntArray(wrongButsId);
			Button wrongBut = (Button) findViewById(wrongButsId[0]);
			wrongBut.performClick();
			hint1(true); // make answers correct
		}
    }
    
    
    // save current chars with hidden chars, etc as default
    private void SaveChars() {
    	// The local Answer shadows the field, so this.Answer supplies the length. Empty slots are
    	// stored as " " so positions stay aligned, and disabled slots are marked "1" in
    	// HintsChars.
    	String[] Answer = new String[0];
    	String[] Hints = new String[0];
    	
		for (int i = 1; i <= this.Answer.length(); i++) {
			Button but = (Button) findViewById(i);
			if (but != null) {
				String s = but.getText().toString();
				if (but.getText().toString().length() == 0) {
					s = " ";
				}
				Answer = addToArray(Answer, s);
				s = " ";
				if (! but.isEnabled()) {
					s = "1";
				}
				Hints = addToArray(Hints, s);
			}
		}

		Menu.setDefaults("Answer", getWhere(Answer), this);
		Menu.setDefaults("HintsChars", getWhere(Hints), this);
		
		Answer = new String[0];
		// Each pool button's current text is stored in pool order; hidden buttons contribute "1".
		for (int i = 26; i <= Bukvy.length + 25; i++) {
			Button but = (Button) findViewById(i);
			if (but != null) {
				Answer = addToArray(Answer, but.getText().toString());
			}
		}
		Menu.setDefaults("HideChars", getWhere(Answer), this);
    }
    
    
    // second hint:
    // 1. hide all wrong chars
    private void hint2() {
    	// Costs 50 points and runs once per word while block_hint2 is false. It first clicks slot
    	// letters that are not in the answer back to the pool, then hides every pool button whose
    	// text is not in the answer.
    	boolean minus = false;
    	if ((Scores - 50) < 0 || block_hint2) return;
    	for (int i = 1; i <= Answer.length(); i++) {
			Button but = (Button) findViewById(i);
			if (but != null && but.isShown() && but.isEnabled() && ! find(AnswerArray, but.getText().toString())) {
				but.performClick();
			}
		}
		
		// hide chars that are not in the answer
		for (int i = 26; i <= Bukvy.length + 25; i++) {
			Button but = (Button) findViewById(i);
			if (but != null && ! find(AnswerArray, but.getText().toString())) {
				setDisabledBut(i);
				minus = true;
			}
		}
		
		// The charge and the stored BlockHint2 "0" apply only when the second loop disabled at
		// least one button.
		if (minus) {
			minusScores(50);
			Menu.setDefaults("BlockHint2", "0", this);
		}
		
		// Set in either case, so a second call during this word returns at the guard.
		block_hint2 = true;
		
		checkAnswer();
    }
    
    
    // four hint:
    // show country
    private void hint4() {
    	// A hint already paid for on this word reopens without cost; otherwise 50 points are
    	// required. Without a country name nothing is shown or charged.
    	if ((Scores - 50) < 0 && ! block_hint4) return;
    	String country = getCountry();
    	if ("".contains(country)) return;
    	if (Hint4 != null) {
    		Hint4.setText(country);
    	}
    	if (! block_hint4) {
    		minusScores(50);
    		Menu.setDefaults("BlockHint4", "0", this);
    	}
    	block_hint4 = true;
    	// Works as a toggle: a second tap hides the panel, and opening it first closes the other
    	// hint panels.
    	if (LayoutHint4.isShown()) {
    		LayoutHint4.setVisibility(View.GONE);
    	} else {
    		hideHintLayouts();
    		LayoutHint4.setVisibility(View.VISIBLE);
    	}
    }
    
    
    // five hint:
    // show continent
    private void hint5() {
    	// Same flow as hint4, showing the continent name from city[4] for 15 points.
    	if ((Scores - 15) < 0 && ! block_hint5) return;
    	String continent = getContinent();
    	if ("".contains(continent)) return;
    	if (Hint5 != null) {
    		Hint5.setText(continent);
    	}
    	if (! block_hint5) {
    		minusScores(15);
    		Menu.setDefaults("BlockHint5", "0", this);
    	}
    	block_hint5 = true;
    	if (LayoutHint5.isShown()) {
    		LayoutHint5.setVisibility(View.GONE);
    	} else {
    		hideHintLayouts();
    		LayoutHint5.setVisibility(View.VISIBLE);
    	}
    }
    
    
    // six hint:
    // show population
    private void hint6() {
    	// Same flow as hint4 for 15 points, looking the population up by the English picture name
    	// imgCity.
    	if ((Scores - 15) < 0 && ! block_hint6) return;
    	String pop = getPopulation(imgCity);
    	if ("".contains(pop)) return;
    	if (Hint6 != null) {
    		Hint6.setText(pop);
    	}
    	
    	if (! block_hint6) {
    		minusScores(15);
    		Menu.setDefaults("BlockHint6", "0", this);
    	}
    	block_hint6 = true;
    	
    	if (LayoutHint6.isShown()) {
    		LayoutHint6.setVisibility(View.GONE);
    	} else {
    		hideHintLayouts();
    		LayoutHint6.setVisibility(View.VISIBLE);
    	}
    }
    
    
    private void hideHintLayouts() {
    	LayoutHint3.setVisibility(View.GONE);
    	LayoutHint4.setVisibility(View.GONE);
    	LayoutHint5.setVisibility(View.GONE);
    	LayoutHint6.setVisibility(View.GONE);
    }
    
    
    // minus scores and set them
    private void minusScores(int scores) {
    	// Does no lower-bound check; the callers check the balance before charging.
    	Scores -= scores;
    	setScores();
    }
    
    
    // find the first free answer button
	private int getFreeBut() {
		// Returns the id of the first visible empty slot, or 0. When the scan runs past the last
		// slot it calls checkAnswer, so tapping the pool with every slot full re-checks the
		// answer.
		int i = 1;
    	int id = 0;
    	do {
    		Button but = (Button) findViewById(i);
    		if (but != null && but.getText().toString().length() == 0 && but.isShown()) {
                id = i;
                break;
            }
    		i++;
    		if (i > Answer.length()) {
    			checkAnswer();
    		}
    	} while (i <= Answer.length());
    	return id;
	}
	
	
	// Blocking buttons
	private void blockButtons() {
		// Disables slot ids 1 to 14 and pool ids 26 to 39, so the overlay cannot be bypassed by
		// changing letters.
		int i = 1;
		do {
			Button but = (Button) findViewById(i);
			Button but2 = (Button) findViewById(i + 25);
			if (but != null) {
				but.setEnabled(false);
			}
			if (but2 != null) {
				but2.setEnabled(false);
			}
			i++;
		} while (i <= 14);
	}
	
	
	// checkAnswer
	private void checkAnswer() {
		// Saves first, so every change is stored even when the answer is incomplete. It returns
		// silently while any letter slot is empty, and a missing slot counts as a wrong answer.
		boolean returns = true;
		
		SaveChars();
		
		for (int i = 1; i <= AnswerArray.length; i++) {
			Button but = (Button) findViewById(i);
			if (but != null) {
				String sym = AnswerArray[i - 1];
				if (! sym.contains("_")) {
					if (but.getText().toString().length() == 0) {
						return;
					}
					if (returns && ! but.getText().toString().contains(AnswerArray[i - 1])) {
						returns = false;
					}
				}
			} else {
				returns = false;
			}
		}
		
		// On a win: a positive shake, +15 points and level +1, result details for the overlay, and
		// a map button. The stored hint flags are reset for the next word and the next city is
		// drawn in the background.
		if (returns) {
			shakeView(carlogof, true);
			if (Vibration.contains("1")) vibratePositive();
			Scores += 15; Level++;
			setScores();
			Country.setText(getResources().getString(R.string.sharing_hint_four) + ": " + getCountry());
			Population.setText(getResources().getString(R.string.sharing_hint_six) + ": " + getPopulation(imgCity));
			Square.setText(getResources().getString(R.string.square) + ": " + getSquare(imgCity));
			geo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String[] coords = getCoords(imgCity);
					// Builds a map view intent from the stored latitude and longitude, with the
					// answer as its label.
					String uriString = "http://maps.google.com/maps?q=" + coords[0] + "," + coords[1] + "(" + Answer + ")";
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
					startActivity(intent);
				}
			});
			
			// set default hints block values
			Menu.setDefaults("BlockHint1", "0", this);
			// After the reset, "1" means not yet paid, so hints 2, 4, 5 and 6 charge again on the
			// next word.
			Menu.setDefaults("BlockHint2", "1", this);
			Menu.setDefaults("BlockHint4", "1", this);
			Menu.setDefaults("BlockHint5", "1", this);
			Menu.setDefaults("BlockHint6", "1", this);
			
			// and read block values again
			getHintsBlock();
			
			// hide hints layouts which was shown
			hideHintLayouts();
			
			// The next city is drawn off the main thread while the level-complete layout shows.
			// The saved per-word lists are reset to "1" so the next BuildWord starts fresh instead
			// of restoring this word. Next waits for it.
			nextDraw = new Thread(new Runnable() {
                 @Override
                 public void run() {
                	 city = getRandomCity(true, false);
                	 Menu.setDefaults("Bukvy", "1", Start.this);
                     Menu.setDefaults("Answer", "1", Start.this);
                     Menu.setDefaults("HintsChars", "1", Start.this);
                     Menu.setDefaults("HideChars", "1", Start.this);
                 }
            });
			// Started before the overlay appears; getRandomCity writes city, deprecated and NowCar
			// from this thread while the overlay is shown.
			nextDraw.start();
			ShowLayoutN();
		} else {
			// A complete but wrong answer only shakes the frame and vibrates; the letters stay
			// where they are.
			shakeView(carlogof, false);
			if (Vibration.contains("1")) vibrateNegative();
		}
	}
	
	
	// show level complete layout
	private void ShowLayoutN() {
		// Blocks the buttons first so the solved word cannot change behind the overlay, then
		// builds a sharing message that names the answer.
		blockButtons();
		
		// set description for social network
		setSharingMessage(getResources().getString(R.string.layoutn_one_sharing) + 
				" " + Answer.toUpperCase(Locale.getDefault()) + " " + getResources().getString(R.string.layoutn_two_sharing));
		
		layoutn.setVisibility(View.VISIBLE);
		TextView leveln = (TextView) findViewById(R.id.leveln);
		leveln.setText(String.valueOf(Level));
	}
	
	
    // vibration
	private void vibrateNegative() {
        // Runs only when the stored VIBRATE preference (default true) allows it, on top of the
        // Vibration check. The pattern waits 0 ms, buzzes 150, pauses 100 and buzzes 150; -1 means
        // it does not repeat.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean vibrate = settings.getBoolean("VIBRATE", true);
        if(vibrate) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            long[] pattern = {0, 150, 100, 150};
            v.vibrate(pattern, -1);
        } 
    }
	
	
	private void vibratePositive() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        boolean vibrate = settings.getBoolean("VIBRATE", true);
        if (vibrate) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // A single 500 ms buzz, under the same VIBRATE preference check as vibrateNegative.
            v.vibrate(500);
        } 
    }
	
	
	private void shakeView(View view, boolean positive) {
		// Selects the shake animation resource for a wrong answer and the shake2 resource for a
		// correct one.
		if (! positive) {
			Animation an = AnimationUtils.loadAnimation(this, R.anim.shake);
			view.startAnimation(an);
		} else {
			Animation an = AnimationUtils.loadAnimation(this, R.anim.shake2);
			view.startAnimation(an);
		}
	}
	    
    /**
     * Shuffle array String[]
     */
    public static String[] shuffleArray(String[] array) {
		// Fisher-Yates shuffle done in place, and the same array is returned. Each i swaps with a
		// random index from 0 to i, and an empty array returns unchanged.
		Random rnd = new Random();
		for (int i = array.length - 1; i >= 0; i--)
		{
			int index = rnd.nextInt(i + 1);
			String a = array[index];
			array[index] = array[i];
			array[i] = a;
		}
		return array;
    }
    
    
    /**
     * Shuffle array int[]
     */
    public static int[] shuffleIntArray(int[] array) {
		// Same in-place Fisher-Yates shuffle for int arrays.
		Random rnd = new Random();
		for (int i = array.length - 1; i >= 0; i--)
		{
			int index = rnd.nextInt(i + 1);
			int a = array[index];
			array[index] = array[i];
			array[i] = a;
		}
		return array;
    }
    
    /**
     * Add value to array String[]
     */    
    public static String[] addToArray( String[] array, String add ) {
        // Returns a new array one element longer with add at the end; the input array is left
        // unchanged.
        String[] return_array = new String[array.length + 1];
        for ( int i = 0; i < array.length; i++ ) {
           return_array[i] = array[i];
        }
        return_array[array.length] = add;
        return return_array;
    }
    
    
    /**
     * Delete from array String[]
     */
    public String[] delFromArray(String[] array, String deleteMe) {
    	// Replaces the first matching entry with " " in place instead of removing it, so the
    	// length and the other indexes stay the same; with no match nothing changes.
    	for ( int i = 0; i < array.length; i++ ) {
    		if (array[i].equals(deleteMe)) {
    			array[i] = " ";
    			break;
    		}
     	}
    	return array;
    }
    
    
    /**
     * Add value to array Int[]
     */  
    public static int[] addIntToArray( int[] array, int add ){
        // Same as addToArray for int arrays, returning a new array one longer.
        int[] return_array = new int[array.length + 1];
        for ( int i = 0; i < array.length; i++ ) {
           return_array[i] = array[i];
        }
        return_array[array.length] = add;    
        return return_array;
    }
    
    
    /**
     * Check value in array String[]
     */
    public boolean find( String[] array, String value ){
        // Exact equals match on each element, returning true at the first hit.
        boolean returns = false;
        for ( int i = 0; i < array.length; i++ ) {
           if ( array[i].equals( value ) ) {
              returns = true;
              break;
           }
        }
        return returns;
    }
    
    
    /**
     * Find value in array String[]
     */
    public int findPos(String[] array, String value) {
    	// Returns a 1-based position, with 0 meaning not found; for example ["A","B"] with "B"
    	// gives 2.
    	int pos = 0;
        for (int i = 0; i < array.length; i++) {
           if (array[i].equals(value)) {
        	   pos = i + 1;
              break;
           }
        }
        return pos;
    }

    
    /**
     * Save array values to string
     */
    static String getWhere(String[] depr) {
    	// Joins the entries with ", ", so ["3","17"] becomes "3, 17"; this matches the split(", ")
    	// used when the lists are read back.
    	String where = "";
    	int i = 0;
    	for (String id:depr) {
    		if (id != "") {
    			if (i == 0) {
    				where += id;
    			} else {
    				where += ", " + id;
    			}
    			i++;
    		}
    	}
    	return where;
    }


	/**
	 * Return new random city which user haven't yet seen 
	 */
	private String[] getRandomCity(boolean first, boolean recursion) {
		 // Picks one random row whose _id is not in deprecated, restricted to rows flagged first
		 // when first is set. A hit appends the id to deprecated and stores both the list and
		 // NowCar. A miss retries over all rows; if that also misses, deprecated is cleared so
		 // every city can come up again.
		 String[] city = new String[5];
		 Cursor mCursor;
		 String where = getWhere(deprecated);
		 if (first) mCursor = db.query(false, "cities", new String[] {"_id", "name_en", "name_ru", "country", "continent"},
				 "_id not in (" + where + ") AND `first`='1' Order BY RANDOM() LIMIT 1", null, null, null, null, null);
		 else mCursor = db.query(false, "cities", new String[] {"_id", "name_en", "name_ru", "country", "continent"},
				 "_id not in (" + where + ") Order BY RANDOM() LIMIT 1", null, null, null, null, null);
		 mCursor.moveToFirst();
		 if (!mCursor.isAfterLast()) {
			 // The query has LIMIT 1, so this loop runs once.
			 do {			 
				 city[0] = mCursor.getString(0);
				 city[1] = mCursor.getString(1);
				 city[2] = mCursor.getString(2);
				 city[3] = mCursor.getString(3);
				 city[4] = mCursor.getString(4);	
			 } while (mCursor.moveToNext());
			 mCursor.close();
			 deprecated = addToArray(deprecated, city[0]);
			 Menu.setDefaults("Deprecated", getWhere(deprecated), this);
			 if (! RUS) {
				 Menu.setDefaults("NowCar", city[1], this);
			 } else {
				 Menu.setDefaults("NowCar", city[2], this);
			 }
		 } else {
			 // The recursion flag makes the list reset happen once, so a second miss after the
			 // reset does not clear it again.
			 if (! first && ! recursion) {
				 recursion = true;
				 deprecated = new String[0];
			 }
			 mCursor.close();
			 city = getRandomCity(false, recursion);
		 }
		 return city;
	}
	
	
	/**
	 * Return this city
	 */
	public String[] getCity(String cityName) {
		// LIKE with no wildcards matches the whole name in either language; SQLite's LIKE ignores
		// case for ASCII letters, which lets the upper-cased stored NowCar match. With no match
		// the array stays all null.
		String[] city = new String[5];
		Cursor mCursor = db.query(false, "cities", new String[] {"_id", "name_en", "name_ru", "country", "continent"},
				"`name_en` LIKE ? OR `name_ru` LIKE ? LIMIT 1", new String[] {cityName, cityName}, null, null, null, null);
		mCursor.moveToFirst();
		if (!mCursor.isAfterLast()) {
			do {
				city[0] = mCursor.getString(0);
				city[1] = mCursor.getString(1);
				city[2] = mCursor.getString(2);
				city[3] = mCursor.getString(3);
				city[4] = mCursor.getString(4);
			} while (mCursor.moveToNext());
		}
		mCursor.close();
		return city;
	}
	
	
	/**
	 * Return vkontakte's picture
	 */
	public String getVkPicture(String cityName) {
		// Returns the vk_photo column for the matched city, which the VK share passes as its
		// picture.
		String pic = "";
		Cursor mCursor = db.query(false, "cities", new String[] {"vk_photo"},
				"`name_en` LIKE ? OR `name_ru` LIKE ? LIMIT 1", new String[] {cityName, cityName}, null, null, null, null);
		mCursor.moveToFirst();
		if (!mCursor.isAfterLast()) {
			do {
				pic = mCursor.getString(0);
			} while (mCursor.moveToNext());
		}
		mCursor.close();
		return pic;
	}
	
	
	/**
	 * Get country name
	 */
	public String getCountry() {
		String country = "";
		Cursor mCursor;
		// city[3] holds the country id and city[4] the continent id, as filled by getRandomCity
		// and getCity.
		mCursor = db.query(false, "countries", new String[] {"name_en", "name_ru"},
				"`_id`=? LIMIT 1", new String[] {String.valueOf(city[3])}, null, null, null, null);
		mCursor.moveToFirst();
		if (!mCursor.isAfterLast()) {
			do {
				// The name column is chosen by RUS; with no matching country row the initial value
				// is returned.
				if (! RUS) {
					country = mCursor.getString(0);
				} else {
					country = mCursor.getString(1);
				}
			} while (mCursor.moveToNext());
		}
		mCursor.close();
		return country;
	}


	/**
	 * Get continent name
	 */
	public String getContinent() {
		String continent = "";
		Cursor mCursor;
		// Looks up the continent name by city[4] in the "continent" table.
		mCursor = db.query(false, "continent", new String[] {"name_en", "name_ru"},
				"`_id`=? LIMIT 1", new String[] {String.valueOf(city[4])}, null, null, null, null);
		mCursor.moveToFirst();
		if (!mCursor.isAfterLast()) {
			do {
				if (! RUS) {
					continent = mCursor.getString(0);
				} else {
					continent = mCursor.getString(1);
				}
			} while (mCursor.moveToNext());
		}
		mCursor.close();
		return continent;
	}

	
	/**
	 * Get city population
	 */
	public String getPopulation(String cityName) {
		String pop = "";
		Cursor mCursor;
		// Returns the stored population text, or the initial value when no row matches.
		mCursor = db.query(false, "cities", new String[] {"population"},
				"`name_en` LIKE ? OR `name_ru` LIKE ? LIMIT 1", new String[] {cityName, cityName}, null, null, null, null);
		mCursor.moveToFirst();
		if (!mCursor.isAfterLast()) {
			do {
				pop = mCursor.getString(0);
			} while (mCursor.moveToNext());
		}
		mCursor.close();
		return pop;
	}
	
	
	/**
	 * Get city area
	 */
	public String getSquare(String cityName) {
		String square = "";
		Cursor mCursor;
		// Returns the stored area from the sq column, used in the level-complete details.
		mCursor = db.query(false, "cities", new String[] {"sq"},
				"`name_en` LIKE ? OR `name_ru` LIKE ? LIMIT 1", new String[] {cityName, cityName}, null, null, null, null);
		mCursor.moveToFirst();
		if (!mCursor.isAfterLast()) {
			do {
				square = mCursor.getString(0);
			} while (mCursor.moveToNext());
		}
		mCursor.close();
		return square;
	}
	
	
	/**
	 * Get city coords
	 */
	public String[] getCoords(String cityName) {
		// Both entries stay null when no row matches.
		String[] coords = new String[2];
		Cursor mCursor;
		mCursor = db.query(false, "cities", new String[] {"latitude", "longitude"},
				"`name_en` LIKE ? OR `name_ru` LIKE ? LIMIT 1", new String[] {cityName, cityName}, null, null, null, null);
		mCursor.moveToFirst();
		if (!mCursor.isAfterLast()) {
			do {
				coords[0] = mCursor.getString(0);
				coords[1] = mCursor.getString(1);
			} while (mCursor.moveToNext());
		}
		mCursor.close();
		return coords;
	}
	/*
	 * On click hints, next, social network buttons, etc
	 */
	@Override
	public void onClick(View v) {
		
		// The second-row share buttons first rewrite the message with the letter count and every
		// pool letter. Two wordings are chosen by whether the answer has at least 5 characters.
		// The separate if chain below then performs the share itself.
		if (v.getId() == R.id.twiBut2 || v.getId() == R.id.vkButton2 || v.getId() == R.id.fbBut2) {
			String letters = "";
			for (int i = 0; i < Bukvy.length; i++) {
				letters += " " + Bukvy[i];
			}
			if (Answer.length() >= 5) {
				setSharingMessage(getResources().getString(R.string.hint_three_one) + String.valueOf(AnswerLength) + " " +
						getResources().getString(R.string.hint_three_two_two) + " " + getResources().getString(R.string.hint_three_three) + letters);
			} else {
				setSharingMessage(getResources().getString(R.string.hint_three_one) + String.valueOf(AnswerLength) + " " +
						getResources().getString(R.string.hint_three_two) + " " + getResources().getString(R.string.hint_three_three) + letters);
			}
		}
		
		// Next waits for the background draw so city holds the new row, and an interrupt is
		// ignored. All six letter layouts are emptied so the ids 1 and up and 26 and up are unique
		// again before BuildWord.
		if (v.getId() == R.id.next) {
			try {
				nextDraw.join();
			} catch (InterruptedException e) {
			}
			if (AnswerLayout.getChildCount() > 0) {
				AnswerLayout.removeAllViews();
			}
			if (DopAnswerLayout.getChildCount() > 0) {
				DopAnswerLayout.removeAllViews();
			}
			if (AnswerLayout2.getChildCount() > 0) {
				AnswerLayout2.removeAllViews();
			}
			if (DopAnswerLayout2.getChildCount() > 0) {
				DopAnswerLayout2.removeAllViews();
			}
			if (CharsLayout1.getChildCount() > 0) {
				CharsLayout1.removeAllViews();
			}
			if (CharsLayout2.getChildCount() > 0) {
				CharsLayout2.removeAllViews();
			}
			String Word;
			if (RUS) {
				Word = city[2];
			} else {
				Word = city[1];
			}
			BuildWord(Word.toUpperCase(Locale.getDefault()));
		} else if (v.getId() == R.id.hint1) {
			// Hint buttons ignore taps while the level-complete overlay is shown; a balance below
			// the cost opens the no-money dialog instead.
			if (layoutn.isShown()) return;
			if ((Scores - 30) < 0) {
				showDialog("no_money");
			} else {
				showDialog("hint1");
			}
		} else if (v.getId() == R.id.hint2) {
			if (layoutn.isShown()) return;
			if ((Scores - 50) < 0) {
				showDialog("no_money");
			} else {
				// The stored flag, not the field, decides whether hint 2 has already been used on
				// this word.
				if ("0".contains(Menu.getDefaults("BlockHint2", this))) {
					showDialog("hint_used");
				} else {
					showDialog("hint2");
				}
			}
		} else if (v.getId() == R.id.hint3) {
			if (layoutn.isShown()) return;
			if (LayoutHint3.isShown()) {
				LayoutHint3.setVisibility(View.GONE);
			} else {
				hideHintLayouts();
				LayoutHint3.setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == R.id.hint4) {
			if (layoutn.isShown()) return;
			// A hint already paid for on this word opens directly, with no confirmation dialog.
			if ("0".contains(Menu.getDefaults("BlockHint4", this))) {
				hint4();
			} else {
				if ((Scores - 50) < 0) {
					showDialog("no_money");
				} else {
					showDialog("hint4");
				}
			}
		} else if (v.getId() == R.id.hint5) {
			if (layoutn.isShown()) return;
			if ("0".contains(Menu.getDefaults("BlockHint5", this))) {
				hint5();
			} else {
				if ((Scores - 15) < 0) {
					showDialog("no_money");
				} else {
					showDialog("hint5");
				}
			}
		} else if (v.getId() == R.id.hint6) {
			if (layoutn.isShown()) return;
			if ("0".contains(Menu.getDefaults("BlockHint6", this))) {
				hint6();
			} else {
				if ((Scores - 15) < 0) {
					showDialog("no_money");
				} else {
					showDialog("hint6");
				}
			}
		} else if (v.getId() == R.id.twiBut || v.getId() == R.id.twiBut2) {
			// Twitter and Facebook share a remote image named after imgCity, and VK shares the
			// picture stored in the database.
			new Api(Start.this, callback, "Twitter", getSharingURL(), getSharingMessage(),
					"http://apps.zallario.com/apps/com.zallario.guesscity/images/" + imgCity + ".jpg");
		} else if (v.getId() == R.id.vkButton || v.getId() == R.id.vkButton2) {
			new Api(Start.this, callback, "VK", getSharingURL(), getSharingMessage(), getVkPicture(imgCity));
		} else if (v.getId() == R.id.fbBut || v.getId() == R.id.fbBut2) {
			new Api(Start.this, callback, "Facebook", getSharingURL(), getSharingMessage(),
					"http://apps.zallario.com/apps/com.zallario.guesscity/images/" + imgCity + ".jpg");
		} 
	}
	
	// just show simple dialog window
	private void showDialog(String what) {
		
		// what selects the message. The no_money and hint_used dialogs have only OK, whose handler
		// matches no hint, so it just closes.
		String message = "";
		String positiveButton = getResources().getString(R.string.ok);
		String negativeButton = getResources().getString(R.string.cancel);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		
		if ("hint1".equals(what)) {
			message = getResources().getString(R.string.hint_one);
		} else if ("hint2".equals(what)) {
			message = getResources().getString(R.string.hint_two);
		} else if ("hint4".equals(what)) {
			message = getResources().getString(R.string.hint_four);
		} else if ("hint5".equals(what)) {
			message = getResources().getString(R.string.hint_five);
		} else if ("hint6".equals(what)) {
			message = getResources().getString(R.string.hint_six);
		} else if ("no_money".equals(what)) {
			message = getResources().getString(R.string.no_money);
			negativeButton = "";
		} else if ("hint_used".equals(what)) {
			message = getResources().getString(R.string.hint_used);
			negativeButton = "";
		}
		
		// set dialog message
		alertDialogBuilder.setMessage(message);
		if (! "".equals(positiveButton)) {
		alertDialogBuilder
				.setPositiveButton(positiveButton,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int id) {
						if ("hint1".equals(what)) {
							hint1(false);
						} else if ("hint2".equals(what)) {
							hint2();
						} else if ("hint4".equals(what)) {
							hint4();
						} else if ("hint5".equals(what)) {
							hint5();
						} else if ("hint6".equals(what)) {
							hint6();
						}
					}
				});
		}
		if (! "".equals(negativeButton)) {
			alertDialogBuilder.setNegativeButton(negativeButton,new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,int id) {
					// do nothing
				}
			});
		}
 
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
			// The dialog is not shown while the activity is finishing.
			if (! isFinishing()) {
				alertDialog.show();
			}
	}
	
	
	/*
	 * Close the database and finish the activity
	 */
	public void FinishHim() {
        // Closes the shared static database before finishing, so no query may run after this.
        db.close();
        super.finish();
	}
	
	
	// =================================================================================//
    // Code for zoom city image in full size
	private Animator mCurrentAnimator;
    private int mShortAnimationDuration;
	/**
	 * Zooms the picture from its thumbnail bounds to the full container with a translate-and-scale
	 * animation, and a tap on the enlarged image reverses it.
	 */
	private void zoomImageFromThumb(final View thumbView, int imageResId) {
		
        // A running zoom is cancelled first so two animations never drive the same view.
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }
 
        // Load the high-resolution "zoomed-in" image.
		final ImageView expandedImageView = (ImageView) findViewById(R.id.expanded_image);
        expandedImageView.setImageResource(imageResId);
 
        // Calculate the starting and ending bounds for the zoomed-in image.
        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();

        // Both rectangles are taken in window coordinates and shifted by the container's offset,
        // which makes them relative to the container where the translations apply.
        thumbView.getGlobalVisibleRect(startBounds);
        findViewById(R.id.container).getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);
 
        float startScale;
        // The start scale keeps the aspect ratio. Thumb 300x300 in a 600x1000 container gives 0.6
        // < 1, so the else branch runs: scale 300/600 = 0.5 and start height 500. The start bounds
        // then grow by 100 at top and bottom.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }
 
        // Hide the thumbnail and show the zoomed-in view. When the animation
        // begins, it will position the zoomed-in view in the place of the
        // thumbnail.
        setAlpha(thumbView, 0f);
        expandedImageView.setVisibility(View.VISIBLE);
 
        // Set the pivot point for SCALE_X and SCALE_Y transformations
        // to the top-left corner of the zoomed-in view (the default
        // is the center of the view).
        ViewHelper.setPivotX(expandedImageView, 0f);
        ViewHelper.setPivotY(expandedImageView, 0f);
 
        // Construct and run the parallel animation of the four translation and
        // scale properties (X, Y, SCALE_X, and SCALE_Y).
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(expandedImageView, "translationX",
                startBounds.left, finalBounds.left))
            .with(ObjectAnimator.ofFloat(expandedImageView, "translationY",
                    startBounds.top, finalBounds.top))
            .with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", startScale, 1f))
            .with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", startScale, 1f));
        set.setDuration(mShortAnimationDuration);
        set.setInterpolator(new DecelerateInterpolator());
        // Clearing the reference on end or cancel lets the next zoom know that nothing is running.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mCurrentAnimator = null;
            }
 
            @Override
            public void onAnimationCancel(Animator animation) {
                mCurrentAnimator = null;
            }
        });
        set.start();
        mCurrentAnimator = set;
 
        // Upon clicking the zoomed-in image, it should zoom back down
        // to the original bounds and show the thumbnail instead of
        // the expanded image.
        final float startScaleFinal = startScale;
        expandedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCurrentAnimator != null) {
                    mCurrentAnimator.cancel();
                }
 
                // Animate the four positioning/sizing properties in parallel,
                // back to their original values.
                AnimatorSet set = new AnimatorSet();
                set.play(ObjectAnimator
                            .ofFloat(expandedImageView, "translationX", startBounds.left))
                        .with(ObjectAnimator
                                .ofFloat(expandedImageView, 
                                        "translationY", startBounds.top))
                        .with(ObjectAnimator
                                .ofFloat(expandedImageView, "scaleX", startScaleFinal))
                        .with(ObjectAnimator
                                .ofFloat(expandedImageView, "scaleY", startScaleFinal));
                set.setDuration(mShortAnimationDuration);
                set.setInterpolator(new DecelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The thumbnail comes back only after the shrink finishes or is cancelled.
                        setAlpha(thumbView, 1f);
                        expandedImageView.setVisibility(View.GONE);
                        mCurrentAnimator = null;
                    }
 
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        setAlpha(thumbView, 1f);
                        expandedImageView.setVisibility(View.GONE);
                        mCurrentAnimator = null;
                    }
                });
                set.start();
                mCurrentAnimator = set;
            }
        });
    }
	
	
	/**
	 * Built in onCreate from ButWH in dp; every slot and pool button uses this same object.
	 */
	LinearLayout.LayoutParams lp;
	
	
	/*
	 * Custom onClick listener for choose answer chars
	 */
	public class SelectAnswer implements View.OnClickListener {
		
		/**
		 * Tapping a pool button puts its letter in the first free slot and hides the pool button.
		 * The slot gets a deSelectAnswer holding the pool id, so its letter can go back there.
		 */
		public SelectAnswer() {}

		@Override
		public void onClick(View v) {
			// for selected char check free button in answer
			int id = getFreeBut();	
			
			if (id != 0) {
				// then get selected position
				Button but = (Button) findViewById(id);
				Button butn = (Button) findViewById(v.getId());
				
				// make selected char as answer, set listener to button to return char to free, and hide void button
				but.setText(butn.getText());
				setDisabledBut(v.getId());
				but.setOnClickListener(new deSelectAnswer(v.getId()));
				checkAnswer();
			}
		}
	}
	
	/*
	 * Custom onClick listener to deselect chars from answer
	 */
	public class deSelectAnswer implements View.OnClickListener {
		/**
		 * butId is the pool button (id 26 and up) that the slot's letter came from.
		 */
		int butId;
		
		public deSelectAnswer(int selectedInt) {
			butId = selectedInt;
		}

		@Override
		public void onClick(View v) {
			Button but = (Button) findViewById(v.getId());
			Button butn = (Button) findViewById(butId);
			
			// return button char to chars and clean answer space
			if (butn != null) {
				// The hidden pool button currently shows "1", so its letter is copied back from
				// the slot before it is shown and enabled again.
				butn.setText(but.getText().toString());
				setAlpha(butn, 1f);
				butn.setEnabled(true);
			}
			if (but != null) {
				but.setText("");
				// The slot's listener goes back to the activity, whose onClick matches no slot id,
				// so the empty slot does nothing until a letter fills it.
				but.setOnClickListener(Start.this);
			}
			checkAnswer();
		}
	}
	
	
	/**
	 * Set view's alpha; below API 11 a zero-length AlphaAnimation is used instead
	 * */
	public static void setAlpha(View view, float alpha) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
			animation.setDuration(0);
			// setFillAfter keeps the alpha in place after the zero-length animation ends.
			animation.setFillAfter(true);
			view.startAnimation(animation);
		} else {
			view.setAlpha(alpha);
		}
	}
	
	
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data ) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result to the active Facebook SDK session so a login or share started from
		// Api can complete.
		Session session = Session.getActiveSession();
		if (session != null)
			session.onActivityResult(this, requestCode, resultCode, data);
	}
}
