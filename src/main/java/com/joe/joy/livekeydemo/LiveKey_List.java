/*
 * Shows a searchable list of entries stored through NotesDbAdapter. It offers quick filters: a
 * group spinner, "important" and "password" checkboxes, a title box, and initial-letter buttons. A
 * detailed search runs on another screen, and a button jumps to a saved bookmark. Every search
 * path binds the same ten columns into the same row layout with a SimpleCursorAdapter, scrolls to
 * the top, and writes a label and a result count. Opening a row or the bookmark goes through a
 * password screen first when it is flagged "P"; onActivityResult carries the pending id across
 * that round trip and recounts after adds and displays. The quick-filter state lives in the fields
 * ending in L so later recounts can reuse it, and both speech engines are stopped and shut down on
 * pause, on destroy and before leaving for search or the bookmark.
 */
package com.joe.joy.livekeydemo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LiveKey_List extends ListActivity implements TextToSpeech.OnInitListener { 
	
	/**
	 * Request codes passed to startActivityForResult. onActivityResult has branches for SEARCH,
	 * PASSWORDCHECK, KEEPON, ADD and DISPLAY. EDIT, used when opening the password editor from the
	 * context menu, has no branch, so that screen's result is ignored.
	 */
	private static final int ACTIVITY_ADD=0;  
	private static final int ACTIVITY_EDIT=1;   
	private static final int ACTIVITY_SEARCH=2;
	private static final int ACTIVITY_PASSWORDCHECK=3;
	private static final int ACTIVITY_DISPLAY=4;
	private static final int ACTIVITY_KEEPON=5;
	
	/**
	 * Dialog ids handled by onCreateDialog: a yes/no prompt, a long text message and a
	 * single-choice font-size picker.
	 */
	private static final int D_YN = 1;
	private static final int D_LONG = 2;
	private static final int D_SINGLE = 3;
	
	/**
	 * Opened in onCreate and closed in onDestroy. Every cursor on this screen comes from it, so it
	 * must be open before fillGroupName runs.
	 */
	private NotesDbAdapter mDbAdapter;
	 /**
	  * Adapter currently bound to the list. Each fill method replaces it, and viewLiveKey reads
	  * the tapped row back out of it, so a row position always refers to the most recent search.
	  */
	 SimpleCursorAdapter  adapterAllContent;
	/**
	 * Static, so it is shared across instances. The quick, letter and detail fills reset it to 0,
	 * and viewLiveKey sets it to the tapped position.
	 */
	private static int mGo;
	private static final int FSIZE=7;
	/**
	 * Font-size index into R.array.fontSize. It is loaded from the "PreFontsize" preference with
	 * default 2 and changed by the D_SINGLE dialog.
	 */
	public static int mFont;
	public static int nlastcnt;
	/**
	 * Copy of mFont taken once in onCreate. Every getFont call in this class reads this copy
	 * rather than mFont.
	 */
	public static int mFont1;
	public static String mContextMenuPosition;
	/**
	 * Set to the tapped row's position by the quick-search item click listener, just before
	 * viewLiveKey runs.
	 */
	public static int mClickPosition;
	private int mGita_Lang_Position;
	private String mJangno="1";
	private String mJendno="1";
	private String mJeolno="1";
	private String mMxjno;
	private int mJangno1=1;
	private TextToSpeech myTTS;
	private Long mLong_ContentID;
	private String mInfo_Id;  
	private String mBook_Fname;
	
	/**
	 * Bookmark read from the "PreBookMark" preferences, keys key1 to key4. They hold the content
	 * id passed to the display screen, a flag where "P" means a password check comes first, and
	 * the group name and title shown in bookMarkInfoV. Reloaded in onCreate, onResume and before
	 * each keep-on jump.
	 */
	private String mBookMarkContentID="1";
	private String mBookMarkPassword="";
	private String mBookMarkGroupName="";
	private String mBookMarkBaseTitle="";
	
	/**
	 * Quick-search filter last applied from the group spinner, checkboxes and title box.
	 * onActivityResult reuses these values to recount after an add or a display. The two flags are
	 * 1 when ticked and 0 otherwise; group id 0 pairs with the blank first spinner entry.
	 */
	private int mGroup_IDL=0;
	private int mImportant_ChkL=0;
	private int mPassword_ChkL=0;
	private String mBaseTitleL="";
	
	/**
	 * Detail-search criteria copied from the Detail_Search result extras and passed unchanged to
	 * detailSearchFill.
	 */
	private int mGroup_ID=0;
	private int mImportant_Chk=0;
	private int mPassword_Chk=0;
	private String mRbPosition="";
	private String mBaseTitle;
	private String mBaseContent1;
	 private String mBaseContent2;
	private String mEnglishTitle;
	private String mEnglishContent1;
	private String mEnglishContent2;
	private String mGitaTitle;
	private String mGitaContent1;
	private String mGitaContent2;
	
	    /**
	     * Prefixes for the result-count label. The fill methods pick the Korean one when the
	     * system language is "ko" and the English one otherwise, then store the choice in
	     * mSearchCountLabel.
	     */
	    private String mKorSearchCountLabel=" 검색 갯수 :   ";
	    private String mEngSearchCountLabel=" Search count :   "; 
	    private String mSearchCountLabel=" Search count :   ";
	    
	    /**
	     * Second speech engine, null until the first ringing or idle call state. Each of those
	     * states shuts the old engine down and builds a new one, which is why every shutdown path
	     * checks it for null.
	     */
	    private TextToSpeech tts;
	    /**
	     * Kept so onDestroy can unregister this same listener with LISTEN_NONE.
	     */
	    private PhoneStateListener mPhoneStateListener;
	  
	    /**
	     * Context-menu item ids. LOGIN_ID and CONTENT_ID are added in onCreateContextMenu; CONE_ID
	     * has a case in onContextItemSelected but is not added to the menu.
	     */
	    private static final int CONTENT_ID = 2;
		private static final int CONE_ID = 3;
	    private static final int LOGIN_ID = 1; 
	    private static final int AUDIO_ON = 1;
	    private static final int VIDEO_ON = 2;
	    private static final int AUDIO_OFF = 3;
	    private static final int ROTATE = 4;
	    private static final int TRANSDATA = 5;
	    private static final int MANUAL = 6;
	    private String engheartts;
	    private String korheartts;

	        /**
	         * Builds the dialog for one of the D_ ids. Under the managed-dialog API, the activity
	         * keeps the returned dialog per id and reuses it on later requests. Any other id
	         * returns null, meaning no dialog.
	         */
	        @Override 
	        protected Dialog onCreateDialog(int id) {
	            Dialog dialog;
	            switch(id) { 
	            case D_YN:
	                // The OK button opens LiveKey_Password without waiting for a result. Cancel
	                // only shows a toast.
	                dialog = new AlertDialog.Builder(this ) 
	                    .setIcon(R.drawable.biblebook)
	                    .setTitle("(초기작업)데이타넣기")
	                    .setMessage(R.string.init_msg)
	                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
	                        public void onClick(DialogInterface dialog, int whichButton) {
	                        	   Intent i=new Intent(); 
	                               i.setClass(LiveKey_List.this, LiveKey_Password.class);
	                               startActivity(i);
	                        }
	                    }) 
	                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	                        public void onClick(DialogInterface dialog, int whichButton) {
	                        	Toast.makeText(getApplicationContext(), "데이타넣기를 취소 하였습니다.", Toast.LENGTH_LONG).show();
	                        }
	                    })
	                    .create();
	                break;
	            case D_LONG:
	            	  // Shows the R.string.bible_spec text. Its OK handler is empty, so the button
	            	  // only dismisses the dialog.
	            	  dialog = new AlertDialog.Builder(this ) 
		                    .setIcon(R.drawable.biblebook)
		                    .setTitle("the Bible 사용자 설명서")
		                    .setMessage(R.string.bible_spec)
		                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                        public void onClick(DialogInterface dialog, int whichButton) {
								
		                        }
		                    }) 		            
		                    .create();
		                break;
	              case D_SINGLE: 
                    // The checked row starts at mFont. Each tap writes the new index into this
                    // class's mFont and into LiveKeywordMainActivity.mFont at once, before OK is
                    // pressed, so leaving without OK still changes the size in memory but not in
                    // storage.
                    dialog = new AlertDialog.Builder(this ) 
                    .setIcon(R.drawable.biblebook) 
                    .setTitle("글자크기를 선택 하세요!")
                    .setSingleChoiceItems(R.array.fontSize, mFont, new DialogInterface.OnClickListener() { 
                        public void onClick(DialogInterface dialog, int whichButton) {
                        	mFont=whichButton;
                        	LiveKeywordMainActivity.mFont=whichButton;
                        }
                    })
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // OK persists mFont under "PreFontsize"/"key1", the same key onCreate
                            // reads with default 2. commit writes the value synchronously before
                            // the toast is shown.
                            SharedPreferences prefs = getSharedPreferences("PreFontsize", MODE_PRIVATE); 
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("key1", mFont);
                        editor.commit(); 
                        	Toast.makeText(getApplicationContext(), "글자크기가 저장 되었습니다", Toast.LENGTH_LONG).show();
                        }
                    })
                    .create();
                break;
                
            default:
                dialog = null;
            }
             
            return dialog;
        } 
        
	      
	   /**
	    * Builds the screen in a fixed order. The layout is set first so findViewById works, then
	    * the database is opened before the group spinner is filled. The saved bookmark, font and
	    * system language come next, and only then are the click and check listeners attached, so
	    * none of them fire for the initial setup.
	    */
	   @Override
	    public void onCreate(Bundle savedInstanceState) { 
	            
	        super.onCreate(savedInstanceState);
	           setContentView(R.layout.livekey_list);
	             // myTTS gets this activity as its init listener; onInit ignores the status.
	             myTTS = new TextToSpeech(this, this);
	         
	          
	          // Must be opened before fillGroupName, which queries groups immediately and wires
	          // the spinner whose selection callback runs quickSearchFill.
	          mDbAdapter = new NotesDbAdapter(this);
	          mDbAdapter.open();
	          fillGroupName();
	  
	             // When nothing was saved, the bookmark fields default to content id "1" and empty
	             // strings, so the label then reads " , ".
	             SharedPreferences preBookMark = getSharedPreferences("PreBookMark", MODE_PRIVATE); 
	             
	    	    mBookMarkContentID = preBookMark.getString("key1", "1");
	    	    mBookMarkPassword = preBookMark.getString("key2", "");
	    	    mBookMarkGroupName = preBookMark.getString("key3", "");
	    	    mBookMarkBaseTitle = preBookMark.getString("key4", "");
	    	    
	    	     TextView bookMarkInfoV= (TextView)findViewById(R.id.bookMarkInfoV);
	    	     bookMarkInfoV.setText(mBookMarkGroupName+" , "+mBookMarkBaseTitle);
	             
	    	     // Defaults to index 2 when no size was saved; getFont maps that to padded_14. mGo
	    	     // is reset so the first list opens at the top.
	    	     SharedPreferences prefs = getSharedPreferences("PreFontsize", MODE_PRIVATE);
	            mFont=prefs.getInt("key1",2);
	 		mGo=0;
	            mFont1=mFont;
	            
	            // Stores the language code on the adapter's GB_SYSTEM_LANGUAGE. This block and
	            // every count label compare it with "ko".
	            Locale systemLocale = getResources().getConfiguration().locale;
	            mDbAdapter.GB_SYSTEM_LANGUAGE=systemLocale.getLanguage();

	            // Ticks the Korean or English checkbox and shows its letter panel directly. The
	            // checkbox listeners are attached further down, so this setChecked call does not
	            // run them.
	            if (mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) {
		           		 CheckBox chkKf2 = (CheckBox) findViewById(R.id.chkKf);
		           		 chkKf2.setChecked(true);
		           		LinearLayout LiLayoutHan = (LinearLayout)findViewById(R.id.LiLayoutHan);
		           	    LiLayoutHan.setVisibility(View.VISIBLE);
		      	 } else	{
		           		 CheckBox chkEf2 = (CheckBox) findViewById(R.id.chkEf);
		           		chkEf2.setChecked(true);

		           		LinearLayout LiLayoutEng = (LinearLayout)findViewById(R.id.LiLayoutEng);
		           	    LiLayoutEng.setVisibility(View.VISIBLE);
		      	  }
	        
	        // Both back labels only finish the activity.
	        TextView preGo = (TextView) findViewById(R.id.preGo);
	            
	            preGo.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					finish();
				}              
	        });
	            TextView preGo2 = (TextView) findViewById(R.id.preGo2);
	            
	            preGo2.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					finish();
				}              
	        });
	            //추가
	        View livekey_add= findViewById(R.id.livekey_add);
	        // Opens LiveKey_Add. On RESULT_OK, onActivityResult only recounts the current quick
	        // filter; it does not rebind the list.
	        livekey_add.setOnClickListener(new View.OnClickListener() {
	             
	             public void onClick(View v) {
	            	 Intent i=new Intent(); 
	                 i.setClass(LiveKey_List.this, LiveKey_Add.class);
	                 startActivityForResult(i, ACTIVITY_ADD);
	             }
	         });
	        
	        
	        View clearL= findViewById(R.id.clearL);
	        // Resets every quick-search input, then lists all content through fillDataKE.
	        // Unticking a box inside clearQuickSearchItem can run that box's listener first;
	        // fillDataKE then replaces the list that listener built.
	        clearL.setOnClickListener(new View.OnClickListener() {
	             
	             public void onClick(View v) {
	            	     clearQuickSearchItem(); 
	                     fillDataKE(mGo);     
	             }
	         });
	        
	        
	        
	      // Jumps straight to the saved bookmark.
	      Button keepOnGo = (Button) findViewById(R.id.keepOnGo);
	        
	        keepOnGo.setOnClickListener(new View.OnClickListener() {
	                       
					public void onClick(View v) {
						 // close and free
				                myTTS.stop();
				                myTTS.shutdown();
				                if (tts != null) {
				          		tts.stop();  // TTS 소리 중단
				                tts.shutdown();  // TTS 중단
				                }
				          		
				                // Re-reads the bookmark here rather than using the fields, because
				                // a bookmark saved on another screen after onResume would
				                // otherwise be missed.
				                SharedPreferences prefs = getSharedPreferences("PreBookMark", MODE_PRIVATE); 
			                    
			            	    mBookMarkContentID = prefs.getString("key1", "1");
			            	    mBookMarkPassword = prefs.getString("key2", "");
			            	    mBookMarkGroupName = prefs.getString("key3", "");
			            		mBookMarkBaseTitle = prefs.getString("key4", "");
						
					            // A "P" flag routes through Content_PasswordCheck as
					            // ACTIVITY_KEEPON. onActivityResult opens the display with
					            // mBookMarkContentID only if that check returns RESULT_OK.
					            // Unflagged bookmarks pass the saved id straight to
					            // LiveKey_Display as "STR_CONTENT_ID".
					            if (mBookMarkPassword.equals("P")) { 
		            				Intent k=new Intent(getApplicationContext(), Content_PasswordCheck.class);      
		                     		startActivityForResult(k, ACTIVITY_KEEPON);        
		            			}
		                         else {
				                       	Intent intent=new Intent(getApplicationContext(), LiveKey_Display.class);      
						             
				                        intent.putExtra("STR_CONTENT_ID",mBookMarkContentID );
		                                     startActivityForResult(intent, ACTIVITY_DISPLAY);
		                     			  }   

					}              
		        });
	            
	            
	            // Opens Detail_Search for a result. Its criteria come back in onActivityResult as
	            // fourteen extras that feed detailSearchFill.
	            Button btnsearch= (Button)findViewById(R.id.btnsearch);
	             
	            btnsearch.setOnClickListener(new View.OnClickListener() {
	                 
	                 public void onClick(View v) {
	                	  myTTS.stop();
	                      myTTS.shutdown();
	                     if (tts != null) {
	                   	tts.stop();  // TTS 소리 중단
	                     tts.shutdown();  // TTS 중단
	                     }
	                	 
	                	 Intent i=new Intent(); 
	                     i.setClass(getApplicationContext(), Detail_Search.class);
	                     startActivityForResult(i, ACTIVITY_SEARCH);
	            }
	            });

	      	  // Shows or hides the quick-search panel. Only visibility changes: the list and the L
	      	  // filter fields keep their values.
	      	  CheckBox chkSer = (CheckBox) findViewById(R.id.chkSer);
	          chkSer.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
	      	public void onCheckedChanged(CompoundButton v, boolean isChecked) {
	      		
	      		CheckBox chkSer1 = (CheckBox) findViewById(R.id.chkSer);
	      	
	      		LinearLayout LiLayoutQuickSearch = (LinearLayout)findViewById(R.id.LiLayoutQuickSearch);
	      	       if (chkSer1.isChecked()) { 
	      	       	LiLayoutQuickSearch.setVisibility(View.VISIBLE);
	      	       }
	      	       else {
	      	       	LiLayoutQuickSearch.setVisibility(View.GONE);
	      	       }
	      		
	      		}});
	      		
	     // Shows or hides the Korean consonant button panel. chkEf below controls the English
	     // letter panel on its own, so both panels can be visible at once.
	     CheckBox chkKf = (CheckBox) findViewById(R.id.chkKf);
	          chkKf.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
	      	public void onCheckedChanged(CompoundButton v, boolean isChecked) {
	      		
	      		CheckBox chkKf2 = (CheckBox) findViewById(R.id.chkKf);
	      		
	      		LinearLayout LiLayoutHan = (LinearLayout)findViewById(R.id.LiLayoutHan);
	      	       if (chkKf2.isChecked()) { 
	      	    	 LiLayoutHan.setVisibility(View.VISIBLE);
	      	       }
	      	       else {
	      	    	LiLayoutHan.setVisibility(View.GONE);
	      	       }
	      		
	      		}});
	          
	          CheckBox chkEf = (CheckBox) findViewById(R.id.chkEf);
	          chkEf.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
	      	public void onCheckedChanged(CompoundButton v, boolean isChecked) {
	      		
	      		CheckBox chkEf2 = (CheckBox) findViewById(R.id.chkEf);

	      		LinearLayout LiLayoutEng = (LinearLayout)findViewById(R.id.LiLayoutEng);
	      	       if (chkEf2.isChecked()) { 
	      	    	   LiLayoutEng.setVisibility(View.VISIBLE);
	      	       }
	      	       else {
	      	      	LiLayoutEng.setVisibility(View.GONE);
	      	       }
	      		
	      		}});

	            // Copies the two flags and the title into the L fields and runs quickSearchFill
	            // with the group id last picked in the spinner. It then hides the soft keyboard
	            // using the title box's window token.
	            Button findGo = (Button) findViewById(R.id.findGo);
	            
	            findGo.setOnClickListener(new View.OnClickListener() {

	                 public void onClick(View v) {
	   	     
	          		 CheckBox chImportantL2 = (CheckBox) findViewById(R.id.chImportantL);
	          		 CheckBox chPasswordL2 = (CheckBox) findViewById(R.id.chPasswordL);
	          		 EditText baseTitleL = (EditText) findViewById(R.id.baseTitleL);
	          		 
	          		 if (chImportantL2.isChecked()) { 
	          		 		mImportant_ChkL=1;
	          		 } else {
	          			 mImportant_ChkL=0;
	          		 }
	              
	          		 if (chPasswordL2.isChecked()) { 
	          			 mPassword_ChkL=1;
	          		 } else {
	          			 mPassword_ChkL=0;
	          		 }
	          		 mBaseTitleL=baseTitleL.getText().toString();
	     		   
	     		   quickSearchFill(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL);
	     		  
	     		 InputMethodManager imm  = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE); 
	     		 imm.hideSoftInputFromWindow(baseTitleL.getWindowToken(), 0);
	            }  
	  });
	            
	                   	 
	            // Ticking or unticking either flag reruns the quick search at once with the
	            // current title text, so the list updates without pressing findGo.
	            CheckBox chImportantL = (CheckBox) findViewById(R.id.chImportantL);
	          
	          chImportantL.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
	      	public void onCheckedChanged(CompoundButton v, boolean isChecked) {
	      		CheckBox chImportantL2 = (CheckBox) findViewById(R.id.chImportantL);
	      		 CheckBox chPasswordL2 = (CheckBox) findViewById(R.id.chPasswordL);
        		 EditText baseTitleL = (EditText) findViewById(R.id.baseTitleL);
        		 
        		 if (chImportantL2.isChecked()) { 
        		 		mImportant_ChkL=1;
        		 } else {
        			 mImportant_ChkL=0;
        		 }
            
        		 if (chPasswordL2.isChecked()) { 
        			 mPassword_ChkL=1;
        		 } else {
        			 mPassword_ChkL=0;
        		 }
        		 mBaseTitleL=baseTitleL.getText().toString();
        		 
   		   quickSearchFill(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL);
         
	            }});
	          
	          
	          // Same refresh as the important-flag listener above, triggered by the password flag.
	          CheckBox chPasswordL = (CheckBox) findViewById(R.id.chPasswordL);
	          
	          chPasswordL.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
	      	public void onCheckedChanged(CompoundButton v, boolean isChecked) {
	      		CheckBox chImportantL2 = (CheckBox) findViewById(R.id.chImportantL);
	      		 CheckBox chPasswordL2 = (CheckBox) findViewById(R.id.chPasswordL);
       		 EditText baseTitleL = (EditText) findViewById(R.id.baseTitleL);
       		 
       		 if (chImportantL2.isChecked()) { 
       		 		mImportant_ChkL=1;
       		 } else {
       			 mImportant_ChkL=0;
       		 }
    
       		 if (chPasswordL2.isChecked()) { 
       			 mPassword_ChkL=1;
       		 } else {
       			 mPassword_ChkL=0;
       		 }
       		 mBaseTitleL=baseTitleL.getText().toString();
   		   
  		   quickSearchFill(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL);
   		
	            }});
	          
	          
	              // A long press on a row opens the menu built in onCreateContextMenu.
	              registerForContextMenu(getListView()); 
	              
	                // Recreate the TTS engine and stop it when a call rings or ends
	                TelephonyManager telManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
	        		
	        		// When a call rings and when it ends, the speech engine before is shut down and a
	        		// new one is created, and it is stopped as soon as it initialises. The listener is
	        		// removed in onDestroy.
	        		telManager.listen( mPhoneStateListener = new PhoneStateListener(){

	        			@Override
	        			public void onCallStateChanged(int state, String incomingNumber) {
	        				// The number is only used for logging the states not handled below.
	        				String newState = Integer.toString(state);
	        				switch (state) {
	        				case TelephonyManager.CALL_STATE_RINGING:
	        					 // The init listener reads the field tts, not a captured local. If
	        					 // a later call state replaces tts before this engine finishes
	        					 // starting, stop acts on the newer engine.
	        					 if (tts != null) tts.shutdown();
	        					 tts = new TextToSpeech(LiveKey_List.this, new TextToSpeech.OnInitListener() 
	        			    	    {
	        			    	    	public void onInit(int status) 
	        			    	    	{
	        			    	    		tts.stop();
	        			    	    	}
	        			    	    });
	        					
	        					break;
	        				case TelephonyManager.CALL_STATE_IDLE: 
	        					 if (tts != null) tts.shutdown();
	        					 tts = new TextToSpeech(LiveKey_List.this, new TextToSpeech.OnInitListener() 
	        			    	    {
	        			    	    	public void onInit(int status) 
	        			    	    	{
	        			    	    		tts.stop();
	        			    	    	}
	        			    	    });
	        					
	        					break;
	        				default:
	        					// Off-hook and any other state are only logged under the
	        					// "telephoney" tag.
	        					Log.i("telephoney",newState);
	        					break;
	        					
	        				}
	          			}},  PhoneStateListener.LISTEN_CALL_STATE);
	          	
	                 
	                 // Korean buttons pass the keys "1" to "14". quickSearchKorPosFill turns each
	                 // key into a consonant label, and the key itself goes to the database query.
	                 Button btnKor1= (Button)findViewById(R.id.btnKor1);
	                 btnKor1.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("1");
	                     }
	                     
	                 });

	                 Button btnKor2= (Button)findViewById(R.id.btnKor2);
	                 btnKor2.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("2");
	                     }
	                     
	                 });
	                 Button btnKor3= (Button)findViewById(R.id.btnKor3);
	                 btnKor3.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("3");
	                     }
	                     
	                 });
	                 Button btnKor4= (Button)findViewById(R.id.btnKor4);
	                 btnKor4.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("4");
	                     }
	                     
	                 });
	                 Button btnKor5= (Button)findViewById(R.id.btnKor5);
	                 btnKor5.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("5");
	                     }
	                     
	                 });
	                 Button btnKor6= (Button)findViewById(R.id.btnKor6);
	                 btnKor6.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("6");
	                     }
	                     
	                 });
	                 
	                 Button btnKor7= (Button)findViewById(R.id.btnKor7);
	                 btnKor7.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("7");
	                     }
	                     
	                 });
	                 
	                 Button btnKor8= (Button)findViewById(R.id.btnKor8);
	                 btnKor8.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("8");
	                     }
	                     
	                 });
	                 Button btnKor9= (Button)findViewById(R.id.btnKor9);
	                 btnKor9.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("9");
	                     }
	                     
	                 });
	                 Button btnKor10= (Button)findViewById(R.id.btnKor10);
	                 btnKor10.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("10");
	                     }
	                     
	                 });
	                 Button btnKor11= (Button)findViewById(R.id.btnKor11);
	                 btnKor11.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("11");
	                     }
	                     
	                 });
	                 Button btnKor12= (Button)findViewById(R.id.btnKor12);
	                 btnKor12.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("12");
	                     }
	                     
	                 });
	                 Button btnKor13= (Button)findViewById(R.id.btnKor13);
	                 btnKor13.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("13");
	                     }
	                     
	                 });
	                 Button btnKor14= (Button)findViewById(R.id.btnKor14);
	                 btnKor14.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("14");
	                     }
	                     
	                 });
	                 
	                 
	                 // English buttons pass the letter itself, which also becomes the count label
	                 // unchanged.
	                 Button	 btnEngA= (Button)findViewById(R.id.btnEngA);
	                 btnEngA.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("A");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngB= (Button)findViewById(R.id.btnEngB);
	                 btnEngB.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("B");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngC= (Button)findViewById(R.id.btnEngC);
	                 btnEngC.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("C");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngD= (Button)findViewById(R.id.btnEngD);
	                 btnEngD.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("D");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngE= (Button)findViewById(R.id.btnEngE);
	                 btnEngE.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("E");
	                     }
	                     
	                 });
	                 
	                 Button	btnEngF= (Button)findViewById(R.id.btnEngF);
	                 btnEngF.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("F");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngG= (Button)findViewById(R.id.btnEngG);
	                 btnEngG.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("G");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngH= (Button)findViewById(R.id.btnEngH);
	                 btnEngH.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("H");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngI= (Button)findViewById(R.id.btnEngI);
	                 btnEngI.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("I");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngJ= (Button)findViewById(R.id.btnEngJ);
	                 btnEngJ.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("J");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngK= (Button)findViewById(R.id.btnEngK);
	                 btnEngK.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("K");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngL= (Button)findViewById(R.id.btnEngL);
	                 btnEngL.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("L");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngM= (Button)findViewById(R.id.btnEngM);
	                 btnEngM.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("M");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngN= (Button)findViewById(R.id.btnEngN);
	                 btnEngN.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("N");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngO= (Button)findViewById(R.id.btnEngO);
	                 btnEngO.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("O");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngP= (Button)findViewById(R.id.btnEngP);
	                 btnEngP.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("P");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngQ= (Button)findViewById(R.id.btnEngQ);
	                 btnEngQ.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("Q");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngR= (Button)findViewById(R.id.btnEngR);
	                 btnEngR.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("R");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngS= (Button)findViewById(R.id.btnEngS);
	                 btnEngS.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("S");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngT= (Button)findViewById(R.id.btnEngT);
	                 btnEngT.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("T");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngU= (Button)findViewById(R.id.btnEngU);
	                 btnEngU.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("U");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngV= (Button)findViewById(R.id.btnEngV);
	                 btnEngV.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("V");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngW= (Button)findViewById(R.id.btnEngW);
	                 btnEngW.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("W");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngX= (Button)findViewById(R.id.btnEngX);
	                 btnEngX.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("X");
	                     }
	                     
	                 });
	                 
	                 Button	 btnEngY= (Button)findViewById(R.id.btnEngY);
	                 btnEngY.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("Y");
	                     }
	                     
	                 });
	 
	                 Button	 btnEngZ= (Button)findViewById(R.id.btnEngZ);
	                 btnEngZ.setOnClickListener(new View.OnClickListener() {
	                      
	                     public void onClick(View v) {
	                    	 quickSearchItems("Z");
	                     }
	                     
	                 });
	                 
	            }
	    
	   
	   /**
	    * Refreshes the L filter fields from the checkboxes and title box, then runs the
	    * initial-letter search with the current group id. For example, tapping btnEngC with only
	    * "important" ticked and an empty title calls quickSearchKorPosFill(mGroup_IDL, 1, 0, "",
	    * "C").
	    */
	   private void quickSearchItems(String mKorPosition) {
  		 CheckBox chImportantL2 = (CheckBox) findViewById(R.id.chImportantL);
 		 CheckBox chPasswordL2 = (CheckBox) findViewById(R.id.chPasswordL);
 		 EditText baseTitleL = (EditText) findViewById(R.id.baseTitleL);
 		 
 		 if (chImportantL2.isChecked()) { 
 		 		mImportant_ChkL=1;
 		 } else {
 			 mImportant_ChkL=0;
 		 }
     
 		 if (chPasswordL2.isChecked()) { 
 			 mPassword_ChkL=1;
 		 } else {
 			 mPassword_ChkL=0;
 		 }
 		 mBaseTitleL=baseTitleL.getText().toString();
		   
		   quickSearchKorPosFill(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL, mKorPosition);
	   }

	/**
	 * The init status is ignored, and no code here waits for myTTS to become ready.
	 */
	@Override
		 public void onInit(int status) {  
		  }

	
	 /**
	  * Maps a size index to a padded style. Indexes 0 to 10 give padded_10 to padded_30 in steps
	  * of 2, and 11 to 18 give padded_35 to padded_70 in steps of 5. Any other value, negatives
	  * included, falls back to padded_30; for example, the default index 2 gives padded_14.
	  */
	 private void getFont(int mFontA) {
         
    	    if (mFontA==0) setTheme(R.style.padded_10); 
            else if (mFontA==1) setTheme(R.style.padded_12); 
            else if (mFontA==2) setTheme(R.style.padded_14);
            else if (mFontA==3) setTheme(R.style.padded_16);
            else if (mFontA==4) setTheme(R.style.padded_18);
            else if (mFontA==5) setTheme(R.style.padded_20);
            else if (mFontA==6) setTheme(R.style.padded_22);
            else if (mFontA==7) setTheme(R.style.padded_24);
            else if (mFontA==8) setTheme(R.style.padded_26);
            else if (mFontA==9) setTheme(R.style.padded_28);
            else if (mFontA==10) setTheme(R.style.padded_30);
            else if (mFontA==11) setTheme(R.style.padded_35);
            
            else if (mFontA==12) setTheme(R.style.padded_40);
            else if (mFontA==13) setTheme(R.style.padded_45);
            else if (mFontA==14) setTheme(R.style.padded_50);
            else if (mFontA==15) setTheme(R.style.padded_55);
            else if (mFontA==16) setTheme(R.style.padded_60);
            else if (mFontA==17) setTheme(R.style.padded_65);
            else if (mFontA==18) setTheme(R.style.padded_70);
            else					 setTheme(R.style.padded_30);       

		}
   /**
    * Runs fetchQuickSearchKorContent with the quick filter plus the letter key, binds the result,
    * scrolls to the first row, and writes a label built from the letter together with the row
    * count. Unlike quickSearchFill, it attaches no click listener; taps rely on one set earlier on
    * the same ListView.
    */
   public void quickSearchKorPosFill(int mGroup_IDL, int mImportant_ChkL,
		int mPassword_ChkL, String mBaseTitleL, String mKorPositionL) {
		  Cursor notesCursor2=mDbAdapter.fetchQuickSearchKorContent(mGroup_IDL, mImportant_ChkL,
					mPassword_ChkL, mBaseTitleL, mKorPositionL);
				// Hands the cursor to the activity's lifecycle, so it is not closed here. Cursors
				// from earlier searches stay managed as well.
				startManagingCursor(notesCursor2);

				// SimpleCursorAdapter needs an "_id" column. from[k] fills the view to[k], so both
				// arrays must keep the same order and length of ten; for example,
				// "password_content" fills baseContentV.
				String[] from = new String[] {"_id",
						"password_dis",
						"important_dis",
						"group_name",
						"base_title",
						"english_title",
						"gita_tit_lang",
						"password_content",
						"create_date",
						"modify_date_chkdis"};

				int[] to = new int[] {R.id.content_idV,
						R.id.passwordV,
						R.id.importantV,
						R.id.groupNameV,
						R.id.baseTitleV,
						R.id.englishTitleV,
						R.id.gitaTitleV,
						R.id.baseContentV,
						R.id.createdDateV,
						R.id.modiDate_ChkDisV
					
				};
				adapterAllContent = new SimpleCursorAdapter(this, 
		                R.layout.livekey_row_display , notesCursor2, from, to);
				setListAdapter(adapterAllContent); 
					 ListView list = (ListView)findViewById(android.R.id.list);
					 
					 // Resets the shared mGo and scrolls to the first row of the new results.
					 mGo=0;
					  list.setSelection(mGo);	      
					  String mSearchLabel;
					  // Keys "1" to "14" become Hangul initial labels; any other key, such as "C",
					  // is shown as is. For example, key "10" on a non-Korean system produces the
					  // label "ㅊ Search count :   " with the row count beside it.
					  if (mKorPositionL.equals("1")) mSearchLabel="ㄱ";
					  else if (mKorPositionL.equals("2")) mSearchLabel="ㄴ";
					  else if (mKorPositionL.equals("3")) mSearchLabel="ㄷ";
					  else if (mKorPositionL.equals("4")) mSearchLabel="ㄹ";
					  else if (mKorPositionL.equals("5")) mSearchLabel="ㅁ";
					  else if (mKorPositionL.equals("6")) mSearchLabel="ㅂ";
					  else if (mKorPositionL.equals("7")) mSearchLabel="ㅅ";
					  else if (mKorPositionL.equals("8")) mSearchLabel="ㅇ";
					  else if (mKorPositionL.equals("9")) mSearchLabel="ㅈ";
					  else if (mKorPositionL.equals("10")) mSearchLabel="ㅊ";
					  else if (mKorPositionL.equals("11")) mSearchLabel="ㅋ";
					  else if (mKorPositionL.equals("12")) mSearchLabel="ㅌ";
					  else if (mKorPositionL.equals("13")) mSearchLabel="ㅍ";
					  else if (mKorPositionL.equals("14")) mSearchLabel="ㅎ";
					  else mSearchLabel=mKorPositionL;
					  
					  TextView txtSearchCountLabel = (TextView)findViewById(R.id.txtSearchCountLabel); 
					  if ( mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko") ) {
					  mSearchCountLabel=mKorSearchCountLabel;
					    } else {
					    mSearchCountLabel=mEngSearchCountLabel;
					    }
					  txtSearchCountLabel.setText(mSearchLabel+mSearchCountLabel);

					  TextView txtSearchCount = (TextView)findViewById(R.id.txtSearchCount);

					  // getCount is the total number of matching rows; the int is widened to long
					  // only to format it.
					  txtSearchCount.setText(Long.toString(notesCursor2.getCount()));
					  
					  // Applies the theme for mFont1 after the list is bound.
					  getFont(mFont1); 
					
		}    

   /**
    * Runs fetchQuickSearchContent with the group, the two flags and the title, then binds the
    * result with the same column mapping and labels it "Quick". It is the only fill method that
    * attaches the item click listener. Because every fill reuses the same ListView, that listener
    * stays attached after other fills replace the adapter.
    */
   public void quickSearchFill(int mGroup_IDL, int mImportant_ChkL,
		int mPassword_ChkL, String mBaseTitleL) {
		  Cursor notesCursor2=mDbAdapter.fetchQuickSearchContent(mGroup_IDL, mImportant_ChkL,
					mPassword_ChkL, mBaseTitleL);
				startManagingCursor(notesCursor2);

				String[] from = new String[] {"_id",
						"password_dis",
						"important_dis",
						"group_name",
						"base_title",
						"english_title",
						"gita_tit_lang",
						"password_content",
						"create_date",
						"modify_date_chkdis"};

				int[] to = new int[] {R.id.content_idV,
						R.id.passwordV,
						R.id.importantV,
						R.id.groupNameV,
						R.id.baseTitleV,
						R.id.englishTitleV,
						R.id.gitaTitleV,
						R.id.baseContentV,
						R.id.createdDateV,
						R.id.modiDate_ChkDisV
					
				};
				adapterAllContent = new SimpleCursorAdapter(this, 
		                R.layout.livekey_row_display, notesCursor2, from, to);
				setListAdapter(adapterAllContent); 
					 ListView list = (ListView)findViewById(android.R.id.list);
					 mGo=0;
					  list.setSelection(mGo);	      
					  
					  TextView txtSearchCountLabel = (TextView)findViewById(R.id.txtSearchCountLabel); 
					  if ( mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko") ) {
					  mSearchCountLabel=mKorSearchCountLabel;
					    } else {
					    mSearchCountLabel=mEngSearchCountLabel;
					    }
					  txtSearchCountLabel.setText("Quick"+mSearchCountLabel);

					  TextView txtSearchCount = (TextView)findViewById(R.id.txtSearchCount);

					  txtSearchCount.setText(Long.toString(notesCursor2.getCount()));
					  
					  getFont(mFont1); 
					  
					  // Records the position and opens the row through viewLiveKey, which reads it
					  // from whatever adapterAllContent is bound at tap time.
					  list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			               @Override
			               public void onItemClick(AdapterView<?> parent, View v,
			                  int position, long id) {

			            	    mClickPosition=position;
			            	    viewLiveKey(position);
			               }
			        
			            }); 
					  
		}           
   
   /**
    * Passes the fourteen criteria from Detail_Search straight to fetchDetailSearchContent, binds
    * the rows with the same mapping, scrolls to the top, and labels the count "Detail".
    */
   public void detailSearchFill(int mGroup_ID, int mGita_Lang_Position, int mImportant_Chk, int mPassword_Chk, String mBaseTitle, 
		   String mBaseContent1, String mBaseContent2, String mEnglishTitle, String mEnglishContent1, String mEnglishContent2,
		   String mGitaTitle, String mGitaContent1, String mGitaContent2, String mRbPosition) {
		  Cursor notesCursor2=mDbAdapter.fetchDetailSearchContent( mGroup_ID, mGita_Lang_Position, mImportant_Chk, mPassword_Chk, mBaseTitle, 
				   mBaseContent1, mBaseContent2, mEnglishTitle, mEnglishContent1, mEnglishContent2,
				   mGitaTitle, mGitaContent1, mGitaContent2, mRbPosition);
				startManagingCursor(notesCursor2);

				String[] from = new String[] {"_id",
						"password_dis",
						"important_dis",
						"group_name",
						"base_title",
						"english_title",
						"gita_tit_lang",
						"password_content",
						"create_date",
						"modify_date_chkdis"};

				int[] to = new int[] {R.id.content_idV,
						R.id.passwordV,
						R.id.importantV,
						R.id.groupNameV,
						R.id.baseTitleV,
						R.id.englishTitleV,
						R.id.gitaTitleV,
						R.id.baseContentV,
						R.id.createdDateV,
						R.id.modiDate_ChkDisV
					
				};
				adapterAllContent = new SimpleCursorAdapter(this, 
		                R.layout.livekey_row_display, notesCursor2, from, to);
				setListAdapter(adapterAllContent); 
				 ListView list = (ListView)findViewById(android.R.id.list); 
				 mGo=0;
				  list.setSelection(mGo);	      
				  
				  TextView txtSearchCountLabel = (TextView)findViewById(R.id.txtSearchCountLabel); 
				  if ( mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko") ) {
				  mSearchCountLabel=mKorSearchCountLabel;
				    } else {
				    mSearchCountLabel=mEngSearchCountLabel;
				    }
        	  txtSearchCountLabel.setText("Detail"+mSearchCountLabel);

				  TextView txtSearchCount = (TextView)findViewById(R.id.txtSearchCount);

				  txtSearchCount.setText(Long.toString(notesCursor2.getCount()));
				  
				  getFont(mFont1);
				  
		}    
		/**
		 * Lists the rows from fetchSelAllContent(0L) without the quick filter, scrolls to the
		 * first row, and labels the count "Quick". The only caller is the clear button, right
		 * after clearQuickSearchItem.
		 */
		public void fillDataKE(int mGo) {
			Cursor notesCursor = mDbAdapter.fetchSelAllContent(0L);
			startManagingCursor(notesCursor);
	          // Clears both speech text fields each time the full list is rebuilt.
	          engheartts="";
	          korheartts="";
			String[] from = new String[] {"_id",
					"password_dis",
					"important_dis",
					"group_name",
					"base_title",
					"english_title",
					"gita_tit_lang",
					"password_content",
					"create_date",
					"modify_date_chkdis"};
			

			int[] to = new int[] {R.id.content_idV,
					R.id.passwordV,
					R.id.importantV,
					R.id.groupNameV,
					R.id.baseTitleV,
					R.id.englishTitleV,
					R.id.gitaTitleV,
					R.id.baseContentV,
					R.id.createdDateV,
					R.id.modiDate_ChkDisV
				
			};
			adapterAllContent = new SimpleCursorAdapter(this, 
	                R.layout.livekey_row_display, notesCursor, from, to);
			setListAdapter(adapterAllContent); 
			 ListView list = (ListView)findViewById(android.R.id.list);
	                 
					  list.setSelection(0);	
					  
					  TextView txtSearchCountLabel = (TextView)findViewById(R.id.txtSearchCountLabel); 
					  if ( mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko") ) {
					  mSearchCountLabel=mKorSearchCountLabel;
					    } else {
					    mSearchCountLabel=mEngSearchCountLabel;
					    }
					  txtSearchCountLabel.setText("Quick"+mSearchCountLabel);

					  TextView txtSearchCount = (TextView)findViewById(R.id.txtSearchCount);

					  txtSearchCount.setText(Long.toString(notesCursor.getCount()));
					  
					  getFont(mFont1); 
		
		}   
		
	    /**
	     * Opens the row at the given position of the current adapter. getItem returns the
	     * adapter's cursor moved to that row, from which the id and the password flag are read.
	     * Ids above 200 only show the R.string.pay_msg toast and open nothing.
	     */
	    private void viewLiveKey(int position) {
	    	 mGo=position;
			Cursor c = (Cursor)adapterAllContent.getItem(position);
			
			// Kept in a field rather than a local, because the password branch finishes in
			// onActivityResult, which opens the display with this same id.
			mLong_ContentID=c.getLong(c.getColumnIndexOrThrow("_id"));
			String mPassword_dis=c.getString(c.getColumnIndexOrThrow("password_dis"));
			    
			// Entries beyond id 200 are not available in this version
			if ( mLong_ContentID > 200) {
				
				Toast.makeText(getApplicationContext(), R.string.pay_msg, Toast.LENGTH_SHORT).show();
 	        	
			}
			else {
                 // A "P" flag routes through Content_PasswordCheck. Otherwise the id goes to
                 // LiveKey_Display as a string extra; for example, row id 42 with no flag sends
                 // "STR_CONTENT_ID" = "42".
                 if (mPassword_dis.equals("P")) {
                	 
                	 Intent i=new Intent(getApplicationContext(), Content_PasswordCheck.class);      
                     startActivityForResult(i, ACTIVITY_PASSWORDCHECK);
                     
                 }
                 else {    
                	 Intent intent=new Intent(getApplicationContext(), LiveKey_Display.class);      
		             
                     intent.putExtra("STR_CONTENT_ID",mLong_ContentID.toString());
                     startActivityForResult(intent, ACTIVITY_DISPLAY);
                    
     			} 
	    	} 
		}
	
	/**
	 * Builds two parallel lists from fetchAllGroup, group names and group ids, each starting with
	 * a blank entry paired with id 0. The name spinner shows the names; the id spinner holds the
	 * ids at the same positions so a chosen position can be turned into an id.
	 */
	public void fillGroupName() {
		  
		Cursor notesCursor = mDbAdapter.fetchAllGroup();
		startManagingCursor(notesCursor);
	
	   List list = new ArrayList(); 
	   list.add("");
	   List list_ID = new ArrayList(); 
	   list_ID.add(0);
	   while (notesCursor.moveToNext()) {	
           
		   // Column 0 is read as the id and column 1 as the name, so the group query must return
		   // them in that order.
		   int group_id = notesCursor.getInt(0);
		   String groupName = notesCursor.getString(1);
		   list.add(groupName);
		   list_ID.add(group_id);
		
	     }
	   Spinner spGroupNameL = (Spinner) findViewById(R.id.spGroupNameL);
	   // Parallel spinner holding the group ids for the names shown in spGroupNameL
	   Spinner spGroupName_IDL = (Spinner) findViewById(R.id.spGroupName_IDL);
	
	   ArrayAdapter dataAdapter_ID = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list_ID);
           dataAdapter_ID.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
           spGroupName_IDL.setAdapter(dataAdapter_ID);

		
      // SpinnerAdapter here is this package's own class, constructed with the name list.
      SpinnerAdapter dataAdapter = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         spGroupNameL.setAdapter(dataAdapter);
         
        // Mirrors the chosen position into the id spinner and parses its text back to an int. For
        // example, names ["", "A", "B"] with ids [0, 3, 7]: choosing "B" at position 2 gives
        // mGroup_IDL 7. Android normally reports a spinner's first selection once it is laid out,
        // so this callback also fills the list when the screen opens.
        spGroupNameL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            
	    		@Override
	    		public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) { 
				Spinner spGroupName_ID = (Spinner) findViewById(R.id.spGroupName_IDL);
				
				spGroupName_ID.setSelection(position);
				mGroup_IDL=Integer.parseInt(spGroupName_ID.getSelectedItem().toString());
				  CheckBox chImportantL2 = (CheckBox) findViewById(R.id.chImportantL);
		     		 CheckBox chPasswordL2 = (CheckBox) findViewById(R.id.chPasswordL);
		     		 EditText baseTitleL = (EditText) findViewById(R.id.baseTitleL);
		     		 
		     		 if (chImportantL2.isChecked()) { 
		     		 		mImportant_ChkL=1;
		     		 } else {
		     			 mImportant_ChkL=0;
		     		 }
		         
		     		 if (chPasswordL2.isChecked()) { 
		     			 mPassword_ChkL=1;
		     		 } else {
		     			 mPassword_ChkL=0;
		     		 }
		     		 mBaseTitleL=baseTitleL.getText().toString();
		     		
		    		   quickSearchFill(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL);
				
			}

	    		@Override
	    		public void onNothingSelected(AdapterView<?> adapterView) {
	    		} 
	    		
	    	});

	}  
	 
	  // 컨텍스트(Context) 메뉴 생성
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
         // Adds the two password-edit items in order 0 and 1, both in group 0.
         super.onCreateContextMenu(menu, v, menuInfo);
            //menu.add(그룹아이디, 아이템아이디, 순서, 제목);
        menu.add(0, LOGIN_ID, 0, "로그인 Password 수정");
        menu.add(0, CONTENT_ID, 1, "내용 Password 수정");
     
    }
     
    // 컨텍스트(Context) 기능 구현
    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
         // Both items set the static LiveKeywordMainActivity.mContextMenuPosition, to "1" or "2",
         // before opening LiveKey_Password; that value is the only difference between the two
         // requests. Handled ids return true, and unknown ids go to the superclass.
         switch(item.getItemId()) {
	          case LOGIN_ID:
	               LiveKeywordMainActivity.mContextMenuPosition="1";
	               Intent k=new Intent(this, LiveKey_Password.class);
	       		    startActivityForResult(k, ACTIVITY_EDIT);      

	              break;  
	              
	          case CONTENT_ID:
	               LiveKeywordMainActivity.mContextMenuPosition="2";
	               Intent i=new Intent(this, LiveKey_Password.class);
	       		    startActivityForResult(i, ACTIVITY_EDIT);
	          
	              break;  
	              
	          case CONE_ID:
	               break;  
	         
	          default:
	               return super.onContextItemSelected(item);
         }
    	 
 		return true;	
         
    }      

    /**
     * Routes each returning screen by request code. A search result runs the detail search, a
     * successful password or keep-on check opens the display, and an add or display recounts the
     * quick filter. Results that are not RESULT_OK change nothing.
     */
    @Override
	     protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	   	  super.onActivityResult(requestCode, resultCode, intent);
	   	  if (requestCode==ACTIVITY_SEARCH) {
             if (resultCode == RESULT_OK) {
            	   
            	    // The intent is read only on RESULT_OK. Missing extras come back as 0 from
            	    // getInt and as null from getString.
            	    Bundle extraBundle = intent.getExtras();
     		         mGroup_ID = extraBundle.getInt("mGroup_ID");
     		         mGita_Lang_Position = extraBundle.getInt("mGita_Lang_Position");
     		         mImportant_Chk = extraBundle.getInt("mImportant_Chk");
     		         mPassword_Chk = extraBundle.getInt("mPassword_Chk");
     		         mBaseTitle = extraBundle.getString("mBaseTitle");
     		         mBaseContent1 = extraBundle.getString("mBaseContent1");
     		         mBaseContent2 = extraBundle.getString("mBaseContent2");
     		         mEnglishTitle = extraBundle.getString("mEnglishTitle");
     		         mEnglishContent1 = extraBundle.getString("mEnglishContent1");
     		         mEnglishContent2 = extraBundle.getString("mEnglishContent2");
     		         mGitaTitle = extraBundle.getString("mGitaTitle");
     		         mGitaContent1 = extraBundle.getString("mGitaContent1");
     		         mGitaContent2 = extraBundle.getString("mGitaContent2");
     		         mRbPosition = extraBundle.getString("mRbPosition");
     		        
     		        detailSearchFill(mGroup_ID, mGita_Lang_Position, mImportant_Chk, mPassword_Chk, mBaseTitle,
 		        		   mBaseContent1, mBaseContent2, mEnglishTitle, mEnglishContent1, mEnglishContent2,
 		        		   mGitaTitle, mGitaContent1, mGitaContent2, mRbPosition);
         }
               
	   	  }  else if (requestCode==ACTIVITY_PASSWORDCHECK) {
	              // Uses the mLong_ContentID that viewLiveKey stored before starting the password
	              // screen.
	              if (resultCode == RESULT_OK) {
	            	           
	              Intent intentA=new Intent(getApplicationContext(), LiveKey_Display.class);      
		             
                   intentA.putExtra("STR_CONTENT_ID",mLong_ContentID.toString());
                   startActivityForResult(intentA, ACTIVITY_DISPLAY);
	           	    
	              }
	             
	   	  }  else if (requestCode==ACTIVITY_KEEPON) {
	              if (resultCode == RESULT_OK) {
	            	           
	              // Uses mBookMarkContentID as read when keepOnGo was pressed.
	              Intent intentB=new Intent(getApplicationContext(), LiveKey_Display.class);      
		             
                    intentB.putExtra("STR_CONTENT_ID",mBookMarkContentID);
                   startActivityForResult(intentB, ACTIVITY_DISPLAY);
	           	    
	              }
	             
	   	  }  else if (requestCode==ACTIVITY_ADD) {
	              if (resultCode == RESULT_OK) {
	            	   
	            	   // Only the count is refreshed; the displayed list keeps its old cursor. The
	            	   // count comes from the quick filter in the L fields. This cursor is not
	            	   // managed, so it is closed once counted.
	            	   Cursor notesCursor2 =mDbAdapter.fetchQuickSearchContent(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL);
	            	
	            	  TextView txtSearchCountLabel = (TextView)findViewById(R.id.txtSearchCountLabel); 
					  if ( mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko") ) {
					  mSearchCountLabel=mKorSearchCountLabel;
					    } else {
					    mSearchCountLabel=mEngSearchCountLabel;
					    }
					  txtSearchCountLabel.setText("Quick"+mSearchCountLabel);

					  TextView txtSearchCount = (TextView)findViewById(R.id.txtSearchCount);
					  txtSearchCount.setText(Long.toString(notesCursor2.getCount()));
					  notesCursor2.close();
					  
               }
           
	   	  }else if (requestCode==ACTIVITY_DISPLAY) {
	              if (resultCode == RESULT_OK) {
	            	   
	            	   // Same recount as the add branch, run when the display screen returns
	            	   // RESULT_OK.
	            	   Cursor notesCursor2 =mDbAdapter.fetchQuickSearchContent(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL);
	            	
	            	  TextView txtSearchCountLabel = (TextView)findViewById(R.id.txtSearchCountLabel); 
					  if ( mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko") ) {
					  mSearchCountLabel=mKorSearchCountLabel;
					    } else {
					    mSearchCountLabel=mEngSearchCountLabel;
					    }
					  txtSearchCountLabel.setText("Quick"+mSearchCountLabel);

					  TextView txtSearchCount = (TextView)findViewById(R.id.txtSearchCount);
					  txtSearchCount.setText(Long.toString(notesCursor2.getCount()));
					  notesCursor2.close();
					  
              }
          
	   	  }
	   	  
	   	}
         
         /**
          * Releases both engines whenever the screen leaves the foreground. myTTS is created only
          * in onCreate; tts is checked because it stays null until a call-state change.
          */
         @Override  

         protected void onPause() {
         	super.onPause();
         	 myTTS.stop();
             myTTS.shutdown();
             if (tts != null) {
         	tts.stop();
             tts.shutdown();
             }
         }
         
         /**
          * Reloads the bookmark and its label, so a bookmark saved on the display screen shows
          * when the user returns.
          */
         @Override
         protected void onResume() {
         	super.onResume();
             SharedPreferences preBookMark = getSharedPreferences("PreBookMark", MODE_PRIVATE); 
    	    mBookMarkContentID = preBookMark.getString("key1", "1");
    	    mBookMarkPassword = preBookMark.getString("key2", "");
    	    mBookMarkGroupName = preBookMark.getString("key3", "");
    	    mBookMarkBaseTitle = preBookMark.getString("key4", "");
    	    
    	     TextView bookMarkInfoV= (TextView)findViewById(R.id.bookMarkInfoV);
    	     bookMarkInfoV.setText(mBookMarkGroupName+" , "+mBookMarkBaseTitle);
             
         }
     
         /**
          * Releases both engines, removes the call-state listener registered in onCreate, and
          * closes the database last.
          */
         @Override
         protected void onDestroy() {
         	  super.onDestroy();
         	   myTTS.stop();
                 myTTS.shutdown();
             if (tts != null) {
         	tts.stop();
             tts.shutdown();
             }
             ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
             mDbAdapter.close();
         }
	   
        /**
         * Resets the checkboxes, title box and group spinner to their empty state, then zeroes the
         * matching L fields. Unticking a ticked box fires its change listener, which runs
         * quickSearchFill with the values set at that moment. Spinner position 0 is the blank
         * entry that pairs with group id 0.
         */
        private void clearQuickSearchItem() {
        	 CheckBox chImportantL2 = (CheckBox) findViewById(R.id.chImportantL);
      		 CheckBox chPasswordL2 = (CheckBox) findViewById(R.id.chPasswordL);
      		 EditText baseTitleL = (EditText) findViewById(R.id.baseTitleL);
      		chImportantL2.setChecked(false); 
          
      		chPasswordL2.setChecked(false); 
      		 
      		baseTitleL.setText(""); 
       		 mImportant_ChkL=0;
       		 mPassword_ChkL=0;
       		 mBaseTitleL="";
       		 Spinner spGroupNameL = (Spinner) findViewById(R.id.spGroupNameL);
       		 spGroupNameL.setSelection(0); 
       		 mGroup_IDL=0;
       		 
		}

}
