/*
 * Screen for changing a six-character service password. Lifting a finger on any of the three
 * password fields records that field in mCurrentFocusView, clears it, and calls a() and d() on
 * mPasswordDialog. Text then arrives through onRoundPassCallback, which writes it into the field
 * that mCurrentFocusView names. The apply button and the SMS-code button share onClick, which
 * gates each action on length and match checks and shows a toast on the first failure. The eye
 * button toggles masking of the current-password field only.
 */
package com.belvazo.hyh.activity.securitycenter;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvazo.hyh.R;
import com.belvazo.hyh.a.b;
import com.belvazo.hyh.base.CustomActivity;
import com.belvazo.hyh.ui.a;

public class ChangePasswordActivity extends CustomActivity implements View.OnClickListener, b {

	/**
	 * Selects the field that onRoundPassCallback fills; each password field's touch listener sets
	 * it.
	 */
	enum FOCUS_VIEW {
		CURRENT_PASSWORD, NEW_PASSWORD, NEW_PASSWORD_CONFIRM
	}

	private EditText mCurrentPasswordEditText;
	private EditText mNewPasswordEditText;
	private EditText mNewPasswordConfirmEditText;
	private EditText mSMSPasswordEditText;

	private TextView mApplyButton;
	private ImageView mBackImageView;
	private TextView mGetSMSPasswordTextView;

	private ImageView mSetPasswordVisibleButton;
	private TextView mForgetPasswordTextView;

	private a mPasswordDialog;

	/**
	 * True while the current-password field is masked. Both the eye toggle and the
	 * current-password touch listener keep it in step with the eye icon.
	 */
	private boolean mPasswordInvisible = true;

	/**
	 * Starts at the current-password field, so a callback that arrives before any tap fills that
	 * field.
	 */
	private FOCUS_VIEW mCurrentFocusView = FOCUS_VIEW.CURRENT_PASSWORD;

	@Override
	protected void initVariables() {
		// Any exception from these helper calls is printed and swallowed, so setup continues.
		try {
			com.jude.swipbackhelper.b.b(this);
			com.jude.swipbackhelper.b.a(this).a(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_change_password);
		mCurrentPasswordEditText = (EditText) findViewById(R.id.change_password_current_password);
		mNewPasswordEditText = (EditText) findViewById(R.id.change_password_new_password);
		mNewPasswordConfirmEditText = (EditText) findViewById(R.id.change_password_new_password_confirm);
		mSMSPasswordEditText = (EditText) findViewById(R.id.change_password_sms_password);

		mApplyButton = (TextView) findViewById(R.id.change_password_apply);
		mSetPasswordVisibleButton = (ImageView) findViewById(R.id.set_password_visible_imageview);
		mBackImageView = (ImageView) findViewById(R.id.change_password_back_imageview);
		mGetSMSPasswordTextView = (TextView) findViewById(R.id.change_password_get_sms_password);
		mForgetPasswordTextView = (TextView) findViewById(R.id.modify_password_forget_textview);

		// Only the three password fields get this; the SMS field also gets no touch listener
		// below.
		disableShowSoftInput(mCurrentPasswordEditText);
		disableShowSoftInput(mNewPasswordEditText);
		disableShowSoftInput(mNewPasswordConfirmEditText);

		// The activity passes itself to the dialog object, matching the interface b it implements.
		mPasswordDialog = new a(this, R.style.Dialog);
		mPasswordDialog.a(this);

		// The cursor is hidden because each tap clears the field, and its text is later set whole
		// by onRoundPassCallback.
		mCurrentPasswordEditText.setCursorVisible(false);
		mCurrentPasswordEditText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = true;
				// Returning true on ACTION_UP keeps the lift from the EditText's own onTouchEvent.
				// Other actions return false and pass through to it.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					mCurrentFocusView = FOCUS_VIEW.CURRENT_PASSWORD;
					mPasswordDialog.a();
					mPasswordDialog.d();
					mCurrentPasswordEditText.setText("");
					// Clearing also resets masking, so a re-entered current password starts hidden
					// and the eye icon matches.
					mSetPasswordVisibleButton.setImageResource(R.drawable.change_password_ciphertext);
					mPasswordInvisible = true;
					mCurrentPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
				} else {
					result = false;
				}
				return result;
			}
		});

		mNewPasswordEditText.setCursorVisible(false);
		mNewPasswordEditText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = true;
				if (event.getAction() == MotionEvent.ACTION_UP) {
					mCurrentFocusView = FOCUS_VIEW.NEW_PASSWORD;
					mPasswordDialog.a();
					mPasswordDialog.d();
					// Masking is left alone here, since the eye button only changes the
					// current-password field.
					mNewPasswordEditText.setText("");

				} else {
					result = false;
				}
				return result;
			}
		});

		mNewPasswordConfirmEditText.setCursorVisible(false);
		mNewPasswordConfirmEditText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = true;
				if (event.getAction() == MotionEvent.ACTION_UP) {
					mCurrentFocusView = FOCUS_VIEW.NEW_PASSWORD_CONFIRM;
					mPasswordDialog.a();
					mPasswordDialog.d();
					mNewPasswordConfirmEditText.setText("");

				} else {
					result = false;
				}
				return result;
			}
		});

		mSetPasswordVisibleButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mPasswordInvisible) {
					mSetPasswordVisibleButton.setImageResource(R.drawable.change_password_cleartext);
					// HideReturnsTransformationMethod shows the characters, and
					// PasswordTransformationMethod masks them again.
					mCurrentPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					mPasswordInvisible = false;
				} else if (!mPasswordInvisible) {
					mSetPasswordVisibleButton.setImageResource(R.drawable.change_password_ciphertext);
					mCurrentPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
					mPasswordInvisible = true;
				}
			}
		});

		// Both views route to this activity's onClick, which branches on the view id.
		mApplyButton.setOnClickListener(this);
		mGetSMSPasswordTextView.setOnClickListener(this);

		mBackImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onRoundPassCallback(String password) {
		// The text goes to one field chosen by mCurrentFocusView. setSelection puts the cursor
		// after the last character; for example, a six-character password puts it at position 6.
		if (mCurrentFocusView == FOCUS_VIEW.CURRENT_PASSWORD) {
			Log.i("hk", "current password edit has focus");
			mCurrentPasswordEditText.setText(password);
			mCurrentPasswordEditText.setSelection(password.length());
		} else if (mCurrentFocusView == FOCUS_VIEW.NEW_PASSWORD) {
			Log.i("hk", "new password edit has focus");
			mNewPasswordEditText.setText(password);
			mNewPasswordEditText.setSelection(password.length());
		} else if (mCurrentFocusView == FOCUS_VIEW.NEW_PASSWORD_CONFIRM) {
			Log.i("hk", "new password confirm edit has focus");
			mNewPasswordConfirmEditText.setText(password);
			mNewPasswordConfirmEditText.setSelection(password.length());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_password_get_sms_password:
			// The SMS request checks only the three password fields; the SMS code itself is
			// checked when applying.
			if (checkPasswordInput())
				doGetSMSPassword();
			break;
		case R.id.change_password_apply:
			// Apply requires every password check plus a six-character SMS code before it reads
			// the three field texts.
			if (simpleCheckInput())
				doRequestChangePassword(mCurrentPasswordEditText.getText().toString(),
						mNewPasswordEditText.getText().toString(), mSMSPasswordEditText.getText().toString());
			break;
		default:
			break;
		}

	}

	private void doRequestChangePassword(String currentPasswordText, String newPasswordText,
			String SMSPasswodText) {

	}

	/**
	 * Checks stop at the first failure, so only one toast appears: the password rules come first,
	 * then the SMS code length.
	 */
	private boolean simpleCheckInput() {
		if (!checkPasswordInput()) {
			return false;
		} else if (mSMSPasswordEditText.getText().length() != 6) {
			Toast.makeText(getApplication(), "请输入6位短信验证码", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	private boolean checkPasswordInput() {
		// Only the character count is checked, so any six characters pass. For example, old
		// "123456", new "654321" and confirm "654321" pass; confirm "65432" fails the match and
		// shows the second toast.
		if (mCurrentPasswordEditText.getText().length() != 6) {
			Toast.makeText(getApplication(), "请输入6位旧服务密码", Toast.LENGTH_SHORT).show();
			return false;
		} else if (mNewPasswordEditText.getText().length() != 6
				|| !mNewPasswordEditText.getText().toString().equals(mNewPasswordConfirmEditText.getText().toString())) {
			Toast.makeText(getApplication(), "请输入确认新服务密码相同，且新服务密码必须为6位", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	private void doGetSMSPassword() {

	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Unlike the helper calls in initVariables, this call is not wrapped in try/catch, so an
		// exception here propagates.
		com.jude.swipbackhelper.b.c(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// This runs after super.onDestroy, which closes the helper calls made in initVariables and
		// onPostCreate.
		com.jude.swipbackhelper.b.d(this);
	}
}
