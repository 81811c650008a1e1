/*
 * Shows stored entries from NotesDbAdapter in a grid and shows a chosen entry's text in a
 * scrolling panel beside it. The grid can be filtered by group, by the important and password
 * flags, by a title text, by a Korean or Latin initial letter, or by a detail search returned from
 * Detail_Search. Every fill method replaces the grid adapter with a new SimpleCursorAdapter over a
 * managed cursor, then writes a label and the row count. The quick-search filter fields are
 * refreshed from the widgets before each quick query and read again when a child activity returns,
 * so the count can be recomputed. Entries whose password_dis is "P" pass through
 * Content_PasswordCheck first, and the chosen id waits in mLong_ContentID until that check
 * returns.
 */
package com.joe.joy.livekeydemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LiveKey_GridList_asTab extends Activity {
    public static String mContextMenuPosition;
    
	/**
	 * mFont is the font-size index read from the PreFontsize preferences (key1, default 2). mFont1
	 * is the copy that the fill methods and the content panel use.
	 */
	public static int mFont ;
	public static int mFont1 ;
	/**
	 * Grid position of the last clicked item. It is reset to 0 in each onCreate and passed by the
	 * clear button to the full-list fill.
	 */
	private static int mGo = 0 ;

	/**
	 * Static and public, so the last clicked grid position is kept across instances of this
	 * activity.
	 */
	public static int mClickPosition ;
	public static int nlastcnt ;

    private static final int D_LONG = 2 ;
    private static final int D_SINGLE = 3 ;

	private GridView gridViewList;
	private static final int VIDEO_ON = 2;

	private static final int AUDIO_OFF = 3;

	private static final int ROTATE = 4;
    private static final int TRANSDATA = 5 ;
	private static final int MANUAL = 6 ;
	private static final int FSIZE = 7 ;
	/**
	 * Context-menu item ids. LOGIN_ID and CONTENT_ID are the two items added in
	 * onCreateContextMenu.
	 */
	private static final int CONTENT_ID = 2;
	private static final int LOGIN_ID = 1;
    private static final int CONE_ID = 3;

    private static final int D_YN = 1;
    /**
     * Request codes for startActivityForResult. Each value is distinct, so onActivityResult can
     * tell which child returned. ACTIVITY_EDIT has no branch there.
     */
    private static final int ACTIVITY_ADD = 0 ;
    private static final int ACTIVITY_EDIT = 1 ;
    private static final int ACTIVITY_SEARCH = 2 ;
    private static final int ACTIVITY_PASSWORDCHECK = 3 ;
    private static final int ACTIVITY_DISPLAY = 4 ;
    private static final int ACTIVITY_KEEPON = 5 ;
    private static final int ACTIVITY_PASSWORDCHECKLONG = 6 ;

	private static final int AUDIO_ON = 1;

	/**
	 * Id of the entry last shown or opened. It is static, so it outlives this activity instance,
	 * and null means onResume has nothing to reload.
	 */
	public static Long mpLong_ContentID = null;

	/**
	 * Detail-search criteria, copied from the Detail_Search result bundle and passed unchanged to
	 * fetchDetailSearchContent.
	 */
	private String mGitaContent2;
	private String mGitaContent1;
	private String mGitaTitle;
	private String mEnglishContent2;
	private String mEnglishContent1;
	private String mEnglishTitle;
	private String mBaseContent2;
	private String mBaseContent1;
	private String mBaseTitle;
	private int mGita_Lang_Position;
	private NotesDbAdapter mDbAdapter;
	/**
	 * Count-label suffixes. Each fill takes the Korean one when the system language is "ko" and
	 * the English one otherwise, and stores the choice in mSearchCountLabel.
	 */
	private String mKorSearchCountLabel = " 검색 갯수 :   ";
	private String mEngSearchCountLabel = " Search count :   ";
	private String mSearchCountLabel = " Search count :   ";
	/**
	 * Adapter for whatever the grid currently shows. The click handlers read rows back from this
	 * field by position, so it must always be the adapter the grid holds.
	 */
	SimpleCursorAdapter adapterGridContent ;

	private String mStr_ContentID;
	/**
	 * Id of the tapped row, kept here so a successful password check can open the same entry once
	 * Content_PasswordCheck returns.
	 */
	private Long mLong_ContentID;

	/**
	 * Panel text that fillSelKeyContentMv builds from the base, English and gita contents.
	 */
	private String mbaseContentMv = "";
	/**
	 * In-memory copy of the PreBookMark preferences: key1 is the id (default "1"), key2 the
	 * password flag, key3 the group name and key4 the title. It is reloaded in onCreate, in
	 * onResume and by the bookmark button.
	 */
	private String mBookMarkContentID = "1" ;
	private String mBookMarkPassword = "" ;
	private String mBookMarkGroupName = "" ;
	private String mBookMarkBaseTitle = "" ;
	
	private String mMxjno;
	/**
	 * Quick-search filters: the group id from the spinner, 1 or 0 for the important and password
	 * boxes, and the title text. They persist after a search, so onActivityResult can run the same
	 * query again for the count.
	 */
	private int mGroup_IDL = 0;
	private int mImportant_ChkL = 0;
	private int mPassword_ChkL = 0;
	private String mBaseTitleL = "";
	/**
	 * Detail-search filters, filled from the Detail_Search result bundle.
	 */
	private int mGroup_ID = 0;
	private int mImportant_Chk = 0;
	private int mPassword_Chk = 0;
	private String mRbPosition = "";
    public String mInit = "";

	/**
	 * Builds the screen in a fixed order. The database is opened first because fillGroupName and
	 * every fill query it. Language and font are set before the final quickSearchItems call, which
	 * reads GB_SYSTEM_LANGUAGE for the label and mFont1 for the theme.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_list_astab);
        
    	mDbAdapter = new NotesDbAdapter(this);
    	mDbAdapter.open();   
    	
    	// Fills both group spinners and attaches the selection listener, so a later change of
    	// group runs the quick search again.
    	fillGroupName();

        SharedPreferences prefs2 = this.getSharedPreferences("PreBookMark",
          	  MODE_PRIVATE);
        mBookMarkContentID = prefs2.getString("key1","1") ;	 
        mBookMarkPassword = prefs2.getString("key2", "") ;
        mBookMarkGroupName = prefs2.getString("key3", "") ;
        mBookMarkBaseTitle = prefs2.getString("key4", "") ;

        
    	// Shows group and title joined by " , ". For example, group Work and title Keys give "Work
    	// , Keys".
    	TextView bookMarkInfoV = (TextView) findViewById(R.id.bookMarkInfoV);
    	bookMarkInfoV.setText(mBookMarkGroupName + " , " + mBookMarkBaseTitle) ;
    	
    	// The static id is seeded from the bookmark only the first time, and not from a protected
    	// ("P") one. After that, it keeps whatever row was last shown, even when a new instance is
    	// created. The value Long.parseLong("1") is the fallback when no bookmark is stored.
    	if (mpLong_ContentID == null && !mBookMarkPassword.equals("P")) {
    		mpLong_ContentID = Long.parseLong(mBookMarkContentID) ;
    	}    
 
		// Font index 2 is the default. Through getTabFont it gives the panel a text size of 14.
		SharedPreferences prefs = getSharedPreferences("PreFontsize",
				MODE_PRIVATE);
		mFont = prefs.getInt("key1", 2);

		mGo = 0;
		mFont1 = mFont;
		
		// GB_SYSTEM_LANGUAGE is a static on NotesDbAdapter, set here from the device locale. A
		// "ko" locale starts with the Korean consonant row visible, and any other locale with the
		// Latin letter row. Some branches test for "en" and others for "ko", so a locale such as
		// "fr" gets base_title columns together with the English count label.
		Locale locale = this.getResources().getConfiguration().locale;
        NotesDbAdapter.GB_SYSTEM_LANGUAGE = locale.getLanguage();
        if (NotesDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) {
        	CheckBox chkKf2 = (CheckBox) findViewById(R.id.chkKf);
        	chkKf2.setChecked(true);    
            LinearLayout LiLayoutHan = (LinearLayout) findViewById(R.id.LiLayoutHan);
            LiLayoutHan.setVisibility(View.VISIBLE);
        }
        else {
        	CheckBox chkEf2 = (CheckBox) findViewById(R.id.chkEf);
        	chkEf2.setChecked(true);    
            LinearLayout LiLayoutEng = (LinearLayout) findViewById(R.id.LiLayoutEng);
            LiLayoutEng.setVisibility(View.VISIBLE);
       }
        
        // Each of the three views closes the screen with finish().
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
        TextView baseTitleMv = (TextView) findViewById(R.id.baseTitleMv);
        baseTitleMv.setOnClickListener(new View.OnClickListener() {
       	 	public void onClick(View v) {
       	 		finish();
            }
        }); 
	     
        // Opens LiveKey_Add. On RESULT_OK only the count is recomputed; the grid adapter is not
        // replaced.
        View livekey_add = findViewById(R.id.livekey_add);
		livekey_add.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent i = new Intent();
				i.setClass(LiveKey_GridList_asTab.this, LiveKey_Add.class);
				startActivityForResult(i, ACTIVITY_ADD);
			}
		});	
        
        // Resets the quick-search widgets and fields, then lists all content through
        // fetchSelAllContent(0). English titles are used when the language is "en" and base titles
        // otherwise.
        View clearL = findViewById(R.id.clearL);
		clearL.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				clearQuickSearchItem();
                if (NotesDbAdapter.GB_SYSTEM_LANGUAGE.equals("en")) {
                     fillEngDataKE(mGo);
                }
                else 
                   fillDataKE(mGo);
			}
		});	        

        // Re-reads the bookmark at click time instead of using the fields, because
        // fillSelKeyContentMv overwrites the group and title fields with those of the entry last
        // shown.
        Button keepOnGo = (Button) findViewById(R.id.keepOnGo);
        keepOnGo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                
            	SharedPreferences prefs2 = getSharedPreferences(
                  		  "PreBookMark", MODE_PRIVATE);
                mBookMarkContentID = prefs2.getString("key1","1") ;	 
                mBookMarkPassword = prefs2.getString("key2", "") ;
                mBookMarkGroupName = prefs2.getString("key3", "") ;
                mBookMarkBaseTitle = prefs2.getString("key4", "") ;

            	// A "P" flag sends the user to Content_PasswordCheck first, and the result is
            	// handled in the ACTIVITY_KEEPON branch of onActivityResult.
            	if (mBookMarkPassword.equals("P")) {
            		
           		Intent k = new Intent(getApplicationContext(), Content_PasswordCheck.class);
           		startActivityForResult(k, ACTIVITY_KEEPON);
            		
            	}
            	else {
                	// Without the flag, the bookmarked id goes to LiveKey_Display as the
                	// STR_CONTENT_ID string extra.
                	Intent intent = new Intent(getApplicationContext(), LiveKey_Display.class);
                	intent.putExtra("STR_CONTENT_ID", mBookMarkContentID);
                	startActivityForResult(intent, ACTIVITY_DISPLAY) ;   
               }
            	          	
            }
        });
		// Detail_Search returns its criteria in the result bundle, which the ACTIVITY_SEARCH
		// branch of onActivityResult reads.
		Button btnsearch = (Button) findViewById(R.id.btnsearch) ;
		btnsearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {			
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Detail_Search.class);
				startActivityForResult(i, ACTIVITY_SEARCH);		
			}
		});	
        
		
        // Shows or hides the quick-search filter block. The box's state is read again through
        // findViewById rather than from the checked argument, which gives the same value.
        CheckBox chkSer = (CheckBox) findViewById(R.id.chkSer);
        chkSer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton v, boolean checked) {
		        CheckBox chkSer = (CheckBox) findViewById(R.id.chkSer);
		        LinearLayout LiLayoutQuickSearch = (LinearLayout) findViewById(R.id.LiLayoutQuickSearch);
		        if(chkSer.isChecked()){
		        	LiLayoutQuickSearch.setVisibility(View.VISIBLE);
                }
                else {
                  	LiLayoutQuickSearch.setVisibility(View.GONE);
                }                
			}        
        });            

        // These two boxes toggle the Korean consonant row and the Latin letter row separately, so
        // both rows or neither can be visible at once.
        CheckBox chkKf = (CheckBox) findViewById(R.id.chkKf);
        chkKf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton v, boolean checked) {
		        CheckBox chkKf = (CheckBox) findViewById(R.id.chkKf);
		        LinearLayout LiLayoutHan = (LinearLayout) findViewById(R.id.LiLayoutHan);
		        if(chkKf.isChecked()){
		        	LiLayoutHan.setVisibility(View.VISIBLE);
                }
                else {
                	LiLayoutHan.setVisibility(View.GONE);
                }                
			}        
        });        
        
        CheckBox chkEf = (CheckBox) findViewById(R.id.chkEf);
        chkEf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton v, boolean checked) {
		        CheckBox chkEf = (CheckBox) findViewById(R.id.chkEf);
		        LinearLayout LiLayoutEng = (LinearLayout) findViewById(R.id.LiLayoutEng);
		        if(chkEf.isChecked()){
		        	LiLayoutEng.setVisibility(View.VISIBLE);
                }
                else {
                	LiLayoutEng.setVisibility(View.GONE);
                }                
			}        
        });
        
        // Copies the current box and title state into the quick-search fields, runs the query for
        // the language, then hides the soft keyboard that the title field opened.
        Button findGo = (Button) findViewById(R.id.findGo); 
        findGo.setOnClickListener(new View.OnClickListener() {
       	 	public void onClick(View v) {
                CheckBox chImportantL = (CheckBox) findViewById(R.id.chImportantL); 
                CheckBox chPasswordL = (CheckBox) findViewById(R.id.chPasswordL); 
                EditText baseTitleL = (EditText) findViewById(R.id.baseTitleL);
                
                if (chImportantL.isChecked()) {
                	mImportant_ChkL = 1 ;
                }
                else {
                	mImportant_ChkL = 0 ;
                }

                if (chPasswordL.isChecked()) {
                	mPassword_ChkL = 1 ;
                }
                else {
                	mPassword_ChkL = 0 ;
                }
				
				mBaseTitleL = baseTitleL.getText().toString();
                
                if (NotesDbAdapter.GB_SYSTEM_LANGUAGE.equals("en")) {                
				   quickEngSearchFill(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL);					
                }
                else {
				   quickSearchFill(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL);					
                }
			   
				InputMethodManager imm = (InputMethodManager)getSystemService(
							      Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(baseTitleL.getWindowToken(), 0);                	

                	
           }
        });  
        
        // Toggling either flag box runs the quick search again at once, with the current group,
        // flags and title, so the typed title is applied without pressing the find button.
        CheckBox chImportantL = (CheckBox) findViewById(R.id.chImportantL); 
        chImportantL.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton v, boolean checked) {
		                CheckBox chImportantL = (CheckBox) findViewById(R.id.chImportantL); 
		                CheckBox chPasswordL = (CheckBox) findViewById(R.id.chPasswordL); 
		                EditText baseTitleL = (EditText) findViewById(R.id.baseTitleL);
		                
		                if (chImportantL.isChecked()) {
		                	mImportant_ChkL = 1 ;
		                }
		                else {
		                	mImportant_ChkL = 0 ;
		                }

		                if (chPasswordL.isChecked()) {
		                	mPassword_ChkL = 1 ;
		                }
		                else {
		                	mPassword_ChkL = 0 ;
		                }
		                
						mBaseTitleL = baseTitleL.getText().toString();
		                
		                if (NotesDbAdapter.GB_SYSTEM_LANGUAGE.equals("en")) {                
							   quickEngSearchFill(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL);					
		                }
		                else {
		                	quickSearchFill(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL);					
		                }
			}        
        });        	

        // Does the same refresh as the important box. Both handlers read both boxes, so the order
        // of the toggles does not change the result.
        CheckBox chPasswordL = (CheckBox) findViewById(R.id.chPasswordL); 
        chPasswordL.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton v, boolean checked) {
		                CheckBox chImportantL = (CheckBox) findViewById(R.id.chImportantL); 
		                CheckBox chPasswordL = (CheckBox) findViewById(R.id.chPasswordL); 
		                EditText baseTitleL = (EditText) findViewById(R.id.baseTitleL);
		                
		                if (chImportantL.isChecked()) {
		                	mImportant_ChkL = 1 ;
		                }
		                else {
		                	mImportant_ChkL = 0 ;
		                }

		                if (chPasswordL.isChecked()) {
		                	mPassword_ChkL = 1 ;
		                }
		                else {
		                	mPassword_ChkL = 0 ;
		                }
		                
						mBaseTitleL = baseTitleL.getText().toString();
		                
		                if (NotesDbAdapter.GB_SYSTEM_LANGUAGE.equals("en")) {                
							   quickEngSearchFill(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL);					
		                }
		                else {
		                	quickSearchFill(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL);					
		                }

			}        
        });	
        
        // Shows or hides the whole grid block without touching its adapter or filters.
        CheckBox chkListView = (CheckBox) findViewById(R.id.chkListView);
        chkListView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton v, boolean checked) {
		        CheckBox chkListView = (CheckBox) findViewById(R.id.chkListView);
                LinearLayout linearGridList = (LinearLayout) findViewById(R.id.linearGridList);
		        if(chkListView.isChecked()){
		        	linearGridList.setVisibility(View.VISIBLE);
                }
                else {
                	linearGridList.setVisibility(View.GONE);
                }                
			}        
        });      
        
        // Each consonant button passes its 1-based position, "1" to "14", and
        // quickSearchKorPosFill turns that position into its label.
        Button btnKor1 = (Button) findViewById(R.id.btnKor1);
        btnKor1.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("k", "1");
        	}
         });
        
        Button btnKor2 = (Button) findViewById(R.id.btnKor2);
        btnKor2.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("k", "2");
        	}
         });        

        Button btnKor3 = (Button) findViewById(R.id.btnKor3);
        btnKor3.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("k", "3");
        	}
         });     
        
        Button btnKor4 = (Button) findViewById(R.id.btnKor4);
        btnKor4.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("k", "4");
        	}
         });     
        
        Button btnKor5 = (Button) findViewById(R.id.btnKor5);
        btnKor5.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("k", "5");
        	}
         });          

        Button btnKor6 = (Button) findViewById(R.id.btnKor6);
        btnKor6.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("k", "6");
        	}
         });          

        Button btnKor7 = (Button) findViewById(R.id.btnKor7);
        btnKor7.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("k", "7");
        	}
         });   
        
        Button btnKor8 = (Button) findViewById(R.id.btnKor8);
        btnKor8.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("k", "8");
        	}
         });   
        
        Button btnKor9 = (Button) findViewById(R.id.btnKor9);
        btnKor9.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("k", "9");
        	}
         });   
        
        Button btnKor10 = (Button) findViewById(R.id.btnKor10);
        btnKor10.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("k", "10");
        	}
         });   

        Button btnKor11 = (Button) findViewById(R.id.btnKor11);
        btnKor11.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("k", "11");
        	}
         });   

        Button btnKor12 = (Button) findViewById(R.id.btnKor12);
        btnKor12.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("k", "12");
        	}
         });   
        
        Button btnKor13 = (Button) findViewById(R.id.btnKor13);
        btnKor13.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("k", "13");
        	}
         });   

        Button btnKor14 = (Button) findViewById(R.id.btnKor14);
        btnKor14.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("k", "14");
        	}
         });           
 
        // The Latin buttons pass the letter itself, "A" to "Z", which quickSearchEngPosFill uses
        // directly as the label.
        Button btnEngA = (Button) findViewById(R.id.btnEngA);
        btnEngA.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "A");
        	}
         });                  

        Button btnEngB = (Button) findViewById(R.id.btnEngB);
        btnEngB.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "B");
        	}
         });                  
 
        Button btnEngC = (Button) findViewById(R.id.btnEngC);
        btnEngC.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "C");
        	}
         });                  
 
        Button btnEngD = (Button) findViewById(R.id.btnEngD);
        btnEngD.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "D");
        	}
         });                  
    
        Button btnEngE = (Button) findViewById(R.id.btnEngE);
        btnEngE.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "E");
        	}
         });                  
 
        Button btnEngF = (Button) findViewById(R.id.btnEngF);
        btnEngF.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "F");
        	}
         });                  
 
        Button btnEngG = (Button) findViewById(R.id.btnEngG);
        btnEngG.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "G");
        	}
         });                   
    
        Button btnEngH = (Button) findViewById(R.id.btnEngH);
        btnEngH.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "H");
        	}
         });                  
 
        Button btnEngI = (Button) findViewById(R.id.btnEngI);
        btnEngI.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "I");
        	}
         });                  
 
        Button btnEngJ = (Button) findViewById(R.id.btnEngJ);
        btnEngJ.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "J");
        	}
         });                  
 
        Button btnEngK = (Button) findViewById(R.id.btnEngK);
        btnEngK.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "K");
        	}
         });                  
 
        Button btnEngL = (Button) findViewById(R.id.btnEngL);
        btnEngL.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "L");
        	}
         });                   
    
        Button btnEngM = (Button) findViewById(R.id.btnEngM);
        btnEngM.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "M");
        	}
         });                 
 
        Button btnEngN = (Button) findViewById(R.id.btnEngN);
        btnEngN.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "N");
        	}
         });                  
 
        Button btnEngO = (Button) findViewById(R.id.btnEngO);
        btnEngO.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "O");
        	}
         });                  
 
        Button btnEngP = (Button) findViewById(R.id.btnEngP);
        btnEngP.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "P");
        	}
         });                   
    
        Button btnEngQ = (Button) findViewById(R.id.btnEngQ);
        btnEngQ.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "Q");
        	}
         });                  
 
        Button btnEngR = (Button) findViewById(R.id.btnEngR);
        btnEngR.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "R");
        	}
         });                  
 
        Button btnEngS = (Button) findViewById(R.id.btnEngS);
        btnEngS.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "S");
        	}
         });                   
    
        Button btnEngT = (Button) findViewById(R.id.btnEngT);
        btnEngT.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "T");
        	}
         });                  
 
        Button btnEngU = (Button) findViewById(R.id.btnEngU);
        btnEngU.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "U");
        	}
         });                  
 
        Button btnEngV = (Button) findViewById(R.id.btnEngV);
        btnEngV.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "V");
        	}
         });                   
    
        Button btnEngW = (Button) findViewById(R.id.btnEngW);
        btnEngW.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "W");
        	}
         });                  
 
        Button btnEngX = (Button) findViewById(R.id.btnEngX);
        btnEngX.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "X");
        	}
         });                  
 
        Button btnEngY = (Button) findViewById(R.id.btnEngY);
        btnEngY.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "Y");
        	}
         });                   
    
        Button btnEngZ = (Button) findViewById(R.id.btnEngZ);
        btnEngZ.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		quickSearchItems("e", "Z");
        	}
         });          
    	
		// Fills the initial grid for the first Korean position. The filters are read from the
		// widgets as laid out, and the group id is 0 from the field initialiser. This call also
		// attaches the grid's click handlers.
		quickSearchItems("k", "1");
    
    }
    
    /**
     * Loads the groups into two spinners kept aligned by index: spGroupNameL shows the names and
     * spGroupName_IDL holds the matching ids at the same positions.
     */
    public void fillGroupName() {  
    	
        Cursor notesCursor = mDbAdapter.fetchAllGroup();
        startManagingCursor(notesCursor);

        List<String> list = new ArrayList<String>();
        list.add(""); // 처음에 스피너항목중에 빈값의 아이템을 추가시킨다.
                
        List<Integer> list_ID = new ArrayList<Integer>();
        list_ID.add(0); // 처음에 스피너항목중에 빈값의 아이템을 추가시킨다.        

        // Column 0 is read as the id and column 1 as the name, so fetchAllGroup must return them
        // in that order. For example, rows (3, Work) and (7, Home) give names ["", Work, Home] and
        // ids [0, 3, 7].
        while (notesCursor.moveToNext()) {

            int group_id = notesCursor.getInt(0);
            String groupName = notesCursor.getString(1);

            list.add(groupName) ;
            list_ID.add(group_id) ;            
        }                
        
		Spinner spGroupNameL = (Spinner) findViewById(R.id.spGroupNameL);				
		Spinner spGroupName_IDL = (Spinner) findViewById(R.id.spGroupName_IDL);	

		//ID
		ArrayAdapter<Integer> dataAdapter_ID=new ArrayAdapter<Integer>(this, android.R.layout.simple_spinner_item,list_ID);				
		dataAdapter_ID.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
		spGroupName_IDL.setAdapter(dataAdapter_ID) ;
		
		//이름
		SpinnerAdapter dataAdapter = new SpinnerAdapter(this, android.R.layout.simple_spinner_item,list);				
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spGroupNameL.setAdapter(dataAdapter) ;
		
		//아래는 퀵서치용
		spGroupNameL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, final int position, long id) {
						    						 
					Spinner spGroupName_ID = (Spinner) findViewById(R.id.spGroupName_IDL);
					
					// Selecting a name moves the id spinner to the same position and reads the id
					// there. In the example above, position 2 gives id 7 and position 0 gives id
					// 0.
					spGroupName_ID.setSelection(position) ;
											
					// The id is parsed back from the Integer's string form, a round trip that
					// returns the same int.
					mGroup_IDL = Integer.parseInt(spGroupName_ID.getSelectedItem().toString());
		            CheckBox chImportantL = (CheckBox) findViewById(R.id.chImportantL); 
		            CheckBox chPasswordL = (CheckBox) findViewById(R.id.chPasswordL); 
		            EditText baseTitleL = (EditText) findViewById(R.id.baseTitleL);
		                
		            if (chImportantL.isChecked()) {
		            	mImportant_ChkL = 1 ;
		            }
		            else {
		            	mImportant_ChkL = 0 ;
		            }

		            if (chPasswordL.isChecked()) {
		            	mPassword_ChkL = 1 ;
		            }
		            else {
		            	mPassword_ChkL = 0 ;
		            }
		                
					mBaseTitleL = baseTitleL.getText().toString();
		                
		            // With the new group id in place, the same refresh as the flag boxes runs.
		            if (NotesDbAdapter.GB_SYSTEM_LANGUAGE.equals("en")) {                
					   quickEngSearchFill(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL);					
		            }
		            else {
		               quickSearchFill(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL);					
		            }

			}
			
			// Nothing changes when the selection is cleared, so the previous mGroup_IDL stays in
			// effect.
			public void onNothingSelected(AdapterView<?> adapterView) {
				return;
			}
		});		
    }
    
    /**
     * Refreshes the three widget-backed filters, then sends them, together with the current
     * mGroup_IDL and the letter position, to the Korean or Latin position fill chosen by
     * mKorEngGubun. The buttons pass "k" or "e".
     */
    private void quickSearchItems(String mKorEngGubun, String mKorPosition){
        CheckBox chImportantL = (CheckBox) findViewById(R.id.chImportantL); 
        CheckBox chPasswordL = (CheckBox) findViewById(R.id.chPasswordL); 
        EditText baseTitleL = (EditText) findViewById(R.id.baseTitleL);
            
        if (chImportantL.isChecked()) {
        	mImportant_ChkL = 1 ;
        }
        else {
        	mImportant_ChkL = 0 ;
        }

        if (chPasswordL.isChecked()) {
        	mPassword_ChkL = 1 ;
        }
        else {
        	mPassword_ChkL = 0 ;
        }
            
		mBaseTitleL = baseTitleL.getText().toString();
		
		if (mKorEngGubun == "k") {
	    	quickSearchKorPosFill(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL, mKorPosition);			
		}
		else {
	    	quickSearchEngPosFill(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL, mKorPosition);
	    }

        
    }
    
	/**
	 * Maps the font index to a padded_ style. Indexes 0 to 10 step by 2 (0 gives padded_10, 10
	 * gives padded_30), and 11 to 18 step by 5 (11 gives padded_35, 18 gives padded_70). Any other
	 * value, negatives included, falls back to padded_30.
	 */
	private void getFont(int mFont) {
		if (mFont == 0) {
			setTheme(R.style.padded_10);
		} else if (mFont == 1) {
			setTheme(R.style.padded_12);
		} else if (mFont == 2) {
			setTheme(R.style.padded_14);
		} else if (mFont == 3) {
			setTheme(R.style.padded_16);
		} else if (mFont == 4) {
			setTheme(R.style.padded_18);
		} else if (mFont == 5) {
			setTheme(R.style.padded_20);
		} else if (mFont == 6) {
			setTheme(R.style.padded_22);
		} else if (mFont == 7) {
			setTheme(R.style.padded_24);
		} else if (mFont == 8) {
			setTheme(R.style.padded_26);
		} else if (mFont == 9) {
			setTheme(R.style.padded_28);
		} else if (mFont == 10) {
			setTheme(R.style.padded_30);
		} else if (mFont == 11) {
			setTheme(R.style.padded_35);
		} else if (mFont == 12) {
			setTheme(R.style.padded_40);
		} else if (mFont == 13) {
			setTheme(R.style.padded_45);
		} else if (mFont == 14) {
			setTheme(R.style.padded_50);
		} else if (mFont == 15) {
			setTheme(R.style.padded_55);
		} else if (mFont == 16) {
			setTheme(R.style.padded_60);
		} else if (mFont == 17) {
			setTheme(R.style.padded_65);
		} else if (mFont == 18) {
			setTheme(R.style.padded_70);
		} else {
			setTheme(R.style.padded_30);
		}
	}

	/**
	 * Uses the same index table as getFont, but applies it directly as a text size on the content
	 * panel. Index 2 gives 14, index 12 gives 40, and an out-of-range index gives 30.
	 * fillSelKeyContentMv calls it after setting the text.
	 */
	private void getTabFont(int mFont) {
		TextView baseContentMv = (TextView) findViewById(R.id.baseContentMv);
		if (mFont == 0) {
			baseContentMv.setTextSize(10);
		} else if (mFont == 1) {
			baseContentMv.setTextSize(12);
		} else if (mFont == 2) {
			baseContentMv.setTextSize(14);
		} else if (mFont == 3) {
			baseContentMv.setTextSize(16);
		} else if (mFont == 4) {
			baseContentMv.setTextSize(18);
		} else if (mFont == 5) {
			baseContentMv.setTextSize(20);
		} else if (mFont == 6) {
			baseContentMv.setTextSize(22);
		} else if (mFont == 7) {
			baseContentMv.setTextSize(24);
		} else if (mFont == 8) {
			baseContentMv.setTextSize(26);
		} else if (mFont == 9) {
			baseContentMv.setTextSize(28);
		} else if (mFont == 10) {
			baseContentMv.setTextSize(30);    	        		       
		} else if (mFont == 11) {
			baseContentMv.setTextSize(35);
		} else if (mFont == 12) {
			baseContentMv.setTextSize(40);
		} else if (mFont == 13) {
			baseContentMv.setTextSize(45);
		} else if (mFont == 14) {
			baseContentMv.setTextSize(50);
		} else if (mFont == 15) {
			baseContentMv.setTextSize(55);
		} else if (mFont == 16) {
			baseContentMv.setTextSize(60);
		} else if (mFont == 17) {
			baseContentMv.setTextSize(65);
		} else if (mFont == 18) {
			baseContentMv.setTextSize(70);
		} else {
			baseContentMv.setTextSize(30);
		}    	        	
	}    
	    		
	/**
	 * Queries by group, flags, title and consonant position. It binds _id, password_dis,
	 * groupname_grid and base_title to the four row views, then attaches the single-click and
	 * long-click handlers to the grid.
	 */
	public void quickSearchKorPosFill(int mGroup_IDL, int mImportant_ChkL, int mPassword_ChkL, String mBaseTitleL, String mKorPositionL) {
	
        // The activity manages the cursor's lifecycle from here on, so this method does not close
        // it.
        Cursor notesCursor = mDbAdapter.fetchQuickSearchKorContent(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL, mKorPositionL);
        startManagingCursor(notesCursor);
                        
        // from and to are matched by index: the first column goes to the first view id, and so on.
        String[] from = new String[] { "_id", "password_dis", "groupname_grid", "base_title"};
        int[] to = new int[] { R.id.gridIDV, R.id.checkPasswordV, R.id.gridGroupNameV, R.id.gridBaseTitleV };

        adapterGridContent = new SimpleCursorAdapter(this, R.layout.grid_row_display, notesCursor, from, to);
        gridViewList = (GridView) findViewById(R.id.gridViewList);
        gridViewList.setAdapter(adapterGridContent);      
	        
        String mSearchLabel;

        // Positions "1" to "14" are compared by value. Any other string falls to the final else
        // branch, and the raw position string is then shown as the label.
        if (mKorPositionL.equals("1")) {
        	mSearchLabel = "ㄱ" ;
        }
        else if (mKorPositionL.equals("2")) {
        	mSearchLabel = "ㄴ" ;        	
        }
        else if (mKorPositionL.equals("3")) {
        	mSearchLabel = "ㄷ" ;        	
        }
        else if (mKorPositionL.equals("4")) {
        	mSearchLabel = "ㄹ" ;        	
        }
        else if (mKorPositionL.equals("5")) {
        	mSearchLabel = "ㅁ" ;        	
        }
        else if (mKorPositionL.equals("6")) {
        	mSearchLabel = "ㅂ" ;        	
        }
        else if (mKorPositionL.equals("7")) {
        	mSearchLabel = "ㅅ" ;        	
        }
        else if (mKorPositionL.equals("8")) {
        	mSearchLabel = "ㅇ" ;        	
        }
        else if (mKorPositionL.equals("9")) {
        	mSearchLabel = "ㅈ" ;        	
        }
        else if (mKorPositionL.equals("10")) {
        	mSearchLabel = "ㅊ" ;        	
        }
        else if (mKorPositionL.equals("11")) {
        	mSearchLabel = "ㅋ" ;        	
        }
        else if (mKorPositionL.equals("12")) {
        	mSearchLabel = "ㅌ" ;        	
        }
        else if (mKorPositionL.equals("13")) {
        	mSearchLabel = "ㅍ" ;        	
        }
        else if (mKorPositionL.equals("14")) {
        	mSearchLabel = "ㅎ" ;        	
        }
        else {
        	mSearchLabel = mKorPositionL ;        	
        }

        // The label is the consonant followed by the count suffix. For example, position "3" in a
        // non-Korean locale gives "ㄷ Search count :   " beside the row count.
        TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);     
        if (NotesDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) {                
        	mSearchCountLabel = mKorSearchCountLabel;
        }
        else { 
        	mSearchCountLabel = mEngSearchCountLabel;
        }
        txtSearchCountLabel.setText(mSearchLabel + mSearchCountLabel);
        
        TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);     
        // The number shown is the count of matching rows in the new cursor.
        txtSearchCount.setText(Long.toString(notesCursor.getCount()));
        
        getFont(mFont1);	        
		        
        // Listeners set on the grid stay in place across later setAdapter calls. They read rows
        // from the adapterGridContent field at click time, so they also serve grids filled by the
        // other fill methods.
        gridViewList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) { 
				mClickPosition = position ;
			
				viewLiveKey(position) ;
			}
		});         
        
        // A long click opens the entry in LiveKey_Display instead of the panel. Returning true
        // consumes the event, so the single-click handler does not also run.
        gridViewList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {             
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) { 
				mClickPosition = position ;
			    mGo = position ;
				
                // getItem returns the adapter's cursor moved to that position, so _id and
                // password_dis come from the tapped row.
                Cursor c = (Cursor) adapterGridContent.getItem(position);                  
                mLong_ContentID = c.getLong(c.getColumnIndexOrThrow("_id"));     

                String mPassword_dis = c.getString(c.getColumnIndexOrThrow("password_dis"));
                	                	
                // Ids above 200 only show the pay_msg toast and open nothing. This check comes
                // before the password flag, so a protected entry with id 201 also gets only the
                // toast.
                if (mLong_ContentID > 200) {
                	Toast.makeText(getApplicationContext(), R.string.pay_msg,Toast.LENGTH_SHORT).show();    	                		    
                }
                else if (mPassword_dis.equals("P")) {
                    		
           			// A "P" entry waits in mLong_ContentID, and the ACTIVITY_PASSWORDCHECKLONG
           			// branch opens it in LiveKey_Display once the check returns RESULT_OK.
           			Intent i1 = new Intent(getApplicationContext(), Content_PasswordCheck.class);
           			startActivityForResult(i1, ACTIVITY_PASSWORDCHECKLONG);

                 }    	
    	         else {
                	// An unprotected entry becomes the remembered entry at once, so the onResume
                	// after LiveKey_Display returns reloads it into the panel.
                	mpLong_ContentID = mLong_ContentID ;
                	Intent intent = new Intent(getApplicationContext(), LiveKey_Display.class);
                	intent.putExtra("STR_CONTENT_ID", mLong_ContentID.toString());
                   	startActivityForResult(intent, ACTIVITY_DISPLAY) ;
    	         }	                    	

			    
				return true;
			}  		        
		});           
	}
	
	/**
	 * Uses the same query call and row layout as the Korean position fill, but puts english_title
	 * in the title view. It attaches no click handlers and relies on the ones onCreate attached
	 * through its first Korean quick search.
	 */
	public void quickSearchEngPosFill(int mGroup_IDL, int mImportant_ChkL, int mPassword_ChkL, String mBaseTitleL, String mKorPositionL) {
		
        Cursor notesCursor = mDbAdapter.fetchQuickSearchKorContent(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL, mKorPositionL);
        startManagingCursor(notesCursor);
                        
        String[] from = new String[] { "_id", "password_dis", "groupname_grid", "english_title"};
        int[] to = new int[] { R.id.gridIDV, R.id.checkPasswordV, R.id.gridGroupNameV, R.id.gridBaseTitleV };

        adapterGridContent = new SimpleCursorAdapter(this, R.layout.grid_row_display, notesCursor, from, to);
        gridViewList = (GridView) findViewById(R.id.gridViewList);
        gridViewList.setAdapter(adapterGridContent);      
	        
        String mSearchLabel;
        // The letter itself is the label, so "B" gives "B Search count :   " in a non-Korean
        // locale.
        mSearchLabel = mKorPositionL ;
        
        TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);  
        if (NotesDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) {                
        	mSearchCountLabel = mKorSearchCountLabel;
        }
        else { 
        	mSearchCountLabel = mEngSearchCountLabel;
        }        
        txtSearchCountLabel.setText(mSearchLabel + mSearchCountLabel);
        
        TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);     
        txtSearchCount.setText(Long.toString(notesCursor.getCount()));
        
        getFont(mFont1);	        
			    
	}
	
	/**
	 * Runs the group, flags and title query without a letter position and binds english_title.
	 */
	public void quickEngSearchFill(int mGroup_IDL, int mImportant_ChkL, int mPassword_ChkL, String mBaseTitleL) {
		
        Cursor notesCursor = mDbAdapter.fetchQuickSearchContent(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL);
        startManagingCursor(notesCursor);
                        
        String[] from = new String[] { "_id", "password_dis", "groupname_grid", "english_title"};
        int[] to = new int[] { R.id.gridIDV, R.id.checkPasswordV, R.id.gridGroupNameV, R.id.gridBaseTitleV };

        adapterGridContent = new SimpleCursorAdapter(this, R.layout.grid_row_display, notesCursor, from, to);
        gridViewList = (GridView) findViewById(R.id.gridViewList);
        gridViewList.setAdapter(adapterGridContent);      
	        
        TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);     
        if (NotesDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) {                
        	mSearchCountLabel = mKorSearchCountLabel;
        }
        else { 
        	mSearchCountLabel = mEngSearchCountLabel;
        }
        // The label starts with "Quick", for example "Quick Search count :   ".
        txtSearchCountLabel.setText("Quick" + mSearchCountLabel);
        
        TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);     
        txtSearchCount.setText(Long.toString(notesCursor.getCount()));
        
        getFont(mFont1);	        
			    
	}	
	
	/**
	 * Runs the same query as quickEngSearchFill with base_title as the title column. The callers
	 * choose it when the language is not "en".
	 */
	public void quickSearchFill(int mGroup_IDL, int mImportant_ChkL, int mPassword_ChkL, String mBaseTitleL) {
        
        Cursor notesCursor = mDbAdapter.fetchQuickSearchContent(mGroup_IDL, mImportant_ChkL, mPassword_ChkL, mBaseTitleL);
        startManagingCursor(notesCursor);
                        
        String[] from = new String[] { "_id", "password_dis", "groupname_grid", "base_title"};
        int[] to = new int[] { R.id.gridIDV, R.id.checkPasswordV, R.id.gridGroupNameV, R.id.gridBaseTitleV };

        adapterGridContent = new SimpleCursorAdapter(this, R.layout.grid_row_display, notesCursor, from, to);
        gridViewList = (GridView) findViewById(R.id.gridViewList);
        gridViewList.setAdapter(adapterGridContent);      
	        
        TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);     
        if (NotesDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) {                
        	mSearchCountLabel = mKorSearchCountLabel;
        }
        else { 
        	mSearchCountLabel = mEngSearchCountLabel;
        }

        txtSearchCountLabel.setText("Quick" + mSearchCountLabel);
        
        TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);     
        txtSearchCount.setText(Long.toString(notesCursor.getCount()));
        
        getFont(mFont1);	        
			    
	}
	
	/**
	 * Passes the fourteen detail criteria straight to fetchDetailSearchContent and shows
	 * english_title under a label that starts with "Detail".
	 */
	public void detailEngSearchFill(int mGroup_ID, int  mGita_Lang_Position,
			int mImportant_Chk,  int mPassword_Chk, 
			String mBaseTitle, String mBaseContent1, String mBaseContent2, String mEnglishTitle,
			String mEnglishContent1, String mEnglishContent2, String mGitaTitle, String mGitaContent1,
			String mGitaContent2, String mRbPosition) {
						        
        Cursor notesCursor = mDbAdapter.fetchDetailSearchContent(mGroup_ID, mGita_Lang_Position, mImportant_Chk, mPassword_Chk,
    			mBaseTitle, mBaseContent1,  mBaseContent2, mEnglishTitle, 
				mEnglishContent1, mEnglishContent2, mGitaTitle, mGitaContent1
				, mGitaContent2, mRbPosition);
        startManagingCursor(notesCursor);
                        
        String[] from = new String[] { "_id", "password_dis", "groupname_grid", "english_title"};
        int[] to = new int[] { R.id.gridIDV, R.id.checkPasswordV, R.id.gridGroupNameV, R.id.gridBaseTitleV };

        adapterGridContent = new SimpleCursorAdapter(this, R.layout.grid_row_display, notesCursor, from, to);
        gridViewList = (GridView) findViewById(R.id.gridViewList);
        gridViewList.setAdapter(adapterGridContent);      
	        
        TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);     
        if (NotesDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) {                
        	mSearchCountLabel = mKorSearchCountLabel;
        }
        else { 
        	mSearchCountLabel = mEngSearchCountLabel;
        }

        txtSearchCountLabel.setText("Detail" + mSearchCountLabel);
        
        TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);     
        txtSearchCount.setText(Long.toString(notesCursor.getCount()));
        
        getFont(mFont1);	        
	}
	
	/**
	 * Korean-title counterpart of detailEngSearchFill, chosen in onActivityResult when the
	 * language is not "en".
	 */
	public void detailSearchFill(int mGroup_ID, int  mGita_Lang_Position,
			int mImportant_Chk,  int mPassword_Chk, 
			String mBaseTitle, String mBaseContent1, String mBaseContent2, String mEnglishTitle,
			String mEnglishContent1, String mEnglishContent2, String mGitaTitle, String mGitaContent1,
			String mGitaContent2, String mRbPosition) {
				        
        Cursor notesCursor = mDbAdapter.fetchDetailSearchContent(mGroup_ID, mGita_Lang_Position, mImportant_Chk, mPassword_Chk,
			mBaseTitle, mBaseContent1,  mBaseContent2, mEnglishTitle, 
			mEnglishContent1, mEnglishContent2, mGitaTitle, mGitaContent1
			, mGitaContent2, mRbPosition);
        startManagingCursor(notesCursor);
                        
        String[] from = new String[] { "_id", "password_dis", "groupname_grid", "base_title"};
        int[] to = new int[] { R.id.gridIDV, R.id.checkPasswordV, R.id.gridGroupNameV, R.id.gridBaseTitleV };

        adapterGridContent = new SimpleCursorAdapter(this, R.layout.grid_row_display, notesCursor, from, to);
        gridViewList = (GridView) findViewById(R.id.gridViewList);
        gridViewList.setAdapter(adapterGridContent);      
	        
        TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);     
        if (NotesDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) {                
        	mSearchCountLabel = mKorSearchCountLabel;
        }
        else { 
        	mSearchCountLabel = mEngSearchCountLabel;
        }
        txtSearchCountLabel.setText("Detail" + mSearchCountLabel);
        
        TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);     
        txtSearchCount.setText(Long.toString(notesCursor.getCount()));
        
        getFont(mFont1);	        
		        
	}	
	
	/**
	 * Lists the rows from fetchSelAllContent(0) with english_title under a "Quick" label. The
	 * clear button calls it after resetting the filters.
	 */
	public void fillEngDataKE(int mGo) {
		
        Cursor notesCursor = mDbAdapter.fetchSelAllContent(0);
        startManagingCursor(notesCursor);
        
        String[] from = new String[] { "_id", "password_dis", "groupname_grid", "english_title"};
        int[] to = new int[] { R.id.gridIDV, R.id.checkPasswordV, R.id.gridGroupNameV, R.id.gridBaseTitleV };

        adapterGridContent = new SimpleCursorAdapter(this, R.layout.grid_row_display, notesCursor, from, to);
        gridViewList = (GridView) findViewById(R.id.gridViewList);
        gridViewList.setAdapter(adapterGridContent);
        
        TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);     
        if (NotesDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) {                
        	mSearchCountLabel = mKorSearchCountLabel;
        }
        else { 
        	mSearchCountLabel = mEngSearchCountLabel;
        }
		txtSearchCountLabel.setText("Quick" + mSearchCountLabel);
        
        TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);     
        txtSearchCount.setText(Long.toString(notesCursor.getCount()));

        getFont(mFont1);	        
	}	

	/**
	 * base_title counterpart of fillEngDataKE, used by the clear button when the language is not
	 * "en".
	 */
	public void fillDataKE(int mGo) {
		
        Cursor notesCursor = mDbAdapter.fetchSelAllContent(0);
        startManagingCursor(notesCursor);

        String[] from = new String[] { "_id", "password_dis", "groupname_grid", "base_title"};
        int[] to = new int[] { R.id.gridIDV, R.id.checkPasswordV, R.id.gridGroupNameV, R.id.gridBaseTitleV };

        adapterGridContent = new SimpleCursorAdapter(this, R.layout.grid_row_display, notesCursor, from, to);
        gridViewList = (GridView) findViewById(R.id.gridViewList);
        gridViewList.setAdapter(adapterGridContent);
        
	    TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);     
        if (NotesDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) {                
        	mSearchCountLabel = mKorSearchCountLabel;
        }
        else { 
        	mSearchCountLabel = mEngSearchCountLabel;
        }
    	txtSearchCountLabel.setText("Quick" + mSearchCountLabel);
        
        TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);     
        txtSearchCount.setText(Long.toString(notesCursor.getCount()));

        getFont(mFont1);	        
	}

	/**
	 * Handles a single click. It reads the tapped row's id and password flag, then takes one of
	 * three paths: the pay_msg toast for ids above 200, a password check with
	 * ACTIVITY_PASSWORDCHECK for "P" entries, or showing the entry in the panel at once and
	 * remembering it in mpLong_ContentID.
	 */
	private void viewLiveKey(int position) {
		mGo = position ;
		
        Cursor c = (Cursor) adapterGridContent.getItem(position);                  
        mLong_ContentID = c.getLong(c.getColumnIndexOrThrow("_id"));  
    	
        String mPassword_dis = c.getString(c.getColumnIndexOrThrow("password_dis"));
    	
    	if (mLong_ContentID > 200) {
        	Toast.makeText(getApplicationContext(), R.string.pay_msg,Toast.LENGTH_SHORT).show();
        }
        else if (mPassword_dis.equals("P")) {
    		
       		Intent i = new Intent(getApplicationContext(), Content_PasswordCheck.class);
       		// The panel is filled only when the check returns RESULT_OK, using the id stored in
       		// mLong_ContentID.
       		startActivityForResult(i, ACTIVITY_PASSWORDCHECK);
        } else {
        	mpLong_ContentID = mLong_ContentID ;
        	fillSelKeyContentMv(mLong_ContentID) ;
        }
	}

    /**
     * Loads one entry by id into the side panel: a title line of group and title, and a body
     * joining the base, English and gita contents. Any exception, such as a missing column, is
     * logged under the tag "Bookmark", and the panel keeps whatever was set before the failing
     * step.
     */
    public void fillSelKeyContentMv(long content_id){
        String mEngContent;
        String mGitaContent;            
        String mGitaLanguage;

        try {                              
    	
                Cursor notesCursor = mDbAdapter.fetchSelKeyContent(content_id);
                startManagingCursor(notesCursor);
                
        	    TextView baseTitleMv = (TextView) findViewById(R.id.baseTitleMv);
        	    TextView baseContentMv = (TextView) findViewById(R.id.baseContentMv);

        	    ScrollView scrol = (ScrollView) findViewById(R.id.scrolContentMv);
        	    // Scrolls back to the top so that a new entry starts at its first line.
        	    scrol.smoothScrollTo(0, 0);
        	    
    	        // Overwrites the in-memory bookmark name and title with those of the shown entry.
    	        // The bookmark button and onResume read the real bookmark from preferences again.
    	        mBookMarkGroupName = notesCursor.getString(notesCursor.getColumnIndexOrThrow("group_name"));  

                // The title column follows the language: english_title for "en", base_title
                // otherwise.
                if (NotesDbAdapter.GB_SYSTEM_LANGUAGE.equals("en")) {                
        	        mBookMarkBaseTitle = notesCursor.getString(notesCursor.getColumnIndexOrThrow("english_title"));               	
                }
                else {                           
        	        mBookMarkBaseTitle = notesCursor.getString(notesCursor.getColumnIndexOrThrow("base_title"));                	
                }

                 // The title line reads, for example, "□ Work : Keys".
                 baseTitleMv.setText("□ " + mBookMarkGroupName + " : " + mBookMarkBaseTitle);
                
    	         mbaseContentMv = "";
    	         mbaseContentMv = notesCursor.getString(notesCursor.getColumnIndexOrThrow("base_content"));    	                            
    	         mEngContent = notesCursor.getString(notesCursor.getColumnIndexOrThrow("english_content"));
    	         mGitaLanguage = notesCursor.getString(notesCursor.getColumnIndexOrThrow("gita_language"));    	                                        
    	         mGitaContent = notesCursor.getString(notesCursor.getColumnIndexOrThrow("gita_content"));                                        
                             
                 // The English and gita parts are appended only when they are not null, each after
                 // a blank line, and the gita part is prefixed with its language in brackets. For
                 // example, base "A", English "B", language "X" and gita "C" give "A\n\nB\n\n(X)
                 // C". With a null English part the result is "A\n\n(X) C".
                 if (mEngContent != null) {
                     mbaseContentMv = mbaseContentMv + "\n\n" + mEngContent.toString() ;
                 }
                 if (mGitaContent != null) {    
                   mbaseContentMv = mbaseContentMv + "\n\n(" + mGitaLanguage + ") " + mGitaContent.toString() ;
                 }

                 baseContentMv.setText(mbaseContentMv);
                
                 // The text size is applied after the text is set, from mFont1.
                 getTabFont(mFont1) ;
        } catch (Exception e) {
            Log.e("Bookmark", "Bookmark Main View Error!");
            e.printStackTrace();
        }
    }	

  	/**
  	 * Adds the login-password item first and the content-password item second.
  	 */
  	@Override
  	public void onCreateContextMenu(ContextMenu menu, View v,
  			ContextMenu.ContextMenuInfo menuInfo) {
  		super.onCreateContextMenu(menu, v, menuInfo);
  		menu.add(0, LOGIN_ID, 0, "로그인 Password 수정");
  		menu.add(0, CONTENT_ID, 1, "내용 Password 수정");
  	}
  	
  	/**
  	 * Both items open LiveKey_Password with ACTIVITY_EDIT. They differ only in the static
  	 * mContextMenuPosition set on LiveKeywordMainActivity just before the start: "1" for login and
  	 * "2" for content.
  	 */
  	@Override
  	public boolean onContextItemSelected(MenuItem item) {
  		boolean result = true;

  		switch (item.getItemId()) {
  			case LOGIN_ID:
  				LiveKeywordMainActivity.mContextMenuPosition = "1";
                Intent k = new Intent(this, LiveKey_Password.class);
                startActivityForResult(k, ACTIVITY_EDIT);  				
  				break;
  				
  			case CONTENT_ID:
  				LiveKeywordMainActivity.mContextMenuPosition = "2";							
  				Intent i = new Intent(this, LiveKey_Password.class);
  				startActivityForResult(i, ACTIVITY_EDIT);  				
  				break;
  			default:
  				// Other items go to the platform handler, whose result is returned.
  				result = super.onContextItemSelected(item);
  		}
  		return result;
  	}    
    
	/**
	 * Dispatches on the request code, and every branch acts only on RESULT_OK. No branch handles
	 * ACTIVITY_EDIT.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		if (requestCode == ACTIVITY_SEARCH) {
			if (resultCode == RESULT_OK) {
				// The fourteen criteria are stored in the detail fields and used unchanged for the
				// query.
				Bundle extraBundle = intent.getExtras() ;
				
				mGroup_ID = extraBundle.getInt("mGroup_ID") ;
				mGita_Lang_Position = extraBundle.getInt("mGita_Lang_Position") ;
				mImportant_Chk = extraBundle.getInt("mImportant_Chk") ;
				mPassword_Chk = extraBundle.getInt("mPassword_Chk") ;
				mBaseTitle = extraBundle.getString("mBaseTitle") ;
				mBaseContent1 = extraBundle.getString("mBaseContent1") ;
				mBaseContent2 = extraBundle.getString("mBaseContent2") ;
				mEnglishTitle = extraBundle.getString("mEnglishTitle") ;
				mEnglishContent1 = extraBundle.getString("mEnglishContent1") ;
				mEnglishContent2 = extraBundle.getString("mEnglishContent2") ;
				mGitaTitle = extraBundle.getString("mGitaTitle") ;
				mGitaContent1 = extraBundle.getString("mGitaContent1") ;
				mGitaContent2 = extraBundle.getString("mGitaContent2") ;
				mRbPosition = extraBundle.getString("mRbPosition") ;
								
		        // The language chooses the english_title or base_title variant of the detail fill.
		        if (NotesDbAdapter.GB_SYSTEM_LANGUAGE.equals("en")) {                
						detailEngSearchFill(mGroup_ID, mGita_Lang_Position, mImportant_Chk, 
		                mPassword_Chk, mBaseTitle, mBaseContent1, mBaseContent2, 
				        mEnglishTitle, mEnglishContent1, mEnglishContent2, mGitaTitle, mGitaContent1,
		                  mGitaContent2, mRbPosition);	
		            }
		            else {
						detailSearchFill(mGroup_ID, mGita_Lang_Position, mImportant_Chk, 
		                  mPassword_Chk, mBaseTitle, mBaseContent1, mBaseContent2, 
				          mEnglishTitle, mEnglishContent1, mEnglishContent2, mGitaTitle, mGitaContent1,
		                  mGitaContent2, mRbPosition);						
		            }
				
		    }
	    } else if (requestCode == ACTIVITY_PASSWORDCHECK) {
			if (resultCode == RESULT_OK) {
				// Shows the id stored at click time, now that the check has succeeded, and makes
				// it the remembered entry.
				mpLong_ContentID = mLong_ContentID ;
				fillSelKeyContentMv(mLong_ContentID);
				
			}			
	    } else if (requestCode == ACTIVITY_PASSWORDCHECKLONG) {
			if (resultCode == RESULT_OK) {       	

		           // After a successful check from a long click, the stored id becomes the
		           // remembered entry and opens in LiveKey_Display.
		           mpLong_ContentID = mLong_ContentID ;
		           Intent intentA = new Intent(getApplicationContext(), LiveKey_Display.class);
		           intentA.putExtra("STR_CONTENT_ID", mLong_ContentID.toString());
		           startActivityForResult(intentA, ACTIVITY_DISPLAY) ;   
					
			}			
	    } else if (requestCode == ACTIVITY_KEEPON) {
			if (resultCode == RESULT_OK) {       			       	
				// ACTIVITY_KEEPON is started from the bookmark button: the panel shows the
				// bookmarked entry, and so does the onResume that follows.
				mpLong_ContentID = Long.parseLong(mBookMarkContentID);
				fillSelKeyContentMv(mpLong_ContentID);
			}			
	    } else if (requestCode == ACTIVITY_ADD) {
			if (resultCode == RESULT_OK) { 				
		        // After an add, the current quick-search filters are queried again only to refresh
		        // the "Quick" label and the count; the grid keeps its old adapter. This cursor is
		        // not managed, so it is closed here.
		        Cursor notesCursor2 = mDbAdapter.fetchQuickSearchContent(mGroup_IDL, 
		                mImportant_ChkL, mPassword_ChkL, mBaseTitleL);
		        
		        TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);     
		        if (NotesDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) {                
		        	mSearchCountLabel = mKorSearchCountLabel;
		        }
		        else { 
		        	mSearchCountLabel = mEngSearchCountLabel;
		        }
		        
		        txtSearchCountLabel.setText("Quick" + mSearchCountLabel);
		        
		        TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);     
		        txtSearchCount.setText(Long.toString(notesCursor2.getCount()));					      	
		        notesCursor2.close();
			}			
	    } else if (requestCode == ACTIVITY_DISPLAY) {
			if (resultCode == RESULT_OK) { 				
		        // Refreshes the count in the same way after LiveKey_Display returns RESULT_OK.
		        Cursor notesCursor2 = mDbAdapter.fetchQuickSearchContent(mGroup_IDL, 
		                mImportant_ChkL, mPassword_ChkL, mBaseTitleL);
		        
		        TextView txtSearchCountLabel = (TextView) findViewById(R.id.txtSearchCountLabel);     
		        if (NotesDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) {                
		        	mSearchCountLabel = mKorSearchCountLabel;
		        }
		        else { 
		        	mSearchCountLabel = mEngSearchCountLabel;
		        }
		        txtSearchCountLabel.setText("Quick" + mSearchCountLabel);
		        
		        TextView txtSearchCount = (TextView) findViewById(R.id.txtSearchCount);     
		        txtSearchCount.setText(Long.toString(notesCursor2.getCount()));		
		        notesCursor2.close();
			}			
	    } 	    
		
	}    
        
	@Override
    protected void onPause() {
        super.onPause();
    }	 
    
	@Override
    protected void onResume() {
        super.onResume();
        
        // Reloads the bookmark fields from preferences, which replaces any group and title that
        // fillSelKeyContentMv wrote into them.
        SharedPreferences prefs2 = this.getSharedPreferences("PreBookMark",
          	  MODE_PRIVATE);
        mBookMarkContentID = prefs2.getString("key1","1") ;	 
        mBookMarkPassword = prefs2.getString("key2", "") ;
        mBookMarkGroupName = prefs2.getString("key3", "") ;
        mBookMarkBaseTitle = prefs2.getString("key4", "") ;

    	TextView bookMarkInfoV = (TextView) findViewById(R.id.bookMarkInfoV);
    	bookMarkInfoV.setText(mBookMarkGroupName + " , " + mBookMarkBaseTitle) ;	        	    
    	
        // mpLong_ContentID is static, so it survives across instances of this activity. It is
        // filled from an unprotected bookmark in onCreate and from every entry shown to the user.
        // The content panel is therefore reloaded on every resume, including the return from a
        // child activity.
        if (mpLong_ContentID != null) {
        	fillSelKeyContentMv(mpLong_ContentID);
        }    	       
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Closes the adapter opened in onCreate. Cursors handed to startManagingCursor are left to
    	// the activity.
    	mDbAdapter.close();
    }
    
	/**
	 * Returns the filter widgets and their fields to the unfiltered state: boxes unchecked, empty
	 * title, group position 0 and id 0.
	 */
	private void clearQuickSearchItem() {

        CheckBox chImportantL = (CheckBox) findViewById(R.id.chImportantL); 
        CheckBox chPasswordL = (CheckBox) findViewById(R.id.chPasswordL); 
        EditText baseTitleL = (EditText) findViewById(R.id.baseTitleL);

		// setChecked(false) on a checked box fires its listener, which runs a quick search with
		// the filters as they stand at that moment. The caller's full-list fill runs afterwards
		// and replaces that grid.
		chImportantL.setChecked(false);
		chPasswordL.setChecked(false);
		baseTitleL.setText("");		
		
		mImportant_ChkL = 0;
		mPassword_ChkL = 0;
		mBaseTitleL = "";	
		
        Spinner spGroupNameL = (Spinner) findViewById(R.id.spGroupNameL);  	
        // Position 0 is the blank entry that fillGroupName adds first, and its id is 0.
        spGroupNameL.setSelection(0);
        mGroup_IDL = 0;
	}    
}
