/*
 * Shows a password prompt and reports to the calling screen whether the typed text matched the
 * stored password. onCreate loads the stored value from SharedPreferences into gPassword, then
 * wires the controls. Confirm compares the field's text with gPassword: a match returns RESULT_OK
 * and closes, while a mismatch clears the field for another try. Cancel returns RESULT_CANCELED
 * explicitly, and the three preGo views close without setting a result, which Android reports to
 * the caller as RESULT_CANCELED.
 */
package com.joe.joy.livekeydemo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Content_PasswordCheck extends Activity {
	

	private String mLogCheckValue;
	
	private String cPassin;
	private String cPassword;
	
	private String gPassword;
	private String pPassword;
	private String pPassin;
	
	private String mPassin;
	private String mPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.content_passwordcheck);

		TextView preGo2 = (TextView) findViewById(R.id.preGo2);
		 
		// Preference에서 Password 읽어옴
		// 최초 사용시에는 1111
		SharedPreferences pref = getSharedPreferences("PreContentPassword",MODE_PRIVATE);
		// Before any password has been saved under "key1", the fallback value is used, so
		// first-time users can get through.
		gPassword = pref.getString("key1",  "1111");

		// Touches outside the window do not close it, so only the buttons and preGo views end the
		// screen.
		setFinishOnTouchOutside(false);
		
		TextView preGo =(TextView) findViewById(R.id.preGo);
		preGo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		
		preGo2.setOnClickListener(new TextView.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView preGo3 = (TextView) findViewById(R.id.preGo3);
		preGo3.setOnClickListener(new TextView.OnClickListener() {
			
			@Override
			public void onClick(View v){
				finish();
			}
			
		});
		
		Button btnCancel =(Button)this.findViewById(R.id.btnCancel);
		 btnCancel.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v){
				 Intent intent = new Intent();
				 setResult(RESULT_CANCELED, intent);
				 finish();
			 }
		 });
		
		
		  Button btnConfirm = (Button)this.findViewById(R.id.btnConfirm);
		  btnConfirm.setOnClickListener(new View.OnClickListener() {
			  public void onClick(View v){
				  EditText pPassword = (EditText) findViewById(R.id.pPassword);

				  // Input made only of spaces becomes the empty string; any other input is
				  // compared untrimmed, so "1111 " does not equal "1111".
				  if(pPassword.getText().toString().trim().length() < 1) {
					  pPassin = "";
				  } else {
					  pPassin = pPassword.getText().toString();
				  }
				  // String.equals is an exact, case-sensitive match against the value loaded in
				  // onCreate.
				  if (gPassword.equals(pPassin)) {
					  Toast.makeText(Content_PasswordCheck.this, "Password 일치, 권한부여" , Toast.LENGTH_SHORT).show();
					  
					  Intent intent = new Intent();
					  setResult(RESULT_OK, intent);
					  finish();
					  finish();
				  } else {
					  Toast.makeText(Content_PasswordCheck.this, "Password가 다릅니다.\n다시 입력 하세요." , Toast.LENGTH_SHORT).show();
					  // Clearing the field and moving focus back to it lets the user retype
					  // without leaving the screen.
					  pPassword.setText("");
					  pPassword.requestFocus();
				  }
		    	 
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
	}
	
	
	

}
