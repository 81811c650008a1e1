/*
 * Runs the app's entry screen, which gates access to the stored keyword entries behind a login
 * password and adds a small guessing game. onCreate loads passwords, font size and bookmark text
 * from SharedPreferences, caches the ids returned by fetchNoPasswordYesImportant in list_ID, and
 * wires the radio groups, the dog image, the login button and a hidden click counter; onResume
 * rereads most of those preferences. Each dog click draws random numbers to decide a match or a
 * mistake and updates the win and loss counters; a match with the correct password also fills the
 * main view with one random cached entry through fillSelKeyContentMv. Runnables posted to mHandler
 * later hide the animated views, or finish the activity after five mistakes in a row. The options
 * menu opens other screens or dialogs built in onCreateDialog, and two private methods copy the
 * database file to or from external storage.
 */
package com.joe.joy.livekeydemo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Also registered as the TextToSpeech init listener, so onInit is called once the engine created
 * in onCreate has started.
 */
public class LiveKeywordMainActivity extends AppCompatActivity
        implements TextToSpeech.OnInitListener {

	/**
	 * Ids passed to showDialog and switched on in onCreateDialog, together with DB_BACKUP_YN,
	 * DB_RESTORE_YN and LIVEKEY_MANUAL; each needs a distinct value because the switch picks the
	 * dialog by it.
	 */
	private static final int D_SINGLE = 3; // Single Choice Dialog TYPE
	private static final int D_LONG = 2; // LongPress Dialog TYPE
	private static final int D_YN = 1; // Dialog TYPE
	/**
	 * Request code for the add and password screens started with startActivityForResult.
	 */
	private static final int ACTIVITY_EDIT = 1;

	/**
	 * Ids for menu items added in code next to the inflated menu_main; they share one switch with
	 * the resource ids, so each must stay distinct.
	 */
	private static final int mFont_ID = Menu.FIRST + 5;
	private static final int mGroup_ID = Menu.FIRST + 6;

	private static final int DB_BACKUP_YN = 4; // BackUp Dialog TYPE
	private static final int DB_RESTORE_YN = 5; // Restore Dialog TYPE

	private static final int LIVEKEY_MANUAL = 6;

	private static final int mDB_Backup = Menu.FIRST + 7;
	private static final int mDB_Restore = Menu.FIRST + 8;



	private NotesDbAdapter mDbAdapter;

	/**
	 * Set to "1" or "2" just before LiveKey_Password starts; it is the only value that differs
	 * between the two password menu cases.
	 */
	public static String mContextMenuPosition; // 바로가기 매개변수
	public static String  mCone = "";
	/**
	 * Index into R.array.fontSize; the initializer is replaced in onCreate by the saved value,
	 * default 2, and the font dialog changes it on each tap.
	 */
	public static int    mFont = 4;
	public static int    mGo;
	public static String  mJangno;
	public static String  mJeolno;
	public static String  mRb;
	public static String  mFname;
	public static String  mInfo_id;
	public static String  mDataCheck;
	public static String  mPref;

	
	
    /**
     * Login and content passwords come from SharedPreferences, both defaulting to "1111"; gPassIn
     * holds the last text read from the password field, and gPassUse is "0" when that field is
     * hidden.
     */
    String gContentPassword;
    String gPassword;
    String gPassIn;
    String gPassUse;

	
	final static String TAG = "TagLog";

    /**
     * Two-digit number derived from today's date in onCreate; gPassChkNum is "LiveKey" followed by
     * it and unlocks the password reveal on the seventh click of sevenstar.
     */
    String keyFindNumber;
    String gPassChkNum;
    /**
     * Language code of the device locale, set in onCreate; it selects Korean or English messages
     * and the title column in fillSelKeyContentMv.
     */
    public static String systemLanguage;
	
	private GoogleApiClient client;
	private TextToSpeech myTTS;
	
	ImageView  splash;
	Boolean    mRotate = true;
    
	  
	  /**
	   * Clicks on sevenstar since onCreate; nothing else resets it, so the reveal can only happen
	   * on exactly the seventh click.
	   */
	  private int mClickCnt=0;
	  /**
	   * Consecutive matches in the dog game; a mistake resets it to 0.
	   */
	  private int mWinCount=0;
	  private long mLong_ContentID;
	  private String  mStr_ContentID;
	  /**
	   * Ids of the fetched entries, in cursor order; a random index below mTotCount picks one for
	   * display.
	   */
	  List list_ID;
		
	    MediaPlayer audio = null;
	    MediaPlayer bark;
	    MediaPlayer dingdong;
	    
	    protected Cursor mCursorImages;
	    
	    BufferedReader br = null;
	    /**
	     * Row count of that cursor and so the size of list_ID; 0 stops any content from being
	     * shown after a match.
	     */
	    private int mTotCount;
	    
	    private String  mbaseContentMv = "";   
	    /**
	     * Bookmark values from the PreBookMark keys key1 to key4; fillSelKeyContentMv overwrites
	     * the group name and title in memory but does not save them.
	     */
	    private String  mBookMarkContentID = "1";   
	    private String  mBookMarkPassword = "";   
	    private String  mBookMarkGroupName = "";   
	    private String  mBookMarkBaseTitle = "";   

	    /**
	     * Layout choice from rb_LinearViewGroup: "A" grid, "B" list, "C" tabbed grid, "D" tabbed
	     * list; login opens the matching screen.
	     */
	    private String mRbPosition = "A";
	    /**
	     * Side the user bets on in the dog game, "BLUE" or "RED".
	     */
	    private String mRbPositionOX = "BLUE";
	    private int mLossCount=0;
	    /**
	     * Created while the activity is constructed on the main thread, so every Runnable posted
	     * to it runs on the UI thread and may touch views.
	     */
	    final Handler mHandler = new Handler();
	    
	    /**
	     * Hides the flying gong image; posted 3 seconds after every dog click.
	     */
	    final Runnable aniStart = new Runnable() {
	        public void run() {  
	        	ImageView picGong = (ImageView) findViewById(R.id.picGong);
	        	picGong.setVisibility(View.GONE);
	        }
	    };

	    /**
	     * Closes the activity; posted 5 seconds after the fifth or any later mistake in a row.
	     */
	    final Runnable aniEnd = new Runnable() {
	        public void run() {  
	        	   LiveKeywordMainActivity.this.finish();
	        }
	    };
	    
	    /**
	     * Clears the game display 7 seconds after onCreate and after each match: both panels are
	     * hidden, and picRed2's content is scrolled by (50, -300), which the dog handler undoes
	     * with scrollTo(0, 0) before animating it again.
	     */
	    final Runnable update = new Runnable() {
	        public void run() {  
	        	LinearLayout linearLiveWord = (LinearLayout) findViewById(R.id.linearLiveWord);
	        	linearLiveWord.setVisibility(View.GONE);
	        	LinearLayout linearLivePic = (LinearLayout) findViewById(R.id.linearLivePic);
	        	linearLivePic.setVisibility(View.GONE);
	            ImageView picRed2 = (ImageView) findViewById(R.id.picRed2);
	            picRed2.scrollTo(50, -300);
	        	ImageView picGong = (ImageView) findViewById(R.id.picGong);
	        	picGong.setVisibility(View.GONE);
	    		
	        }
	    };
	    

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_keyword_main);
		
		
		mClickCnt = 0;
        gPassChkNum="";
	    int seed=0;
        
	    
		//오늘 년월일에서 LiveKey7777 일련번호를 얻어 보자
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		seed = seed + year;

		int month = calendar.get(Calendar.MONTH);
		// Calendar.MONTH counts from 0, hence the +1.
		seed = seed + month+1;
		
		int day = calendar.get(Calendar.DATE);
		seed = seed + day;
		// Drops the first two digits of the sum of year, month and day; a total of 2042 gives
		// "42", and gPassChkNum becomes "LiveKey42". The value changes from day to day.
		keyFindNumber = Integer.toString(seed).substring(2);//LiveKeyFindPasswordNumber
        gPassChkNum = "LiveKey"+keyFindNumber;
		
		
		/* instantiate and initialize TTS */
		Locale systemLocale = getResources().getConfiguration().locale;
	    systemLanguage  = systemLocale.getLanguage();
		// Passing this as the listener makes the framework call onInit with the engine status.
		myTTS = new TextToSpeech(this, this);
		/* create and open database */
		mDbAdapter = new NotesDbAdapter(this);
		// The adapter must be open before noPasswordYesImportant queries it; onDestroy closes it.
		mDbAdapter.open();
		// Fills list_ID and mTotCount once; entries added later are not seen until the activity is
		// created again.
		noPasswordYesImportant();
		
		
		// Both players are released in onDestroy; bark is played on each mistake.
		bark= MediaPlayer.create(getApplicationContext(),
				R.raw.bark);
		

		
		dingdong= MediaPlayer.create(getApplicationContext(),
				R.raw.dingdong);

		// Each preference file keeps its value under "key1"; the defaults apply while nothing has
		// been stored.
		SharedPreferences preLogin = getSharedPreferences("PreLoginPassword", MODE_PRIVATE);
		gPassword = preLogin.getString("key1", "1111");
		
		SharedPreferences preContent = getSharedPreferences("PreContentPassword", MODE_PRIVATE);
		gContentPassword = preContent.getString("key1", "1111");
		
		SharedPreferences prefs = getSharedPreferences("PreFontsize", MODE_PRIVATE);
		// The saved index, default 2, replaces the field's initial 4.
		mFont = prefs.getInt("key1", 2);
		
		SharedPreferences preBookMark = getSharedPreferences("PreBookMark", MODE_PRIVATE);
		mBookMarkContentID = preBookMark.getString("key1", "1");
		mBookMarkPassword = preBookMark.getString("key2", "");
		mBookMarkGroupName = preBookMark.getString("key3", "");
		mBookMarkBaseTitle = preBookMark.getString("key4", "");
		TextView bookMarkInfoV = (TextView) findViewById(R.id.bookMarkInfoV);
		bookMarkInfoV.setText(mBookMarkGroupName+" , "+mBookMarkBaseTitle);
		
		EditText gPass = (EditText) findViewById(R.id.gPass);

	    SharedPreferences preLoginUse = getSharedPreferences("LoginPasswordUse", MODE_PRIVATE);
	    // Only "0" hides the field; any other stored value shows it.
	    gPassUse = preLoginUse.getString("key1", "0");//0:Use X, 1:Use O

	    if(gPassUse.equals("0")){//사용안함
            gPass.setVisibility(View.GONE);
        }
        else {
            
        	gPass.setVisibility(View.VISIBLE);           
        }
		
		
		
		// Stores a letter code for the checked layout option; checkedId -1 is reported when the
		// group is cleared.
		RadioGroup rb_LinearViewGroup = (RadioGroup)findViewById(R.id.rb_LinearViewGroup);
		rb_LinearViewGroup.setOnCheckedChangeListener (
				new RadioGroup.OnCheckedChangeListener()
				{
					@Override
					public void onCheckedChanged(RadioGroup group,
							int checkedId) {
						switch (checkedId) {
						case R.id.rb_GridView:
							mRbPosition = "A";
							break;
						case R.id.rb_ListView:
							mRbPosition = "B";
							break;
						case R.id.rb_TabViewGrid:
							mRbPosition = "C";
							break;
						case R.id.rb_TabViewList:
							mRbPosition = "D";
							break;
						case -1:
							Toast.makeText(getApplicationContext(), "no chose!",
									Toast.LENGTH_SHORT).show();
							break;
						}
					}
				}
				);
		
		// Records the chosen side and replays the move7 animation with the matching image, gongx
		// for blue and gongo for red.
		RadioGroup rb_LinearViewGroupOX = (RadioGroup)findViewById(R.id.rb_LinearViewGroupOX);
		rb_LinearViewGroupOX.setOnCheckedChangeListener (
				new RadioGroup.OnCheckedChangeListener()
				{
					@Override
					public void onCheckedChanged(RadioGroup group,
							int checkedId) {
						switch (checkedId) {
						case R.id.rb_Blue:
							mRbPositionOX = "BLUE";
							break;
						case R.id.rb_Red:
							mRbPositionOX = "RED";
							break;
						case -1:
							Toast.makeText(getApplicationContext(), "no chose!",
									Toast.LENGTH_SHORT).show();
							break;
						}
						
			     		Animation anGongX = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move7);
			     		
			     		ImageView picGong  = (ImageView) findViewById(R.id.picGong);
			     		// Resets any scroll left from an earlier animation before the new one
			     		// starts.
			     		picGong.scrollTo(0, 0);
		     		if(mRbPositionOX=="BLUE"){
		     		    picGong.setImageResource(R.drawable.gongx);
			     		picGong.startAnimation(anGongX);			     		
		     		}else{
		     		    picGong.setImageResource(R.drawable.gongo);
			     		picGong.startAnimation(anGongX);
		     		}

					}
				}
				);
		
		RadioButton rb_Blue = (RadioButton) findViewById(R.id.rb_Blue);
		// These click listeners run besides the checked-change listener and also make picGong
		// visible; the change listener does not fire when an already checked button is tapped, so
		// the animation still plays then.
		rb_Blue.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {

	     		ImageView picGong = (ImageView) findViewById(R.id.picGong);
	     		picGong.setVisibility(View.VISIBLE);    
	     		picGong.scrollTo(0, 0);
		    	Animation anGongX = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move7);
		     		    picGong.setImageResource(R.drawable.gongx);
			     		picGong.startAnimation(anGongX);

				
			}
		});
		
		
		RadioButton rb_Red = (RadioButton) findViewById(R.id.rb_Red);
		rb_Red.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {

	     		ImageView picGong  = (ImageView) findViewById(R.id.picGong);
	     		picGong.setVisibility(View.VISIBLE);    
	     		picGong.scrollTo(0, 0);
		    	Animation anGongO = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move7);
		     		    picGong.setImageResource(R.drawable.gongo);
			     		picGong.startAnimation(anGongO);

				
			}
		});
		
		
		// App Indexing API client
		client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
		
		// The background thread only posts update; mHandler runs it on the main thread 7 seconds
		// later.
		new Thread() {
			public void run() {
				mHandler.postDelayed(update, 7000);
				}
		}.start();
		
    	
    	View sevenstar = findViewById(R.id.sevenstar);
    	// Hidden counter: the third click shows keyFindNumber, and the seventh click shows both
    	// stored passwords if the field holds gPassChkNum; click counts are toasted up to 7.
    	sevenstar.setOnClickListener(new View.OnClickListener() {
		
			public void onClick(View v) {
												
				mClickCnt = mClickCnt+1;
		  		EditText gPass  = (EditText) findViewById(R.id.gPass);
		  		String str = gPass.getText().toString().trim();
		  		// A blank or whitespace-only entry counts as empty, but a non-blank entry is kept
		  		// untrimmed, so surrounding spaces make the comparison fail.
		  		if (str.length() >= 1) {
		  			gPassIn = gPass.getText().toString();
		  		} else {
		  			gPassIn = "";  
		  		}
		  		
		  		if(gPassIn.equals(gPassChkNum) && mClickCnt==7){
		  			Toast.makeText(LiveKeywordMainActivity.this, "LoginPass=" + gPassword +"\n"+"ContentPass=" + gContentPassword, Toast.LENGTH_LONG).show();	
		  			
					
		  		}else if(mClickCnt==3){
					Toast.makeText(LiveKeywordMainActivity.this, keyFindNumber, Toast.LENGTH_SHORT).show();						
				}
				
		  		if(mClickCnt<8){
		  			Toast.makeText(getApplicationContext(), mClickCnt+"", Toast.LENGTH_SHORT).show();	
		  		}
		  		
			}//onClick
    	});
    	
    	View livekey = findViewById(R.id.livekey);
    	livekey.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
			}
    	});
    	
    	
		
    	ImageView dog = (ImageView) findViewById(R.id.dog);
		// One round per click: nOX decides where the gong flies and nResult picks the prize
		// picture; the round is a match when nOX is 2 or equals the chosen side.
		dog.setOnClickListener(new View.OnClickListener() {
		
			public void onClick(View v) {

		  		ImageView dog = (ImageView) findViewById(R.id.dog);
		     		ImageView picRed2  = (ImageView) findViewById(R.id.picRed2);
		    		Animation an1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move13);
		    		Animation an2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.overshoot1);
		    		Animation anGongB = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move11);
		    		Animation anGongR = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move12);
		    		
		    		dog.startAnimation(an2);
		    		
					TextView winMissInfo = (TextView) findViewById(R.id.winMissInfo);
					
					// 0: blue, 1: red, 2: whatever side the user chose
					int nOX = getRandom(3,0); 
			     	
			     	String mWin = "";
		     		// Range 0 to 11: 0 to 9 select b11 to b20, 10 selects b10 and 11 selects
		     		// flower.
		     		int nResult = getRandom(12,0);  
		     		
		     		ImageView picGong  = (ImageView) findViewById(R.id.picGong);
		     		picGong.setVisibility(View.VISIBLE);    
		     		picGong.scrollTo(0, 0);
			     	if(nOX==0){
			     		picGong.setImageResource(R.drawable.gongx);
			     		picGong.startAnimation(anGongB);
			     	}else if(nOX==1){
			     		picGong.setImageResource(R.drawable.gongo);
			     		picGong.startAnimation(anGongR);
			     	}
			     	
			     	if(nOX==2){
			     		if(mRbPositionOX=="BLUE"){
				     		picGong.setImageResource(R.drawable.gongx);
				     		picGong.startAnimation(anGongB);			     		
			     		}else{
				     		picGong.setImageResource(R.drawable.gongo);
				     		picGong.startAnimation(anGongR);
			     		}
			     	}
			     	
		     		// For either chosen side two of the three nOX values match, for example BLUE
		     		// wins on 0 and 2 and loses on 1, so about two rounds in three are matches.
		     		if((nOX==2) 
		     		|| (nOX==0 && mRbPositionOX == "BLUE") 
		     		|| (nOX==1 && mRbPositionOX == "RED") ){
		     			if(nResult==0){
				     		picRed2.setImageResource(R.drawable.b11);		     				
		     			}else if(nResult==1){
				     		picRed2.setImageResource(R.drawable.b12);		     				
		     			}else if(nResult==2){
				     		picRed2.setImageResource(R.drawable.b13);		     				
		     			}else if(nResult==3){
				     		picRed2.setImageResource(R.drawable.b14);		     				
		     			}else if(nResult==4){
				     		picRed2.setImageResource(R.drawable.b15);   				
		     			}else if(nResult==5){
				     		picRed2.setImageResource(R.drawable.b16);	
		     			}else if(nResult==6){
				     		picRed2.setImageResource(R.drawable.b17);		     				
		     			}else if(nResult==7){
				     		picRed2.setImageResource(R.drawable.b18);		     				
		     			}else if(nResult==8){
				     		picRed2.setImageResource(R.drawable.b19);		     				
		     			}else if(nResult==9){
				     		picRed2.setImageResource(R.drawable.b20);		     				
		     			}else if(nResult==10){
				     		picRed2.setImageResource(R.drawable.b10);
		     			}else{
				     		picRed2.setImageResource(R.drawable.flower);
		     			}           		
				     	picRed2.scrollTo(0, 0);
			     		picRed2.startAnimation(an1);				     	
		     			// mWin stays empty on a mistake, which sends control to the else branch
		     			// below.
		     			mWin = "OK";
		     		}

		     		
		     		if (mWin=="OK"){
		     		// A match ends the mistake streak.
		     		mLossCount=0;
	     		    mWinCount = mWinCount+1;
	     		    
	     		    
	     		    // From the fourth match in a row the picture panel is shown, with an image
	     		    // picked by the streak length; a streak of 10 or more reuses toy1.
	     		    if(mWinCount >3){
		        		LinearLayout linearLivePic = (LinearLayout) findViewById(R.id.linearLivePic);
		        		linearLivePic.setVisibility(View.VISIBLE);
		        		
	     		    	ImageView livekeyMv = (ImageView) findViewById(R.id.livekeyMv);
	     		    	Animation anr = AnimationUtils.loadAnimation(
		        				getApplicationContext(), R.anim.snazzyintroright);
	     		    	if(mWinCount==4){
		     		    livekeyMv.setImageResource(R.drawable.key_70_30_cc3);	     		    		
	     		    	}else if(mWinCount==5){
		     		    livekeyMv.setImageResource(R.drawable.flower1);	     		    		
	     		    	} else if(mWinCount==6){
			     		 livekeyMv.setImageResource(R.drawable.pung1);	     		    		
		     		    }else if(mWinCount==7){
				     	 livekeyMv.setImageResource(R.drawable.tree);	     		    		
			     		}else if(mWinCount==8){
					     livekeyMv.setImageResource(R.drawable.toy2);	     		    		
				     	}else if(mWinCount==9){
						     livekeyMv.setImageResource(R.drawable.toy3);	     		    		
					    }else if(mWinCount>9){
						     livekeyMv.setImageResource(R.drawable.toy1);	     		    		
					    }
	     		    	livekeyMv.startAnimation(anr);
	     		    }
	     		    
	     		  	// Index from 0 to mTotCount-1 into list_ID; with mTotCount 0 it is 0, and the
	     		  	// check below keeps it from being used.
	     		  	nResult = getRandom(mTotCount,0);  

	     	    	EditText gPass = (EditText) findViewById(R.id.gPass);

	     		  		String str = gPass.getText().toString().trim();
	     		  		if (str.length() >= 1) {
	     		  			gPassIn = gPass.getText().toString();
	     		  		} else {
	     		  			gPassIn = "";  
	     		  		}
	     		  		// With no important unprotected entry there is none to show.
	     		  		if(gPassword.equals(gPassIn) && mTotCount > 0){
	     		  			// list_ID holds Long values, so toString and parseLong give back the
	     		  			// same id.
	     		  			mStr_ContentID = list_ID.get(nResult).toString();
	     			  	    fillSelKeyContentMv(Long.parseLong(mStr_ContentID));
	     		  		}	
	     		  	
	     		  	if(mWinCount==1){	     		  		
	     		  		Toast.makeText(getApplicationContext(), "OK", Toast.LENGTH_SHORT).show();
	     		  	}else if(mWinCount==2){
	     		  		Toast.makeText(getApplicationContext(), "Good!", Toast.LENGTH_SHORT).show();     		  		
	     		  	}else if(mWinCount==3){
	     		  		Toast.makeText(getApplicationContext(), "Very good!", Toast.LENGTH_SHORT).show();     		  		
	     		  	}else if(mWinCount==4){
	     		  		Toast.makeText(getApplicationContext(), "Excellent!", Toast.LENGTH_SHORT).show();     		  		
	     		  	}else{
	     		  	    Toast.makeText(getApplicationContext(), "Great!", Toast.LENGTH_SHORT).show();
	     		  	  }
	     		    
		     		
		    		// Hides the panels 7 seconds after each match; earlier posts are not removed,
		    		// so one left from a previous click can hide them sooner.
		    		mHandler.postDelayed(update, 7000);
		     		
		     	}else{
		     		// A mistake ends the match streak.
		     		mWinCount=0;
		     		mLossCount = mLossCount+1;
		     		
		     		bark.setLooping(false);
		     		bark.start();
		     		
		  	    	TextView baseContentMv  = (TextView) findViewById(R.id.baseContentMv);
		     		// Warnings for mistakes 1 to 4; the fifth mistake in a row and each one after
		     		// it schedule aniEnd.
		     		if(mLossCount==1){
			  	    	Toast.makeText(getApplicationContext(), "My mistake!", Toast.LENGTH_SHORT).show();
		     		}else if(mLossCount==2){
		     			Toast.makeText(getApplicationContext(), "Careful!", Toast.LENGTH_SHORT).show();
		     		}else if(mLossCount==3){
		     			Toast.makeText(getApplicationContext(), "Danger!", Toast.LENGTH_SHORT).show();	
		     		}else if(mLossCount==4){
		     			Toast.makeText(getApplicationContext(), "Very danger!", Toast.LENGTH_SHORT).show();			     			
		     		}else{
		     			baseContentMv.setText("Mistake Count= "+Integer.toString(mLossCount) +"\n"+"This app will shut down\n after 3 seconds.");
		     			Toast.makeText(getApplicationContext(), "Mistake Count= "+Integer.toString(mLossCount) +"\n"+"This app will shut down\n after 3 seconds.", Toast.LENGTH_SHORT).show();

		     			mHandler.postDelayed(aniEnd, 5000);
		     		}
		     		
		     		
		     	}
		     		
		    		// Shown after every round, with both counters as they stand after this click.
		    		winMissInfo.setText(" Match : "+mWinCount+",   Mistake : "+mLossCount);
		    		
    				
    				// Hides the gong 3 seconds after every click, match or mistake.
    				mHandler.postDelayed(aniStart, 3000);
		     		
	
			}
		});
		
		mRotate = false;
		
		Button login = (Button) findViewById(R.id.login);
		// Checks the field against gPassword and, on success, opens the screen for the chosen
		// layout.
		login.setOnClickListener(new View.OnClickListener() {
		
			public void onClick(View v) {
		  
				Button login  = (Button) findViewById(R.id.login);
	    		Animation anshake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.spin);
	    		login.startAnimation(anshake);
		  		
		  		EditText gPass  = (EditText) findViewById(R.id.gPass);
		  		
		  		// Password field hidden (login password not used): fill in the stored password
		  		if(!gPass.isShown()){
                   // This makes the comparison below succeed whenever password use is switched
                   // off.
                   gPass.setText(gPassword);
		  	    }
		  		
		  		String str = gPass.getText().toString().trim();
		  		if (str.length() >= 1) {
		  			gPassIn = gPass.getText().toString();
		  		} else {
		  			gPassIn = "";  
		  		}
		  		
		  		// Exact, case-sensitive match against the stored login password.
		  		if(gPassword.equals(gPassIn)){
		  			if(systemLanguage.equals("ko")){		  	
		  		     Toast.makeText(LiveKeywordMainActivity.this, "환영합니다"+"\n"+"Welcome! ", Toast.LENGTH_SHORT).show();
		  			}else{
			  		 Toast.makeText(LiveKeywordMainActivity.this, " Very Good."+"\n" +" To grant access! ", Toast.LENGTH_SHORT).show();
		  			}
		  		//성공
		  	    LiveKey_Intro.mPassCheck ="1";
		  	    
		    	// The bundle is empty, so the target screen gets no extras from here.
		    	Bundle bundle = new Bundle();
		  	    
		  	    Intent i = new Intent();
		  	    i.putExtras(bundle);
		  	     // Any value other than "A", "B" or "C" opens the tabbed list.
		  	     if(mRbPosition =="A"){
			  	     i.setClass(LiveKeywordMainActivity.this, LiveKey_GridList.class);
		  	     }else if(mRbPosition =="B"){
			  	     i.setClass(LiveKeywordMainActivity.this, LiveKey_List.class);
		  	     }else if(mRbPosition =="C"){
			  	     i.setClass(LiveKeywordMainActivity.this, LiveKey_GridList_asTab.class);
		  	     }else{
			  	     i.setClass(LiveKeywordMainActivity.this, LiveKey_List_asTab.class);
		  	     }
		  	     startActivity(i);
		  	    }else{
		  	    	//실패
		  	    	Log.v("태그", "password mismatch");
		  	    	// While the password is still the default "1111", the failure message reveals
		  	    	// it; after a change it only asks for the new one.
		  	    	if(gPassword.equals("1111")){
		  	    		if(systemLanguage.equals("ko")){		  	
		  	    	      Toast.makeText(LiveKeywordMainActivity.this, " 입력값="+gPassIn+"이 틀렸습니다."+"\n"+"최초 Password = 1111 ", Toast.LENGTH_LONG).show();	
		  	    		}
		  	    		else{
		  	    		  Toast.makeText(LiveKeywordMainActivity.this, " Input Value="+gPassIn+" mistake."+"\n"+"First Password = 1111 ", Toast.LENGTH_LONG).show();		
		  	    		}
		  	    	}else{
		  	    	  if(systemLanguage.equals("ko")){		  	
			  	    	Toast.makeText(LiveKeywordMainActivity.this, " 입력값="+gPassIn+"이 틀렸습니다."+"\n"+"변경된 Password 를 입력하세요. ", Toast.LENGTH_LONG).show();	
			  	      }
			  	      else{
			  	      Toast.makeText(LiveKeywordMainActivity.this, " Input Value="+gPassIn+" mistake."+"\n"+"Input changed the password. ", Toast.LENGTH_LONG).show();	
			  	      }	
		  	    	}
		  	    	// Clears the field so the next attempt starts empty.
		  	    	gPass.setText("");
		  	    }

			}//BtnConfirmListener
		});//setOnClickListener
		
	}//oncreate()

	@Override
	public void onInit(int status) {
		
	}
	
	// Shows the selected content in the main view
	public void fillSelKeyContentMv(long mcontent_id) {
		try {
			Cursor notesCursor = mDbAdapter.fetchSelKeyContent(mcontent_id);
			// Managed cursors follow the activity lifecycle and are closed by the activity, so it
			// is not closed here.
			LiveKeywordMainActivity.this.startManagingCursor(notesCursor);
			
		    TextView baseTitleMv = (TextView) findViewById(R.id.baseTitleMv);
		    TextView baseContentMv = (TextView) findViewById(R.id.baseContentMv);
		    
               mBookMarkGroupName = notesCursor.getString(notesCursor
				    								   .getColumnIndexOrThrow("group_name"));  
               // Only "en" uses english_title; every other language uses base_title.
               if(systemLanguage.equals("en")){
                 mBookMarkBaseTitle = notesCursor.getString(notesCursor
	    								   .getColumnIndexOrThrow("english_title")); 
               }else{
                 mBookMarkBaseTitle = notesCursor.getString(notesCursor
  				    								   .getColumnIndexOrThrow("base_title")); 
               }
               baseTitleMv.setText("□ "+mBookMarkGroupName +" : "+mBookMarkBaseTitle);
           
    
               mbaseContentMv ="";
               mbaseContentMv = notesCursor.getString(notesCursor
				    		.getColumnIndexOrThrow("base_content"));
               
        	   String mEngContent = notesCursor.getString(notesCursor
						.getColumnIndexOrThrow("english_content"));
        	   
        	   String mGitaLanguage = notesCursor.getString(notesCursor
						.getColumnIndexOrThrow("gita_language"));

        	   String mGitaContent = notesCursor.getString(notesCursor
						.getColumnIndexOrThrow("gita_content"));
        	   
        	   if(mEngContent != null){
        		   mbaseContentMv = mbaseContentMv +"\n\n"+mEngContent.toString();
        	   }
        	   
        	   if(mGitaContent != null){
        		   mbaseContentMv = mbaseContentMv +"\n\n"+"("+mGitaLanguage+") "+mGitaContent.toString();
        	   }
               
           baseContentMv.setText(mbaseContentMv);
           
		} catch (Exception e) {
			Log.e("Bookmark", "Bookmark Main View Error!");
			e.printStackTrace();

		}
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		
		SharedPreferences preLogin = getSharedPreferences("PreLoginPassword", MODE_PRIVATE);
		gPassword = preLogin.getString("key1", "1111");//PassWord

        EditText gPass = (EditText) findViewById(R.id.gPass);
		
	    SharedPreferences preLoginUse = getSharedPreferences("LoginPasswordUse", MODE_PRIVATE);
	    gPassUse = preLoginUse.getString("key1", "0");//0:Use X, 1:Use O
        if(gPassUse.equals("0")){//사용안함
            gPass.setVisibility(View.GONE);
        }
        else {
            
        	gPass.setVisibility(View.VISIBLE);           
        }
		
		
		SharedPreferences preContent = getSharedPreferences("PreContentPassword", MODE_PRIVATE);
		gContentPassword = preContent.getString("key1", "1111");
		
		SharedPreferences preBookMark = getSharedPreferences("PreBookMark", MODE_PRIVATE);
		mBookMarkContentID = preBookMark.getString("key1", "1");
		mBookMarkPassword = preBookMark.getString("key2", "");
		mBookMarkGroupName = preBookMark.getString("key3", "");
		mBookMarkBaseTitle = preBookMark.getString("key4", "");
		TextView bookMarkInfoV = (TextView) findViewById(R.id.bookMarkInfoV);
		bookMarkInfoV.setText(mBookMarkGroupName+" , "+mBookMarkBaseTitle);
		
        // isShown is true only when the field and its parents are visible; the default-password
        // hint then appears on every resume until the password is changed.
        if (gPass.isShown()){
        	if(gPassword.equals("1111")){
    			if(systemLanguage.equals("ko")){
                  Toast.makeText(LiveKeywordMainActivity.this, "데이터 보안을 위해 Password 기능을 추가했습니다."+"\n"+"최초 Password = 1111 ", Toast.LENGTH_LONG).show();
    			}else{
          	       Toast.makeText(LiveKeywordMainActivity.this, "Added Password function for data security."+"\n"+"First Password = 1111 ", Toast.LENGTH_LONG).show();	
    			}
          	}
        }
				
	}

	@Override
	protected void onPause() {
		super.onPause();
	   	/* stop & shut down the TTS engine */
		myTTS.stop();
		myTTS.shutdown();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	   	/* stop & shut down the TTS engine */
		myTTS.stop();
		myTTS.shutdown();
		// super.onDestroy has already closed the managed cursors before the players are released
		// and the database adapter is closed.
		bark.release();
		dingdong.release();
		mDbAdapter.close();
		
	}

	/* Option Menu */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_main, menu);
		menu.add(0, mFont_ID,       5, R.string.word_size_control);
		menu.add(0, mGroup_ID,       6, R.string.groupadd_mod_del);
		menu.add(0, mDB_Backup,       7, "LiveKey DB BackUp");
		menu.add(0, mDB_Restore,       8, "LiveKey DB Restore(복구)");
		
		// ActionBar Option
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.pre12);
		
		return true;
	}
	
	/* Option Menu */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case mFont_ID:
		      /* Show font size select dialog */
		      showDialog(D_SINGLE);
		      result = super.onOptionsItemSelected(item);
		break;
		case mGroup_ID:	
		    Intent n = new Intent(this, 
		    		 Group_Add.class);
		    startActivityForResult(n, 1);
		    result = super.onOptionsItemSelected(item);
		break;
		case android.R.id.home:
            onBackPressed();
            break;
		case mDB_Backup:
			// The backup and restore items show only the pay_msg toast; they do not open the DB
			// dialogs.
			Toast.makeText(getApplicationContext(), R.string.pay_msg, Toast.LENGTH_SHORT).show();
			result = super.onOptionsItemSelected(item);
		break;
		case mDB_Restore:
			Toast.makeText(getApplicationContext(), R.string.pay_msg, Toast.LENGTH_SHORT).show();
			result = super.onOptionsItemSelected(item);
		break;
		case R.id.insert_ID:
			Intent i = new Intent(this, 
								  LiveKey_Add.class);
			startActivityForResult(i, ACTIVITY_EDIT);
			
			break;
		// Both password items open LiveKey_Password and differ only in mContextMenuPosition, "1"
		// for modify_LOGIN_ID and "2" for modify_CONTENT_ID.
		case R.id.modify_LOGIN_ID:
			mContextMenuPosition ="1";
			Intent k = new Intent(this, 
					              LiveKey_Password.class);
			startActivityForResult(k, ACTIVITY_EDIT);
			break;
		case R.id.modify_CONTENT_ID:
			mContextMenuPosition ="2";
			Intent m = new Intent(this, 
					              LiveKey_Password.class);
			startActivityForResult(m, ACTIVITY_EDIT);
			break;
		case R.id.livekey_Manual:
			showDialog(LIVEKEY_MANUAL);						
			result = super.onOptionsItemSelected(item);
		break;
		default: 	    
		      result = super.onOptionsItemSelected(item);

		}
		
		return result;
	}
	

	
	/* Dialogs */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case D_YN:
			/* Yes End PopUp */
			dialog = new AlertDialog.Builder(this)
				.setIcon(R.drawable.biblebook)
				.setTitle("(초기작업)데이타넣기")
				.setMessage(R.string.init_msg)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int whichButton) {
						
						Intent i = new Intent();
						i.setClass(LiveKeywordMainActivity.this, 
								   LiveKey_List.class);
						startActivity(i);

					}
				})

				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int whichButton) {
						Toast.makeText(LiveKeywordMainActivity.this, "데이타넣기를 취소 하였습니다.", Toast.LENGTH_SHORT).show();
					}
				})
				.create();
			break;
			
			case D_SINGLE:
				/* Font Size Select PopUp */
				dialog = new AlertDialog.Builder(this)
					.setIcon(R.drawable.biblebook)
					.setTitle("Choose Font size!")
					.setSingleChoiceItems(R.array.fontSize, mFont, new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int whichButton) {
							mFont = whichButton;
						}
					})//SingleChoiceItems
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int whichButton) {
						   			
				 			SharedPreferences prefs = getSharedPreferences("PreFontsize", MODE_PRIVATE);
				 			SharedPreferences.Editor editor = prefs.edit();
				 			editor.putInt("key1", mFont);
				 			// commit writes synchronously before the toast is shown.
				 			editor.commit();
						   
						   Toast.makeText(LiveKeywordMainActivity.this, "Font size saved.", Toast.LENGTH_SHORT).show();		

						}
					})
					.create();
				break;
			case DB_BACKUP_YN:
				/* Yes End PopUp */
				dialog = new AlertDialog.Builder(this)
					.setIcon(R.drawable.biblebook)
					.setTitle("LiveKey DB BackUp")
					.setMessage(R.string.livekeydb_backup)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int whichButton) {
							
							
							dbBackUpProcess();
							
						}
					})
					
					.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int whichButton) {
							Toast.makeText(LiveKeywordMainActivity.this, "DB Backup Cancel.", Toast.LENGTH_SHORT).show();

						}
					})
					.create();
				break;	
			case DB_RESTORE_YN:
				/* Yes End PopUp */
				dialog = new AlertDialog.Builder(this)
					.setIcon(R.drawable.biblebook)
					.setTitle("LiveKey DB Restore")
					.setMessage(R.string.livekeydb_restore)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int whichButton) {
							
							
							dbRestoreProcess();
							
						}
					})
					
					.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int whichButton) {
							Toast.makeText(LiveKeywordMainActivity.this, "DB Restore Cancel.", Toast.LENGTH_SHORT).show();

						}
					})
					.create();
				break;
			case LIVEKEY_MANUAL:
				/* LiveKey Manual */
				dialog = new AlertDialog.Builder(this)
					.setIcon(R.drawable.biblebook)
					.setTitle(R.string.livekey_manual)
					.setMessage(R.string.livekey_spec)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int whichButton) {
					
						}
					})
					.create();
				break;			
		}
		return dialog;
	}

	
	  @Override
	  public void onStart() {
	    super.onStart();

	    // App Indexing API
	    client.connect();
	    // Starts the view action after connect; onStop must end the same action before it
	    // disconnects.
	    Action viewAction = Action.newAction(
	        Action.TYPE_VIEW,
	        "LiveKeywordMain Page",
	        Uri.parse("http://host/path"),
	        Uri.parse("android-app://com.joe.joy.livekeydemo/http/host/path")
	    );
	    AppIndex.AppIndexApi.start(client, viewAction);
	  }

	  @Override
	  public void onStop() {
	    super.onStop();

	    // App Indexing API
	    Action viewAction = Action.newAction(
	        Action.TYPE_VIEW,
	        "LiveKeywordMain Page",
	        Uri.parse("http://host/path"),
	        Uri.parse("android-app://com.joe.joy.livekeydemo/http/host/path")
	    );
	    AppIndex.AppIndexApi.end(client, viewAction);
	    client.disconnect();
	  }
	  

		/**
		 * Copies the database file from the app data directory to bak_livekey/livekey_backup.db on
		 * external storage, overwriting an earlier backup. When external storage is not writable
		 * nothing happens and no toast is shown; any exception shows the failure toast.
		 */
		private void dbBackUpProcess()
		{
		    
			try{
				File sd = Environment.getExternalStorageDirectory();
			    File data = Environment.getDataDirectory();

				if (sd.canWrite()) {
				    File BackupDir = new File(sd, "bak_livekey");
				    // mkdir returns false when the folder already exists; the result is ignored
				    // and the copy goes ahead.
				    BackupDir.mkdir();

				    String currentDBPath = "//data//com.joe.joy.livekeydemo//databases//livekey.db";
				    String backupDBPath  = "bak_livekey/livekey_backup.db";
				    // File joins the data directory with this path, giving the file under
				    // data/com.joe.joy.livekeydemo/databases; repeated separators are collapsed by
				    // File.
				    File currentDB = new File(data, currentDBPath);
				    File backupDB = new File(sd, backupDBPath);

				    FileChannel src = new FileInputStream(currentDB).getChannel();
				    FileChannel dst = new FileOutputStream(backupDB).getChannel();
				    // Copies src.size() bytes, writing from position 0 of the target.
				    dst.transferFrom(src, 0, src.size());
				    src.close();
				    dst.close();
				    Toast.makeText(getApplicationContext(), "DB BackUp OK", Toast.LENGTH_SHORT).show();
				}
			}catch (Exception e) {
			    Toast.makeText(getApplicationContext(), "DB BackUp Fail", Toast.LENGTH_SHORT).show();
			}
			
		}
		
		/**
		 * Reverse of dbBackUpProcess: overwrites the app database file with the backup copy. A
		 * missing backup makes FileInputStream throw, which shows the failure toast; the backup
		 * folder is not created here.
		 */
		private void dbRestoreProcess()
		{
			try{   
			    File sd = Environment.getExternalStorageDirectory();
			    File data = Environment.getDataDirectory();

			    if (sd.canWrite()) {
			        String currentDBPath = "//data//com.joe.joy.livekeydemo//databases//livekey.db";
			        String backupDBPath  = "bak_livekey/livekey_backup.db";
			        File currentDB = new File(data, currentDBPath);
			        File backupDB = new File(sd, backupDBPath);

			        FileChannel src = new FileInputStream(backupDB).getChannel();
			        FileChannel dst = new FileOutputStream(currentDB).getChannel();
			        dst.transferFrom(src, 0, src.size());
			        src.close();
			        dst.close();
			        Toast.makeText(getApplicationContext(), "DB Restore OK", Toast.LENGTH_SHORT).show();
			    }
			}catch (Exception e) {
				Toast.makeText(getApplicationContext(), "DB Restore Fail", Toast.LENGTH_SHORT).show();
			}
		}//DB Restore
		
		
		 /**
		  * Collects the first column of each row from fetchNoPasswordYesImportant into a new
		  * list_ID and records the row count in mTotCount, replacing any earlier list.
		  */
		 public void noPasswordYesImportant() {
		    	Cursor notesCursor2  = mDbAdapter.fetchNoPasswordYesImportant();
		    	startManagingCursor(notesCursor2);
		    	mTotCount = notesCursor2.getCount();
		    	Long content_id;
		    	list_ID = new ArrayList();
		    	
		   	   
		    	// An empty cursor has no first row to read.
		    	if (mTotCount > 0) do {
			    	
		    		// Reads column 0 of the current row; moveToNext then advances until it returns
		    		// false after the last row.
		    		content_id = notesCursor2.getLong(0);//content_id컬럼 가져오기
			    	list_ID.add(content_id);
			    	Log.d("content_id", content_id.toString());
					
		    	} while(notesCursor2.moveToNext());	
		    	
		    }//noPasswordYesImportant()
		 
		 /**
		  * Returns offset plus a whole number from 0 to max-1, because Math.random stays below 1
		  * and the cast truncates; getRandom(3, 0) yields 0, 1 or 2, and max 0 always yields
		  * offset.
		  */
		 public int getRandom(int max, int offset)
		    {
		    	int nResult = (int) ((Math.random() * max) + offset);
		    	    return nResult;
		    }
		 
		 
	
}// class
