/*
 * Shows a list screen over the notes database and a panel for one entry. Four list-fill methods
 * query NotesDbAdapter, bind the same ten columns into livekey_row_display rows through a new
 * SimpleCursorAdapter, and write a match-count label. Quick search reads the group spinner, two
 * check boxes and a title field whenever a box, the spinner, a letter button or the find button
 * fires. Detail search gets its criteria back from Detail_Search in onActivityResult. A row tap
 * fills the panel here and a long tap opens LiveKey_Display; both first apply an id limit and, for
 * rows marked "P", a Content_PasswordCheck round trip tracked by request code. The static
 * mpLong_ContentID holds the last entry let through and is shown again on each onResume, while the
 * PreBookMark preferences feed the bookmark line and the keep-on button.
 */
package com.joe.joy.livekeydemo;

import android.app.ListActivity;
import android.content.Context;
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LiveKey_List_asTab extends ListActivity implements TextToSpeech.OnInitListener {
	
	/**
	 * Request codes for startActivityForResult. onActivityResult tells the results apart by these,
	 * so the seven values from 0 to 6 must stay distinct.
	 */
	private static final int ACTIVITY_ADD=0; 
	private static final int ACTIVITY_EDIT=1;
	private static final int ACTIVITY_SEARCH=2;
	private static final int ACTIVITY_PASSWORDCHECK=3;
	private static final int ACTIVITY_DISPLAY=4;
	private static final int ACTIVITY_KEEPON=5; 
	private static final int ACTIVITY_PASSWORDCHECKLONG=6;
	/**
	 * Context menu item ids. onCreateContextMenu adds LOGIN_ID and CONTENT_ID, and
	 * onContextItemSelected switches on the ids.
	 */
	private static final int CONTENT_ID = 2; 
	private static final int LOGIN_ID = 1;
	private static final int CONE_ID = 3;
	private static final int FSIZE = 7;
	private static final int ROTATE = 4;
	private static final int TRANSDATA = 5;
	private static final int MANUAL = 6;
	private static final int AUDIO_ON = 1;
	private static final int VIDEO_ON = 2;
	private static final int AUDIO_OFF = 3;
	private static final int D_YN = 1; 
	private static final int D_LONG = 2; 
	private static final int D_SINGLE = 3;
	/**
	 * Id of the last entry allowed through the id limit and password check, or null when there is
	 * none. It is static, so it outlives this activity instance inside the process. onCreate fills
	 * it from the bookmark only while it is still null, and onResume reloads the panel from it.
	 */
	public static Long mpLong_ContentID=null;
	/**
	 * Id of the row last tapped. It is kept here so that, after a password-check round trip,
	 * onActivityResult knows which entry to show.
	 */
	private Long mLong_ContentID;
	private String mStr_ContentID;
	private int mJangno1=1;
	/**
	 * Font index read from PreFontsize key1, with a default of 2. mFont1 holds the copy that
	 * getFont and getTabFont receive; both map 0–18 to a size and send any other value to the
	 * size-30 case.
	 */
	public static int mFont;
	public static int mFont1;
	private GridView gridViewList;
	private TextToSpeech tts;
	private PhoneStateListener mPhoneStateListener;
	private TextToSpeech myTTS;
	/**
	 * Row position of the last tap or long tap, published as a static.
	 */
	public static int mClickPosition;
	public static String mContextMenuPosition;
	private String mMxjno,mJendno="1",mJangno="1",mJeolno="1";
	private String mInfo_Id;
	private int mGita_Lang_Position;
	private String mBaseContent1;
	private String mBaseContent2;
	private String mEnglishTitle;
	private String mGitaContent1;
	private String mGitaContent2;
	private String mBook_Fname;
	/**
	 * Bookmark values from PreBookMark keys key1 to key4. fillSelKeyContentMv also overwrites the
	 * group name and title in memory without saving them back.
	 */
	private String mBookMarkContentID="1";
	private String mBookMarkPassword="";
	private String mBookMarkGroupName="";
	private String mBookMarkBaseTitle="";
	/**
	 * Current quick-search criteria. Each trigger copies them from the widgets, and
	 * clearQuickSearchItem resets them to 0 and the empty string.
	 */
	private int mGroup_IDL=0;
	private int mImportant_ChkL=0;
	private int mPassword_ChkL=0;
	private String mBaseTitleL="";
	private String engheartts,korheartts;
	private NotesDbAdapter mDbAdapter;
	/**
	 * Detail-search criteria, filled from the Detail_Search result extras just before
	 * detailSearchFill runs.
	 */
	private int mGroup_ID=0;
	private int mImportant_Chk=0;
	private int mPassword_Chk=0;
	private String mBaseTitle;
	private String mEnglishContent1;
	private String mEnglishContent2;
	private String mGitaTitle;
	private String mRbPosition="";
	public static int nlastcnt;
	/**
	 * Adapter behind the list. Each fill method replaces it, and the tap handlers look up rows in
	 * it by position, so positions always refer to the most recent fill.
	 */
	SimpleCursorAdapter adapterAllContent;
	/**
	 * Count-label suffixes. Every fill copies one of them into mSearchCountLabel, based on
	 * GB_SYSTEM_LANGUAGE, right before setting the label.
	 */
	private String mKorSearchCountLabel=" 검색 갯수 :   ";
	private String mEngSearchCountLabel=" Search count :   ";
	private String mSearchCountLabel=" Search count :   ";
	public String mInit="";
	private String mbaseContentMv="";
	/**
	 * Position of the last tapped row. Static; each fill except fillDataKE resets it to 0.
	 * fillDataKE takes a parameter with the same name and does not read this field.
	 */
	private static int mGo;
	
	/**
	 * Builds the screen in order: speech engine, open database, group spinners, bookmark and font
	 * preferences, language panels, then every widget listener. The database must be open before
	 * fillGroupName runs, because that method queries the group table.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.livekey_list_astab);
		
		// Passing this as the init listener routes readiness to onInit, which does nothing with
		// the status.
		myTTS= new TextToSpeech(this,this);
		
		mDbAdapter = new NotesDbAdapter(this);  
        mDbAdapter.open();
        
        // Fills both group spinners and installs the listener that runs a quick search on each
        // group selection.
        fillGroupName();
        
        
        SharedPreferences preBookMark = getSharedPreferences("PreBookMark", MODE_PRIVATE);
		  
		mBookMarkContentID=preBookMark.getString("key1", "1" ); //(상태저장 - Shared Data) - 책갈피
		mBookMarkPassword=preBookMark.getString("key2", "" );
		mBookMarkGroupName=preBookMark.getString("key3", "");
		mBookMarkBaseTitle=preBookMark.getString("key4", "");
		
		TextView bookMarkInfoV = (TextView)findViewById(R.id.bookMarkInfoV);
		
		// With nothing saved, key3 and key4 default to empty strings, so the line reads " , ".
		bookMarkInfoV.setText(mBookMarkGroupName+" , "+mBookMarkBaseTitle);
		
		// The static id is filled from the bookmark only when it is still null, so a value left by
		// an earlier instance in the same process is kept; a protected ("P") bookmark is not.
		if(mpLong_ContentID==null && !mBookMarkPassword.equals("P")){
			mpLong_ContentID=Long.parseLong(mBookMarkContentID);
		}
		
		 SharedPreferences prefs = getSharedPreferences("PreFontsize", MODE_PRIVATE);

		  // The default of 2 maps to the padded_14 theme in getFont and to text size 14 in
		  // getTabFont.
		  mFont=prefs.getInt("key1", 2 );	  //Font Size
		  mGo=0;
		    
		  mFont1=mFont;

		  // Only the language code is used. "ko" checks chkKf and shows the initial-letter panel;
		  // every other language checks chkEf and shows the A–Z panel.
		  Locale systemLocale = getResources().getConfiguration().locale;

		  // Every count label, and the title choice in fillSelKeyContentMv, reads this value
		  // later. That method tests for "en", so a device in a language other than "ko" or "en"
		  // gets the English search panel but the base_title in the panel header.
		  mDbAdapter.GB_SYSTEM_LANGUAGE = systemLocale.getLanguage();
		  
		  if(mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) {
			  // setChecked runs before the check box listeners below are attached, so the
			  // visibility of the matching panel has to be set directly here.
			  CheckBox chkKf = (CheckBox) findViewById(R.id.chkKf);
		      chkKf.setChecked(true);
		      
		      LinearLayout LiLayoutHan=(LinearLayout)findViewById(R.id.LiLayoutHan);
		      LiLayoutHan.setVisibility(View.VISIBLE); //초성
		  }else{
			  CheckBox chkEf = (CheckBox) findViewById(R.id.chkEf);
		      chkEf.setChecked(true);
		      
		      LinearLayout LiLayoutEng=(LinearLayout)findViewById(R.id.LiLayoutEng);
		      LiLayoutEng.setVisibility(View.VISIBLE); //Eng Search  	  
		  }
		
		  // preGo, preGo2 and the panel title all just finish this activity.
		  TextView preGo= (TextView)findViewById(R.id.preGo);
		  preGo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		  });
		 		  
		  TextView preGo2= (TextView)findViewById(R.id.preGo2);
		  preGo2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		  });
		  
		  TextView baseTitleMv= (TextView)findViewById(R.id.baseTitleMv);
		  baseTitleMv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		  });
		  
		  //라이브 키 추가. 버튼
		  View livekey_add = (View)findViewById(R.id.livekey_add); 
		  // Opens LiveKey_Add under ACTIVITY_ADD. On RESULT_OK, onActivityResult refreshes only
		  // the count label; the list keeps its current adapter.
		  livekey_add.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {	
					 Intent i = new Intent();
					 i.setClass(LiveKey_List_asTab.this, LiveKey_Add.class);
					 startActivityForResult(i,ACTIVITY_ADD);
				}
			});
		  
		  //Quick Search Item Clear
		  View clearL = (View)findViewById(R.id.clearL); 
		  clearL.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {	
					// Unchecking the boxes inside clearQuickSearchItem fires their listeners,
					// which run quickSearchFill with the criteria as they stand mid-clear.
					// fillDataKE then replaces that list with all content.
					clearQuickSearchItem();
					fillDataKE(mGo); //전체 뿌리기   
				}
			});
		  
		  Button keepOnGo= (Button)findViewById(R.id.keepOnGo);
			keepOnGo.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Both speech engines are stopped and shut down before leaving; tts exists
					// only after a call-state change has created it.
					myTTS.stop();
					myTTS.shutdown();
					if(tts!=null){
					tts.stop();
					tts.shutdown();
					}
					
					 // The bookmark is read again at click time, so the button uses what
					 // PreBookMark holds now rather than the values loaded in onCreate or
					 // onResume.
					 SharedPreferences prefs = getSharedPreferences("PreBookMark", MODE_PRIVATE);
					  
					 mBookMarkContentID=prefs.getString("key1", "1" ); //책갈피(Shared Data)
					 mBookMarkPassword=prefs.getString("key2", "" ); //책갈피(Shared Data)
					 mBookMarkGroupName=prefs.getString("key3", ""); //책갈피(Shared Data)
					 mBookMarkBaseTitle=prefs.getString("key4", ""); //책갈피(Shared Data)
					 
					 // A protected bookmark must pass the password check first; after RESULT_OK the
					 // bookmarked id is loaded into the panel.
					 if(mBookMarkPassword.equals("P")){
					       Intent k = new Intent(getApplicationContext(), Content_PasswordCheck.class);
					       startActivityForResult(k, ACTIVITY_KEEPON);
					 }else{
					       // An unprotected bookmark goes straight to LiveKey_Display.
					       // mpLong_ContentID is not updated on this path.
					       Intent intent = new Intent(getApplicationContext(), LiveKey_Display.class);
					       intent.putExtra("STR_CONTENT_ID", mBookMarkContentID);
					       startActivityForResult(intent, ACTIVITY_DISPLAY);
					 } 
				}
			});
		  
		  //Detail Search Button
		  Button btnsearch= (Button)findViewById(R.id.btnsearch);
		  // Detail_Search returns its criteria as extras. The ACTIVITY_SEARCH branch of
		  // onActivityResult unpacks them and runs detailSearchFill.
		  btnsearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				myTTS.stop();
				myTTS.shutdown();
				if(tts!=null){
				tts.stop();
				tts.shutdown();
				}
					
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Detail_Search.class);
				startActivityForResult(i,ACTIVITY_SEARCH);
			}
		  });
		  
		  //Quick Search panel Check Event
		  CheckBox chkSer = (CheckBox)findViewById(R.id.chkSer);
		  // Only shows or hides the quick-search panel; no search runs here.
		  chkSer.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
				
				public void onCheckedChanged(CompoundButton v, boolean isChecked) {
					
			  CheckBox chkSer = (CheckBox) findViewById(R.id.chkSer);
			  LinearLayout LiLayoutQuickSearch=(LinearLayout)findViewById(R.id.LiLayoutQuickSearch);
			
			  if (chkSer.isChecked()) {
				  LiLayoutQuickSearch.setVisibility(View.VISIBLE);
			  } else {
				  LiLayoutQuickSearch.setVisibility(View.GONE);
			  }
				}
			});	  
		  
		  //초성 Check Event
		  CheckBox chkKf = (CheckBox)findViewById(R.id.chkKf);
		  chkKf.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
				
				public void onCheckedChanged(CompoundButton v, boolean isChecked) {
			CheckBox chkKf = (CheckBox) findViewById(R.id.chkKf);
			LinearLayout LiLayoutHan=(LinearLayout)findViewById(R.id.LiLayoutHan); //초성
			
			if (chkKf.isChecked()) {
				LiLayoutHan.setVisibility(View.VISIBLE); //초성
			} else {
				LiLayoutHan.setVisibility(View.GONE); //초성 
			}
				}
			});	 
		  
		//English Check Event
		  CheckBox chkEf = (CheckBox)findViewById(R.id.chkEf);
		  chkEf.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
						
				public void onCheckedChanged(CompoundButton v, boolean isChecked) {
			CheckBox chkEf = (CheckBox) findViewById(R.id.chkEf);
			LinearLayout LiLayoutEng=(LinearLayout)findViewById(R.id.LiLayoutEng); //English
			
			if (chkEf.isChecked()) {
				LiLayoutEng.setVisibility(View.VISIBLE); //English
			} else {
				LiLayoutEng.setVisibility(View.GONE); //English 
			}
				}
			});
  
		  //Find Go Button
	      Button findGo= (Button)findViewById(R.id.findGo);
	      findGo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
		
			// The same three-widget read as the check box listeners, so a search always uses both
			// current flags and the current title. The group id comes from the last spinner
			// selection.
			CheckBox chImportantL = (CheckBox)findViewById(R.id.chImportantL);
			CheckBox chPasswordL = (CheckBox)findViewById(R.id.chPasswordL);
			EditText baseTitleL = (EditText)findViewById(R.id.baseTitleL);
	    
	    if(chImportantL.isChecked()) {
	      mImportant_ChkL=1;
	    } else {
	      mImportant_ChkL=0;
	    }

	    if(chPasswordL.isChecked()) {
	      mPassword_ChkL=1;
	    } else {
	      mPassword_ChkL=0;
	    }

	    mBaseTitleL=baseTitleL.getText().toString();
	    
	    quickSearchFill(mGroup_IDL,mImportant_ChkL,mPassword_ChkL,mBaseTitleL);
	    
	    //Keyboard hide
	    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);    
	    // Hides the soft keyboard that was opened for the title field once the search has run.
	    imm.hideSoftInputFromWindow(baseTitleL.getWindowToken(), 0);
	    
			}
	      });
	      
	      //Important Check Event
		  CheckBox chImportantL = (CheckBox)findViewById(R.id.chImportantL);
		  // Toggling either box runs a quick search right away, with the other box's state and the
		  // title as they are now.
		  chImportantL.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
				
				public void onCheckedChanged(CompoundButton v, boolean isChecked) {
					CheckBox chImportantL = (CheckBox)findViewById(R.id.chImportantL);
					CheckBox chPasswordL = (CheckBox)findViewById(R.id.chPasswordL);
					EditText baseTitleL = (EditText)findViewById(R.id.baseTitleL);
			    
			    if(chImportantL.isChecked()) {
			      mImportant_ChkL=1;
			    } else {
			      mImportant_ChkL=0;
			    }

			    if(chPasswordL.isChecked()) {
			      mPassword_ChkL=1;
			    } else {
			      mPassword_ChkL=0;
			    }

			    mBaseTitleL=baseTitleL.getText().toString();
			    					    
			    quickSearchFill(mGroup_IDL,mImportant_ChkL,mPassword_ChkL,mBaseTitleL);
					}
				});
		  
		  //Password Check Event
		  CheckBox chPasswordL = (CheckBox)findViewById(R.id.chPasswordL);
		  chPasswordL.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
							
					public void onCheckedChanged(CompoundButton v, boolean isChecked) {
						CheckBox chImportantL = (CheckBox)findViewById(R.id.chImportantL);
						CheckBox chPasswordL = (CheckBox)findViewById(R.id.chPasswordL);
						EditText baseTitleL = (EditText)findViewById(R.id.baseTitleL);
				    
				    if(chImportantL.isChecked()) {
				      mImportant_ChkL=1;
				    } else {
				      mImportant_ChkL=0;
				    }

				    if(chPasswordL.isChecked()) {
				      mPassword_ChkL=1;
				    } else {
				      mPassword_ChkL=0;
				    }

				    mBaseTitleL=baseTitleL.getText().toString();
				    
				    quickSearchFill(mGroup_IDL,mImportant_ChkL,mPassword_ChkL,mBaseTitleL);
					}
				});
		  
		  // The list gets the two password items from onCreateContextMenu. A long press that the
		  // item long-click listener handles does not reach it.
		  registerForContextMenu(getListView());
		  
		  //PhoneState: stop speech on call state changes
		  TelephonyManager telManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		  // On ringing or idle a fresh TextToSpeech is created and stopped as soon as it is ready,
		  // after the one before it is shut down. The listener is removed in onDestroy.
		  telManager.listen(mPhoneStateListener=new PhoneStateListener(){
			  
		  @Override
		  public void onCallStateChanged(int state, String incomingNumber) {
			  // Used only for the log line on other states, such as off-hook.
			  String newState = Integer.toString(state);
			  // On ringing and on idle, the previous tts is shut down and a new one is made. Its
			  // onInit reads the field, so it stops whichever engine the field holds when
			  // initialization completes.
			  if(state==TelephonyManager.CALL_STATE_RINGING){
				  if(tts!=null) tts.shutdown();
				  tts = new TextToSpeech(LiveKey_List_asTab.this, new TextToSpeech.OnInitListener() {
		                @Override public void onInit(int status) { 
		                tts.stop(); 
		                } });
	            }else if(state==TelephonyManager.CALL_STATE_IDLE){
	            	if(tts!=null) tts.shutdown();
	            	tts = new TextToSpeech(LiveKey_List_asTab.this, new TextToSpeech.OnInitListener() {
			                @Override public void onInit(int status) { 
			                tts.stop(); 
			                } });
				}else{
					Log.i("telephoney",newState);
				}

			}
		}, PhoneStateListener.LISTEN_CALL_STATE);
		  
		  //Quick Search Button List View and Grid View
		  CheckBox chkListView = (CheckBox)findViewById(R.id.chkListView);
		  // Shows or hides the grid/list container; the data is not queried again.
		  chkListView.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
				
				public void onCheckedChanged(CompoundButton v, boolean isChecked) {
					CheckBox chkListView = (CheckBox) findViewById(R.id.chkListView);
					LinearLayout linearGridList = (LinearLayout)findViewById(R.id.linearGridList);
					
					if (chkListView.isChecked()) {
						linearGridList.setVisibility(View.VISIBLE);
					} else {
						linearGridList.setVisibility(View.GONE);
					}	
				}
			});
		  
		//Quick Search Korean Button
		  Button btnKor1 = (Button)findViewById(R.id.btnKor1);
		  btnKor1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Korean buttons pass the keys "1" to "14". quickSearchKorPosFill forwards the key
				// to the query and turns it into the letter shown in the count label.
				quickSearchItems("1");
			}
		  });
		  
		//Quick Search Korean Button
		  Button btnKor2 = (Button)findViewById(R.id.btnKor2);
		  btnKor2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("2");
			}
		  });
		  
		//Quick Search Korean Button
		  Button btnKor3 = (Button)findViewById(R.id.btnKor3);
		  btnKor3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("3");
			}
		  });
		  
		//Quick Search Korean Button
		  Button btnKor4 = (Button)findViewById(R.id.btnKor4);
		  btnKor4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("4");
			}
		  });
		  
		//Quick Search Korean Button
		  Button btnKor5 = (Button)findViewById(R.id.btnKor5);
		  btnKor5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("5");
			}
		  });
		  
		//Quick Search Korean Button
		  Button btnKor6 = (Button)findViewById(R.id.btnKor6);
		  btnKor6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("6");
			}
		  });
		  
		//Quick Search Korean Button
		  Button btnKor7 = (Button)findViewById(R.id.btnKor7);
		  btnKor7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("7");
			}
		  });
		  
		//Quick Search Korean Button
		  Button btnKor8 = (Button)findViewById(R.id.btnKor8);
		  btnKor8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("8");
			}
		  });
		  
		//Quick Search Korean Button
		  Button btnKor9 = (Button)findViewById(R.id.btnKor9);
		  btnKor9.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("9");
			}
		  });
		  
		//Quick Search Korean Button
		  Button btnKor10 = (Button)findViewById(R.id.btnKor10);
		  btnKor10.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("10");
			}
		  });
		  
		//Quick Search Korean Button
		  Button btnKor11 = (Button)findViewById(R.id.btnKor11);
		  btnKor11.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("11");
			}
		  });
		  
		//Quick Search Korean Button
		  Button btnKor12 = (Button)findViewById(R.id.btnKor12);
		  btnKor12.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("12");
			}
		  });
		  
		//Quick Search Korean Button
		  Button btnKor13 = (Button)findViewById(R.id.btnKor13);
		  btnKor13.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("13");
			}
		  });
		  
		//Quick Search Korean Button
		  Button btnKor14 = (Button)findViewById(R.id.btnKor14);
		  btnKor14.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("14");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngA = (Button)findViewById(R.id.btnEngA);
		  btnEngA.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// English buttons pass the letter itself. The label falls through to the else
				// branch and shows it as-is, so "C" gives "C Search count :   ".
				quickSearchItems("A");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngB = (Button)findViewById(R.id.btnEngB);
		  btnEngB.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("B");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngC = (Button)findViewById(R.id.btnEngC);
		  btnEngC.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("C");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngD = (Button)findViewById(R.id.btnEngD);
		  btnEngD.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("D");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngE = (Button)findViewById(R.id.btnEngE);
		  btnEngE.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("E");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngF = (Button)findViewById(R.id.btnEngF);
		  btnEngF.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("F");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngG = (Button)findViewById(R.id.btnEngG);
		  btnEngG.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("G");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngH = (Button)findViewById(R.id.btnEngH);
		  btnEngH.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("H");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngI = (Button)findViewById(R.id.btnEngI);
		  btnEngI.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("I");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngJ = (Button)findViewById(R.id.btnEngJ);
		  btnEngJ.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("J");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngK = (Button)findViewById(R.id.btnEngK);
		  btnEngK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("K");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngL = (Button)findViewById(R.id.btnEngL);
		  btnEngL.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("L");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngM = (Button)findViewById(R.id.btnEngM);
		  btnEngM.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("M");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngN = (Button)findViewById(R.id.btnEngN);
		  btnEngN.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("N");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngO = (Button)findViewById(R.id.btnEngO);
		  btnEngO.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("O");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngP = (Button)findViewById(R.id.btnEngP);
		  btnEngP.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("P");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngQ = (Button)findViewById(R.id.btnEngQ);
		  btnEngQ.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("Q");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngR = (Button)findViewById(R.id.btnEngR);
		  btnEngR.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("R");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngS = (Button)findViewById(R.id.btnEngS);
		  btnEngS.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("S");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngT = (Button)findViewById(R.id.btnEngT);
		  btnEngT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("T");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngU = (Button)findViewById(R.id.btnEngU);
		  btnEngU.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("U");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngV = (Button)findViewById(R.id.btnEngV);
		  btnEngV.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("V");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngW = (Button)findViewById(R.id.btnEngW);
		  btnEngW.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("W");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngX = (Button)findViewById(R.id.btnEngX);
		  btnEngX.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("X");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngY = (Button)findViewById(R.id.btnEngY);
		  btnEngY.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("Y");
			}
		  });
		  
		//Quick Search English Button
		  Button btnEngZ = (Button)findViewById(R.id.btnEngZ);
		  btnEngZ.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				quickSearchItems("Z");
			}
		  });
}
	
	/**
	 * Copies the current widget state into the quick-search fields, then runs the query filtered
	 * by the given letter key. The group id is the one stored by the last spinner selection.
	 */
	private void quickSearchItems(String mKorPosition) {
		CheckBox chImportantL = (CheckBox)findViewById(R.id.chImportantL);
		CheckBox chPasswordL = (CheckBox)findViewById(R.id.chPasswordL);
		EditText baseTitleL = (EditText)findViewById(R.id.baseTitleL);
    
    if(chImportantL.isChecked()) {
      mImportant_ChkL=1;
    } else {
      mImportant_ChkL=0;
    }

    if(chPasswordL.isChecked()) {
      mPassword_ChkL=1;
    } else {
      mPassword_ChkL=0;
    }

    mBaseTitleL=baseTitleL.getText().toString();

    quickSearchKorPosFill(mGroup_IDL,mImportant_ChkL,mPassword_ChkL,mBaseTitleL,mKorPosition);
		
	}
	
	/**
	 * Readiness of myTTS is ignored; nothing in this class speaks through it.
	 */
	@Override
	public void onInit(int status) {
		
	}
	
	/**
	 * Maps the font index to a theme: 0 to 10 give padded_10 up to padded_30 in steps of 2, and 11
	 * to 18 give padded_35 up to padded_70 in steps of 5. Any other index, negative ones included,
	 * gets padded_30. Example: 12 gives padded_40.
	 */
	private void getFont(int fontSize) {
		  if (fontSize == 0){ setTheme(R.style.padded_10); }
		  else if (fontSize == 1){setTheme(R.style.padded_12);}
		  else if (fontSize == 2){setTheme(R.style.padded_14);}
		  else if (fontSize == 3){setTheme(R.style.padded_16);}
		  else if (fontSize == 4){setTheme(R.style.padded_18);}
		  else if (fontSize == 5){setTheme(R.style.padded_20);}
		  else if (fontSize == 6){setTheme(R.style.padded_22);}
		  else if (fontSize == 7){setTheme(R.style.padded_24);}
		  else if (fontSize == 8){setTheme(R.style.padded_26);}
		  else if (fontSize == 9){setTheme(R.style.padded_28);}
		  else if (fontSize == 10){setTheme(R.style.padded_30);}
		  else if (fontSize == 11){setTheme(R.style.padded_35);}
		  else if (fontSize == 12){setTheme(R.style.padded_40);}
		  else if (fontSize == 13){setTheme(R.style.padded_45);}
		  else if (fontSize == 14){setTheme(R.style.padded_50);}
		  else if (fontSize == 15){setTheme(R.style.padded_55);}
		  else if (fontSize == 16){setTheme(R.style.padded_60);}
		  else if (fontSize == 17){setTheme(R.style.padded_65);}
		  else if (fontSize == 18){setTheme(R.style.padded_70);}
		  else {
		   setTheme(R.style.padded_30);
		  } 
		 }
	
	/**
	 * Uses the same index table as getFont, but sets the panel's text size directly in scaled
	 * pixels. Example: the default index 2 gives 14, and 15 gives 55.
	 */
	private void getTabFont(int fontSize) {
		TextView baseContentMv = (TextView)findViewById(R.id.baseContentMv); 
			 if (fontSize == 0){ baseContentMv.setTextSize(10);}
			 else if (fontSize == 1){baseContentMv.setTextSize(12);}
			 else if (fontSize == 2){baseContentMv.setTextSize(14);}
			 else if (fontSize == 3){baseContentMv.setTextSize(16);}
			 else if (fontSize == 4){baseContentMv.setTextSize(18);}
			 else if (fontSize == 5){baseContentMv.setTextSize(20);}
			 else if (fontSize == 6){baseContentMv.setTextSize(22);}
			 else if (fontSize == 7){baseContentMv.setTextSize(24);}
			 else if (fontSize == 8){baseContentMv.setTextSize(26);}
			 else if (fontSize == 9){baseContentMv.setTextSize(28);}
			 else if (fontSize == 10){baseContentMv.setTextSize(30);}
			 else if (fontSize == 11){baseContentMv.setTextSize(35);}
			 else if (fontSize == 12){baseContentMv.setTextSize(40);}
			 else if (fontSize == 13){baseContentMv.setTextSize(45);}
			 else if (fontSize == 14){baseContentMv.setTextSize(50);}
			 else if (fontSize == 15){baseContentMv.setTextSize(55);}
			 else if (fontSize == 16){baseContentMv.setTextSize(60);} 
			 else if (fontSize == 17){baseContentMv.setTextSize(65);}
			 else if (fontSize == 18){baseContentMv.setTextSize(70);}
			 else {
			     	baseContentMv.setTextSize(30);
			 } 
	}
	
	/**
	 * Lists entries that match the quick criteria plus a letter key. It installs no tap listeners;
	 * rows respond only through those left on the ListView by an earlier quickSearchFill, because
	 * setListAdapter swaps only the adapter.
	 */
	public void quickSearchKorPosFill(int mGroup_IDL,int mImportant_ChkL,int mPassword_ChkL,String mBaseTitleL,String mKorPositionL){
	  	
	  	Cursor notesCursor2=mDbAdapter.fetchQuickSearchKorContent(mGroup_IDL,mImportant_ChkL,mPassword_ChkL,mBaseTitleL,mKorPositionL);
	  	// Managed cursors are closed and requeried with the activity lifecycle, so the cursor must
	  	// not be closed here while the adapter still reads it.
	  	startManagingCursor(notesCursor2);

	  	// Column names and view ids pair up by index: ten columns for ten views. A new column has
	  	// to go into both arrays at the same place.
	  	String[] from = new String[]{"_id","password_dis","important_dis","group_name","base_title","english_title","gita_tit_lang","password_content","create_date","modify_date_chkdis"};
	  	int[] to = new int[]{R.id.content_idV,R.id.passwordV,R.id.importantV,R.id.groupNameV,R.id.baseTitleV,R.id.englishTitleV,R.id.gitaTitleV,R.id.baseContentV,R.id.createdDateV,R.id.modiDate_ChkDisV};
	  
	  	adapterAllContent= new SimpleCursorAdapter(this, R.layout.livekey_row_display, notesCursor2, from, to);
	  	setListAdapter(adapterAllContent); 
	  	
	  	ListView list = (ListView)findViewById(android.R.id.list);
	  	
	  	// Each new result set starts at the top, and the stored tap position is reset to match.
	  	mGo=0;
	  	list.setSelection(mGo);	    

	  	String mSearchLabel;
	  	
	  	//초성을 보여주기 위함.
	  	if (mKorPositionL.equals("1")){
	  		mSearchLabel="ㄱ";
	  	}else if(mKorPositionL.equals("2")){
	  		mSearchLabel="ㄴ";
	  	}else if(mKorPositionL.equals("3")){
	  		mSearchLabel="ㄷ";
	  	}else if(mKorPositionL.equals("4")){
	  		mSearchLabel="ㄹ";
	  	}else if(mKorPositionL.equals("5")){
	  		mSearchLabel="ㅁ";
	  	}else if(mKorPositionL.equals("6")){
	  		mSearchLabel="ㅂ";
	  	}else if(mKorPositionL.equals("7")){
	  		mSearchLabel="ㅅ";
	  	}else if(mKorPositionL.equals("8")){
	  		mSearchLabel="ㅇ";
	  	}else if(mKorPositionL.equals("9")){
	  		mSearchLabel="ㅈ";
	  	}else if(mKorPositionL.equals("10")){
	  		mSearchLabel="ㅊ";
	  	}else if(mKorPositionL.equals("11")){
	  		mSearchLabel="ㅋ";
	  	}else if(mKorPositionL.equals("12")){
	  		mSearchLabel="ㅌ";
	  	}else if(mKorPositionL.equals("13")){
	  		mSearchLabel="ㅍ";
	  	}else if(mKorPositionL.equals("14")){
	  		mSearchLabel="ㅎ";
	  	}else{
	  		mSearchLabel=mKorPositionL;
	  	}
	  	
	  	TextView txtSearchCountLabel = (TextView)findViewById(R.id.txtSearchCountLabel); 

    	if(mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) { 
    	    mSearchCountLabel=mKorSearchCountLabel; 	      
    	} else { 
    	    mSearchCountLabel=mEngSearchCountLabel; 
    	}    	
    	txtSearchCountLabel.setText(mSearchLabel+mSearchCountLabel);
    	
	  	TextView txtSearchCount= (TextView)findViewById(R.id.txtSearchCount);
	  	// The number shown is the row count of the cursor just bound, so it always matches the
	  	// list.
	  	txtSearchCount.setText(Long.toString(notesCursor2.getCount()));
	  	
	    getFont(mFont1);
	  
	}
	
	/**
	 * Lists entries that match the group, the two flags and the title. It then installs the tap
	 * and long-tap handlers on the ListView, which stay in place after later fills change the
	 * adapter.
	 */
	public void quickSearchFill(int mGroup_IDL,int mImportant_ChkL,int mPassword_ChkL,String mBaseTitleL){
	  	
	  	Cursor notesCursor2=mDbAdapter.fetchQuickSearchContent(mGroup_IDL,mImportant_ChkL,mPassword_ChkL,mBaseTitleL);
	  	startManagingCursor(notesCursor2);

	  	String[] from = new String[]{"_id","password_dis","important_dis","group_name","base_title","english_title","gita_tit_lang","password_content","create_date","modify_date_chkdis"};
	  	int[] to = new int[]{R.id.content_idV,R.id.passwordV,R.id.importantV,R.id.groupNameV,R.id.baseTitleV,R.id.englishTitleV,R.id.gitaTitleV,R.id.baseContentV,R.id.createdDateV,R.id.modiDate_ChkDisV};
	  
	  	adapterAllContent= new SimpleCursorAdapter(this, R.layout.livekey_row_display, notesCursor2, from, to);
	  	setListAdapter(adapterAllContent); 
	  	
	  	ListView list = (ListView)findViewById(android.R.id.list);
	  	
	  	mGo=0;
	  	list.setSelection(mGo);	    

	  	TextView txtSearchCountLabel = (TextView)findViewById(R.id.txtSearchCountLabel); 

    	if(mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) { 
    	    mSearchCountLabel=mKorSearchCountLabel; 	      
    	} else { 
    	    mSearchCountLabel=mEngSearchCountLabel; 
    	}    	
    	txtSearchCountLabel.setText("Quick"+mSearchCountLabel);
    	
	  	TextView txtSearchCount= (TextView)findViewById(R.id.txtSearchCount);
	  	txtSearchCount.setText(Long.toString(notesCursor2.getCount()));
	  	
	    getFont(mFont1);
	  	
	  	// The position is looked up in adapterAllContent when the tap happens, so it always refers
	  	// to whatever adapter is current then.
	  	list.setOnItemClickListener(new AdapterView.OnItemClickListener(){

	  		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	  			mClickPosition=position;
	  			viewLiveKey(position); 

	  		}
	  	}); 
	  	
	    // Returning true marks the long press as handled, so the context menu registered on the
	    // list is not shown for it.
	    list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
	  		@Override
	  		public boolean onItemLongClick(AdapterView<?> parent, View view,
	  				int position, long id) {
	  			mClickPosition=position;
	  			mGo=position;
	  			
	  			Cursor c = (Cursor) adapterAllContent.getItem(position);
	            // The row is read from the cursor that getItem positioned at the pressed row.
	            mLong_ContentID = c.getLong(c.getColumnIndexOrThrow("_id")); //선택된 컨텐츠 KEY.
	            String mPassword_dis=c.getString(c.getColumnIndexOrThrow("password_dis"));

	  	    //Demo version limit
	  	    if(mLong_ContentID>200){
	  	    	Toast.makeText(getApplicationContext(), R.string.pay_msg, Toast.LENGTH_SHORT).show();
	  	    }else if(mPassword_dis.equals("P")){
	  	        // mLong_ContentID stays set while the check runs. The ACTIVITY_PASSWORDCHECKLONG
	  	        // branch of onActivityResult uses it to open the display.
	  	        Intent i1 = new Intent(getApplicationContext(), Content_PasswordCheck.class);
	  	        startActivityForResult(i1, ACTIVITY_PASSWORDCHECKLONG);
	  	    }else{
	  	        // Recording the id makes onResume reload this entry into the panel when the
	  	        // display screen closes.
	  	        mpLong_ContentID=mLong_ContentID;
	  	        Intent intent = new Intent(getApplicationContext(), LiveKey_Display.class);
	  	        intent.putExtra("STR_CONTENT_ID", mLong_ContentID.toString());
	  	        startActivityForResult(intent, ACTIVITY_DISPLAY);
	  	    } 

	  			return true;
	  		} 
	  		
	    	
	    }); 

	}
	
	/**
	 * Passes the fourteen criteria straight to the database query and binds the result the same
	 * way as the other fills. Tap handling depends on the listeners left by quickSearchFill.
	 */
	public void detailSearchFill(int mGroup_ID,int mGita_Lang_Position,int mImportant_Chk,int mPassword_Chk,String mBaseTitle,String mBaseContent1,String mBaseContent2,String mEnglishTitle,String mEnglishContent1,String mEnglishContent2,String mGitaTitle,String mGitaContent1,String mGitaContent2,String mRbPosition){
	  	
	  	Cursor notesCursor2=mDbAdapter.fetchDetailSearchContent(mGroup_ID,mGita_Lang_Position,mImportant_Chk,mPassword_Chk,mBaseTitle,mBaseContent1,mBaseContent2,mEnglishTitle,mEnglishContent1,mEnglishContent2,mGitaTitle,mGitaContent1,mGitaContent2,mRbPosition);
	  	startManagingCursor(notesCursor2);

	  	String[] from = new String[]{"_id","password_dis","important_dis","group_name","base_title","english_title","gita_tit_lang","password_content","create_date","modify_date_chkdis"};
	  	int[] to = new int[]{R.id.content_idV,R.id.passwordV,R.id.importantV,R.id.groupNameV,R.id.baseTitleV,R.id.englishTitleV,R.id.gitaTitleV,R.id.baseContentV,R.id.createdDateV,R.id.modiDate_ChkDisV};
	  
	  	adapterAllContent= new SimpleCursorAdapter(this, R.layout.livekey_row_display, notesCursor2, from, to);
	  	setListAdapter(adapterAllContent); 
	  	
	  	ListView list = (ListView)findViewById(android.R.id.list);
	  	
	  	mGo=0;
	  	list.setSelection(mGo);	    

	  	TextView txtSearchCountLabel = (TextView)findViewById(R.id.txtSearchCountLabel); 

    	if(mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) { 
    	    mSearchCountLabel=mKorSearchCountLabel; 	      
    	} else { 
    	    mSearchCountLabel=mEngSearchCountLabel; 
    	}  
    	
    	txtSearchCountLabel.setText("Detail"+mSearchCountLabel);
    	
	  	TextView txtSearchCount= (TextView)findViewById(R.id.txtSearchCount);
	  	txtSearchCount.setText(Long.toString(notesCursor2.getCount()));
	  	
	    getFont(mFont1);

	}
	
	/**
	 * Lists all content through fetchSelAllContent(0L). The int parameter is not read, and the
	 * label uses the "Quick" prefix.
	 */
	public void fillDataKE(int mGo) {
		Cursor notesCursor=mDbAdapter.fetchSelAllContent(0L); 
		startManagingCursor(notesCursor);

		// Both speech-text buffers are emptied on every full reload.
		engheartts="";
		korheartts="";

		String[] from = new String[]{"_id","password_dis","important_dis","group_name","base_title","english_title","gita_tit_lang","password_content","create_date","modify_date_chkdis"};
		int[] to = new int[]{R.id.content_idV,R.id.passwordV,R.id.importantV,R.id.groupNameV,R.id.baseTitleV,R.id.englishTitleV,R.id.gitaTitleV,R.id.baseContentV,R.id.createdDateV,R.id.modiDate_ChkDisV};
		  
	  	adapterAllContent= new SimpleCursorAdapter(this, R.layout.livekey_row_display, notesCursor, from, to);
	  	setListAdapter(adapterAllContent); 
	  	
	  	ListView list = (ListView)findViewById(android.R.id.list);
	  	
	  	list.setSelection(0);	    

	  	TextView txtSearchCountLabel = (TextView)findViewById(R.id.txtSearchCountLabel); 

    	if(mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) { 
    	    mSearchCountLabel=mKorSearchCountLabel; 	      
    	} else { 
    	    mSearchCountLabel=mEngSearchCountLabel; 
    	}   	
    	txtSearchCountLabel.setText("Quick"+mSearchCountLabel);
    	
	  	TextView txtSearchCount= (TextView)findViewById(R.id.txtSearchCount);
	  	txtSearchCount.setText(Long.toString(notesCursor.getCount()));
	  	
	    getFont(mFont1);
		  
	} 
	
	 /**
	  * Shows the tapped row in the panel. The row goes through the same id limit and password gate
	  * as a long tap, but the result is shown here instead of in LiveKey_Display.
	  */
	 private void viewLiveKey(int position){
		    mGo=position;
		  	Cursor c = (Cursor) adapterAllContent.getItem(position);
		    
		    mLong_ContentID = c.getLong(c.getColumnIndexOrThrow("_id")); //선택된 컨텐츠 KEY.
		    String mPassword_dis=c.getString(c.getColumnIndexOrThrow("password_dis"));
		    
			//Demo version limit
			if(mLong_ContentID>200){
		    	Toast.makeText(getApplicationContext(), R.string.pay_msg, Toast.LENGTH_SHORT).show();
			}else if(mPassword_dis.equals("P")){
				Intent i = new Intent(getApplicationContext(), Content_PasswordCheck.class);
				// Answered in the ACTIVITY_PASSWORDCHECK branch, which shows the entry still held
				// in mLong_ContentID.
				startActivityForResult(i, ACTIVITY_PASSWORDCHECK);
			}else{
				mpLong_ContentID=mLong_ContentID;
				fillSelKeyContentMv(mLong_ContentID);		
			}

		  }
	 
	 /**
	  * Loads one entry by id and shows its header and combined text in the panel. Any exception,
	  * such as a missing column from getColumnIndexOrThrow, is logged, and the panel may be left
	  * half-updated.
	  */
	 public void fillSelKeyContentMv(long mcontent_id){
			  
		  	try{
	  			 
	  			Cursor notesCursor=mDbAdapter.fetchSelKeyContent(mcontent_id);
	  			  	
	  			startManagingCursor(notesCursor);
	  			  	TextView baseTitleMv = (TextView)findViewById(R.id.baseTitleMv);
	  			  	TextView baseContentMv = (TextView)findViewById(R.id.baseContentMv);

	  				ScrollView contenSV = (ScrollView)findViewById(R.id.scrolContentMv);
	  			// The scroll view goes back to the top before the new text is set, so a long
	  			// earlier entry does not leave the view partway down.
	  			contenSV.smoothScrollTo(0, 0); //Scroll Bar Top moving
	  					  	
	  					  	// These values change the bookmark fields only in memory; PreBookMark
	  					  	// is not written here, and onResume loads the saved values again.
	  					  	mBookMarkGroupName=notesCursor.getString(notesCursor.getColumnIndexOrThrow("group_name")); 
	  					  	  					  	
	  					  	if(mDbAdapter.GB_SYSTEM_LANGUAGE.equals("en")) {
	  					  	  mBookMarkBaseTitle=notesCursor.getString(notesCursor.getColumnIndexOrThrow("english_title")); 
	  					  	} else {
	  					  	  mBookMarkBaseTitle=notesCursor.getString(notesCursor.getColumnIndexOrThrow("base_title")); 
	  					  	}
	  					  
	  					  	// The header reads "□ group : title", using the English title only
	  					  	// when the language is "en".
	  					  	baseTitleMv.setText("□ "+mBookMarkGroupName +" : "+mBookMarkBaseTitle);	  					  		  	
	  					  		  	  			
	  					  	mbaseContentMv=""; 
	  				
	  						// The text is the base content, then a blank line and the English
	  						// content, then a blank line and the other-language content prefixed
	  						// by its language in parentheses. Example: base "A", English "B",
	  						// language "X", content "C" gives "A\n\nB\n\n(X) C". A null English or
	  						// other-language part is skipped.
	  						mbaseContentMv=notesCursor.getString(notesCursor.getColumnIndexOrThrow("base_content"));
	  						String mEngContent=notesCursor.getString(notesCursor.getColumnIndexOrThrow("english_content"));
	  					  	String mGitaLanguage=notesCursor.getString(notesCursor.getColumnIndexOrThrow("gita_language"));
	  						String mGitaContent=notesCursor.getString(notesCursor.getColumnIndexOrThrow("gita_content"));

	  						if(mEngContent!=null){ mbaseContentMv+="\n\n"+mEngContent.toString(); }
	  						if(mGitaContent!=null){ mbaseContentMv+="\n\n("+mGitaLanguage+") "+mGitaContent.toString(); }       		
	  							
	  					baseContentMv.setText((mbaseContentMv));	  					 
	  				
	    			// Sizing runs after the text is set and uses the same index as the rest of the
	    			// screen.
	    			getTabFont(mFont1);
		  			
		  	}catch(Exception e){
		  		Log.e("Bookmark","Bookmark Main View Error!");	 
		        e.printStackTrace();
		    }	

		}
	 
	 /**
	  * Builds two parallel spinner lists: a blank name with id 0 at index 0, then one entry per
	  * group row in cursor order, with the id from column 0 and the name from column 1. The two
	  * spinners stay aligned by position, so the name at index p always belongs to the id at index
	  * p.
	  */
	 public void fillGroupName() {

		  Cursor notesCursor = mDbAdapter.fetchAllGroup();
		  startManagingCursor(notesCursor);
		  int group_id;
		  String groupName;
		  List list = new ArrayList();
		  list.add("");

		  List list_ID = new ArrayList();
		  list_ID.add(0);

		  while (notesCursor.moveToNext()) {
		   group_id = notesCursor.getInt(0);
		   groupName = notesCursor.getString(1);
		   list.add(groupName);
		   list_ID.add(group_id);
		  } 

		  Spinner spGroupNameL = (Spinner)findViewById(R.id.spGroupNameL);
		  Spinner spGroupName_IDL = (Spinner)findViewById(R.id.spGroupName_IDL);

		     //Creating adapter for spinner

		     ArrayAdapter dataAdapter_ID = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list_ID);
		     dataAdapter_ID.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		     spGroupName_IDL.setAdapter(dataAdapter_ID);
		     
		  // The name spinner is the one the user sees; the id spinner only carries the matching
		  // ids.
		  SpinnerAdapter dataAdapter = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, list);   
		  dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  spGroupNameL.setAdapter(dataAdapter);

		  //Keep the group id spinner in step with the group name spinner, then search
		  spGroupNameL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		   public void onItemSelected(AdapterView<?> parent, View v,
		     int position, long id) {
		    Spinner spGroupName_ID = (Spinner)findViewById(R.id.spGroupName_IDL);
		    spGroupName_ID.setSelection(position);
		    // Example: if the first group row is (5, name), choosing that name at position 1
		    // selects id 5, and choosing the blank entry gives 0.
		    mGroup_IDL = Integer.parseInt(spGroupName_ID.getSelectedItem().toString());
		    
		    // After the group changes, the rest of the criteria are read from the widgets, just as
		    // the check box listeners do, before the search runs.
		    CheckBox chImportantL = (CheckBox)findViewById(R.id.chImportantL);
			CheckBox chPasswordL = (CheckBox)findViewById(R.id.chPasswordL);
			EditText baseTitleL = (EditText)findViewById(R.id.baseTitleL);
		    
		    if(chImportantL.isChecked()) {
		      mImportant_ChkL=1;
		    } else {
		      mImportant_ChkL=0;
		    }

		    if(chPasswordL.isChecked()) {
		      mPassword_ChkL=1;
		    } else {
		      mPassword_ChkL=0;
		    }

		    mBaseTitleL=baseTitleL.getText().toString(); 

		    quickSearchFill(mGroup_IDL,mImportant_ChkL,mPassword_ChkL,mBaseTitleL);

		   }
		   public void onNothingSelected(AdapterView<?> adapterView) { 
		   }
		   });
		   
		 
		 }
	 
	 /**
	  * Adds the two password-edit items for a long press that reaches the context menu.
	  */
	 @Override
	 public void onCreateContextMenu(ContextMenu menu, View v,
	   ContextMenu.ContextMenuInfo menuInfo) {
	  super.onCreateContextMenu(menu, v, menuInfo);
	  menu.add(0, LOGIN_ID, 0, "로그인 Password 수정");
	  menu.add(0, CONTENT_ID, 1, "내용 Password 수정");
	  
	 }
	 
	 @Override
	 public boolean onContextItemSelected(MenuItem item) { 
	 
	  // Both items open LiveKey_Password under ACTIVITY_EDIT. Before that, each writes "1" or "2"
	  // into the static field of LiveKeywordMainActivity, not the one declared in this class. No
	  // branch in onActivityResult handles ACTIVITY_EDIT.
	  switch (item.getItemId()) {
	  case LOGIN_ID:
	   LiveKeywordMainActivity.mContextMenuPosition="1";
	   
	   Intent k = new Intent(this, LiveKey_Password.class);
	   startActivityForResult(k,ACTIVITY_EDIT);
	   return true;
	  case CONTENT_ID: 
	   LiveKeywordMainActivity.mContextMenuPosition="2";

	   Intent i = new Intent(this, LiveKey_Password.class);
	   startActivityForResult(i,ACTIVITY_EDIT);
	   return true;
	  case CONE_ID:
	   return true;
	  }

	  // Any other id goes to the default handling.
	  return super.onContextItemSelected(item);
	 }
	 
	 /**
	  * Handles results by request code. Each branch acts only on RESULT_OK, so a cancelled child
	  * screen changes nothing here.
	  */
	 protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		 super.onActivityResult(requestCode, resultCode, intent); 
		 if(requestCode == ACTIVITY_SEARCH) {
			 if (resultCode == RESULT_OK) {
				 // The extras keys must match the names Detail_Search uses. getInt returns 0 for a
				 // missing int key and getString returns null for a missing string key.
				 Bundle extraBundle = intent.getExtras();  
				 
		  	     mGroup_ID=extraBundle.getInt("mGroup_ID");
				 mGita_Lang_Position=extraBundle.getInt("mGita_Lang_Position");
				 mImportant_Chk=extraBundle.getInt("mImportant_Chk");
				 mPassword_Chk=extraBundle.getInt("mPassword_Chk");
				 mBaseTitle=extraBundle.getString("mBaseTitle");
				 mBaseContent1=extraBundle.getString("mBaseContent1");
				 mBaseContent2=extraBundle.getString("mBaseContent2");
				 mEnglishTitle=extraBundle.getString("mEnglishTitle");
				 mEnglishContent1=extraBundle.getString("mEnglishContent1");
				 mEnglishContent2=extraBundle.getString("mEnglishContent2");
				 mGitaTitle=extraBundle.getString("mGitaTitle");
				 mGitaContent1=extraBundle.getString("mGitaContent1");
				 mGitaContent2=extraBundle.getString("mGitaContent2");
				 mRbPosition=extraBundle.getString("mRbPosition");
				 
				 detailSearchFill(mGroup_ID,mGita_Lang_Position,mImportant_Chk,mPassword_Chk,mBaseTitle,mBaseContent1,mBaseContent2,mEnglishTitle,mEnglishContent1,mEnglishContent2,mGitaTitle,mGitaContent1,mGitaContent2,mRbPosition);
			 
			 }
		 }else if(requestCode == ACTIVITY_PASSWORDCHECK) {
				 if (resultCode == RESULT_OK) { 
					// Uses the id saved by viewLiveKey before the password screen opened, and
					// records it so onResume can show it again.
					mpLong_ContentID=mLong_ContentID;
					fillSelKeyContentMv(mLong_ContentID); //그리고 실행.
				 }	 
		 }else if(requestCode == ACTIVITY_PASSWORDCHECKLONG) {
			 if (resultCode == RESULT_OK) {  
				 mpLong_ContentID=mLong_ContentID;
				 Intent intentA = new Intent(getApplicationContext(), LiveKey_Display.class);
				  intentA.putExtra("STR_CONTENT_ID", mLong_ContentID.toString());
			      startActivityForResult(intentA, ACTIVITY_DISPLAY); 
			 }
		}else if(requestCode == ACTIVITY_KEEPON) { 
			 if (resultCode == RESULT_OK) {  
			     // Uses the bookmark id read when the keep-on button was clicked, so it must still
			     // parse as a long.
			     mpLong_ContentID=Long.parseLong(mBookMarkContentID);
			     fillSelKeyContentMv(mpLong_ContentID); //그리고 실행.			     
			 }
		}else if(requestCode == ACTIVITY_ADD) {
		      
	     if (resultCode == RESULT_OK) {
	    	    // Only the count is refreshed, with the current quick criteria. This cursor is not
	    	    // given to an adapter or managed, so it is closed right after its count is read.
	    	    Cursor notesCursor2=mDbAdapter.fetchQuickSearchContent(mGroup_IDL,mImportant_ChkL,mPassword_ChkL,mBaseTitleL);

	    	    TextView txtSearchCountLabel = (TextView)findViewById(R.id.txtSearchCountLabel); 

	    	    	if(mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) { 
	    	    	    mSearchCountLabel=mKorSearchCountLabel; 	      
	    	    	} else { 
	    	    	    mSearchCountLabel=mEngSearchCountLabel; 
	    	    	}  	    	
	    	    txtSearchCountLabel.setText("Quick"+mSearchCountLabel);
	    	    
	    	    TextView txtSearchCount= (TextView)findViewById(R.id.txtSearchCount);
	    	    	txtSearchCount.setText(Long.toString(notesCursor2.getCount()));
	    	    	notesCursor2.close();
	     }
		}else if(requestCode == ACTIVITY_DISPLAY) {
		      
		     if (resultCode == RESULT_OK) {
		    	 // Same count refresh as the add branch; the list itself is not re-bound.
		    	 Cursor notesCursor2=mDbAdapter.fetchQuickSearchContent(mGroup_IDL,mImportant_ChkL,mPassword_ChkL,mBaseTitleL);
		    	    
		    	 TextView txtSearchCountLabel = (TextView)findViewById(R.id.txtSearchCountLabel); 

			    	if(mDbAdapter.GB_SYSTEM_LANGUAGE.equals("ko")) { 
			    	    mSearchCountLabel=mKorSearchCountLabel; 	      
			    	} else { 
			    	    mSearchCountLabel=mEngSearchCountLabel; 
			    	}    	
			    	txtSearchCountLabel.setText("Quick"+mSearchCountLabel);
			    	    
			     TextView txtSearchCount= (TextView)findViewById(R.id.txtSearchCount);
			    	 txtSearchCount.setText(Long.toString(notesCursor2.getCount()));
			    	 notesCursor2.close();
		     }  
		}
		 
	 }
	 
	 /**
	  * Both speech engines are stopped and shut down whenever the screen leaves the foreground.
	  */
	 @Override 
	 protected void onPause() { 
	 	super.onPause(); 
	 	myTTS.stop();
		myTTS.shutdown();
		if(tts!=null){
		tts.stop();
		tts.shutdown(); 
		}
	 }
	 
	 @Override
	 protected void onResume() { 
	 	super.onResume();
	   
	 	// The bookmark line is rebuilt on every return, so it shows whatever PreBookMark holds
	 	// now.
	 	SharedPreferences preBookMark = getSharedPreferences("PreBookMark", MODE_PRIVATE);
	  	  
	  	mBookMarkContentID=preBookMark.getString("key1", "1" ); //(상태저장 - Shared Data) - 책갈피
	  	mBookMarkPassword=preBookMark.getString("key2", "" );
	  	mBookMarkGroupName=preBookMark.getString("key3", "");
	  	mBookMarkBaseTitle=preBookMark.getString("key4", "");
		  	  
	  	TextView bookMarkInfoV = (TextView)findViewById(R.id.bookMarkInfoV);
	  	
	  	bookMarkInfoV.setText(mBookMarkGroupName+" , "+mBookMarkBaseTitle);
	  	
	  	// This reloads, on every resume, the last content that was shown to the user: it is set
	  	// only after the demo limit and the password check let an entry through.
	  	if(mpLong_ContentID!=null){
	  		fillSelKeyContentMv(mpLong_ContentID);		
	  	}
	  		
	 }
	 
	 /**
	  * Shuts down speech, removes the call-state listener with LISTEN_NONE, and closes the
	  * database last, after all other teardown.
	  */
	 @Override 
	 protected void onDestroy() {
	  super.onDestroy();
	  myTTS.stop();
		myTTS.shutdown();
		if(tts!=null){
		tts.stop();
		tts.shutdown(); 
		}
		((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
		mDbAdapter.close();
	 }
	 
	 /**
	  * Resets the quick-search widgets and fields. setChecked fires the box listeners, which copy
	  * widget state into the fields while the reset is still in progress. The fields are assigned
	  * after the widget changes so they end at 0 and the empty string. The group goes back to the
	  * blank entry with id 0.
	  */
	 private void clearQuickSearchItem(){
		CheckBox chImportantL = (CheckBox)findViewById(R.id.chImportantL);
		CheckBox chPasswordL = (CheckBox)findViewById(R.id.chPasswordL);
		EditText baseTitleL = (EditText)findViewById(R.id.baseTitleL);
		
		chImportantL.setChecked(false);
		chPasswordL.setChecked(false);
		baseTitleL.setText("");
	    
	    mImportant_ChkL=0;
	    mPassword_ChkL=0;

	    mBaseTitleL="";
	    
	    Spinner spGroupNameL = (Spinner)findViewById(R.id.spGroupNameL);
	    spGroupNameL.setSelection(0);
	    mGroup_IDL=0;
	 }
	 
}
