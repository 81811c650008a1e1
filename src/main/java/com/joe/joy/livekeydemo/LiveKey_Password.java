/*
 * Changes one of two stored passwords: the login password or the content password. The choice
 * comes from LiveKeywordMainActivity.mContextMenuPosition when the screen opens. Save checks that
 * the current entry matches the stored value and that the new and confirm entries match. Only then
 * does it write the new value under "key1" in that password's SharedPreferences file and close the
 * screen. Any other result clears the relevant fields and shows a toast, in Korean or English
 * depending on LiveKeywordMainActivity.systemLanguage.
 */
package com.joe.joy.livekeydemo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class LiveKey_Password extends Activity {

	/**
	 * mLogCheckValue is "1" in login mode and anything else in content mode; gPassword holds the
	 * stored password for that mode, or the built-in default if none is stored.
	 */
	private String mLogCheckValue, gPassword;
	/**
	 * pPassin, mPassin and cPassin hold the current, new and confirm entries after blank entries
	 * are normalized in the save handler.
	 */
	private String cPassin, pPassin, mPassin, cPassword, mPassword, pPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.livekey_password);


		TextView preGo2 = (TextView) findViewById(R.id.preGo2);

		// The mode is fixed for the life of the screen; changing mContextMenuPosition later has no
		// effect here.
		mLogCheckValue = LiveKeywordMainActivity.mContextMenuPosition.toString();
		if ("1".equals(mLogCheckValue)) {
            preGo2.setText("Login");

			SharedPreferences pref = getSharedPreferences("PreLoginPassword",MODE_PRIVATE);
			// The default is returned when the file has no "key1" entry, which means the password
			// has never been saved.
			gPassword = pref.getString("key1", "1111");
		} else {
            preGo2.setText("Content");
			SharedPreferences pref = getSharedPreferences("PreContentPassword",MODE_PRIVATE);
			gPassword = pref.getString("key1", "1111");
		}

		setFinishOnTouchOutside(false);

		TextView preGo = (TextView) findViewById(R.id.preGo);
		preGo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		preGo2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		TextView preGo3 = (TextView) findViewById(R.id.preGo3);
		preGo3.setOnClickListener(new View.OnClickListener() {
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

		Button btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				EditText pPassword = (EditText) findViewById(R.id.pPassword);
				EditText mPassword = (EditText) findViewById(R.id.mPassword);
				EditText cPassword = (EditText) findViewById(R.id.cPassword);

				// An entry made only of spaces becomes "", so "   " counts as blank. Any other
				// entry is kept untrimmed, so " 12" and "12" do not match.
				if (pPassword.getText().toString().trim().length() < 1) {
					pPassin = "";
				} else {
					pPassin = pPassword.getText().toString();
				}
				if (mPassword.getText().toString().trim().length() < 1) {
					mPassin = "";
				} else {
					mPassin = mPassword.getText().toString();
				}
				if (cPassword.getText().toString().trim().length() < 1) {
					cPassin = "";
				} else {
					cPassin = cPassword.getText().toString();
				}
                //Login처리
				if ("1".equals(mLogCheckValue)) {
					// The current password is checked first. A wrong current entry never reaches
					// the new/confirm comparison, so mismatched new values are reported only once
					// the current entry is right.
					if (gPassword.equals(pPassin)) {
						// 수정값 확인값 비교
						if (mPassin.equals(cPassin)) {

							SharedPreferences pref = getSharedPreferences(
									"PreLoginPassword", MODE_PRIVATE);
							SharedPreferences.Editor editor = pref.edit();
							editor.putString("key1", mPassin);
							// commit writes synchronously, so the read just below sees the new
							// value.
							editor.commit();
							Toast.makeText(LiveKey_Password.this,
									"Login password saved.", Toast.LENGTH_SHORT)
									.show();
							gPassword = pref.getString("key1", "1111");
							finish();
						} else {
							// Only the new and confirm fields are cleared; the correct current
							// entry stays so the user can retry at once.
							mPassword.setText("");
							cPassword.setText("");
							mPassword.requestFocus();

							if (LiveKeywordMainActivity.systemLanguage.equals("ko")) {
							// 경고메세지
							Toast.makeText(
									LiveKey_Password.this,
									" 수정값과 확인값이\n 일치하지 않습니다.\n다시 Password 를 입력하세요. ",
									Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(
										LiveKey_Password.this,
										"Modification and confirmation is wrong.\nInput changed the Login password. ",
										Toast.LENGTH_LONG).show();
							}
						}

					} else {

						Log.v("태그", "입력값 불일치");
						// This test tells whether the stored password is still the built-in
						// default; if it is, the toast shows that default as a hint.
						if (gPassword.equals("1111")) {
							// 경고메세지
							if (LiveKeywordMainActivity.systemLanguage.equals("ko")) {
							Toast.makeText(
									LiveKey_Password.this,
									" 입력값=" + pPassin
											+ "이 틀렸습니다.\n최초 로그인 Password = 1111 ",
									Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(
										LiveKey_Password.this,
										" Input Value=" + pPassin
												+ " mistake.\nFirst Login Password = 1111 ",
										Toast.LENGTH_LONG).show();
							}

						} else {
							// 경고메세지
							if (LiveKeywordMainActivity.systemLanguage.equals("ko")) {
								Toast.makeText(
										LiveKey_Password.this,
										" 입력값=" + pPassin
												+ "이 틀렸습니다.\n변경된 로그인 Password 를 입력하세요. ",
										Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(
										LiveKey_Password.this,
										" Input Value="
												+ pPassin
												+ " mistake.\nInput changed the Login password. ",
										Toast.LENGTH_LONG).show();
							}

						}
						// Only the current-password field is cleared and refocused; the new and
						// confirm entries stay as typed.
						pPassword.setText("");
						pPassword.requestFocus();

					}
                //컨텐츠 비밀번호 처리
				} else {
					// Content mode follows the same steps as login mode but reads and writes the
					// PreContentPassword file.
					if (gPassword.equals(pPassin)) {
						// 수정값 확인값 비교
						if (mPassin.equals(cPassin)) {

							SharedPreferences pref = getSharedPreferences(
									"PreContentPassword", MODE_PRIVATE);
							SharedPreferences.Editor editor = pref.edit();
							editor.putString("key1", mPassin);
							editor.commit();
							Toast.makeText(LiveKey_Password.this,
									"내용 Password가 저장 되었습니다",
									Toast.LENGTH_SHORT).show();
							// Reloads gPassword from the file just committed, as the login branch
							// does, before the screen closes.
							gPassword = pref.getString("key1", "1111");
							finish();
						} else {
							mPassword.setText("");
							cPassword.setText("");
							mPassword.requestFocus();

							if (LiveKeywordMainActivity.systemLanguage.equals("ko")) {
								// 경고메세지
								Toast.makeText(
										LiveKey_Password.this,
										" 수정값과 확인값이\n 일치하지 않습니다.\n다시 Password 를 입력하세요. ",
										Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(
										LiveKey_Password.this,
										"Modification and confirmation is wrong.\nInput changed the Login password. ",
										Toast.LENGTH_LONG).show();
							}

						}
					} else {

						Log.v("태그", "입력값 불일치");
						// As in login mode, the wording depends on whether the stored content
						// password still equals the built-in default.
						if (gPassword.equals("1111")) {
							// 경고메세지
							if (LiveKeywordMainActivity.systemLanguage.equals("ko")) {
								Toast.makeText(
										LiveKey_Password.this,
										" 입력값=" + pPassin
												+ "이 틀렸습니다.\n최초 내용 Password = 1111 ",
										Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(
										LiveKey_Password.this,
										" Input Value=" + pPassin
												+ " mistake.\nFirst Content Password = 1111 ",
										Toast.LENGTH_LONG).show();
							}

						} else {
							// 경고메세지
							if (LiveKeywordMainActivity.systemLanguage.equals("ko")) {
								Toast.makeText(
										LiveKey_Password.this,
										" 입력값=" + pPassin
												+ "이 틀렸습니다.\n변경된 내용 Password 를 입력하세요. ",
										Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(
										LiveKey_Password.this,
										" Input Value="
												+ pPassin
												+ " mistake.\nInput changed the Content password. ",
										Toast.LENGTH_LONG).show();
							}

						}
						// As in login mode, only the current-password entry is cleared.
						pPassword.setText("");
						pPassword.requestFocus();

					}

				}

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

	}
}
