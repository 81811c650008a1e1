/*
 * Shows one stored entry, loaded by id through NotesDbAdapter into three collapsible text
 * sections, and lets the user read it aloud, share it, bookmark it, edit it or delete it. onCreate
 * applies the saved font theme, resolves the id from the launching intent, opens the database,
 * fills the views through fillSelKeyContent and then wires the buttons, checkboxes and seek bar.
 * Speech goes through the myTTS field: several handlers stop and shut it down, and only the hear
 * button builds a new one, so each read-aloud starts with a fresh engine. Screens started from
 * here return through onActivityResult, which reloads the same id, while deletion and back
 * navigation finish with RESULT_OK. Bookmark and login choices are kept in SharedPreferences.
 */
package com.joe.joy.livekeydemo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Implements OnInitListener only for the engine built in onCreate. The engine that the hear button
 * builds uses its own anonymous listener instead.
 */
public class LiveKey_Display extends AppCompatActivity implements TextToSpeech.OnInitListener{
	
	private static final int ACTIVITY_CREATE=0;
	/**
	 * Only ACTIVITY_EDIT is passed to startActivityForResult in this class, and onActivityResult
	 * tests for that code alone.
	 */
	private static final int ACTIVITY_EDIT=1;
	private static final int ACTIVITY_SEARCH=2;
	private static final int ACTIVITY_PASSWORDCHECK=3;
	private static final int ACTIVITY_DISPLAY=4;
	private static final int CONE_ID = 2;	
	private static final int DELETE_ID = 1;
	private static final int LOGIN_USE_CHECK = 6;
	private static int mGo;	
	
	private NotesDbAdapter mDbAdapter;
	/**
	 * Id of the displayed row. It is 1 when the activity starts without extras, and the edit,
	 * delete and reload steps all reuse it.
	 */
	private long mLong_ContentID;
	private String mStr_ContentID;
	private int mJangno1 = 1;
	private String mJendno = "1";
	private String mJangno = "1";
	private String mJeolno = "1";
	/**
	 * The bookmark fields mirror the four PreBookMark keys. The id comes from onCreate, the
	 * password flag is "P" or empty, and the group name and base title come from
	 * fillSelKeyContent. The bookmark button writes all four as they stand.
	 */
	private String mBookMarkContentID = "1";
	private String mBookMarkPassword = "";
	private String mBookMarkGroupName = "";
	private String mBookMarkBaseTitle = "";
	/**
	 * Remark column of the loaded row. Delete is allowed only while this is null or empty.
	 */
	private String mRemark;
	/**
	 * Font size index read from PreFontsize, with a default of 2; getFont turns it into a style.
	 */
	public static int mFont;
	public static int mFont1;
	/**
	 * Filled by the update runnable about ten seconds after onCreate, with "1" when the key is
	 * absent.
	 */
	public static String mDataCheck;

	private GoogleApiClient client;
	private String mInfo_Id;
	private String mBook_Fname;
    	private String mMxjno;
	private String korheartts;
	private String engheartts;
	private TextToSpeech tts;
	/**
	 * The speech engine in use. The stop button, the phone listener and several branches of the
	 * hear handler shut it down. Only the hear button replaces it, so after a shutdown nothing is
	 * spoken until the next press.
	 */
	private TextToSpeech myTTS;
	private PhoneStateListener mPhoneStateListener;
	private SeekBar mRate;
	private SeekBar mPitch;
	private String mPassword;
	private HashMap<String, String> hashAudio;
	/**
	 * Indexed by spinner position: the hear handler passes spLang.getSelectedItemPosition()
	 * straight to get, so this order must match the spinner entries. Its 22 entries cover
	 * positions 0 to 21.
	 */
	private ArrayList<Locale> mLanguages;
	
	public static int nlastcnt;
	/**
	 * Device language code. It is set in onCreate before fillSelKeyContent reads it, and the hear
	 * handler reads it to find the matching spinner position.
	 */
	public static String systemLanguage;

	/**
	 * Created with the activity on the main thread, so runnables posted to it run on that thread.
	 */
	final Handler mHandler = new Handler();

	// Reads the data check flag from the preferences
	final Runnable update = new Runnable() {
		// Loads DataCheck key1 into the static mDataCheck, defaulting to "1". onCreate posts it
		// once.
		public void run() {

			SharedPreferences settings = getSharedPreferences("DataCheck", MODE_PRIVATE);
			mDataCheck = settings.getString("key1", "1");
			if (mDataCheck!="1"){
			}
		}
	};
	
    protected void onCreate(Bundle savedInstanceState) {
    	
    	super.onCreate(savedInstanceState);
        
 		// The theme has to be applied before setContentView for the text-size style to take
 		// effect, so the preference is read and applied here first.
 		SharedPreferences pf=getSharedPreferences("PreFontsize",MODE_PRIVATE);
 		mFont = pf.getInt("key1",2);
 		getFont(mFont);	
 		
	    setContentView(R.layout.livekey_display);
	    
	    setTitle("");
	    
	    Bundle extras = getIntent().getExtras();
      
        // Any caller that passes extras must include STR_CONTENT_ID as a decimal string, because
        // the next line parses it whenever extras exist.
        mStr_ContentID = extras != null ? extras.getString("STR_CONTENT_ID") : null;
        
        mLong_ContentID = extras != null ? Long.parseLong(mStr_ContentID) : Long.parseLong("1");
	
        // Position n of this list is spinner position n. ENGLISH sits at 0, 7 and 21, but the hear
        // handler never uses 0 as a language, and it treats 21 as the base section.
        mLanguages = new ArrayList<Locale>();
        mLanguages.add(Locale.ENGLISH);
        mLanguages.add(Locale.GERMANY);
        mLanguages.add(Locale.FRENCH);
        mLanguages.add(Locale.CHINESE);
        mLanguages.add(Locale.JAPANESE);
        mLanguages.add(Locale.ITALIAN);
        mLanguages.add(new Locale("es", "ES"));
        mLanguages.add(Locale.ENGLISH);
        mLanguages.add(Locale.KOREA);
        mLanguages.add(new Locale("nl", "NL"));
        mLanguages.add(new Locale("ru", "RU"));
        mLanguages.add(new Locale("pt", "PT"));
        mLanguages.add(new Locale("da", "DK"));
        mLanguages.add(new Locale("sv", "SE"));
        mLanguages.add(new Locale("fi", "FI"));
        mLanguages.add(new Locale("pl", "PL"));
        mLanguages.add(new Locale("el", "GR"));
        mLanguages.add(new Locale("tr", "TR"));
        mLanguages.add(new Locale("cs", "CZ"));
        mLanguages.add(new Locale("hu", "HU"));
        mLanguages.add(new Locale("sk", "SK"));
        mLanguages.add(Locale.ENGLISH);
       
        
        // App Indexing API client
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        
       
        
        Locale systemLocale = getResources().getConfiguration().locale;

		// Only the two-letter language code of the primary locale is kept, for example "ko" or
		// "en".
		systemLanguage = systemLocale.getLanguage();

		
        
        
        Spinner spLang = (Spinner) findViewById(R.id.spLang);
	       
	    // Starts on position 7, the English entry.
	    spLang.setSelection(7);
	    
	    TextView preGo2 = (TextView) findViewById(R.id.preGo2);
    	// Tapping the title line acts like back: it returns RESULT_OK with an empty intent and
    	// closes.
    	preGo2.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
        	Intent intent = new Intent();
		    setResult(RESULT_OK, intent);
		    finish();
        }
    	});            	
        
	    // Initialize text-to-speech. This is an asynchronous operation.
        // The OnInitListener (second argument) is called after initialization completes.
        myTTS = new TextToSpeech(this, this);
        
        // The adapter stays open for the life of the activity; onDestroy closes it.
        mDbAdapter = new NotesDbAdapter(this);
        mDbAdapter.open();

        // The bookmark id starts as the displayed id, so a saved bookmark points at this entry.
        mBookMarkContentID = Long.toString(mLong_ContentID);

	    // Needs mDbAdapter open and systemLanguage set, which the lines above ensure.
	    fillSelKeyContent( mLong_ContentID );
	       
	    
	  //============================== Korean Bible Group ===========================//        
        CheckBox chkBContent = (CheckBox) findViewById(R.id.chkBContent);
        // Each of the three checkboxes shows or hides its own section. The SMS and email handlers
        // read the same checked states to decide which section texts to include.
        chkBContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			

			public void onCheckedChanged(CompoundButton v, boolean isChecked) {
				
				CheckBox chkBContent = (CheckBox) findViewById(R.id.chkBContent);					
				LinearLayout LiLayoutBase = (LinearLayout) findViewById(R.id.LiLayoutBase);
				
				if (chkBContent.isChecked())
				{
					LiLayoutBase.setVisibility(View.VISIBLE);
				}
				else
				{
					LiLayoutBase.setVisibility(View.GONE);
				}
			}
        	
        });
        
 //==============================English Bible=====================================//
        
        CheckBox chkEContent = (CheckBox) findViewById(R.id.chkEContent);
        chkEContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			

			public void onCheckedChanged(CompoundButton v, boolean isChecked) {
				
				CheckBox chkEContent = (CheckBox) findViewById(R.id.chkEContent);					
				LinearLayout LiLayoutEnglish = (LinearLayout) findViewById(R.id.LiLayoutEnglish);
				
				if (chkEContent.isChecked())
				{
					LiLayoutEnglish.setVisibility(View.VISIBLE);
				}
				else
				{
					LiLayoutEnglish.setVisibility(View.GONE);
				}
			}
        	
        });
        
   //=========================== 기타 ===================================
        
        CheckBox chkGContent = (CheckBox) findViewById(R.id.chkGContent);
        chkGContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			

			public void onCheckedChanged(CompoundButton v, boolean isChecked) {
				
				CheckBox chkGContent = (CheckBox) findViewById(R.id.chkGContent);					
				LinearLayout LiLayoutGita = (LinearLayout) findViewById(R.id.LiLayoutGita);
				
				if (chkGContent.isChecked())
				{
					LiLayoutGita.setVisibility(View.VISIBLE);
				}
				else
				{
					LiLayoutGita.setVisibility(View.GONE);
				}
			}
        	
        });
        
        //================ Telephony Error Message Setting =================
        
        TelephonyManager telManager = (TelephonyManager)
        		getSystemService(Context.TELEPHONY_SERVICE);

        // On ringing and on returning to idle the engine is shut down, not just stopped. Another
        // speak on the same instance will not work until the hear button builds a new one. The
        // listener is removed in onDestroy.
        telManager.listen(mPhoneStateListener = new PhoneStateListener() {
        	public void onCallStateChanged(int state, String incomingNumber) {
        		// Used only for the log line in the remaining states, such as off-hook.
        		String newState = Integer.toString(state);

        		if (state == TelephonyManager.CALL_STATE_RINGING) {
                 	myTTS.stop();
                 	myTTS.shutdown();
            } else if (state == TelephonyManager.CALL_STATE_IDLE) {
            	myTTS.stop();
                myTTS.shutdown();
            } else {
            	  // 사용중
            	  Log.i("telephoney", newState);
            	}
        	}
        	}, PhoneStateListener.LISTEN_CALL_STATE);

   //============================ SpeedRate Setting =============================================
      
     SeekBar speedRate = (SeekBar) findViewById(R.id.speedRate);
     // Only echoes the raw value. The hear handler reads the progress when it speaks and divides
     // it by 10 to get the speech rate.
     speedRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
		
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}
		
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}
		
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			TextView sRateV = (TextView) findViewById(R.id.sRateV);
			sRateV.setText(String.valueOf(progress));
		}
	});
     
  //=============================== 음성 출력과 중지 버튼 =======================================

    Button btnStop = (Button) findViewById(R.id.btnStop);
      btnStop.setOnClickListener(new View.OnClickListener() {

		
		// Stops and shuts down the engine and switches the icon to off. The next hear press builds
		// a new engine.
		public void onClick(View v) {
			
			myTTS.stop();
			myTTS.shutdown();
			
		    ImageView btnHear = (ImageView) findViewById(R.id.btnHear);				
		    btnHear.setImageResource(R.drawable.hear_off);				
		}
	});
      
      ImageView btnHear = (ImageView) findViewById(R.id.btnHear);
      btnHear.setOnClickListener(new View.OnClickListener() {

		
		// Each press tears down the current engine and creates a new one. Speaking starts in the
		// new engine's onInit, because an engine cannot speak before its initialization finishes.
		public void onClick(View v) {
			
            myTTS.stop();
            myTTS.shutdown();
            
            ImageView btnHear = (ImageView) findViewById(R.id.btnHear);				
            btnHear.setImageResource(R.drawable.hear_on);
            
            myTTS = new TextToSpeech(LiveKey_Display.this, new TextToSpeech.OnInitListener() {

				
				// Picks a locale from the spinner, checks that the engine can use it, and chooses
				// which section text to speak. The branches for no language, an unavailable
				// language and empty text all shut the engine down and set the icon to off.
				public void onInit(int status) {
					
					ImageView btnHear = (ImageView) findViewById(R.id.btnHear);				
		            btnHear.setImageResource(R.drawable.hear_on);

		            TextView baseContentV = (TextView) findViewById(R.id.baseContentV);
		            TextView englishContentV = (TextView) findViewById(R.id.englishContentV);
		            TextView gitaContentV = (TextView) findViewById(R.id.gitaContentV);				
				    String speech1 = baseContentV.getText().toString();
				    String speech2 = englishContentV.getText().toString();
				    String speech3 = gitaContentV.getText().toString();
				    
			    try {	
				    	
			           
		            	Spinner spLang = (Spinner) findViewById(R.id.spLang);
					    
					    int mPosition;
					    
					    // Maps the device language to the spinner position of the same locale in
					    // mLanguages. For example, "de" gives 1 (GERMANY) and "ko" gives 8
					    // (KOREA); any unlisted code falls back to 7, English.
					    if ( systemLanguage.equals("ko") )
					    {
					    	mPosition = 8;
					    }
					    else if ( systemLanguage.equals("en") )
					    {
					    	mPosition = 7;
					    }
					    else if ( systemLanguage.equals("es") )
					    {
					    	mPosition = 6;
					    }
					    else if ( systemLanguage.equals("it") )
					    {
					    	mPosition = 5;
					    }
					    else if ( systemLanguage.equals("ja") )
					    {
					    	mPosition = 4;
					    }
					    else if ( systemLanguage.equals("zh") )
					    {
					    	mPosition = 3;
					    }
					    else if ( systemLanguage.equals("fr") )
					    {
					    	mPosition = 2;
					    }
					    else if ( systemLanguage.equals("de") )
					    {
					    	mPosition = 1;
					    }
					    else if ( systemLanguage.equals("nl") )
					    {
					    	mPosition = 9;
					    }
					    else if ( systemLanguage.equals("ru") )
					    {
					    	mPosition = 10;
					    }
					    else if ( systemLanguage.equals("pt") )
					    {
					    	mPosition = 11;
					    }
					    else if ( systemLanguage.equals("da") )
					    {
					    	mPosition = 12;
					    }
					    else if ( systemLanguage.equals("sv") )
					    {
					    	mPosition = 13;
					    }
					    else if ( systemLanguage.equals("fi") )
					    {
					    	mPosition = 14;
					    }
					    else if ( systemLanguage.equals("pl") )
					    {
					    	mPosition = 15;
					    }
					    else if ( systemLanguage.equals("el") )
					    {
					    	mPosition = 16;
					    }
					    else if ( systemLanguage.equals("tr") )
					    {
					    	mPosition = 17;
					    }
					    else if ( systemLanguage.equals("cs") )
					    {
					    	mPosition = 18;
					    }	    
					    else if ( systemLanguage.equals("hu") )
					    {
					    	mPosition = 19;
					    }
					    else if ( systemLanguage.equals("sk") )
					    {
					    	mPosition = 20;
					    }	    
					    else
					    {
					    	mPosition = 7;
					    }
					    
					    // Position 0 means no speech: the engine is shut down and the icon
					    // switched off.
					    if(spLang.getSelectedItemPosition() == 0)
		 		    	{
		    	
		    			  myTTS.stop();
		    			  myTTS.shutdown();
		    			  
		    			  ImageView btnHear2 = (ImageView) findViewById(R.id.btnHear);				
		    			  btnHear2.setImageResource(R.drawable.hear_off);
		    	
		    			} 
		    			
		    			else 
		    			{

		    				// isLanguageAvailable returns negative codes for missing data or an
		    				// unsupported language. LANG_AVAILABLE is 0, so any result below it
		    				// ends in a toast and a shutdown.
		    				int result = myTTS.isLanguageAvailable(mLanguages.get(spLang.getSelectedItemPosition()));

		    				Boolean b = false;
		
		    				if (result < TextToSpeech.LANG_AVAILABLE) {

		    					Toast.makeText(getApplicationContext(), R.string.tts_lang_uninstall, Toast.LENGTH_SHORT).show();
		    					b = false;
		    					
		    					myTTS.stop();
				      		    myTTS.shutdown();
				      		  ImageView btnHear2 = (ImageView) findViewById(R.id.btnHear);				
		    		  			btnHear2.setImageResource(R.drawable.hear_off);
				      		 
				      		    
		    				} else {
		    					b = true;			
		    				} 
		
			      			if(b) {
			      	
			      				Locale lang = mLanguages.get(spLang.getSelectedItemPosition());
			      				myTTS.setLanguage(lang);
			      	          
			      				SeekBar speedRate = (SeekBar) findViewById(R.id.speedRate);
			      				// Progress divided by 10 gives the rate relative to normal speed
			      				// 1.0. Progress 10 gives 1.0, 5 gives 0.5 and 20 gives 2.0.
			      				myTTS.setSpeechRate(Float.valueOf(speedRate.getProgress())/10);
			      	            
			    	            //디바이스의 언어변경시 해당 언어로 음성 출력======================
			      	            
			    	            if ( mPosition ==7 && mPosition == spLang.getSelectedItemPosition() )
			    	            {
			    		            // Taken when the device language maps to 7 (English or any
			    		            // unlisted code) and English is selected; the English section
			    		            // is spoken.
			    		            myTTS.speak(speech2, TextToSpeech.QUEUE_FLUSH, null);  //영문 성경 목록
			    	            }
			    		      	else if( mPosition == spLang.getSelectedItemPosition() )
			    		      	{
			    		            // Taken when the spinner matches the device language, for
			    		            // example a Korean device with position 8; the base section is
			    		            // spoken. This test comes before the fixed-position tests
			    		            // below, so a match takes priority over them.
			    		            myTTS.speak(speech1, TextToSpeech.QUEUE_FLUSH, null);
			    		      	}
			    				else if( spLang.getSelectedItemPosition() == 0 ) 
			    				{				  
			    	            	myTTS.setLanguage(Locale.US);
			    	            	myTTS.speak(" " , TextToSpeech.QUEUE_FLUSH, hashAudio);  	       
							         
			    	            	myTTS.stop();
			    	            	myTTS.shutdown(); 
			    					   	  						   
			    	            	ImageView btnHear2 = (ImageView) findViewById(R.id.btnHear);				
			    	            	btnHear2.setImageResource(R.drawable.hear_off);
							    }
			    				else if( spLang.getSelectedItemPosition() == 21 )  //Korean Bible Group
			    				{
			    	            	// Position 21 speaks the base section. If that text is empty,
			    	            	// the engine is shut down and a toast is shown instead.
			    	            	if (TextUtils.isEmpty(speech1))
			    	            	{
			    	            		myTTS.stop();
						    	        myTTS.shutdown(); 
						    					   	  						   
						    	        ImageView btnHear2 = (ImageView) findViewById(R.id.btnHear);				
						    	        btnHear2.setImageResource(R.drawable.hear_off);
						    	            		
			    	            		Toast.makeText(getApplicationContext(), R.string.tts_text_empty, Toast.LENGTH_SHORT).show();
			    	            	} 
			    	            	else
			    	            	{
			    	            		myTTS.speak(speech1, TextToSpeech.QUEUE_FLUSH, null);  //한국 성경의 목록내용
			    	            	}
			    				}
			    				else if( spLang.getSelectedItemPosition() == 7 )  //English Bible Group
			    				{
			    					// Position 7 reaches this branch only when the device language
			    					// maps elsewhere, for example a German device with English
			    					// selected; it speaks the English section.
			    					if (TextUtils.isEmpty(speech2))
			    					{
			    						myTTS.stop();
						    	        myTTS.shutdown(); 
						    					   	  						   
						    	        ImageView btnHear2 = (ImageView) findViewById(R.id.btnHear);				
						    	        btnHear2.setImageResource(R.drawable.hear_off);
						    	            		
			    						Toast.makeText(getApplicationContext(), R.string.tts_text_empty, Toast.LENGTH_SHORT).show();
			    					} 
			    					else
			    					{
			    						myTTS.speak(speech2, TextToSpeech.QUEUE_FLUSH, null);  //영문 성경 목록
			    					}
			    				}
			    				else 
			    				{
			    		            // Any other position speaks the third section in the selected
			    		            // locale. For example, a German device (1) with French (2)
			    		            // selected reads that section in French.
			    		            if (TextUtils.isEmpty(speech3))
			    		            {
			    		            	myTTS.stop();
						    	        myTTS.shutdown(); 
						    					   	  						   
						    	        ImageView btnHear2 = (ImageView) findViewById(R.id.btnHear);				
						    	        btnHear2.setImageResource(R.drawable.hear_off);
						    	            		
			    		            	Toast.makeText(getApplicationContext(), R.string.tts_text_empty, Toast.LENGTH_SHORT).show();
	    							} 
			    		            else
			    		            {
			    		            	myTTS.speak(speech3, TextToSpeech.QUEUE_FLUSH, null);  //기타 성경 목록					
			    		            }								 
	    						}
					        }
			      	    }
						} 
			    catch (Exception e){
			        // Exceptions from the view lookups or the engine are only logged, and the icon
			        // keeps whatever state it had.
			        Log.e("IO", "File Input Error");
			    } 
			    
			    return; 
			    
				}
			});
		}
	});
    
    //================================= Button Setting ===========================
 
 	Button btnSNS = (Button) findViewById(R.id.btnSNS);
 	btnSNS.setOnClickListener(new View.OnClickListener() {
 		
 		// Starts with "group:title" and a newline, then appends each checked section followed by a
 		// newline. For example, with only the first box checked the message is group:title\nbase
 		// text\n.
 		public void onClick(View view) {
 			          			
 			TextView spGroupV = (TextView) findViewById(R.id.spGroupV);
 			TextView baseTitleV = (TextView) findViewById(R.id.baseTitleV);
 			TextView baseContentV = (TextView) findViewById(R.id.baseContentV);
		    TextView englishContentV = (TextView) findViewById(R.id.englishContentV);
		    TextView gitaContentV = (TextView) findViewById(R.id.gitaContentV);
		    CheckBox chkBContent = (CheckBox) findViewById(R.id.chkBContent);
		    CheckBox chkEContent = (CheckBox) findViewById(R.id.chkEContent);
		    CheckBox chkGContent = (CheckBox) findViewById(R.id.chkGContent);
		    
		    String number = "";
		    
		    String mtext = spGroupV.getText().toString() + ":" +  baseTitleV.getText().toString() + '\n';
		    
		    if (chkBContent.isChecked() == true )
		    {
		    	
		    	mtext = mtext + baseContentV.getText().toString() + '\n';
		    }
		    	
		    if (chkEContent.isChecked() == true )
		    {
		    	
		    	 mtext = mtext + englishContentV.getText().toString() + '\n';
		    }
		    
		    if (chkGContent.isChecked() == true )
		    {
		    	
		    	mtext = mtext + gitaContentV.getText().toString() + '\n';
		    }
		    
		    gotoSMS(number,mtext);
		}
    
	
		// An empty number gives "smsto:" with no recipient, so the messaging app asks for one. The
		// text goes in the sms_body extra, and a toast repeats it.
		private void gotoSMS(String number, String mtext) {
 		
 			Uri uri = Uri.parse("smsto:" + number);
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra("sms_body", mtext);
            startActivity(i);
            Toast.makeText(LiveKey_Display.this, mtext, Toast.LENGTH_SHORT).show();
 		}
 		
 	});
 	
 	Button btnEmail = (Button) findViewById(R.id.btnEmail);
 	btnEmail.setOnClickListener(new View.OnClickListener() {
 		
		// The subject is group:title. The body holds only the checked sections, each followed by a
		// newline, and it is empty when no box is checked.
		public void onClick(View view) {
 			          			
 			TextView spGroupV = (TextView) findViewById(R.id.spGroupV);
 			TextView baseTitleV = (TextView) findViewById(R.id.baseTitleV);
 			TextView baseContentV = (TextView) findViewById(R.id.baseContentV);
		    TextView englishContentV = (TextView) findViewById(R.id.englishContentV);
		    TextView gitaContentV = (TextView) findViewById(R.id.gitaContentV);
		    CheckBox chkBContent = (CheckBox) findViewById(R.id.chkBContent);
		    CheckBox chkEContent = (CheckBox) findViewById(R.id.chkEContent);
		    CheckBox chkGContent = (CheckBox) findViewById(R.id.chkGContent);
 		    
		    String mEmailTitle = "";
		    String mtext = "";
 			          	
		    mEmailTitle = spGroupV.getText().toString() + ":" +  baseTitleV.getText().toString();
		   
		    if (chkBContent.isChecked() == true )
		    {
		    	
		    	mtext = baseContentV.getText().toString() + '\n';
		    }
		    	
		    if (chkEContent.isChecked() == true )
		    {
		    	
		    	 mtext = mtext + englishContentV.getText().toString() + '\n';
		    }
		    
		    if (chkGContent.isChecked() == true )
		    {
		    	
		    	mtext = mtext + gitaContentV.getText().toString() + '\n';
		    }
		    
 	        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
 	        emailIntent.setType("text/plain");

 	        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
 	        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mEmailTitle);
 	        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, mtext );
 	
 	        startActivity(emailIntent);
 	
		}
    
 	});
 	
	Button bookmarkSave = (Button) findViewById(R.id.bookmarkSave);
	bookmarkSave.setOnClickListener(new View.OnClickListener() {

		// Saves the bookmark fields under key1 to key4 of PreBookMark. DialogSimple reads and
		// resets the same keys.
		public void onClick(View v) {

			SharedPreferences preContent= getSharedPreferences("PreBookMark",MODE_PRIVATE);
    	    SharedPreferences.Editor editor = preContent.edit();
    	    editor.putString("key1", mBookMarkContentID);
    	    editor.putString("key2", mBookMarkPassword);
    	    editor.putString("key3", mBookMarkGroupName);
    		editor.putString("key4", mBookMarkBaseTitle);
    	    editor.commit();
					
			Toast.makeText(getApplicationContext(), R.string.bookmark_message, Toast.LENGTH_SHORT).show();

		}
	});
	
	Button btnDelete = (Button) findViewById(R.id.btnDelete);
	btnDelete.setOnClickListener(new View.OnClickListener() {
    
		// An entry with a remark cannot be deleted here: the click only shows a toast. Otherwise
		// the confirmation dialog opens.
		public void onClick(View v) {
			
			if (mRemark==null||mRemark.equals("") ) {

				DialogSimple();
			}
			else {
								
				Toast.makeText(getApplicationContext(), R.string.deletecheck , Toast.LENGTH_SHORT).show();
				return;					
			}
		}
	});
	
	View btnModify = findViewById(R.id.btnModify);
	btnModify.setOnClickListener(new View.OnClickListener() {

		
		// Opens the editor for this id under ACTIVITY_EDIT, so a RESULT_OK return reloads the
		// views through onActivityResult.
		public void onClick(View v) {

			Intent intent1 = new Intent(getApplicationContext(), LiveKey_Add.class);
			intent1.putExtra("STR_CONTENT_ID", Long.toString(mLong_ContentID));					
		    startActivityForResult(intent1, ACTIVITY_EDIT);		
			
		}
	});
   
	 // Schedule the data check once, after 10 seconds
	 new Thread() {
	  public void run() {
	    // The thread only schedules update on mHandler, so update itself runs on the main thread
	    // 10000 ms later, once per onCreate.
	    mHandler.postDelayed(update, 10000);
	  }
	 }.start();
      
    }

	/**
	 * Shows the manual text in a dialog whose OK button only closes it.
	 */
	private void DialogManualView(){
	          		
    AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
	alt_bld.setIcon(R.drawable.biblebook).setTitle(R.string.livekey_manual).setMessage(R.string.livekey_spec).setPositiveButton("OK",
	        new DialogInterface.OnClickListener() {
	       public void onClick(DialogInterface dialog, int whichButton) {
 	       
	        	return;
	        }
	    }).create();
	
	AlertDialog alert = alt_bld.create();
	alert.show();
	    			          
	}  
	
	/**
	 * Asks whether the login password is used and stores the answer as "1" or "0" in
	 * LoginPasswordUse key1. Yes also closes this activity, while No only dismisses the dialog.
	 * setCancelable(false) means the user must press one of the two buttons.
	 */
	private void DialogLoginCheckView(){
			  
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
		alt_bld.setMessage(R.string.login_message).setCancelable(false).
		setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				
				SharedPreferences preLoginUse = getSharedPreferences("LoginPasswordUse",MODE_PRIVATE);
				SharedPreferences.Editor editor = preLoginUse.edit();
				editor.putString("key1", "1");
				editor.commit();
						
				Toast.makeText(getApplicationContext(), R.string.login_save_msg, Toast.LENGTH_SHORT).show();
				
				finish();
				finish();		
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id)
			{
				SharedPreferences preLoginUse = getSharedPreferences("LoginPasswordUse",MODE_PRIVATE);
				SharedPreferences.Editor editor = preLoginUse.edit();
				editor.putString("key1", "0");
				editor.commit();
						
				Toast.makeText(getApplicationContext(), R.string.login_save_msg, Toast.LENGTH_SHORT).show();
						
				dialog.cancel();
			}
		});
		
		AlertDialog alert = alt_bld.create();
		alert.setTitle("Login Use");
		alert.setIcon(R.drawable.icon);
		alert.show();
			          
	} 
	
	/**
	 * Confirmation dialog for deletion. setCancelable(false) means only Yes or No can close it.
	 */
	private void DialogSimple() {

		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
	    alt_bld.setMessage(R.string.delete_message).setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener()
	    {

			public void onClick(DialogInterface dialog, int id) {
				// The row is deleted before the bookmark check, and that check compares only the
				// stored id with this one.
				fillDeleteContent( mLong_ContentID );
				
				SharedPreferences prefs = getSharedPreferences("PreBookMark", MODE_PRIVATE);
				
				mBookMarkContentID = prefs.getString("key1", "1");
				mBookMarkPassword = prefs.getString("key2", "");
				mBookMarkGroupName = prefs.getString("key3", "");
				mBookMarkBaseTitle = prefs.getString("key4", "");
				
				// If the saved bookmark pointed at the deleted row, all four keys go back to the
				// same defaults that the reads above use when the keys are absent.
				if (Long.parseLong(mBookMarkContentID) == mLong_ContentID)
				{
			 		SharedPreferences.Editor editor = prefs.edit();
			 		editor.putString("key1", "1");
			 		editor.putString("key2", "");
			 		editor.putString("key3", "");
			 		editor.putString("key4", "");
			 		editor.commit();
					
					Toast.makeText(getApplicationContext(), R.string.bookmark_del_msg , Toast.LENGTH_SHORT).show();
				}
				
				// Reports the deletion to the caller with RESULT_OK and an empty intent, then
				// closes.
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);			        	
				finish();
				finish();
			}

	      }).setNegativeButton("No", new DialogInterface.OnClickListener()
	      {
	       	public void onClick(DialogInterface dialog, int id)
	        {
	       		dialog.cancel();
	       	}
	      });

	       AlertDialog alert = alt_bld.create();
	       alert.setTitle("Content Delete");
	       alert.setIcon(R.drawable.icon);
	       alert.show();
	}	
	
	/**
	 * Shows the adapter's boolean result as a toast and passes the id through unchanged.
	 */
	public void fillDeleteContent(long content_id){
	 	
		if (mDbAdapter.deleteContent (content_id)) {
		    Toast.makeText(getApplicationContext(), "Delete Ok", Toast.LENGTH_SHORT).show();
		}
		else {
			
			Toast.makeText(getApplicationContext(), "Delete No", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	/**
	 * Callback for the engine built in onCreate. It does nothing, because speaking starts from the
	 * hear button's own listener.
	 */
	public void onInit(int status) {
    }
	
    protected void onDestroy() {
        super.onDestroy();
        
        // Don't forget to shutdown the TTS engine.
        
        myTTS.stop();
        // After the shutdown, the phone listener is removed with LISTEN_NONE so it no longer
        // reaches this activity's engine, and the adapter opened in onCreate is closed last.
        myTTS.shutdown();
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        mDbAdapter.close();
    }
    
    /** Called when app becomes visible. */
    public void onStart() {
        super.onStart();
      
        // connect and AppIndexApi.start here pair with end and disconnect in onStop. Both methods
        // build the same view action, so the end call matches the start.
        client.connect();
        
		Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "LiveKey_Add Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.joe.joy.livekeydemo/http/host/path")
        );
        AppIndex.AppIndexApi.start(client, viewAction);
 	  }
	
	/** Called when app becomes invisible. */
    public void onStop() {
        super.onStop();
      
 		Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "LiveKey_Add Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.joe.joy.livekeydemo/http/host/path")
        );
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }
	
	
   /**
    * Reads one row for the id and copies its columns into the views and the bookmark fields. After
    * an edit it runs again and overwrites everything it set before. startManagingCursor ties the
    * cursor's lifetime to the activity.
    */
   public void fillSelKeyContent(long mcontent_id) {
	   
       Cursor notesCursor = mDbAdapter.fetchSelKeyContent(mcontent_id);
       startManagingCursor(notesCursor);
       
       TextView spGroupV = (TextView) findViewById (R.id.spGroupV);       
       CheckBox chImportantV = (CheckBox) findViewById(R.id.chImportantV);
       CheckBox chPasswordV = (CheckBox) findViewById(R.id.chPasswordV);
             
       TextView preGo2 = (TextView) findViewById(R.id.preGo2);
       TextView baseTitleV = (TextView) findViewById(R.id.baseTitleV);
		    TextView baseContentV = (TextView) findViewById(R.id.baseContentV);
		    TextView englishTitleV = (TextView) findViewById(R.id.englishTitleV);
		    TextView englishContentV = (TextView) findViewById(R.id.englishContentV);
		    TextView gitaTitleV = (TextView) findViewById(R.id.gitaTitleV);
		    TextView gitaContentV = (TextView) findViewById(R.id.gitaContentV);
		    TextView spGitaV = (TextView) findViewById(R.id.spGitaV);
		    
		    TextView txtCreDateV = (TextView) findViewById(R.id.txtCreDateV);
		    TextView txtModiDateV = (TextView) findViewById(R.id.txtModiDateV);
		    
        // Values come from the cursor's current row. getColumnIndexOrThrow throws if a column name
        // is missing.
        txtCreDateV.setText(notesCursor.getString(notesCursor.getColumnIndexOrThrow("create_date")));
		txtModiDateV.setText(notesCursor.getString(notesCursor.getColumnIndexOrThrow("modify_date")));
		
		mRemark = "";
        // Kept for the delete check; a null value stays null and still counts as no remark.
        mRemark = notesCursor.getString(notesCursor.getColumnIndexOrThrow("remark"));
		
		spGroupV.setText(notesCursor.getString(notesCursor.getColumnIndexOrThrow("group_name")));
		
		if (notesCursor.getInt(notesCursor.getColumnIndexOrThrow("important_chk"))==1){
            chImportantV.setChecked(true);
            
   	 	} else {
            chImportantV.setChecked(false);
        
   	 	}
		
		  // password_chk equal to 1 also sets the bookmark flag to "P", so a bookmark saved for
		  // such an entry carries "P" in key2.
		  if (notesCursor.getInt(notesCursor.getColumnIndexOrThrow("password_chk"))==1){
	            chPasswordV.setChecked(true);
	            mBookMarkPassword = "P";
              
	   	 } else {
           chPasswordV.setChecked(false);
           mBookMarkPassword = "";
         
	   	 }
		  
		  // The header line shows the English title only on English devices and the base title
		  // everywhere else.
		  if ( systemLanguage.equals("en") )
		    {
		    	preGo2.setText(notesCursor.getString(notesCursor.getColumnIndexOrThrow("english_title")));
		    }
		    else
		    {
		    	preGo2.setText(notesCursor.getString(notesCursor.getColumnIndexOrThrow("base_title")));
		    }		   
		  
		  baseTitleV.setText(notesCursor.getString(notesCursor.getColumnIndexOrThrow("base_title")));
		  // Stored base text may contain a backslash followed by n. Those two characters become a
		  // real line break here, and only in this section.
		  baseContentV.setText(notesCursor.getString(notesCursor.getColumnIndexOrThrow("base_content")).replace("\\n", "\n"));
		  englishTitleV.setText(notesCursor.getString(notesCursor.getColumnIndexOrThrow("english_title")));
		  englishContentV.setText(notesCursor.getString(notesCursor.getColumnIndexOrThrow("english_content")));
		  gitaTitleV.setText(notesCursor.getString(notesCursor.getColumnIndexOrThrow("gita_title")));
		  gitaContentV.setText(notesCursor.getString(notesCursor.getColumnIndexOrThrow("gita_content")));
		  spGitaV.setText(notesCursor.getString(notesCursor.getColumnIndexOrThrow("gita_language")));
		  
		  
		  // The bookmark group and title follow the loaded row, so they also change after an edit.
		  mBookMarkGroupName = notesCursor.getString(notesCursor.getColumnIndexOrThrow("group_name"));
    	  mBookMarkBaseTitle = notesCursor.getString(notesCursor.getColumnIndexOrThrow("base_title"));
                        
   }
 
	/**
	 * Applies one padded_ text style by index. Indexes 11 to 18 continue in steps of 5, from 35 up
	 * to 70, and any other value, including a negative one, falls back to padded_30.
	 */
	private void getFont(int fontSize) {
		
		// 0:10, 1:12, 2:14, 3:16, 4:18, 5:20, 6:22, 7:24, 8:26, 9:28, 10:30 
 		if( fontSize==0 ) {
 			setTheme(R.style.padded_10);
 		} else if( fontSize==1 ) {
 			setTheme(R.style.padded_12);
 		} else if( fontSize==2 ) {
  			setTheme(R.style.padded_14);
  		} else if( fontSize==3 ) {
  			setTheme(R.style.padded_16);
  		} else if( fontSize==4 ) {
  			setTheme(R.style.padded_18);
  		} else if( fontSize==5 ) {
  			setTheme(R.style.padded_20);
  		} else if( fontSize==6 ) {
  			setTheme(R.style.padded_22);
  		} else if( fontSize==7 ) {
  			setTheme(R.style.padded_24);
  		} else if( fontSize==8 ) {
  			setTheme(R.style.padded_26);
  		} else if( fontSize==9 ) {
  			setTheme(R.style.padded_28);
  		} else if( fontSize==10 ) {
  			setTheme(R.style.padded_30);
  		} else if( fontSize==11 ) {
  			setTheme(R.style.padded_35);
  		} else if( fontSize==12 ) {
  			setTheme(R.style.padded_40);
  		} else if( fontSize==13 ) {
  			setTheme(R.style.padded_45);
  		} else if( fontSize==14 ) {
  			setTheme(R.style.padded_50);
  		} else if( fontSize==15 ) {
  			setTheme(R.style.padded_55);
  		} else if( fontSize==16 ) {
  			setTheme(R.style.padded_60);
  		} else if( fontSize==17 ) {
  			setTheme(R.style.padded_65);
  		} else if( fontSize==18 ) {
  			setTheme(R.style.padded_70);
  		} else {
  			setTheme(R.style.padded_30);	
  		} 				
	}
	
	 /**
	  * Inflates menu_main, adds the login item with id and order LOGIN_USE_CHECK (6), and turns
	  * the action bar home button into an up arrow with a custom icon.
	  */
	 public boolean onCreateOptionsMenu(Menu menu) {
	    
	    	super.onCreateOptionsMenu(menu);
	    	
	    	getMenuInflater().inflate(R.menu.menu_main, menu);
			
			// Login Password Use Menu
			menu.add(0, LOGIN_USE_CHECK, LOGIN_USE_CHECK, "Login Use Check");
	                
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		    getSupportActionBar().setHomeAsUpIndicator(R.drawable.pre12);

	        return true;
	}
	

	 /**
	  * Each handled item returns true; any other item goes to the superclass.
	  */
	 public boolean onOptionsItemSelected(MenuItem item) {

	        switch (item.getItemId()) {
	        
	        case LOGIN_USE_CHECK:
	        	DialogLoginCheckView();
	        	return true;
	            
	        case android.R.id.home:

			        	// Home behaves like tapping the title: RESULT_OK, then finish.
			        	Intent intent = new Intent();
	        		    setResult(RESULT_OK, intent);
	        		    finish();
	               	return true;
	                
	        case R.id.insert_ID:
	        	   	
		        	 // A new entry is also started under ACTIVITY_EDIT, so a RESULT_OK return
		        	 // reloads the same displayed id, not the new entry.
		        	 Intent i = new Intent(this, LiveKey_Add.class);
			         startActivityForResult(i, ACTIVITY_EDIT);
	        	
	        	return true;
		             		
	        case R.id.modify_LOGIN_ID:
	        	
	        		// The static position is set before the launch so the password screen can read
	        		// it when it starts: "1" here and "2" for the content item below.
	        		LiveKeywordMainActivity.mContextMenuPosition = "1";
	        		
	        		Intent k = new Intent(this, LiveKey_Password.class);
					startActivityForResult(k,ACTIVITY_EDIT);
	    	    
	    	    return true;
	        
	        case R.id.modify_CONTENT_ID:
	        	
	    		LiveKeywordMainActivity.mContextMenuPosition = "2";
	        		
	        		Intent m = new Intent(this, LiveKey_Password.class);
					startActivityForResult(m,ACTIVITY_EDIT);
					
					
	    	    return true;
	                
	        case R.id.livekey_Manual:
	            
	        	DialogManualView();
                return true;
                
	        }

	    	return super.onOptionsItemSelected(item);    

	    }
	
	 /**
	  * Only ACTIVITY_EDIT with RESULT_OK reloads. Every screen this activity starts uses that
	  * code, so any of them returning OK refreshes the views from the database.
	  */
	 protected void onActivityResult(int requestCode, int resultCode,
		        Intent intent) {
		    	
		    	  super.onActivityResult(requestCode, resultCode, intent);	    	  
		                      
		        if ( requestCode == ACTIVITY_EDIT && resultCode == RESULT_OK ) {	           
		        	
		        	fillSelKeyContent( mLong_ContentID );	             
		               
		        } 	        	     
		 }	    			

}
