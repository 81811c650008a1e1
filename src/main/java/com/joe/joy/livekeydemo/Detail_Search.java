/*
 * Collects search criteria in a form and returns them to the calling screen as a Bundle with
 * RESULT_OK. The group spinner is filled from the database by fillGroupName, both in onCreate and
 * again in onResume. A hidden spinner holds the group IDs at the same positions as the visible
 * names, so a chosen name can be turned back into its ID. The NotesDbAdapter is opened in onCreate
 * before the first query and closed in onDestroy. The options menu opens other screens and a help
 * dialog.
 */
package com.joe.joy.livekeydemo;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Detail_Search extends AppCompatActivity {

	public static int mFont = 4;
	
    private String mSelectedGroupName;
    /**
     * Starts at 0, the ID paired with the blank first group entry, so a search with no group
     * chosen sends 0.
     */
    private int mGroup_ID = 0;
	private int mImportant_Chk = 0;
	private int mPassword_Chk = 0;
	
	/**
	 * Stays empty until a radio button is checked, then holds one of four tags: BaseTitle,
	 * GroupName, CreDate or ModiDate.
	 */
	private String mRbPosition = "";
	
    private String mBaseTitle;
    private String mEnglishTitle;
    private String mGitaTitle;
    private String mBaseContent1;
    private String mEnglishContent1;
    private String mGitaContent1;
    private String mBaseContent2;
    private String mEnglishContent2;
    private String mGitaContent2;
    private String mGita_Lang_Name;
    private int mGita_Lang_Position;
    
	private NotesDbAdapter mDbAdapter;

	public static String mContextMenuPosition;

	
	private static final int D_SINGLE = 3;
	  
 
	   
	  //Menu에 필요한 변수
	  private static final int INSERT_ID = Menu.FIRST;
	  private static final int MODIFY_LOGIN_ID = Menu.FIRST+1;
	  private static final int MODIFY_CONTENT_ID = Menu.FIRST+2;

	  /**
	   * Request code used by every startActivityForResult call in onOptionsItemSelected.
	   */
	  private static final int ACTIVITY_EDIT = 1;
	  
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.detail_search);
		
		// The adapter must be open before fillGroupName runs its query on the next line.
		mDbAdapter = new NotesDbAdapter(this);
		mDbAdapter.open();
		
		fillGroupName();
		
		setFinishOnTouchOutside(false);
				

		TextView preGo =(TextView) findViewById(R.id.preGo);
		preGo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				finish();
				finish();
			}
			
		});

		TextView preGo2 = (TextView) findViewById(R.id.preGo2);
		preGo2.setOnClickListener(new TextView.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				finish();
				finish();
			}
		});

		// Group_Add is started without waiting for a result; a newly added group appears because
		// onResume calls fillGroupName again on return.
		ImageView group_add = (ImageView)findViewById(R.id.group_add);
		group_add.setOnClickListener(new ImageView.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
    			i.setClass(Detail_Search.this, Group_Add.class);
    	    	startActivity(i);
				
			}
		});

		
		TextView btnCancel = (TextView)findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new TextView.OnClickListener() {
			@Override
			public void onClick(View v) {
				 finish();
				 finish();
				 finish();
				
			}
			
		});
		
		
		RadioGroup rb_LinearGroup = (RadioGroup)findViewById(R.id.rb_LinearGroup);
		// Each listed radio ID maps to a fixed tag, and checkedId of -1 means the selection was
		// cleared.
		rb_LinearGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				 switch(checkedId) {
				   case R.id.rb_BaseTitle:
					   mRbPosition = "BaseTitle";
				    break;
				   case R.id.rb_GroupName:
					   mRbPosition = "GroupName";
				    break;
				   case R.id.rb_CreDate:
					   mRbPosition = "CreDate";
				    break;
				   case R.id.rb_ModiDate:
					   mRbPosition = "ModiDate";
					   break;
				   case -1:
				    // 선택이 안되었다면?
					Toast.makeText(getApplicationContext(), "no chose!", Toast.LENGTH_SHORT).show();
				    break;
				   }
				
			}
		});
         
		TextView btnStart = (TextView)findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new TextView.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		
				CheckBox chImportant = (CheckBox)findViewById(R.id.chImportant);
				CheckBox chPassword = (CheckBox)findViewById(R.id.chPassword);
				
        		EditText baseTitleSearch = (EditText)findViewById(R.id.baseTitleSearch);
        		EditText baseContent1Search = (EditText)findViewById(R.id.baseContent1Search);
        		EditText baseContent2Search = (EditText)findViewById(R.id.baseContent2Search);
        		EditText engTitleSearch = (EditText)findViewById(R.id.engTitleSearch);
        		EditText engContent1Search = (EditText)findViewById(R.id.engContent1Search);
        		EditText engContent2Search = (EditText)findViewById(R.id.engContent2Search);
        		EditText gitaTitleSearch = (EditText)findViewById(R.id.gitaTitleSearch);
        		EditText gitaContent1Search = (EditText)findViewById(R.id.gitaContent1Search);
        		EditText gitaContent2Search = (EditText)findViewById(R.id.gitaContent2Search);
        		
        		Spinner spGitaLangSearch = (Spinner)findViewById(R.id.spGitaLangSearch);
        		
        		
        		// Checkbox states are sent as the integers 1 and 0 rather than booleans.
        		if(chImportant.isChecked()) {
        			mImportant_Chk = 1;
        		} else {
        			mImportant_Chk = 0;
        		}
        		if(chPassword.isChecked()) {
        			mPassword_Chk = 1;
        		} else {
        			mPassword_Chk = 0;
        		}

    			mBaseTitle = baseTitleSearch.getText().toString();
        		mBaseContent1 = baseContent1Search.getText().toString();        		
        		mBaseContent2 = baseContent2Search.getText().toString();        		
        		mEnglishTitle =engTitleSearch.getText().toString();
        		mEnglishContent1 = engContent1Search.getText().toString();        		
        		mEnglishContent2 = engContent2Search.getText().toString();        		
        		mGitaTitle = gitaTitleSearch.getText().toString();
        		mGitaContent1 = gitaContent1Search.getText().toString();        		
        		mGitaContent2 = gitaContent2Search.getText().toString();        		
        		// The language is sent to the caller by its spinner position only.
        		mGita_Lang_Name = spGitaLangSearch.getSelectedItem().toString();
        		mGita_Lang_Position = spGitaLangSearch.getSelectedItemPosition();
        		
        		// Bundle keys repeat the field names, and the caller reads them by those names.
        		// Blank text fields arrive as empty strings, and mRbPosition is empty if no radio
        		// button was chosen.
        		Bundle extraBundle = new Bundle();
    			extraBundle.putInt("mGroup_ID", mGroup_ID);
    			extraBundle.putInt("mImportant_Chk", mImportant_Chk);
    			extraBundle.putInt("mPassword_Chk", mPassword_Chk);
    			extraBundle.putInt("mGita_Lang_Position", mGita_Lang_Position);
    			extraBundle.putString("mBaseTitle", mBaseTitle);
    			extraBundle.putString("mBaseContent1", mBaseContent1);
    			extraBundle.putString("mBaseContent2", mBaseContent2);
    			extraBundle.putString("mEnglishTitle", mEnglishTitle);
    			extraBundle.putString("mEnglishContent1", mEnglishContent1);
    			extraBundle.putString("mEnglishContent2", mEnglishContent2);
    			extraBundle.putString("mGitaTitle", mGitaTitle);
    			extraBundle.putString("mGitaContent1", mGitaContent1);
    			extraBundle.putString("mGitaContent2", mGitaContent2);
    			extraBundle.putString("mRbPosition", mRbPosition);
    	 		Intent intent = new Intent();
    	 		intent.putExtras(extraBundle);
        	 	setResult(RESULT_OK, intent);
        	 	finish(); 
				finish();
				finish();
        	}
        });
         
		
	}
	
	/**
	 * Rebuilds both group spinners from the database, keeping names and IDs at matching positions.
	 */
	public void fillGroupName() {
    	// Column 0 of each row is read as the integer group ID and column 1 as the group name.
    	Cursor notesCursor = mDbAdapter.fetchAllGroup();
        // The activity takes over the cursor's lifecycle, so it is not closed by hand here.
        startManagingCursor(notesCursor);
        
		  List<String> list = new ArrayList<String>();
		  // The blank name at index 0 and the 0 at index 0 of list_ID keep the two lists aligned.
		  // For example, rows (5,"Work") and (9,"Home") give ["", "Work", "Home"] and [0, 5, 9].
		  list.add("");
		  
		  List<Integer> list_ID = new ArrayList<Integer>();
		  list_ID.add(0);
		 
		  while(notesCursor.moveToNext() ) {
			  int group_id = notesCursor.getInt(0);
			  String groupName = notesCursor.getString(1);
			  list.add(groupName);
			  list_ID.add(group_id); 

		  }
		 
		  Spinner spGroupName = (Spinner)findViewById(R.id.spGroupName);

		// group_id spinner
		  Spinner spGroupName_ID = (Spinner)findViewById(R.id.spGroupName_ID);
		  
		  ArrayAdapter<Integer> dataAdapter_ID = new ArrayAdapter<>(
				  this, android.R.layout.simple_spinner_item, list_ID);
		  dataAdapter_ID.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  spGroupName_ID.setAdapter(dataAdapter_ID);
	        
		  // The visible spinner shows the names through SpinnerAdapter, while the ID spinner uses
		  // a plain ArrayAdapter.
		  SpinnerAdapter dataAdapter = new SpinnerAdapter(this,
				  android.R.layout.simple_spinner_item, list);
		  dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  spGroupName.setAdapter(dataAdapter); 
		  
		  spGroupName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

	 			@Override
	 			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
	 				Spinner spGroupName_ID = (Spinner)findViewById(R.id.spGroupName_ID);
	 		        // Moving the ID spinner to the same position picks the matching ID. Choosing
	 		        // "Home" at position 2 selects 9, which is parsed back from its text into
	 		        // mGroup_ID.
	 		        spGroupName_ID.setSelection(position);
	 		        mGroup_ID = Integer.parseInt(spGroupName_ID.getSelectedItem().toString());
	 				
	 			}
	 			@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
					
				}
			});
	     }

	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onResume() 
	{
	 // 에플리케이션 시작과 재시작시 호출된다.
		super.onResume();
		// Calling fillGroupName again replaces both adapters, so groups added elsewhere, for
		// example in Group_Add, show up when this screen returns to the front.
		fillGroupName();
	}
	
	@Override
	protected void onPause() {
	 // 에플리케이션 종료와 일시 중지시 호출된다.
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
	 // 에플리케이션이 완전히 종료될 때 호출되는 함수
		super.onDestroy();
		// The adapter opened in onCreate is closed when the activity is destroyed.
		mDbAdapter.close();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_main, menu);
		return true;
	}
			
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		// Sets this class's own mContextMenuPosition to "1" and opens LiveKey_Add.
		case R.id.insert_ID:
			mContextMenuPosition = "1";
			
			Intent i = new Intent(this, LiveKey_Add.class);
			startActivityForResult(i, ACTIVITY_EDIT);    

			return true;
			
		// This case and the next differ only in the value written to
		// LiveKeywordMainActivity.mContextMenuPosition, "1" here and "2" there, before the same
		// LiveKey_Password screen opens.
		case R.id.modify_LOGIN_ID: 

			LiveKeywordMainActivity.mContextMenuPosition = "1";
			
			Intent k = new Intent(this, LiveKey_Password.class);
			startActivityForResult(k, ACTIVITY_EDIT);    

			return true;
			
		case R.id.modify_CONTENT_ID:
			LiveKeywordMainActivity.mContextMenuPosition = "2";
			
			Intent m = new Intent(this, LiveKey_Password.class);
			startActivityForResult(m, ACTIVITY_EDIT);    

			return true;
		case R.id.livekey_Manual :
				
				DialogManualView();
				return true;
			}
			// Menu items not handled above are passed to the default handling.
			return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Builds a dialog with an icon, a title and a message from string resources. The OK handler is
	 * empty, so tapping it just closes the dialog.
	 */
	private void DialogManualView() {
		
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
		alt_bld.setIcon(R.drawable.biblebook).setTitle(R.string.livekey_manual)
		.setMessage(R.string.livekey_spec).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
			}
		}).create();
		
		AlertDialog alert = alt_bld.create();

		alert.show();
	}
	
	
}
