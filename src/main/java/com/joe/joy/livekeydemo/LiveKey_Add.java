/*
 * Screen that either adds a new note row or edits an existing one, chosen by an optional
 * STR_CONTENT_ID extra in the launching Intent. onCreate applies a font-size theme from
 * preferences, opens NotesDbAdapter, fills two parallel group spinners (visible names and hidden
 * IDs that share positions), then loads the existing row if an ID was given. The save button
 * copies every field into member fields and calls updateContent when an ID is set or createContent
 * otherwise, then returns RESULT_OK and finishes. Two bulk routines write many rows from paired
 * string-array resources, and the database stays open until onDestroy.
 */
package com.joe.joy.livekeydemo;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements the text-to-speech init callback so that this activity can be passed as the listener
 * to the TextToSpeech constructor in onCreate.
 */
public class LiveKey_Add extends AppCompatActivity implements
		TextToSpeech.OnInitListener {

	private static final int DELETE_ID = Menu.FIRST;

	/**
	 * Request codes for startActivityForResult: ACTIVITY_EDIT for the password screen and
	 * ACTIVITY_GROUPEDIT for the group-add screen; onActivityResult acts only on
	 * ACTIVITY_GROUPEDIT.
	 */
	private static final int ACTIVITY_EDIT = 1;
	private static final int ACTIVITY_GROUPEDIT = 2;
	private static final int CONE_ID = Menu.FIRST + 1;
	private static final int AUDIO_OFF = Menu.FIRST + 2;

	private static int mGo;
	public static int nlastcnt;

	private NotesDbAdapter mDbAdapter;

	private String mStr_ContentID;
	/**
	 * Zero means no row was given, so save takes the insert path; any positive value selects the
	 * update path and is the row updated.
	 */
	private long mLong_ContentID = 0;

	private String mGroup_Name, mModify_Date, mSelectedGroupName;
	/**
	 * mGroup_ID comes either from the loaded row or from the hidden ID spinner at the same
	 * position as the chosen group name; mGita_Lang_Position is the language spinner index saved
	 * with the row.
	 */
	private int mGroup_ID, mGita_Lang_Position;
	/**
	 * Stored as 1 when the matching checkbox is ticked and 0 otherwise, matching how
	 * fillSelKeyContent reads them back.
	 */
	private int mImportant_Chk = 0, mPassword_Chk = 0;
	private String mBaseTitle, mBaseContent, mEnglishTitle, mEnglishContent,mMxjno;
	private String mGitaTitle, mGitaContent, mGita_Lang_Name;

	private TextToSpeech tts;

	/**
	 * Font-size index read from the PreFontsize preferences; getFont turns it into a theme.
	 */
	public static int mFont;
	public static int mFont1;
	private TextToSpeech myTTS;

	final Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The theme must be set before setContentView inflates the layout, otherwise the chosen
		// style would not reach the views, so this preference read comes first.
		SharedPreferences settings = getSharedPreferences("PreFontsize",
				MODE_PRIVATE);
		// With no saved value the default 2 selects padded_14.
		mFont = settings.getInt("key1", 2);
		getFont(mFont);

		setContentView(R.layout.livekey_add);
		this.setTitle("");

		TextView btnCancel = (TextView) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				finish();
			}
		});

		// The ID arrives as a string and is parsed to a long; a non-numeric value would make
		// Long.parseLong throw NumberFormatException.
		Bundle extras = getIntent().getExtras();
		mStr_ContentID = (extras != null) ? extras.getString("STR_CONTENT_ID")
				: null;
		if (mStr_ContentID != null)
			mLong_ContentID = Long.parseLong(mStr_ContentID);

		// The engine is released by shutdown in onDestroy; onInit ignores the init status.
		myTTS = new TextToSpeech(this, this);

		mDbAdapter = new NotesDbAdapter(this);
		// Must be open before fillGroupName and fillSelKeyContent query it; it is closed in
		// onDestroy.
		mDbAdapter.open();

		// Groups are loaded before the row so the spinners already have adapters, and
		// fillSelKeyContent sets mGroup_ID, which the spinner-matching loop at the end of onCreate
		// relies on.
		fillGroupName();

		if (mStr_ContentID != null)
			fillSelKeyContent(mLong_ContentID);

		TextView btnSave2 = (TextView) findViewById(R.id.btnSave);
		// Save is hidden when no ID was passed or the ID is above 300; for example ID 300 keeps
		// the button and 301 hides it.
		if (mStr_ContentID == null || mLong_ContentID > 300)
			btnSave2.setVisibility(View.GONE);

		 // This button runs the bulk update routine fillAutoDBModify, not fillAutoDBInsert.
		 Button btnAutoInsert = (Button) findViewById(R.id.btnAutoInsert);
		 btnAutoInsert.setOnClickListener(new View.OnClickListener() {
		 public void onClick(View v) {
		 fillAutoDBModify();
		 }
		 });

		// Each of these checkbox listeners shows its section when ticked and hides it with GONE
		// when cleared, so the hidden section takes no layout space.
		CheckBox chkIPVisible = (CheckBox) findViewById(R.id.chkIPVisible);
		chkIPVisible
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						CheckBox chkIPVisible = (CheckBox) findViewById(R.id.chkIPVisible);
						LinearLayout group_IP_Part = (LinearLayout) findViewById(R.id.group_IP_Part);

						if (chkIPVisible.isChecked() == true)
							group_IP_Part.setVisibility(View.VISIBLE);
						else
							group_IP_Part.setVisibility(View.GONE);
					}
				});

		CheckBox chkBContent = (CheckBox) findViewById(R.id.chkBContent);
		chkBContent
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						CheckBox chkBContent = (CheckBox) findViewById(R.id.chkBContent);
						LinearLayout LiLayoutBase = (LinearLayout) findViewById(R.id.LiLayoutBase);

						if (chkBContent.isChecked() == true)
							LiLayoutBase.setVisibility(View.VISIBLE);
						else
							LiLayoutBase.setVisibility(View.GONE);
					}
				});

		CheckBox chkEContent = (CheckBox) findViewById(R.id.chkEContent);
		chkEContent
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						CheckBox chkEContent = (CheckBox) findViewById(R.id.chkEContent);
						LinearLayout LiLayoutEnglish = (LinearLayout) findViewById(R.id.LiLayoutEnglish);

						if (chkEContent.isChecked() == true)
							LiLayoutEnglish.setVisibility(View.VISIBLE);
						else
							LiLayoutEnglish.setVisibility(View.GONE);
					}
				});

		CheckBox chkGContent = (CheckBox) findViewById(R.id.chkGContent);
		chkGContent
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						CheckBox chkGContent = (CheckBox) findViewById(R.id.chkGContent);
						LinearLayout LiLayoutGita = (LinearLayout) findViewById(R.id.LiLayoutGita);

						if (chkGContent.isChecked() == true)
							LiLayoutGita.setVisibility(View.VISIBLE);
						else
							LiLayoutGita.setVisibility(View.GONE);
					}
				});

		ImageView group_add = (ImageView) findViewById(R.id.group_add);
		group_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Group_Add.class);
				startActivityForResult(i, ACTIVITY_GROUPEDIT);

			}
		});

		TextView btnSave = (TextView) findViewById(R.id.btnSave);

		// Collects every input at the moment of the click instead of trusting earlier listener
		// state, then writes one row.
		btnSave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CheckBox chImportantAdd = (CheckBox) findViewById(R.id.chImportantAdd);
				CheckBox chPasswordAdd = (CheckBox) findViewById(R.id.chPasswordAdd);
				TextView baseTitleAdd = (TextView) findViewById(R.id.baseTitleAdd);
				TextView baseContentAdd = (TextView) findViewById(R.id.baseContentAdd);
				TextView englishTitleAdd = (TextView) findViewById(R.id.englishTitleAdd);
				TextView englishContentAdd = (TextView) findViewById(R.id.englishContentAdd);
				TextView gitaTitleAdd = (TextView) findViewById(R.id.gitaTitleAdd);
				TextView gitaContentAdd = (TextView) findViewById(R.id.gitaContentAdd);

				if (chImportantAdd.isChecked() == true)
					mImportant_Chk = 1;
				else
					mImportant_Chk = 0;

				if (chPasswordAdd.isChecked() == true)
					mPassword_Chk = 1;
				else
					mPassword_Chk = 0;

				mBaseTitle = baseTitleAdd.getText().toString();
				mBaseContent = baseContentAdd.getText().toString();
				mEnglishTitle = englishTitleAdd.getText().toString();
				mEnglishContent = englishContentAdd.getText().toString();
				mGitaTitle = gitaTitleAdd.getText().toString();
				mGitaContent = gitaContentAdd.getText().toString();

				Spinner spGitaAdd = (Spinner) findViewById(R.id.spGitaAdd);

				// Name and position are read again here, so the saved values match the spinner
				// even if its selection listener never fired.
				mGita_Lang_Name = spGitaAdd.getSelectedItem().toString();
				mGita_Lang_Position = spGitaAdd.getSelectedItemPosition();

				// Produces a sortable timestamp with a 24-hour clock, used only by the update
				// path.
				SimpleDateFormat dateFormat = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss", Locale.getDefault());

				mModify_Date = dateFormat.format(new Date());

				// A positive ID means an existing row, so it is updated in place, including its
				// group and modify date.
				if (mLong_ContentID > 0) {
					boolean updateContentCheck = mDbAdapter.updateContent(
							mLong_ContentID, mGroup_ID, mImportant_Chk,
							mPassword_Chk, mBaseTitle, mBaseContent,
							mEnglishTitle, mEnglishContent, mGitaTitle,
							mGitaContent, mGita_Lang_Name, mGita_Lang_Position,
							mModify_Date);

					if (updateContentCheck)
						Toast.makeText(getApplicationContext(), "Update Ok",
								Toast.LENGTH_SHORT).show();
					else
						Toast.makeText(getApplicationContext(), "Update No",
								Toast.LENGTH_SHORT).show();
				} else {
					// createContent takes no date argument, so the timestamp is cleared on this
					// path.
					mModify_Date = "";
					// an empty title is replaced so every new row has one
					if (mBaseTitle.toString().trim().length() < 1)
						mBaseTitle = "A";

					// A positive return value is treated as a successful insert; anything else
					// shows the failure toast.
					long insertKeywordCheck = mDbAdapter.createContent(
							mGroup_ID, mImportant_Chk, mPassword_Chk,
							mBaseTitle, mBaseContent, mEnglishTitle,
							mEnglishContent, mGitaTitle, mGitaContent,
							mGita_Lang_Name, mGita_Lang_Position);

					if (insertKeywordCheck > 0)
						Toast.makeText(getApplicationContext(), "Insert Ok",
								Toast.LENGTH_SHORT).show();
					else
						Toast.makeText(getApplicationContext(), "Insert No",
								Toast.LENGTH_SHORT).show();
				}

				// RESULT_OK is returned whether or not the database call succeeded; the toast is
				// the only sign of failure.
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);

				finish();
				finish();
			}
		});

		// Restores the language index loaded by fillSelKeyContent, or 0 for a new row.
		Spinner spinnerGita = (Spinner) findViewById(R.id.spGitaAdd);
		spinnerGita.setSelection(mGita_Lang_Position);
		spinnerGita.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
				// Set the value of the text field
				TextView gitaLangAddV = (TextView) findViewById(R.id.gitaLangAddV);
				Spinner spGitaAdd = (Spinner) findViewById(R.id.spGitaAdd);

				gitaLangAddV.setText(spGitaAdd.getSelectedItem().toString());

				mGita_Lang_Name = spGitaAdd.getSelectedItem().toString();
				// The listener's position argument is stored directly as the index saved with the
				// row.
				mGita_Lang_Position = position;
			}

			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		// Group_ID를 가져와서 spinner position에 저장하는 방법
		Spinner spGroupName2 = (Spinner) findViewById(R.id.spGroupNameAdd);
		// Walks the hidden ID spinner index by index and, when its ID equals mGroup_ID, selects
		// the same index on the name spinner. For example, with IDs [1, 4, 7] and mGroup_ID 4, the
		// name spinner is set to index 1. Both spinners are built from the same cursor, so their
		// counts and positions line up.
		for (int i = 0; i < spGroupName2.getCount(); i++) {
			Spinner spGroupName_ID2 = (Spinner) findViewById(R.id.spGroupName_ID);
			spGroupName_ID2.setSelection(i);
			int imsiGroup_ID = Integer.parseInt(spGroupName_ID2
					.getSelectedItem().toString());
			if (mGroup_ID == imsiGroup_ID) {
				spGroupName2.setSelection(spGroupName_ID2
						.getSelectedItemPosition());
			}
		}

	} // End of public void onCreate(bundle)

	/**
	 * Maps an index to a style: 0 to 18 each select their own padded style, and any other value,
	 * such as -1 or 19, falls back to padded_30.
	 */
	private void getFont(int mFont2) {
		if (mFont2 == 0)
			setTheme(R.style.padded_10);
		else if (mFont2 == 1)
			setTheme(R.style.padded_12);
		else if (mFont2 == 2)
			setTheme(R.style.padded_14);
		else if (mFont2 == 3)
			setTheme(R.style.padded_16);
		else if (mFont2 == 4)
			setTheme(R.style.padded_18);
		else if (mFont2 == 5)
			setTheme(R.style.padded_20);
		else if (mFont2 == 6)
			setTheme(R.style.padded_22);
		else if (mFont2 == 7)
			setTheme(R.style.padded_24);
		else if (mFont2 == 8)
			setTheme(R.style.padded_26);
		else if (mFont2 == 9)
			setTheme(R.style.padded_28);
		else if (mFont2 == 10)
			setTheme(R.style.padded_30);
		else if (mFont2 == 11)
			setTheme(R.style.padded_35);
		else if (mFont2 == 12)
			setTheme(R.style.padded_40);
		else if (mFont2 == 13)
			setTheme(R.style.padded_45);
		else if (mFont2 == 14)
			setTheme(R.style.padded_50);
		else if (mFont2 == 15)
			setTheme(R.style.padded_55);
		else if (mFont2 == 16)
			setTheme(R.style.padded_60);
		else if (mFont2 == 17)
			setTheme(R.style.padded_65);
		else if (mFont2 == 18)
			setTheme(R.style.padded_70);
		else
			// Font 새로 만들 때 위의 열에 추가할 것
			setTheme(R.style.padded_30);
	}

	/**
	 * Builds two parallel lists from every group row, names for the visible spinner and IDs for
	 * the hidden one, so one position identifies the same group in both. It is called again after
	 * a group is added, which replaces both adapters.
	 */
	public void fillGroupName() {
		Cursor notesCursor = mDbAdapter.fetchAllGroup();
		// Ties the cursor to the activity lifecycle, so the activity deactivates and closes it
		// instead of this method.
		startManagingCursor(notesCursor);

		int group_id;
		String groupName;

		List<String> list = new ArrayList<String>();
		List<Integer> list_ID = new ArrayList<Integer>();

		// Cursor_ID가 아니라, group_ID를 가져오는 방법
		while (notesCursor.moveToNext()) {
			// Column 0 is read as the group ID and column 1 as its name, so the query's column
			// order matters.
			group_id = notesCursor.getInt(0);
			groupName = notesCursor.getString(1);

			list.add(groupName);
			list_ID.add(group_id);
		}

		Spinner spGroupNameAdd = (Spinner) findViewById(R.id.spGroupNameAdd);
		Spinner spGroupName_ID = (Spinner) findViewById(R.id.spGroupName_ID);

		ArrayAdapter<Integer> dataAdapter_ID = new ArrayAdapter<Integer>(this,
				android.R.layout.simple_spinner_item, list_ID);
		dataAdapter_ID
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spGroupName_ID.setAdapter(dataAdapter_ID);

		SpinnerAdapter dataAdapter = new SpinnerAdapter(this,
				android.R.layout.simple_spinner_item, list);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spGroupNameAdd.setAdapter(dataAdapter);

		// Keeps the label, mSelectedGroupName and mGroup_ID in step with the visible spinner; the
		// save path uses mGroup_ID as set here.
		spGroupNameAdd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
				// Set the value of the text field
				TextView groupNameAdd = (TextView) findViewById(R.id.groupNameAdd);
				Spinner spGroupNameAdd = (Spinner) findViewById(R.id.spGroupNameAdd);

				groupNameAdd
						.setText(spGroupNameAdd.getSelectedItem().toString());

				mSelectedGroupName = spGroupNameAdd.getSelectedItem()
						.toString();

				// the hidden ID spinner follows the name spinner's position
				Spinner spGroupName_ID = (Spinner) findViewById(R.id.spGroupName_ID);
				spGroupName_ID.setSelection(position);
				// The hidden spinner holds Integer items, so toString and parseInt return the same
				// ID, for example 4 gives "4" and then 4.
				mGroup_ID = Integer.parseInt(spGroupName_ID.getSelectedItem()
						.toString());
			}

			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

	}

	/**
	 * Copies one stored row into the form and into mGroup_ID, mGroup_Name and mGita_Lang_Position.
	 * getColumnIndexOrThrow throws IllegalArgumentException if the query lacks a named column.
	 */
	public void fillSelKeyContent(long mcontent_id) {
		Cursor notesCursor = mDbAdapter.fetchSelKeyContent(mcontent_id);
		startManagingCursor(notesCursor);

		CheckBox chImportantAdd = (CheckBox) findViewById(R.id.chImportantAdd);
		CheckBox chPasswordAdd = (CheckBox) findViewById(R.id.chPasswordAdd);
		TextView baseTitleAdd = (TextView) findViewById(R.id.baseTitleAdd);
		TextView baseContentAdd = (TextView) findViewById(R.id.baseContentAdd);
		TextView englishTitleAdd = (TextView) findViewById(R.id.englishTitleAdd);
		TextView englishContentAdd = (TextView) findViewById(R.id.englishContentAdd);
		TextView gitaTitleAdd = (TextView) findViewById(R.id.gitaTitleAdd);
		TextView gitaContentAdd = (TextView) findViewById(R.id.gitaContentAdd);

		// These are kept in fields rather than applied here because onCreate later uses them to
		// position the language and group spinners.
		mGita_Lang_Position = notesCursor.getInt(notesCursor
				.getColumnIndexOrThrow("gita_language_position"));
		mGroup_ID = notesCursor.getInt(notesCursor
				.getColumnIndexOrThrow("groupkey_id"));
		mGroup_Name = notesCursor.getString(notesCursor
				.getColumnIndexOrThrow("group_name"));

		// Only the value 1 ticks a flag checkbox; 0 or any other value leaves it cleared.
		if (notesCursor.getInt(notesCursor
				.getColumnIndexOrThrow("important_chk")) == 1)
			chImportantAdd.setChecked(true);
		else
			chImportantAdd.setChecked(false);

		if (notesCursor.getInt(notesCursor
				.getColumnIndexOrThrow("password_chk")) == 1)
			chPasswordAdd.setChecked(true);
		else
			chPasswordAdd.setChecked(false);

		baseTitleAdd.setText(notesCursor.getString(notesCursor
				.getColumnIndexOrThrow("base_title")));
		baseContentAdd.setText(notesCursor.getString(notesCursor
				.getColumnIndexOrThrow("base_content")));
		englishTitleAdd.setText(notesCursor.getString(notesCursor
				.getColumnIndexOrThrow("english_title")));
		englishContentAdd
				.setText(notesCursor.getString(notesCursor
						.getColumnIndexOrThrow("english_content")));
		gitaTitleAdd.setText(notesCursor.getString(notesCursor
				.getColumnIndexOrThrow("gita_title")));
		gitaContentAdd.setText(notesCursor.getString(notesCursor
				.getColumnIndexOrThrow("gita_content")));

		CheckBox chkGContent = (CheckBox) findViewById(R.id.chkGContent);
		LinearLayout LiLayoutGita = (LinearLayout) findViewById(R.id.LiLayoutGita);
		// The language section is opened only when the row has a non-null gita_title; otherwise
		// the checkbox and section keep their layout defaults.
		if (notesCursor.getString(notesCursor
				.getColumnIndexOrThrow("gita_title")) != null) {
			chkGContent.setChecked(true);
			LiLayoutGita.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Initialisation status is ignored; nothing here waits on the engine being ready.
	 */
	public void onInit(int status) {
	}

	/**
	 * Releases the speech engine and closes the adapter opened in onCreate, in that order.
	 */
	protected void onDestroy() {
		super.onDestroy();
		myTTS.shutdown();
		mDbAdapter.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_main, menu);

		menu.removeItem(R.id.insert_ID);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.pre12);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home simply finishes. The two modify items store "1" or "2" in the static
		// LiveKeywordMainActivity.mContextMenuPosition before opening LiveKey_Password with
		// ACTIVITY_EDIT, whose result is not handled here.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.modify_LOGIN_ID:
			LiveKeywordMainActivity.mContextMenuPosition = "1";
			Intent k = new Intent(this, LiveKey_Password.class);
			startActivityForResult(k, ACTIVITY_EDIT);
			break;

		case R.id.modify_CONTENT_ID:
			LiveKeywordMainActivity.mContextMenuPosition = "2";
			Intent m = new Intent(this, LiveKey_Password.class);
			startActivityForResult(m, ACTIVITY_EDIT);
			break;

		case R.id.livekey_Manual:
			DialogManualView();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Shows the manual text from string resources in a dialog whose OK button does nothing beyond
	 * the default dismissal.
	 */
	private void DialogManualView() {
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
		alt_bld.setIcon(R.drawable.biblebook)
				.setTitle(R.string.livekey_manual)
				.setMessage(R.string.livekey_spec)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();

		AlertDialog alert = alt_bld.create();
		alert.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// After the group-add screen returns OK, both group spinners are rebuilt so the new group
		// can be chosen.
		if (requestCode == ACTIVITY_GROUPEDIT && resultCode == RESULT_OK) {
			fillGroupName();
		}
	}

	/**
	 * Reads the DataCheck preference under key1, default "1", into the static mDataCheck; both
	 * branches are empty, so nothing else follows.
	 */
	final Runnable update = new Runnable() {

		public void run() {
			SharedPreferences settings = getSharedPreferences("DataCheck",
					MODE_PRIVATE);
			mDataCheck = settings.getString("key1", "1");

			if (mDataCheck == "1") {
			} else {
			}
		}
	};
	public static String mDataCheck;

	/**
	 * For n from 1 to 14, loads the title array bbN and the content array bbnN and inserts one row
	 * per index into group 1 with "Auto" as the language title. All other columns take whatever
	 * the member fields hold at that moment. A toast is shown once after all 14 pairs are done.
	 */
	public void fillAutoDBInsert() {
		for (int n = 1; n < 15; n++) {

			String[] whoayouTitle = null;
			String[] whoayouContent = null;

			if (n == 1) {
				whoayouTitle = getResources().getStringArray(R.array.bb1);
				whoayouContent = getResources().getStringArray(R.array.bbn1);
			} else if (n == 2) {
				whoayouTitle = getResources().getStringArray(R.array.bb2);
				whoayouContent = getResources().getStringArray(R.array.bbn2);
			} else if (n == 3) {
				whoayouTitle = getResources().getStringArray(R.array.bb3);
				whoayouContent = getResources().getStringArray(R.array.bbn3);
			} else if (n == 4) {
				whoayouTitle = getResources().getStringArray(R.array.bb4);
				whoayouContent = getResources().getStringArray(R.array.bbn4);
			} else if (n == 5) {
				whoayouTitle = getResources().getStringArray(R.array.bb5);
				whoayouContent = getResources().getStringArray(R.array.bbn5);
			} else if (n == 6) {
				whoayouTitle = getResources().getStringArray(R.array.bb6);
				whoayouContent = getResources().getStringArray(R.array.bbn6);
			} else if (n == 7) {
				whoayouTitle = getResources().getStringArray(R.array.bb7);
				whoayouContent = getResources().getStringArray(R.array.bbn7);
			} else if (n == 8) {
				whoayouTitle = getResources().getStringArray(R.array.bb8);
				whoayouContent = getResources().getStringArray(R.array.bbn8);
			} else if (n == 9) {
				whoayouTitle = getResources().getStringArray(R.array.bb9);
				whoayouContent = getResources().getStringArray(R.array.bbn9);
			} else if (n == 10) {
				whoayouTitle = getResources().getStringArray(R.array.bb10);
				whoayouContent = getResources().getStringArray(R.array.bbn10);
			}

			else if (n == 11) {
				whoayouTitle = getResources().getStringArray(R.array.bb11);
				whoayouContent = getResources().getStringArray(R.array.bbn11);
			} else if (n == 12) {
				whoayouTitle = getResources().getStringArray(R.array.bb12);
				whoayouContent = getResources().getStringArray(R.array.bbn12);
			} else if (n == 13) {
				whoayouTitle = getResources().getStringArray(R.array.bb13);
				whoayouContent = getResources().getStringArray(R.array.bbn13);
			} else if (n == 14) {
				whoayouTitle = getResources().getStringArray(R.array.bb14);
				whoayouContent = getResources().getStringArray(R.array.bbn14);
			}

			// Content is indexed by the title index, so each content array must be at least as
			// long as its title array or this loop throws ArrayIndexOutOfBoundsException.
			for (int k = 0; k < whoayouTitle.length; k++) {
				mBaseTitle = whoayouTitle[k].toString();
				mBaseContent = whoayouContent[k].toString();
				mGroup_ID = 1;
				mGitaTitle = "Auto";

					// The return value of createContentBak is not checked, so a failed insert goes
					// unnoticed.
					mDbAdapter.createContentBak(mGroup_ID, mImportant_Chk,
							mPassword_Chk, mBaseTitle, mBaseContent,
							mEnglishTitle, mEnglishContent, mGitaTitle,
							mGitaContent, mGita_Lang_Name, mGita_Lang_Position);

				// Cleared after each row so these fields do not keep bulk values once the loop
				// ends.
				mBaseTitle = "";
				mBaseContent = "";

			}

		}
		Toast.makeText(getApplicationContext(), "자동저장 완료!",
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * The outer loop runs once, with n = 9, and uses arrays bb9, bb9e and bbn9 by shared index.
	 * For each index, updateContentBak receives the base title, English title and content; a false
	 * result shows an error toast with that index, for example k = 3 gives a message ending in
	 * "=3". The English title and content arrays must be at least as long as the title array.
	 */
	public void fillAutoDBModify() {
		for (int n = 9; n < 10; n++) {

			// A:제목, B:외국어제목, AA: 제목내용
			String[] whoayouTitle = getResources().getStringArray(R.array.bb9);
			String[] whoayouTitleEng = getResources().getStringArray(
					R.array.bb9e);
			String[] whoayouContent = getResources().getStringArray(R.array.bbn9);

			boolean updateContentCheck;
			for (int k = 0; k < whoayouTitle.length; k++) {
				mBaseTitle = whoayouTitle[k].toString();
				mEnglishContent = whoayouContent[k].toString();
				mEnglishTitle = whoayouTitleEng[k].toString();
				mGitaTitle = "Update";

				updateContentCheck = mDbAdapter.updateContentBak(
								mBaseTitle, mEnglishTitle, mEnglishContent);
				// Reset after every call so the form fields used by save do not inherit the last
				// bulk values.
				mBaseTitle = "";
				mEnglishContent = "";
				mEnglishTitle = "";

				if (!updateContentCheck)
					Toast.makeText(getApplicationContext(),
							"자동Update Error!=" + Integer.toString(k), Toast.LENGTH_SHORT)
							.show();
			}

		}
		Toast.makeText(getApplicationContext(), "자동Update 완료!",
				Toast.LENGTH_SHORT).show();
	}

}
