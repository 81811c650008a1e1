/*
 * Shows saved notes in a grid and lets the user narrow them by group, an important flag, a
 * password flag, title text, a leading Korean consonant or an English letter, or by a detailed
 * search from another screen. Every search path reads the filter widgets into fields, asks
 * NotesDbAdapter for a cursor, swaps a new SimpleCursorAdapter onto the grid and refreshes the
 * count label. The first Korean-consonant search in onCreate runs before anything else touches
 * gridViewList, and the click listener it installs serves every later grid. Tapping a cell opens
 * the note, or first a password screen when the row carries "P". Results from child screens come
 * back through onActivityResult keyed by request code, and bookmark and font settings persist in
 * SharedPreferences.
 */
package com.joe.joy.livekeydemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The Activity owns one NotesDbAdapter, opened in onCreate and closed in onDestroy, and every fill
 * method depends on it being open.
 */
public class LiveKey_GridList extends Activity {

	private String korheartts;
	private String engheartts;

	/**
	 * The adapter currently set on the grid. Each fill method replaces it, and viewLiveKey reads
	 * the tapped row from it, so it must match what gridViewList shows.
	 */
	SimpleCursorAdapter adapterGridContent;

	/**
	 * Request codes passed to startActivityForResult and compared in onActivityResult to tell
	 * which child screen returned.
	 */
	private static final int ACTIVITY_ADD = 0;
	private static final int ACTIVITY_EDIT = 1;
	private static final int ACTIVITY_SEARCH = 2;
	private static final int ACTIVITY_PASSWORDCHECK = 3;
	private static final int ACTIVITY_DISPLAY = 4;
	private static final int ACTIVITY_KEEPON = 5;
	/**
	 * mFont is the index of the chosen text size, used as the checked item of the size dialog and
	 * as the argument of getFont; mFont1 is the copy taken in onCreate that every fill method
	 * passes to getFont.
	 */
	public static int   mFont;
	public static int   mFont1;
	
	/**
	 * Item ids for the two long-press menu entries, matched in onContextItemSelected.
	 */
	private static final int CONTENT_ID = 2;
	/**
	 * CONE_ID has the same value, 3, as ACTIVITY_PASSWORDCHECK, so the CONE_ID branch in
	 * onActivityResult is the one that answers the password screen launched from viewLiveKey.
	 */
	private static final int CONE_ID = 3;
	/**
	 * Dialog ids handled by onCreateDialog; they live in a separate id space from the request
	 * codes, so sharing numbers with them causes no clash.
	 */
	private static final int D_SINGLE = 3;
	private static final int D_LONG = 2;
	private static final int D_YN = 1;
	private static final int AUDIO_ON = 1;
	private static final int AUDIO_OFF = 3;
	private static final int VIDEO_ON = 2;
	private static final int ROTATE = 4;
	private static final int LOGIN_ID = 1;
	private static final int TRANSDATA = 5;
	private static final int MANUAL = 6;
	private static final int FSIZE = 7;

	private int		  mJangno1 = 1;
	private String    mJendno="1";
	private String    mJangno="1";
	private String    mJeolno="1"; 

	 private String mBook_Fname;
	 private String mMxjno;
	 private String mInfo_Id;
	 /**
	  * Set to 0 in onCreate and to the last tapped grid position in viewLiveKey; the clear button
	  * passes it on to the full-list fill methods.
	  */
	 private static int    mGo;
		
	 /**
	  * The _id of the last tapped row. It is kept in a field so the note can still be opened after
	  * the password screen returns in onActivityResult.
	  */
	 private Long     mLong_ContentID;

     private GridView gridViewList;
 	private NotesDbAdapter mDbAdapter;


 	/**
 	 * In-memory copies of the "PreBookMark" preferences key1 to key4: content id (default "1"),
 	 * password flag, group name and base title. They are reread in onCreate, onResume and on each
 	 * keepOnGo click.
 	 */
 	private String mBookMarkContentID="1";
	private String mBookMarkPassword="";
	private String mBookMarkGroupName="";
	private String mBookMarkBaseTitle="";
	
	// ------ 상세조회
	
	private int      mGroup_IDL  = 0 ;
	/**
	 * Quick search filter state. The two flags are 0 or 1 from their checkboxes, and mGroup_IDL is
	 * 0 for the blank first spinner entry. The ACTIVITY_ADD and ACTIVITY_DISPLAY branches reuse
	 * these values to recount results.
	 */
	private int      mImportant_ChkL  = 0;
	private int      mPassword_ChkL  = 0;
	private String   mBaseTitleL = "";
 
 
	/**
	 * The last detailed-search criteria, copied from the Detail_Search result extras and passed
	 * unchanged to fetchDetailSearchContent.
	 */
	private int      mGroup_ID  = 0 ;
	private int      mImportant_Chk  = 0;
	private int      mPassword_Chk  = 0;
	/**
	 * Written on every grid click with the tapped position; it is public and static, so it
	 * outlives this instance.
	 */
	public static int   mClickPosition;
	public static String   mContextMenuPosition;
	public static int   nlastcnt;
	
	private String   mBaseTitle;
	private String   mBaseContent1;
	private String   mBaseContent2;
	private String   mEnglishTitle;
	private String   mEnglishContent1;
	private String   mEnglishContent2;
	private String   mGitaTitle;
	private String   mGitaContent1;
	private String   mGitaContent2;
	
	private int      mGita_Lang_Position = 0;
	private String   mRbPosition = "";

	/**
	 * Count-label suffixes; mSearchCountLabel is set to the Korean one when the system language is
	 * "ko" and to the English one otherwise, before each label update.
	 */
	private String   mKorSearchCountLabel = " 검색 갯수 :   ";
	private String   mEngSearchCountLabel = " Search count :   ";
	private String   mSearchCountLabel = " Search count :   ";
	
	//---> 다이얼로그 함수
		protected Dialog onCreateDialog(int id)
		{
		 
		 // Builds the dialog for the given id and returns null for any other id. The Activity
		 // keeps managed dialogs after their first creation, so each builder here normally runs
		 // once per id.
		 AlertDialog mAlert = null;

		 switch(id)
			{
             case  D_YN :
		         // Setup prompt: OK opens LiveKey_Password, and Cancel only shows a toast, leaving
		         // the grid as it is.
		         mAlert = new AlertDialog.Builder(this)
		        	.setIcon(R.drawable.biblebook)
		        	.setTitle("(초기작업)데이타넣기")
		        	.setMessage(R.string.init_msg)
		             .setPositiveButton("OK"
		            		 , new DialogInterface.OnClickListener() 
		            		 {
		        			 public void onClick(DialogInterface dialog, int whichButton)
		        			 {
		        				 Intent i = new Intent();
			        			 i.setClass(LiveKey_GridList.this, LiveKey_Password.class);
			        			 startActivity(i);
		        			
		        			 }
		                } 
		         )
		         .setNegativeButton("Cancel" 
		        		 	, new DialogInterface.OnClickListener()
		        		 	{
		        		 	public void onClick(DialogInterface dialog, int whichButton)
		        		 	{
								Toast.makeText(getApplicationContext() , "데이타넣기를 취소 하였습니다.", Toast.LENGTH_LONG).show();
		        		 	}
		                } 
		         )
		         .create();

			     break;

           case  D_LONG :
       	   // Information dialog showing a string resource; its OK handler does nothing except let
       	   // the dialog close.
       	   mAlert
   	           = new AlertDialog.Builder(this)
		        	.setIcon(R.drawable.biblebook)
		        	.setTitle("the Bible 사용자 설명서")
		            .setMessage(R.string.bible_spec)
		            .setPositiveButton("OK"
		            		 , new DialogInterface.OnClickListener() 
		            		 {
		        			 public void onClick(DialogInterface dialog, int whichButton)
		        			 {
		        			
		        			 }
		                } 
		         )
		         .create();

				break;
				
	       case  D_SINGLE :
		        	// Text-size picker. Each tap writes the chosen index to both this class's
		        	// mFont and LiveKeywordMainActivity.mFont at once, before OK is pressed, so
		        	// choosing a size and then dismissing the dialog still changes the shared
		        	// value for this run.
		        	mAlert = new AlertDialog.Builder(this)
		        	.setIcon(R.drawable.biblebook)
		        	.setTitle("글자크기를 선택 하세요!")
		        	.setSingleChoiceItems(R.array.fontSize, mFont
		        	, new DialogInterface.OnClickListener()
		            {
		            public void onClick(DialogInterface dialog, int whichButton)
		                {
		        		mFont = whichButton;
		        		LiveKeywordMainActivity.mFont =whichButton;
		                }
		            }
		        	)
		        	.setPositiveButton("OK"
		           		 , new DialogInterface.OnClickListener() 
		           		{
		       			 public void onClick(DialogInterface dialog, int whichButton)
		       			{
		    			// Persists mFont under "PreFontsize"/key1, the same key onCreate reads
		    			// with a default of 2. commit() writes synchronously, so the toast appears
		    			// only after the value is stored.
		    			SharedPreferences prefs = getSharedPreferences(
	                  			"PreFontsize", Context.MODE_PRIVATE);
	                    SharedPreferences.Editor editor = prefs.edit();
	     
	                    editor.putInt("key1", mFont);
      
                        editor.commit();
	 
	                    Toast.makeText(getApplicationContext() , "글자크기가 저장 되었습니다", Toast.LENGTH_LONG).show();

		       			}
		               } 
		          )
		           .create();

				break;
		default:
			break;
	   }

		return mAlert;
	   }
		
	/** Called when the activity is first created. */
	      
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// The layout must be set before any findViewById call below, and the database must be open
		// before fillGroupName queries it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_list);

        mDbAdapter = new NotesDbAdapter(this);  

		mDbAdapter.open();

	    // Fills both group spinners and attaches the group listener before the quick-search
	    // widgets and buttons are wired.
	    fillGroupName();

	      // -------------- 시작 페이지 부분 읽기 시작------------------ //
		
		SharedPreferences preBookMark = getSharedPreferences("PreBookMark", Context.MODE_PRIVATE);

		// Loads the bookmark and shows "group , title" at the top; with nothing saved this reads "
		// , ".
		mBookMarkContentID = preBookMark.getString("key1", "1");
		mBookMarkPassword = preBookMark.getString("key2", "");
		mBookMarkGroupName = preBookMark.getString("key3", "");
		mBookMarkBaseTitle = preBookMark.getString("key4", "");

  		TextView bookMarkInfoV=(TextView)this.findViewById(R.id.bookMarkInfoV);
  		bookMarkInfoV.setText(mBookMarkGroupName + " , " +  mBookMarkBaseTitle);

		
		//----------- 글자크기읽기 시작---------------------//
 		
		SharedPreferences prefs = getSharedPreferences(
				"PreFontsize", Context.MODE_PRIVATE);

		// Index 2 is the default, which getFont maps to padded_14.
		mFont = prefs.getInt("key1", 2);
	//---------전처리 끝--------------------//

		 mGo = 0;
		 // The fill methods use mFont1, not mFont, so a size picked in the dialog during this run
		 // does not change their getFont call until onCreate runs again.
		 mFont1 = mFont;
       
 		Locale systemLocale = getResources().getConfiguration().locale;
 		// The language code is stored on the adapter and compared throughout: "ko" picks the
 		// Korean panel and Korean count label, while "en" alone picks the English-title column.
 		// For example, with "fr" the English panel opens, the count label is English, but
 		// base_title is shown.
 		mDbAdapter.GB_SYSTEM_LANGUAGE = systemLocale.getLanguage();

		//	  -----> 시스템 언어에 따라 국문 또는 영문 패널 오픈

		if (mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) {
			// The checkbox listeners are attached further down, so setChecked here does not open
			// the panel by itself; the matching layout is made visible explicitly.
			CheckBox chkKf = (CheckBox)this.findViewById(R.id.chkKf);
			chkKf.setChecked(true);
 			LinearLayout LiLayoutHan = (LinearLayout)this.findViewById(R.id.LiLayoutHan);
 			LiLayoutHan.setVisibility(View.VISIBLE );
		} else {
			CheckBox chkEf = (CheckBox)this.findViewById(R.id.chkEf);
			chkEf.setChecked(true);
 			LinearLayout LiLayoutEng = (LinearLayout)this.findViewById(R.id.LiLayoutEng);
 			LiLayoutEng.setVisibility(View.VISIBLE );
		}

		
		// Both back labels simply close this screen.
		TextView preGo = (TextView) findViewById(R.id.preGo);
		preGo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
					finish();
					}
				});


		TextView preGo2 = (TextView) findViewById(R.id.preGo2);
		preGo2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
					finish();
					}
				});
		
		
		// Opens the add screen; on RESULT_OK the ACTIVITY_ADD branch recounts the quick-search
		// results.
		View livekey_add = (View) findViewById(R.id.livekey_add);
		livekey_add.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

			   Intent i = new Intent();
	           i.setClass(LiveKey_GridList.this, LiveKey_Add.class);
	           startActivityForResult(i, ACTIVITY_ADD);
			}
		});
		
		// Clears every quick filter, then reloads the unfiltered list, choosing the English-title
		// grid only when the language is "en".
		View clearL = (View) findViewById(R.id.clearL);
		clearL.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				clearQuickSearchItem();

		if (mDbAdapter.GB_SYSTEM_LANGUAGE.equals("en"))
			fillEngDataKE(mGo);
		    else

		    fillDataKE(mGo);
			}
		});
		
		
//------------------------------------//
		
		Button keepOnGo = (Button) findViewById(R.id.keepOnGo);
 		keepOnGo.setOnClickListener(new View.OnClickListener() {
   			public void onClick(View v) {
   				// The bookmark is reread at click time because the display screen may have changed
   				// it since onCreate or onResume.
   				SharedPreferences prefs = getSharedPreferences("PreBookMark", Context.MODE_PRIVATE);

 				mBookMarkContentID = prefs.getString("key1", "1");
 				mBookMarkPassword = prefs.getString("key2", "");
 				mBookMarkGroupName = prefs.getString("key3", "");
 				mBookMarkBaseTitle = prefs.getString("key4", "");

   		// A bookmark flagged "P" goes through Content_PasswordCheck first; the ACTIVITY_KEEPON
   		// branch opens the bookmarked note only if that screen returns RESULT_OK.
   		if (mBookMarkPassword.equals("P")) {
		    Intent k = new Intent(getApplicationContext(),
		    			Content_PasswordCheck.class);
			startActivityForResult(k, ACTIVITY_KEEPON);
     } else {
			Intent intent = new Intent(getApplicationContext(),
						LiveKey_Display.class);

			intent.putExtra("STR_CONTENT_ID", mBookMarkContentID);
			startActivityForResult(intent, ACTIVITY_DISPLAY);

     }

   			}
   		});			
		
		// Opens the detailed search screen; its criteria come back as extras handled in the
		// ACTIVITY_SEARCH branch.
		Button btnsearch = (Button) findViewById(R.id.btnsearch);
 		btnsearch.setOnClickListener(new View.OnClickListener() {
   			public void onClick(View v) {

   				Intent i = new Intent();
   				i.setClass(getApplicationContext(), Detail_Search.class);
   				startActivityForResult(i, ACTIVITY_SEARCH);
   				}
   		});			

 	    // Shows or hides the quick-search panel to match the checkbox; the search state itself is
 	    // not reset when the panel is hidden.
 	    CheckBox chkSer = (CheckBox) findViewById(R.id.chkSer);
	    chkSer
	            .setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() 
	            {
	                public void onCheckedChanged(
	                        CompoundButton v, boolean isChecked) {                 

	        		CheckBox chkSer = (CheckBox) findViewById(R.id.chkSer);
	        		LinearLayout LiLayoutQuickSearch = (LinearLayout) findViewById(R.id.LiLayoutQuickSearch);

	                    if(chkSer.isChecked() == true) {

	                    	LiLayoutQuickSearch.setVisibility(View.VISIBLE );
	                       
	                    } 
	                    else { 

	                    	LiLayoutQuickSearch.setVisibility(View.GONE );

	             	}
	                }
	            });		

 	    // Shows or hides the Korean consonant button panel; it works independently of the English
 	    // panel, so both can be open together.
 	    CheckBox chkKf = (CheckBox) findViewById(R.id.chkKf);
	    chkKf
	            .setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() 
	            {
	                public void onCheckedChanged(
	                        CompoundButton v, boolean isChecked) {                 

	        		CheckBox chkKf = (CheckBox) findViewById(R.id.chkKf);
	 	            LinearLayout LiLayoutHan = (LinearLayout) findViewById(R.id.LiLayoutHan);

	                    if(chkKf.isChecked() == true) {

	 	                    LiLayoutHan.setVisibility(View.VISIBLE );
	                    	
	                    } 
	                    else { 

	 	                    LiLayoutHan.setVisibility(View.GONE );
	                    	

	                    }
	                }
	            });		
	    
 	    // Shows or hides the English letter button panel, matching chkEf.
 	    CheckBox chkEf = (CheckBox) findViewById(R.id.chkEf);
	    chkEf
	            .setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() 
	            {
	                public void onCheckedChanged(
	                        CompoundButton v, boolean isChecked) {                 

	        		CheckBox chkEf = (CheckBox) findViewById(R.id.chkEf);
	        		LinearLayout LiLayoutEng = (LinearLayout) findViewById(R.id.LiLayoutEng);
	        		
	                    if(chkEf.isChecked() == true) {

	 	                    LiLayoutEng.setVisibility(View.VISIBLE );
	                    	
	                    } 
	                    else { 

	 	                    LiLayoutEng.setVisibility(View.GONE );

	                    }
	                }
	            });		


        
        
 //----- 빠른 검색 -----------------------

		  Button findGo = (Button) findViewById(R.id.findGo);
	      // Runs a quick search with the current widget values and then hides the soft keyboard.
	      findGo.setOnClickListener(new View.OnClickListener() 
		  {
	         public void onClick(View v) 
	         {

	         	CheckBox chImportantL = (CheckBox) findViewById(R.id.chImportantL);
	         	CheckBox chPasswordL = (CheckBox) findViewById(R.id.chPasswordL);
	             EditText baseTitleL = (EditText) findViewById(R.id.baseTitleL);

	             // The checkboxes are read fresh on each click so the fields always match what the
	             // user sees; 1 means checked, 0 means unchecked.
	             if (chImportantL .isChecked())  { mImportant_ChkL = 1; } else  {mImportant_ChkL = 0;}
	             if (chPasswordL .isChecked())  { mPassword_ChkL = 1; } else  {mPassword_ChkL = 0;}

	         			 
	         			 mBaseTitleL  =  baseTitleL.getText().toString(); 


			// "en" gets the English-title grid; every other language gets the base-title grid.
			if (mDbAdapter.GB_SYSTEM_LANGUAGE.equals("en"))
	         			 	quickEngSearchFill (mGroup_IDL,mImportant_ChkL,mPassword_ChkL,
	         					mBaseTitleL);
			else
	         			 	quickSearchFill (mGroup_IDL,mImportant_ChkL,mPassword_ChkL,
		         					mBaseTitleL);

	         			 //----키보드 숨기기
	         			 InputMethodManager imm= (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	         			 // The window token of the title field identifies the window whose
	         			 // keyboard should close; flag 0 adds no extra hide options.
	         			 imm.hideSoftInputFromWindow(baseTitleL.getWindowToken(), 0);

	         		  	}
	      });

	      CheckBox chImportantL = (CheckBox) findViewById(R.id.chImportantL);
	      // Toggling the important flag reruns the quick search at once, using the current title
	      // text and group, so no press of findGo is needed.
	      chImportantL.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
	          public void onCheckedChanged(
	                  CompoundButton v, boolean isChecked) {                 

	          	CheckBox chImportantL = (CheckBox) findViewById(R.id.chImportantL);
	          	CheckBox chPasswordL = (CheckBox) findViewById(R.id.chPasswordL);
	             
                     EditText baseTitleL = (EditText) findViewById(R.id.baseTitleL);

	    
	              if (chImportantL .isChecked())  { mImportant_ChkL = 1; } else  {mImportant_ChkL = 0;}
	              if (chPasswordL .isChecked())  { mPassword_ChkL = 1; } else  {mPassword_ChkL = 0;}
	         			
        		        mBaseTitleL  =  baseTitleL.getText().toString();
	         		
	              if (mDbAdapter.GB_SYSTEM_LANGUAGE.equals("en"))
	     				quickEngSearchFill (mGroup_IDL,mImportant_ChkL,mPassword_ChkL,
	    					mBaseTitleL);
	    	       else
	    			quickSearchFill (mGroup_IDL,mImportant_ChkL,mPassword_ChkL,
	    				mBaseTitleL);
	              
	              

	          }
	      });

	
	      CheckBox chPasswordL = (CheckBox) findViewById(R.id.chPasswordL);
	      // Same immediate rerun as the important flag, triggered by the password flag.
	      chPasswordL.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
	          public void onCheckedChanged(
	                  CompoundButton v, boolean isChecked) {                 

	          	CheckBox chImportantL = (CheckBox) findViewById(R.id.chImportantL);
	          	CheckBox chPasswordL = (CheckBox) findViewById(R.id.chPasswordL);
                     EditText baseTitleL = (EditText) findViewById(R.id.baseTitleL);

	    
	              if (chImportantL .isChecked())  { mImportant_ChkL = 1; } else  { mImportant_ChkL = 0;}
	              if (chPasswordL .isChecked())  { mPassword_ChkL = 1; } else  { mPassword_ChkL = 0;}
	         			
        		        mBaseTitleL  =  baseTitleL.getText().toString();

				if (mDbAdapter.GB_SYSTEM_LANGUAGE.equals("en"))
					quickEngSearchFill(mGroup_IDL, mImportant_ChkL,
							mPassword_ChkL, mBaseTitleL);
				else
					quickSearchFill(mGroup_IDL, mImportant_ChkL,
							mPassword_ChkL, mBaseTitleL);

			}
		});

		// The fourteen Korean buttons pass the position strings "1" to "14", which
		// quickSearchKorPosFill turns into the consonant shown in the count label.
		Button btnKor1 = (Button) findViewById(R.id.btnKor1);
		btnKor1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("k","1");
			};
		});

		Button btnKor2 = (Button) findViewById(R.id.btnKor2);
		btnKor2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("k","2");
			};
		});

		Button btnKor3 = (Button) findViewById(R.id.btnKor3);
		btnKor3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("k","3");
			};
		});
		
		Button btnKor4 = (Button) findViewById(R.id.btnKor4);
		btnKor4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("k","4");
			};
		});
		
		Button btnKor5 = (Button) findViewById(R.id.btnKor5);
		btnKor5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("k","5");
			};
		});
		
		Button btnKor6 = (Button) findViewById(R.id.btnKor6);
		btnKor6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("k","6");
			};
		});
		
		Button btnKor7 = (Button) findViewById(R.id.btnKor7);
		btnKor7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("k","7");
			};
		});
		
		Button btnKor8 = (Button) findViewById(R.id.btnKor8);
		btnKor8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("k","8");
			};
		});
		
		Button btnKor9 = (Button) findViewById(R.id.btnKor9);
		btnKor9.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("k","9");
			};
		});
		
		Button btnKor10 = (Button) findViewById(R.id.btnKor10);
		btnKor10.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("k","10");
			};
		});
		
		Button btnKor11 = (Button) findViewById(R.id.btnKor11);
		btnKor11.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("k","11");
			};
		});
		
		Button btnKor12 = (Button) findViewById(R.id.btnKor12);
		btnKor12.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("k","12");
			};
		});
		
		Button btnKor13 = (Button) findViewById(R.id.btnKor13);
		btnKor13.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("k","13");
			};
		});
		
		Button btnKor14 = (Button) findViewById(R.id.btnKor14);
		btnKor14.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("k","14");
			};
		});
		
		 //     --------------- eng ---------------- -------------------
		
		Button btnEngA = (Button) findViewById(R.id.btnEngA);
		// The English buttons pass the letter itself, "A" to "Z", which becomes the count-label
		// prefix unchanged.
		btnEngA.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","A");
			};
		});
		
		Button btnEngB = (Button) findViewById(R.id.btnEngB);
		btnEngB.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","B");
			};
		});
		
		Button btnEngC = (Button) findViewById(R.id.btnEngC);
		btnEngC.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","C");
			};
		});
		
		Button btnEngD = (Button) findViewById(R.id.btnEngD);
		btnEngD.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","D");
			};
		});
		
		Button btnEngE = (Button) findViewById(R.id.btnEngE);
		btnEngE.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","E");
			};
		});
		
		Button btnEngF = (Button) findViewById(R.id.btnEngF);
		btnEngF.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","F");
			};
		});		
		
		Button btnEngG = (Button) findViewById(R.id.btnEngG);
		btnEngG.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","G");
			};
		});		
		
		Button btnEngH = (Button) findViewById(R.id.btnEngH);
		btnEngH.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","H");
			};
		});		
		
		Button btnEngI = (Button) findViewById(R.id.btnEngI);
		btnEngI.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","I");
			};
		});		

		Button btnEngJ = (Button) findViewById(R.id.btnEngJ);
		btnEngJ.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","J");
			};
		});		

		Button btnEngK = (Button) findViewById(R.id.btnEngK);
		btnEngK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","K");
			};
		});		
		
		Button btnEngL = (Button) findViewById(R.id.btnEngL);
		btnEngL.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","L");
			};
		});	
		
		Button btnEngM = (Button) findViewById(R.id.btnEngM);
		btnEngM.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","M");
			};
		});	
		
		Button btnEngN = (Button) findViewById(R.id.btnEngN);
		btnEngN.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","N");
			};
		});	
		
		Button btnEngO = (Button) findViewById(R.id.btnEngO);
		btnEngO.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","O");
			};
		});	
		
		Button btnEngP = (Button) findViewById(R.id.btnEngP);
		btnEngP.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","P");
			};
		});	

		Button btnEngQ = (Button) findViewById(R.id.btnEngQ);
		btnEngQ.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","Q");
			};
		});	
		
		Button btnEngR = (Button) findViewById(R.id.btnEngR);
		btnEngR.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","R");
			};
		});	
		
		Button btnEngS = (Button) findViewById(R.id.btnEngS);
		btnEngS.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","S");
			};
		});	
		
		Button btnEngT = (Button) findViewById(R.id.btnEngT);
		btnEngT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","T");
			};
		});		

		Button btnEngU = (Button) findViewById(R.id.btnEngU);
		btnEngU.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","U");
			};
		});		
		
		Button btnEngV = (Button) findViewById(R.id.btnEngV);
		btnEngV.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","V");
			};
		});		
		
		Button btnEngW = (Button) findViewById(R.id.btnEngW);
		btnEngW.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","W");
			};
		});		
		
		Button btnEngX = (Button) findViewById(R.id.btnEngX);
		btnEngX.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","X");
			};
		});		
		
		Button btnEngY = (Button) findViewById(R.id.btnEngY);
		btnEngY.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","Y");
			};
		});	
		
		Button btnEngZ = (Button) findViewById(R.id.btnEngZ);
		btnEngZ.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("e","Z");
			};
		});	
		
		// This initial search assigns gridViewList and installs its click listener, so it must run
		// before registerForContextMenu below, which needs the view.
		quickSearchItems("k","1");

		// A long press on a cell opens the password menu of onCreateContextMenu.
		registerForContextMenu(gridViewList);

	}
	
	//-------------그룹명 읽어오기------------//
	
	public void fillGroupName(){

		// The cursor is expected to have the group id in column 0 and the group name in column 1.
		// Managing it ties its lifecycle to this Activity.
		Cursor notesCursor = mDbAdapter.fetchAllGroup();
        startManagingCursor(notesCursor);

        // this list gets the sql row elements..
		   List<String> list = new ArrayList<String>();
		   // Both lists start with a blank entry paired with id 0, so position 0 means no group
		   // filter and the two lists stay index-aligned. For example, rows (5,"A") and (9,"B")
		   // give ["", "A", "B"] and [0, 5, 9].
		   list.add("");
		   	
			List<Integer> list_ID = new ArrayList<Integer>();
			list_ID.add(0);
		   	
 		while (notesCursor.moveToNext()) {

			int group_id = notesCursor.getInt(0);
 			String groupName = notesCursor.getString(1);
 					
	 			// Here we populate the list
	 		list.add(groupName);
	 		list_ID.add(group_id);
			}
		
		Spinner spGroupNameL = (Spinner) findViewById(R.id.spGroupNameL);
		Spinner spGroupName_IDL = (Spinner) findViewById(R.id.spGroupName_IDL);

		// Spinner에 보여질 Array 설정 ; 그룹 ID
		
		ArrayAdapter<Integer> dataAdapter_ID = new ArrayAdapter<Integer>(this,
				android.R.layout.simple_spinner_item, list_ID);

		dataAdapter_ID.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// The id spinner holds the ids in the same order as the name list, so the two spinners can
		// be kept on the same position.
		spGroupName_IDL.setAdapter(dataAdapter_ID);

		// Spinner에 보여질 Array 설정 ; 그룹명

 		SpinnerAdapter dataAdapter = new SpinnerAdapter(this,
				android.R.layout.simple_spinner_item, list);

		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

  		// SpinnerAdapter here is this package's class, built like an ArrayAdapter with the names
  		// list.
  		spGroupNameL.setAdapter(dataAdapter);

		spGroupNameL.setOnItemSelectedListener(
				new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent,View v, int position, long id) {

				// spGroup_IDL 에 선택되는 값이 parent 와 동일하게 적용
		        			 
				Spinner spGroupName_ID = (Spinner) findViewById(R.id.spGroupName_IDL);
		        			 
				// The id spinner is moved to the same position so its item is the matching group
				// id; with the lists above, position 2 gives mGroup_IDL 9.
				spGroupName_ID.setSelection(position);

		         			 // The item is an Integer, so its text always parses; the blank entry
		         			 // gives 0.
		         			 mGroup_IDL  =  Integer.parseInt(spGroupName_ID.getSelectedItem().toString());
		         			  	
		         			 CheckBox chImportantL = (CheckBox) findViewById(R.id.chImportantL);
		     		         CheckBox chPasswordL = (CheckBox) findViewById(R.id.chPasswordL);
		     		         EditText baseTitleL = (EditText) findViewById(R.id.baseTitleL);

		         			// The other filters are reread so a group change searches with
		         			// everything currently on screen.
		         			if (chImportantL .isChecked())  { mImportant_ChkL = 1; } else  {mImportant_ChkL = 0;}
		         			if (chPasswordL .isChecked())  { mPassword_ChkL = 1; } else  {mPassword_ChkL = 0;}

		         			 mBaseTitleL  =  baseTitleL.getText().toString();
		         			 
				if (mDbAdapter.GB_SYSTEM_LANGUAGE.equals("en"))
		         			 	quickEngSearchFill (mGroup_IDL,mImportant_ChkL,mPassword_ChkL,
		         				mBaseTitleL);
			    else
	        			 	quickSearchFill (mGroup_IDL,mImportant_ChkL,mPassword_ChkL,
		         				mBaseTitleL);
							}

						public void onNothingSelected(AdapterView<?> adapterView) {
							return;
						}
					});
		      }	
		
	
	//-----빠른검색 함수-------------//
 	private   void   quickSearchItems(String mKorEngGubun ,String  mKorPosition ) {

		   // Reads the current quick filters and then filters further by the given consonant
		   // position or letter, instead of by the free-text-only quick search.
		   CheckBox chImportantL = (CheckBox) findViewById(R.id.chImportantL);
		   CheckBox chPasswordL = (CheckBox) findViewById(R.id.chPasswordL);
          EditText baseTitleL = (EditText) findViewById(R.id.baseTitleL);


		   if (chImportantL .isChecked())  { mImportant_ChkL = 1; } else  {mImportant_ChkL = 0;}
		   if (chPasswordL .isChecked())  { mPassword_ChkL = 1; } else  {mPassword_ChkL = 0;}
			
		        mBaseTitleL  =  baseTitleL.getText().toString();
		         		
		     // "k" routes to the Korean-consonant fill; any other value goes to the English-letter
		     // fill, which passes the letter along in the same argument slot.
		     if (mKorEngGubun  == "k") 
		         quickSearchKorPosFill (mGroup_IDL,mImportant_ChkL,mPassword_ChkL, 
						mBaseTitleL,mKorPosition );

		      else
	         	quickSearchEngPosFill (mGroup_IDL,mImportant_ChkL,mPassword_ChkL,
		         					mBaseTitleL,mKorPosition );
	          
	          
			
		}
 	
 	/**
 	 * Maps the font index to a padded style: 0 gives padded_10, each step adds 2 up to 10
 	 * (padded_30), then 11 to 18 step by 5 from padded_35 to padded_70, and any other value falls
 	 * back to padded_30.
 	 */
 	private void getFont(int mFont) {
		if (mFont == 0)  setTheme(R.style.padded_10);
		else if (mFont == 1) setTheme(R.style.padded_12);
		else if (mFont == 2) setTheme(R.style.padded_14);
		else if (mFont == 3) setTheme(R.style.padded_16);
		else if (mFont == 4) setTheme(R.style.padded_18);
		else if (mFont == 5) setTheme(R.style.padded_20);
		else if (mFont == 6) setTheme(R.style.padded_22);
		else if (mFont == 7) setTheme(R.style.padded_24);
		else if (mFont == 8) setTheme(R.style.padded_26);
		else if (mFont == 9) setTheme(R.style.padded_28);
		else if (mFont == 10) setTheme(R.style.padded_30);
		else if (mFont == 11) setTheme(R.style.padded_35);
		else if (mFont == 12) setTheme(R.style.padded_40);
		else if (mFont == 13) setTheme(R.style.padded_45);
		else if (mFont == 14) setTheme(R.style.padded_50);
		else if (mFont == 15) setTheme(R.style.padded_55);
		else if (mFont == 16) setTheme(R.style.padded_60);
		else if (mFont == 17) setTheme(R.style.padded_65);
		else if (mFont == 18) setTheme(R.style.padded_70);
		else  setTheme(R.style.padded_30);
	}
	

    //--요기서 부터 화면에 Reload --//
	
    public void quickSearchKorPosFill(int mGroup_IDL,int mImportant_ChkL,int mPassword_ChkL
     		 ,String mBaseTitleL,String mKorPositionL) {

     	// The cursor holds the rows matching the quick filters plus the consonant position;
     	// startManagingCursor lets the Activity deactivate and close it with its own lifecycle.
     	Cursor notesCursor = mDbAdapter.fetchQuickSearchKorContent( 
     			mGroup_IDL,mImportant_ChkL,mPassword_ChkL,
     							mBaseTitleL,mKorPositionL);

    	startManagingCursor(notesCursor);

		// Each cursor column is bound to the view at the same index in the to array. A
		// CursorAdapter needs the "_id" column, which viewLiveKey also reads back.
		String[] from = new String[] { "_id",
				 "password_dis",  "groupname_grid", "base_title"};
		    	
	    // and an array of the fields we want to bind those fields to
		int[] to = new int[] { 
                     R.id.gridIDV,	R.id.checkPasswordV, R.id.gridGroupNameV, R.id.gridBaseTitleV};
		    
	  // Now create a cursor adapter and set it to display using our row
	  adapterGridContent = new SimpleCursorAdapter(this,
			 R.layout.grid_row_display, notesCursor, from, to);

	  // findViewById returns the same GridView each time, so the listener set below stays attached
	  // when other fill methods later swap the adapter.
	  gridViewList = (GridView) findViewById(R.id.gridViewList);
	  gridViewList.setAdapter(adapterGridContent);
		 	 
		 	 String mSearchLabel = null;
		  	 // Turns the position into its Korean initial consonant for display; for example "3"
		  	 // becomes ㄷ, and an unmatched value is shown as passed.
		  	 if (mKorPositionL.equals("1"))            mSearchLabel  =  "ㄱ";
	         else if (mKorPositionL.equals("2"))       mSearchLabel  =  "ㄴ";
	         else if (mKorPositionL.equals("3"))       mSearchLabel  =  "ㄷ";
	         else if (mKorPositionL.equals("4"))       mSearchLabel  =  "ㄹ";
	         else if (mKorPositionL.equals("5"))       mSearchLabel  =  "ㅁ";
	         else if (mKorPositionL.equals("6"))       mSearchLabel  =  "ㅂ";
	         else if (mKorPositionL.equals("7"))       mSearchLabel  =  "ㅅ";
	         else if (mKorPositionL.equals("8"))       mSearchLabel  =  "ㅇ";
	         else if (mKorPositionL.equals("9"))       mSearchLabel  =  "ㅈ";
	         else if (mKorPositionL.equals("10"))       mSearchLabel  =  "ㅊ";
	         else if (mKorPositionL.equals("11"))       mSearchLabel  =  "ㅋ";
	         else if (mKorPositionL.equals("12"))       mSearchLabel  =  "ㅌ";
	         else if (mKorPositionL.equals("13"))       mSearchLabel  =  "ㅍ";
	         else if (mKorPositionL.equals("14"))       mSearchLabel  =  "ㅎ";
	  	     else                                   mSearchLabel  =  mKorPositionL ;
	         		
			TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);
			
	         if (mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko"))
	       	        mSearchCountLabel = mKorSearchCountLabel ;
	         else mSearchCountLabel = mEngSearchCountLabel;

		    // For example, position "3" on a non-Korean system shows ㄷ followed by " Search count
		    // :   ".
		    txtSearchCountLabel.setText(mSearchLabel+ mSearchCountLabel );
		    
		    TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);
		    // getCount on the new cursor is the number of cells now shown.
		    txtSearchCount.setText(Long.toString(notesCursor.getCount()));
		    
		    getFont(mFont1);
//----------------------------------------//

	  gridViewList.setOnItemClickListener(

	            new AdapterView.OnItemClickListener() {
	            // Only this method installs the item-click listener, and since it stays on the
	            // GridView, taps on grids filled by any later method also reach viewLiveKey.
	            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	            	
	            	mClickPosition = position;
	                viewLiveKey(position);
	            }
	        });

	}

    public void quickSearchEngPosFill(int mGroup_IDL,int mImportant_ChkL,int mPassword_ChkL
    		 ,String mBaseTitleL,String mKorPositionL) {

    	// The English letter goes to the same fetchQuickSearchKorContent query as the consonant
    	// positions, but the grid shows english_title in the title cell.
    	Cursor notesCursor = mDbAdapter.fetchQuickSearchKorContent( 
    			mGroup_IDL,mImportant_ChkL,mPassword_ChkL,
    							mBaseTitleL,mKorPositionL);
    	
	   	startManagingCursor(notesCursor);
	    
		String[] from = new String[] { "_id",
				"password_dis","groupname_grid","english_title"};
	    	
	    // and an array of the fields we want to bind those fields to
		int[] to = new int[] { R.id.gridIDV,	R.id.checkPasswordV, R.id.gridGroupNameV, R.id.gridBaseTitleV};
		    
	  // Now create a cursor adapter and set it to display using our row
		  adapterGridContent = new SimpleCursorAdapter(this,
				R.layout.grid_row_display, notesCursor, from, to);

	  gridViewList = (GridView) findViewById(R.id.gridViewList);
	  gridViewList.setAdapter(adapterGridContent);

		  	 // The letter itself is the label prefix, e.g. "B" gives "B Search count :   " on a
		  	 // non-Korean system.
		  	 String mSearchLabel = mKorPositionL;
	         		
	        TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);

			if (mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko"))
				mSearchCountLabel = mKorSearchCountLabel;
			else
				mSearchCountLabel = mEngSearchCountLabel;

			txtSearchCountLabel.setText(mSearchLabel + mSearchCountLabel);

			TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);
			txtSearchCount.setText(Long.toString(notesCursor.getCount()));

			getFont(mFont1);

	}
	//--여기서 부터 빠른 검색 정보를 읽어서 바뀜 //
	public void quickEngSearchFill(int mGroup_IDL,int mImportant_ChkL,int mPassword_ChkL, 
			String mBaseTitleL) {

    	// Quick search without a letter or consonant filter; only group, the two flags and the
    	// title text narrow the rows.
    	Cursor notesCursor = mDbAdapter.fetchQuickSearchContent( 
    			mGroup_IDL,mImportant_ChkL,mPassword_ChkL,
    							mBaseTitleL);

    	
    	startManagingCursor(notesCursor);
	    
		// Same binding as quickSearchFill, except that the title cell shows english_title.
		String[] from = new String[] { "_id",
				"password_dis",  "groupname_grid", "english_title"};
		// and an array of the fields we want to bind those fields to
				int[] to = new int[] { 
                     R.id.gridIDV,	R.id.checkPasswordV, R.id.gridGroupNameV, R.id.gridBaseTitleV};
	  adapterGridContent = new SimpleCursorAdapter(this,
			R.layout.grid_row_display, notesCursor, from, to);

	  gridViewList = (GridView) findViewById(R.id.gridViewList);
	  gridViewList.setAdapter(adapterGridContent);


			TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);

			if (mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko"))
				mSearchCountLabel = mKorSearchCountLabel;
			else
				mSearchCountLabel = mEngSearchCountLabel;

			// The label prefix "Quick" marks results from the filter widgets rather than from a
			// letter button.
			txtSearchCountLabel.setText("Quick" + mSearchCountLabel);

			TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);
			txtSearchCount.setText(Long.toString(notesCursor.getCount()));

			getFont(mFont1);


			}

	public void quickSearchFill(int mGroup_IDL,int mImportant_ChkL,int mPassword_ChkL, 
			String mBaseTitleL) {

     	// Korean or default-language counterpart of quickEngSearchFill: same query, with
     	// base_title in the title cell.
     	Cursor notesCursor = mDbAdapter.fetchQuickSearchContent( 
     			mGroup_IDL,mImportant_ChkL,mPassword_ChkL,
     							mBaseTitleL);

     	startManagingCursor(notesCursor);
 	    
		String[] from = new String[] { "_id",
				"password_dis",  "groupname_grid", "base_title"};
		  
	    	
	    // and an array of the fields we want to bind those fields to
		int[] to = new int[] { 
                     R.id.gridIDV,	R.id.checkPasswordV, R.id.gridGroupNameV, R.id.gridBaseTitleV};
		    
	  // Now create a cursor adapter and set it to display using our row
	  adapterGridContent = new SimpleCursorAdapter(this,
			 R.layout.grid_row_display, notesCursor, from, to);

	  gridViewList = (GridView) findViewById(R.id.gridViewList);
	  gridViewList.setAdapter(adapterGridContent);

			TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);

			if (mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko"))
				mSearchCountLabel = mKorSearchCountLabel;
			else
				mSearchCountLabel = mEngSearchCountLabel;

			txtSearchCountLabel.setText("Quick" + mSearchCountLabel);

			TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);
			txtSearchCount.setText(Long.toString(notesCursor.getCount()));

			getFont(mFont1);

			}
	
// 상세검색
	
	public void detailEngSearchFill(int mGroup_ID, int mGita_Lang_Position,
				int mImportant_Chk, int mPassword_Chk, String mBaseTitle, String mBaseContent1
				, String mBaseContent2, String mEnglishTitle, String mEnglishContent1
				, String mEnglishContent2, String mGitaTitle, String mGitaContent1
				, String mGitaContent2, String mRbPosition){

			// All detailed criteria are forwarded unchanged, and the adapter decides how they
			// combine.
			Cursor notesCursor = mDbAdapter.fetchDetailSearchContent( 
				mGroup_ID, mGita_Lang_Position, mImportant_Chk, mPassword_Chk, mBaseTitle, mBaseContent1
			, mBaseContent2, mEnglishTitle, mEnglishContent1
			, mEnglishContent2, mGitaTitle, mGitaContent1
			, mGitaContent2, mRbPosition);
	
			startManagingCursor(notesCursor);
	
			// The English variant binds english_title; every other column matches
			// detailSearchFill.
			String[] from = new String[] { "_id", 
					"password_dis", "groupname_grid", "english_title"};
			// and an array of the fields we want to bind those fields to
					int[] to = new int[] { 
	                     R.id.gridIDV,	R.id.checkPasswordV, R.id.gridGroupNameV, R.id.gridBaseTitleV};
			
	  // Now create a cursor adapter and set it to display using our row
			 adapterGridContent = new SimpleCursorAdapter(this,
					 R.layout.grid_row_display, notesCursor, from, to);

			 gridViewList = (GridView) findViewById(R.id.gridViewList);
			 gridViewList.setAdapter(adapterGridContent);

			TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);

			if (mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko"))
				mSearchCountLabel = mKorSearchCountLabel;
			else
				mSearchCountLabel = mEngSearchCountLabel;

			// "Detail" as the prefix separates these counts from the quick-search ones.
			txtSearchCountLabel.setText("Detail" + mSearchCountLabel);

			TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);
			txtSearchCount.setText(Long.toString(notesCursor.getCount()));

			getFont(mFont1);

		 
			}

	
	public void detailSearchFill(int mGroup_ID, int mGita_Lang_Position,
									int mImportant_Chk, int mPassword_Chk, String mBaseTitle, String mBaseContent1
									, String mBaseContent2, String mEnglishTitle, String mEnglishContent1
									, String mEnglishContent2, String mGitaTitle, String mGitaContent1
									, String mGitaContent2, String mRbPosition){

				// Same query as detailEngSearchFill, but with base_title in the title cell.
				Cursor notesCursor = mDbAdapter.fetchDetailSearchContent( 
		    			mGroup_ID, mGita_Lang_Position, mImportant_Chk, mPassword_Chk, mBaseTitle, mBaseContent1
					, mBaseContent2, mEnglishTitle, mEnglishContent1
					, mEnglishContent2, mGitaTitle, mGitaContent1
					, mGitaContent2, mRbPosition);
		
				startManagingCursor(notesCursor);
		    
				String[] from = new String[] { "_id", 
						"password_dis", "groupname_grid", "base_title"};
				// and an array of the fields we want to bind those fields to
						int[] to = new int[] { 
		                    R.id.gridIDV, R.id.checkPasswordV, R.id.gridGroupNameV, R.id.gridBaseTitleV};
				
		  // Now create a cursor adapter and set it to display using our row
		    	adapterGridContent = new SimpleCursorAdapter(this,
						R.layout.grid_row_display, notesCursor, from, to);

		    	gridViewList = (GridView) findViewById(R.id.gridViewList);
		    	gridViewList.setAdapter(adapterGridContent);

		    	TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);

			if (mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko"))
				mSearchCountLabel = mKorSearchCountLabel;
			else
				mSearchCountLabel = mEngSearchCountLabel;

			txtSearchCountLabel.setText("Detail" + mSearchCountLabel);

			TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);
			txtSearchCount.setText(Long.toString(notesCursor.getCount()));

			// As in every fill method, getFont runs after the grid is rebuilt, using the size
			// index taken in onCreate.
			getFont(mFont1);
				 
					}



// =========================================	
	 
   public void fillEngDataKE(int mGo)
	   {

     	// Loads every row through fetchSelAllContent(0), regardless of the quick filters, and
     	// shows the English titles.
     	Cursor notesCursor = mDbAdapter.fetchSelAllContent(0);

     	startManagingCursor(notesCursor);

		// create a string array of the sql rows to be mapped to our view
		 String[] from = new String[] { "_id", 
				 "password_dis",  "groupname_grid", "english_title"};
		  
	    	
	    // and an array of the fields we want to bind those fields to
		int[] to = new int[] { R.id.gridIDV,	R.id.checkPasswordV, R.id.gridGroupNameV, R.id.gridBaseTitleV};
		    
	  // Now create a cursor adapter and set it to display using our row
	  adapterGridContent = new SimpleCursorAdapter(this,
			 R.layout.grid_row_display, notesCursor, from, to);

	  gridViewList = (GridView) findViewById(R.id.gridViewList);
	  gridViewList.setAdapter(adapterGridContent);

			TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);

			if (mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko"))
				mSearchCountLabel = mKorSearchCountLabel;
			else
				mSearchCountLabel = mEngSearchCountLabel;

			// The label keeps the "Quick" prefix even though no filter is applied here.
			txtSearchCountLabel.setText("Quick" + mSearchCountLabel);

			TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);
			txtSearchCount.setText(Long.toString(notesCursor.getCount()));

			getFont(mFont1);

		
	   }

	   public void fillDataKE(int mGo)
	   {

     	// Unfiltered list with base_title; the clear button uses this when the language is not
     	// "en".
     	Cursor notesCursor = mDbAdapter.fetchSelAllContent(0);

     	startManagingCursor(notesCursor);
	    
		String[] from = new String[] { "_id", 
				"password_dis",  "groupname_grid", "base_title"};
		  
	    	
	    // and an array of the fields we want to bind those fields to
		int[] to = new int[] { R.id.gridIDV,	R.id.checkPasswordV, R.id.gridGroupNameV, R.id.gridBaseTitleV};
		    
	  // Now create a cursor adapter and set it to display using our row
	  adapterGridContent = new SimpleCursorAdapter(this,
			 R.layout.grid_row_display, notesCursor, from, to);

	  gridViewList = (GridView) findViewById(R.id.gridViewList);
	  gridViewList.setAdapter(adapterGridContent);

			TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);

			if (mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko"))
				mSearchCountLabel = mKorSearchCountLabel;
			else
				mSearchCountLabel = mEngSearchCountLabel;

			txtSearchCountLabel.setText("Quick" + mSearchCountLabel);

			TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);
			txtSearchCount.setText(Long.toString(notesCursor.getCount()));

			getFont(mFont1);
	
	   }
 
		/**
		 * Opens the tapped note. Ids above 200 only show a message, rows flagged "P" go through
		 * the password screen first, and all others open LiveKey_Display straight away.
		 */
		private void viewLiveKey(int position) {
	     	mGo  = position;

	    	// A cursor adapter's getItem returns its cursor moved to that position, so the reads
	    	// below come from the tapped row.
	    	Cursor	c = (Cursor) this.adapterGridContent.getItem(position);
 		    long gridID = c.getLong(c.getColumnIndexOrThrow("_id"));
		    mLong_ContentID = gridID;
	    	
	  		String mPassword_dis  = c.getString(c.getColumnIndexOrThrow("password_dis"));
        
 			// For example, a tapped row with _id 201 only shows pay_msg, while _id 200 continues
 			// on to the password check or the display screen.
 			if (mLong_ContentID > 200) {
				Toast.makeText(getApplicationContext(), R.string.pay_msg, Toast.LENGTH_SHORT).show();
	   			} else {

// ---> "P" 가 있을 경우 패스워드 체크
 	   			
	   		if (mPassword_dis.equals("P")) {
	   			// The id stays in mLong_ContentID; the CONE_ID branch (value 3) opens it if the
	   			// password screen returns RESULT_OK.
	   			Intent  i = new Intent(getApplicationContext() , Content_PasswordCheck.class );
	   			startActivityForResult(i, ACTIVITY_PASSWORDCHECK);
	   		} else {

     			Intent intent = new Intent(getApplicationContext(), 	LiveKey_Display.class);
     			// The display screen takes the content id as a string extra, the same key the
     			// bookmark path uses.
     			intent.putExtra("STR_CONTENT_ID", mLong_ContentID.toString());
     			startActivityForResult(intent, ACTIVITY_DISPLAY);

	   		}
	   		}
	    }
	   
 	/**
 	 * Both entries are offered for any long-pressed cell; the chosen item does not depend on which
 	 * row was pressed.
 	 */
 	@Override
		public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
			super.onCreateContextMenu(menu, v, menuInfo);
			menu.add(0, LOGIN_ID, 0, "로그인 Password 수정");
			menu.add(0, CONTENT_ID, 1, "내용 Password 수정");

	    }


	  @Override
	  public boolean onContextItemSelected(MenuItem item) {
	      
	      boolean result = true;
	      switch (item.getItemId()) {
	      case LOGIN_ID:
		       // 넘겨줄 위치 셋팅
		        LiveKeywordMainActivity.mContextMenuPosition = "1";
	      		// LiveKey_Password reads which password to change from the static
	      		// mContextMenuPosition: "1" for the login password, "2" for a content password. It
	      		// must therefore be set before the screen starts.
	      		Intent k = new Intent(this, LiveKey_Password.class);
		    	startActivityForResult(k, ACTIVITY_EDIT);
 	            result = true;
	            break;
	    
	      case CONTENT_ID:
		       // 넘겨줄 위치 셋팅
			       LiveKeywordMainActivity.mContextMenuPosition = "2";
			       Intent i = new Intent(this, LiveKey_Password.class);
	 		       startActivityForResult(i, ACTIVITY_EDIT);
	 		       result = true;
	 		       break;
	 		 
	      default:
	            // Items this class does not add are handed to the framework's default handling.
	            result = super.onContextItemSelected(item);
	           }    

		   return result;
	    }

	  
	  /**
	   * Each branch acts only on RESULT_OK; a cancelled child screen leaves the grid and labels
	   * unchanged.
	   */
	  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
			super.onActivityResult(requestCode, resultCode, intent);

// 	case 상세조회
		     
	  	     if (requestCode == ACTIVITY_SEARCH) {
	  	      if (resultCode == RESULT_OK) {

			 	 // Extras are read only on RESULT_OK, when Detail_Search has filled the bundle;
			 	 // the keys must match the names that screen puts.
			 	 Bundle extraBundle=intent.getExtras();

	  	      mGroup_ID =  extraBundle.getInt("mGroup_ID");

			  mGita_Lang_Position =  extraBundle.getInt("mGita_Lang_Position");
			 
		      mImportant_Chk =  extraBundle.getInt("mImportant_Chk");
		      mPassword_Chk=  extraBundle.getInt("mPassword_Chk");
		      
		      mBaseTitle =  extraBundle.getString("mBaseTitle");
		      mBaseContent1=  extraBundle.getString("mBaseContent1");
		      mBaseContent2 =  extraBundle.getString("mBaseContent2");
		      		      
		      mEnglishTitle =  extraBundle.getString("mEnglishTitle");
		      mEnglishContent1=  extraBundle.getString("mEnglishContent1");
		      mEnglishContent2 =  extraBundle.getString("mEnglishContent2");
		      		      
		      mGitaTitle =  extraBundle.getString("mGitaTitle");
		      mGitaContent1=  extraBundle.getString("mGitaContent1");
		      mGitaContent2 =  extraBundle.getString("mGitaContent2");
		      		      
		      mRbPosition =  extraBundle.getString("mRbPosition");
		      
 		      	// The language picks the title column in the same way as the quick search: "en"
 		      	// gets english_title, everything else base_title.
 		      	if (mDbAdapter.GB_SYSTEM_LANGUAGE.equals("en")) {
		      		detailEngSearchFill (mGroup_ID, mGita_Lang_Position,
	 				mImportant_Chk, mPassword_Chk, mBaseTitle,mBaseContent1
					, mBaseContent2, mEnglishTitle, mEnglishContent1
					, mEnglishContent2, mGitaTitle, mGitaContent1
 					, mGitaContent2, mRbPosition);
		      	} else {
			      		detailSearchFill (mGroup_ID, mGita_Lang_Position,
	 	 					mImportant_Chk, mPassword_Chk, mBaseTitle,mBaseContent1
	 						, mBaseContent2, mEnglishTitle, mEnglishContent1
	 						, mEnglishContent2, mGitaTitle, mGitaContent1
	 						, mGitaContent2, mRbPosition);
		      	}
	  	     }

	  	     
	      } else if (requestCode == CONE_ID){
	    	  
	    	  	      // Answers the password check started in viewLiveKey (both codes are 3) by
	    	  	      // opening the remembered note id.
	    	  	      if (resultCode == RESULT_OK) {

	    	 			Intent intentA = new Intent(getApplicationContext(), LiveKey_Display.class);
	    	 			intentA.putExtra("STR_CONTENT_ID", mLong_ContentID.toString());
	    	 			startActivityForResult(intentA, ACTIVITY_DISPLAY);
	    	 			
	    	  	      }
	     } else if (requestCode == ACTIVITY_KEEPON) {

   	  	      // The bookmark id read when keepOnGo was pressed is opened after the password is
   	  	      // confirmed.
   	  	      if (resultCode == RESULT_OK) {

   	  	 			Intent intentB = new Intent(getApplicationContext(), LiveKey_Display.class);
   	 				intentB.putExtra("STR_CONTENT_ID", mBookMarkContentID);
   	  				startActivityForResult(intentB, ACTIVITY_DISPLAY);

        }
	     } else if (requestCode == ACTIVITY_ADD) {

	  	      if (resultCode == RESULT_OK) {

				     // Only the count is refreshed, using the last quick-search filters; the grid
				     // keeps its previous adapter. This cursor is not managed, so it is closed
				     // right after counting.
				     Cursor notesCursor = mDbAdapter.fetchQuickSearchContent( 
			    				mGroup_IDL,mImportant_ChkL,mPassword_ChkL,
			    								mBaseTitleL);

				 	  TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);

					if (mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko"))
						mSearchCountLabel = mKorSearchCountLabel;
					else
						mSearchCountLabel = mEngSearchCountLabel;

					txtSearchCountLabel.setText("Quick" + mSearchCountLabel);

					TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);
					txtSearchCount.setText(Long.toString(notesCursor.getCount()));
					notesCursor.close();
	  	     }
	     } else if (requestCode == ACTIVITY_DISPLAY) {

	  	      if (resultCode == RESULT_OK) {

			     // Same recount as after adding, run when the display screen returns RESULT_OK,
			     // for example after an edit or delete there.
			     Cursor notesCursor = mDbAdapter.fetchQuickSearchContent( 
		    				mGroup_IDL,mImportant_ChkL,mPassword_ChkL,
		    								mBaseTitleL);

			 	  TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);

					if (mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko"))
						mSearchCountLabel = mKorSearchCountLabel;
					else
						mSearchCountLabel = mEngSearchCountLabel;

					txtSearchCountLabel.setText("Quick" + mSearchCountLabel);

					TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);
					txtSearchCount.setText(Long.toString(notesCursor.getCount()));
					notesCursor.close();
 	  	      }

	     }
	  	     
	  	}

		@Override
	    protected void onPause() {
	        super.onPause();		
	    } 
		
		
		
		@Override
	    protected void onResume() {
	        // Rereads the bookmark so the header reflects any bookmark saved on the display
	        // screen.
	        super.onResume(); 
	        
			SharedPreferences preBookMark = getSharedPreferences("PreBookMark", Context.MODE_PRIVATE);

			mBookMarkContentID = preBookMark.getString("key1", "1");
			mBookMarkPassword = preBookMark.getString("key2", "");
			mBookMarkGroupName = preBookMark.getString("key3", "");
			mBookMarkBaseTitle = preBookMark.getString("key4", "");

	  		TextView bookMarkInfoV=(TextView)this.findViewById(R.id.bookMarkInfoV);
	  		bookMarkInfoV.setText(mBookMarkGroupName + " , " +  mBookMarkBaseTitle);

	      
	    }
		
		@Override
	    protected void onDestroy() {
	        // Closes the database after the framework has released the managed cursors; no fill
	        // method can run after this.
	        super.onDestroy();
	        mDbAdapter.close();
    } 
 
		public String mInit = "";

		/**
		 * Resets the quick-search widgets and fields to their empty state; the caller reloads the
		 * grid afterward.
		 */
		private void clearQuickSearchItem() {

			   CheckBox chImportantL = (CheckBox) findViewById(R.id.chImportantL);
			   CheckBox chPasswordL = (CheckBox) findViewById(R.id.chPasswordL);
	          EditText baseTitleL = (EditText) findViewById(R.id.baseTitleL);

			   // Unchecking a checked box fires its change listener, which runs a quick search
			   // using the widget values at that moment; the fields are then reset below.
			   chImportantL .setChecked(false);
			   chPasswordL .setChecked(false);
			   baseTitleL .setText("");

			   mImportant_ChkL = 0;
			   mPassword_ChkL = 0;
			   mBaseTitleL = "";
			   
				Spinner spGroupNameL = (Spinner) findViewById(R.id.spGroupNameL);

				// Moving the name spinner to the blank entry may trigger its selection listener,
				// which resyncs the id spinner and reruns a quick search.
				spGroupNameL.setSelection(0);   
				
				// Set directly because the id spinner's value is only read inside the spinner
				// listener.
				mGroup_IDL = 0 ;

		}
		
}
