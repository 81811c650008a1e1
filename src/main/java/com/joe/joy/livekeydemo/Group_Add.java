/*
 * Lets the user add a group, rename one, or delete one, all through NotesDbAdapter. onCreate opens
 * the adapter, then fillGroupName fills two spinners in the same row order: one shows group names
 * and the other holds the matching ids. Picking a name moves the id spinner to the same position
 * and copies the name into the edit field. Rename and delete read the group id from the id
 * spinner. Once an action passes its checks, the screen returns RESULT_OK and closes; for a
 * delete, that happens only after the user confirms.
 */
package com.joe.joy.livekeydemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Group_Add extends Activity {

	/**
	 * Opened in onCreate and closed in onDestroy; every query and write on this screen goes
	 * through it.
	 */
	private NotesDbAdapter mDbAdapter;

	private String mLogCheckValue, gPassword;
	/**
	 * mSelectedGroupName is set by the name spinner's listener and is read only to build the
	 * delete confirmation message.
	 */
	private String cPassin, pPassin, mPassin, cPassword, mPassword, pPassword, mSelectedGroupName;

	private static final int D_YN = 1, D_LONG=2, D_SINGLE = 3;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_add);

		// When this activity is shown as a dialog, a touch outside its window does not close it,
		// so only an explicit control ends the screen.
		setFinishOnTouchOutside(false);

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

		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		// The adapter must be open before fillGroupName queries it on the next line.
		mDbAdapter = new NotesDbAdapter(this);
		mDbAdapter.open();

		fillGroupName();

		// ADD
		Button btnAddSave = (Button) findViewById(R.id.btnAddSave);
		btnAddSave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				EditText groupName_Add = (EditText) findViewById(R.id.groupName_Add);

				// Only a zero-length entry is rejected; the text is not trimmed, so a single space
				// still counts as a name.
				if (groupName_Add.getText().toString().length() < 1) {
					Toast.makeText(getApplicationContext(),
							"데이터가 없습니다. 입력후 사용 하세요.",
							Toast.LENGTH_SHORT).show();
				} else {
					fillAddGroupName(groupName_Add.getText().toString());
					Intent intent = new Intent();
					// RESULT_OK with an empty Intent is returned whether or not the insert
					// succeeded; fillAddGroupName's toast is the only sign of the outcome.
					setResult(RESULT_OK, intent);
					finish();
					finish();
				}
			}
		});

		// MODIFY
		Button btnSaveMod = (Button) findViewById(R.id.btnSaveMod);
		btnSaveMod.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				TextView groupName_Modify = (TextView) findViewById(R.id.groupName_Modify);

				Spinner spGroupName_ID = (Spinner) findViewById(R.id.spGroupName_ID);

				// With no groups the ID spinner has no selected item, so there is nothing to rename.
				if (groupName_Modify.getText().toString().length() < 1
						|| spGroupName_ID.getSelectedItem() == null) {
					Toast.makeText(getApplicationContext(),
							"데이터가 없습니다. 입력후 사용 하세요.",
							Toast.LENGTH_SHORT).show();
				} else {
					// The group id comes from the hidden ID spinner, whose position is kept equal
					// to the name spinner's.
					fillSaveGroupName(Integer.parseInt(spGroupName_ID.getSelectedItem().toString()), groupName_Modify.getText().toString());
					Intent intent = new Intent();
					// As with add, the result is RESULT_OK even when updateGroup reports failure.
					setResult(RESULT_OK, intent);
					finish();
					finish();
				}
			}
		});

		// DELETE
		Button btnDelGroupName = (Button) findViewById(R.id.btnDelGroupName);
		btnDelGroupName.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Spinner spGroupName_ID = (Spinner) findViewById(R.id.spGroupName_ID);
				// With no groups there is nothing to delete.
				if (spGroupName_ID.getSelectedItem() == null)
					return;

				// A non-empty cursor blocks the delete and shows a warning toast; an empty one
				// leads to the confirmation dialog.
				Cursor deleteGroupCheck = mDbAdapter.fetchGroupDeleteCheck(Integer.parseInt(spGroupName_ID.getSelectedItem().toString()));
				if (deleteGroupCheck.getCount() > 0) {
					Toast.makeText(getApplicationContext(),
							"연결된 데이터가 있음으로 삭제불가. \n연결해제후 사용하세요.",
							Toast.LENGTH_SHORT).show();
				} else {
					DialogSimple();
				}
				// Showing the dialog does not wait for an answer, so the cursor is closed right
				// away; the Yes handler reads the id again.
				deleteGroupCheck.close();
			}
		});
	}

	// Occurs When the User Clicks DEL
	private void DialogSimple() {

		// Builds a confirmation dialog that cannot be dismissed by back or an outside touch,
		// naming mSelectedGroupName. Yes deletes the group whose id the id spinner holds at that
		// moment, returns RESULT_OK and closes the screen; No only dismisses the dialog.
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
		alt_bld.setMessage("그룹명: " + mSelectedGroupName + "\n정말로 삭제 하시겠습니까 ?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								// 현재 액티비티를 종료
								Spinner spGroupName_ID = (Spinner) findViewById(R.id.spGroupName_ID);

								// The id is read when Yes is tapped, not when the dialog opened;
								// the selection cannot change in between because the dialog is
								// modal.
								fillDeleteGroupName(Integer.parseInt(spGroupName_ID.getSelectedItem().toString()));
								Intent intent = new Intent();
								setResult(RESULT_OK, intent);
								finish();
								finish();
							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// 다이얼로그 창을 닫고 이전 창으로 돌아간다
								dialog.cancel();
							}
						});
		AlertDialog alert = alt_bld.create();
		// Title for AlertDialog
		alert.setTitle("Group Delete");
		// Icon for AlertDialog
		alert.setIcon(R.drawable.icon);
		alert.show();

	}

	public void fillAddGroupName(String group_name) {
		// createGroup returns -1 when nothing was inserted (group_name is UNIQUE). The screen
		// closes either way.
		if (mDbAdapter.createGroup(group_name) != -1) {
			Toast.makeText(getApplicationContext(), "Add Ok",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getApplicationContext(), "Add No",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shows "Modify Ok" when updateGroup returns true and "Modify No" otherwise; the caller closes
	 * the screen in both cases.
	 */
	public void fillSaveGroupName(int group_id, String group_name) {

		if (mDbAdapter.updateGroup(group_id,group_name)) {
			Toast.makeText(getApplicationContext(), "Modify Ok",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getApplicationContext(), "Modify No",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shows a toast that reports whether deleteGroup returned true.
	 */
	public void fillDeleteGroupName(int group_id) {
		if (mDbAdapter.deleteGroup(group_id)) {
			Toast.makeText(getApplicationContext(), "Delete Ok",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getApplicationContext(), "Delete No",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Performs the same delete and toast as fillDeleteGroupName.
	 */
	public void fillDeleteGroupCheck(int group_id) {
		if (mDbAdapter.deleteGroup(group_id)) {
			Toast.makeText(getApplicationContext(), "Delete Ok",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getApplicationContext(), "Delete No",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Reads every group row, taking column 0 as the id and column 1 as the name, into two parallel
	 * lists. Index i in both lists refers to the same row. For example, rows (3,"Home") and
	 * (7,"Work") give names ["Home","Work"] and ids [3,7], so picking "Work" at position 1 selects
	 * id 7.
	 */
	public void fillGroupName() {

		Cursor notesCursor2 = mDbAdapter.fetchAllGroup();
		// The activity takes over this cursor's lifecycle, so it is not closed in this method.
		startManagingCursor(notesCursor2);

		List<String> list = new ArrayList<String>();
		List<Integer> list_ID = new ArrayList<Integer>();
		// Starting before the first row, moveToNext visits each row once. With no rows, both lists
		// stay empty and neither spinner has a selection, which the null checks in the rename and
		// delete handlers rely on.
		while (notesCursor2.moveToNext()) {
			int group_id = notesCursor2.getInt(0);
			String groupName = notesCursor2.getString(1);
			list.add(groupName);
			list_ID.add(group_id);
		}

		Spinner spGroupNameModify = (Spinner) findViewById(R.id.spGroupNameModify);
		Spinner spGroupName_ID = (Spinner) findViewById(R.id.spGroupName_ID);

		ArrayAdapter<Integer> dataAdapter_ID = new ArrayAdapter<Integer>(this,
				android.R.layout.simple_spinner_item, list_ID);
		dataAdapter_ID
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spGroupName_ID.setAdapter(dataAdapter_ID);

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);

		// Drop down layout style - list view with radio button
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		spGroupNameModify.setAdapter(dataAdapter);

		// Keep the hidden ID spinner in step with the selected group name
		spGroupNameModify.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			// A Spinner also reports its initial selection, so with at least one group the edit
			// field starts out holding the first name.
			@Override
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {

				TextView groupName_Modify = (TextView) findViewById(R.id.groupName_Modify);
				Spinner spGroupNameModify = (Spinner) findViewById(R.id.spGroupNameModify);
				groupName_Modify.setText(spGroupNameModify.getSelectedItem()
						.toString());
				mSelectedGroupName=spGroupNameModify.getSelectedItem().toString();

				Spinner spGroupName_ID = (Spinner) findViewById(R.id.spGroupName_ID);

				// This sync works only because both adapters were built from the same cursor pass
				// in the same order.
				spGroupName_ID.setSelection(position);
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
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the database opened in onCreate.
		mDbAdapter.close();
	}
}
