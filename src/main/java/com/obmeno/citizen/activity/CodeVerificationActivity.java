/*
 * Verifies the user's mobile number. On opening it requests a code for the number shown, then
 * submits the typed code, plus a security PIN when the PIN field is visible. On success it stores
 * the returned user's login and phone state in Prefs. The shown label is the only source of the
 * number for both the initial request and resendCode, so initControls fills it before calling
 * getVerificationCode. A local broadcast named "phone_number_verification" can fill the code
 * field; its receiver is registered in onCreate and removed in onDestroy. Both network listeners
 * treat error 104 as a web address to open and 302 as a logout that closes the screen.
 */
package com.obmeno.citizen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.result.LoginResult;
import com.obmeno.citizen.network.result.SimpleResult;
import com.obmeno.citizen.task.GetVerificationCodeTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.VerifyCodeTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.Prefs;
import com.obmeno.citizen.view.TypefaceTextView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Timer;

public class CodeVerificationActivity extends AppCompatActivity {
	public static final String EXTRA_MOBILE_NUMBER = "extra.mobile";
	private TextView tvActionBarTitle;
	private Button btnVerifyCode;
	private TextView tfPhoneNumber;
	private EditText edVerificationCode, edSecurityCode;
	private GetVerificationCodeTask getVerifyCodeTask;
	private VerifyCodeTask verifyCodeTask;
	private Timer timer;

	private LinearLayout llProgress;
	private ProgressBar progressbarSMS;
	private TypefaceTextView tfResendcode;
	private TextInputLayout securityCodeWrapper;
	private int position=0;
	/**
	 * True when launched with "extra_from_security". The PIN field then asks for a new PIN, the
	 * resend link appears, and the PIN field always stays visible.
	 */
	private boolean fromSecurity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code_verification);

		Bundle bundle = getIntent().getExtras();
		fromSecurity = false;
		if (bundle != null) {
			if (bundle.containsKey("extra_from_security"))
				fromSecurity = bundle.getBoolean("extra_from_security", false);
		}

		initControls();
		LocalBroadcastManager.getInstance(CodeVerificationActivity.this)
				.registerReceiver(mReceiver, new IntentFilter("phone_number_verification"));
	}

	void initControls() {
		// Views
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
		btnVerifyCode = (Button) findViewById(R.id.btnVerifyCode);
		tfPhoneNumber = (TextView) findViewById(R.id.tfPhoneNumber);
		edVerificationCode = (EditText) findViewById(R.id.edVerificationCode);
		llProgress = (LinearLayout) findViewById(R.id.llProgress);
		edSecurityCode = (EditText) findViewById(R.id.edSecurityCode);
		securityCodeWrapper = (TextInputLayout) findViewById(R.id.securityCodeWrapper);
		tfResendcode = (TypefaceTextView) findViewById(R.id.tfResendcode);
		// Coming from the security screen, the code is requested through getVerificationCode at
		// the end of this method.
		if (fromSecurity) {
			edSecurityCode.setHint(getString(R.string.new_security_pin));
			tfResendcode.setVisibility(View.VISIBLE);
		} else {
			edSecurityCode.setHint(getString(R.string.hint_security_code));
		}
		// A number typed in a mobile dialog or the profile waits as the new number: that one is verified.
		Prefs prefs = UMApp.getApp().getPrefs();
		tfPhoneNumber.setText(prefs.isUserMobileNumberEditedVerified() ? prefs.getUserNewMobileNumber() : prefs.getUserMobileNumber());
		// The PIN field is hidden only when not coming from security and a PIN is already stored.
		// The wrapper's visibility later decides whether onVerifyCodeClick validates, sends and
		// saves a PIN.
		if (!fromSecurity && !UMApp.getApp().getPrefs().getSecurityCode().isEmpty()) {
			securityCodeWrapper.setVisibility(View.GONE);
			UMApp.fromBackground = true;
		} else {
			securityCodeWrapper.setVisibility(View.VISIBLE);
		}
		onChangeLanguage();
		// The code is requested right away, after the number label has been filled.
		getVerificationCode();
	}

	void onChangeLanguage() {

		Typeface tfBikramSambat = UMApp.getApp().getTypeface(3);
		tvActionBarTitle.setTypeface(tfBikramSambat);
		tvActionBarTitle.setText(getString(R.string.title_activity_code_verification));
		btnVerifyCode.setTypeface(tfBikramSambat);
	}

	public void getVerificationCode() {

		getVerifyCodeTask = new GetVerificationCodeTask(this, new NetworkTask.NetworkTaskListener() {

			@Override
			public void OnTaskCompleted(boolean isTaskCalled, boolean faliure) {

				// The outcome is read from the task rather than the callback arguments.
				// isTaskCalled true counts as success, and only the server message is shown.
				SimpleResult result = getVerifyCodeTask.getResult();

				if (!isTaskCalled) {
					if (result != null && result.getError() != null) {
						if (result.getError().getCode() == 104) {
							String url = result.getError().getMessage();
							if (!url.startsWith("http://") && !url.startsWith("https://"))
								url = "http://" + url;
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(browserIntent);
						} else if (result.getError().getCode() == 302) {
							AlertDialog.Builder builder = new AlertDialog.Builder(CodeVerificationActivity.this);
							builder.setCancelable(false).setMessage(result.getError().getMessage())
									.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											UMApp.getApp().getPrefs().setLogged(false);
											finish();
										}
									});
							builder.create().show();
						} else {
							AlertDialog.Builder builder = new AlertDialog.Builder(CodeVerificationActivity.this);
							builder.setCancelable(false).setMessage(result.getError().getMessage())
									.setPositiveButton(getString(R.string.ok), null);
							builder.create().show();
						}

					} else {
						// With no error object, shows the result's own message, or the generic
						// unknown-error text when the result or its message is null.
						AlertDialog.Builder builder = new AlertDialog.Builder(CodeVerificationActivity.this);
						builder.setCancelable(false)
								.setMessage(result != null && result.getMessage() != null ? result.getMessage()
										: getString(R.string.error_unknown))
								.setPositiveButton(getString(R.string.ok), null);
						builder.create().show();
					}

				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(CodeVerificationActivity.this);
					builder.setCancelable(false).setMessage(result.getMessage())
							.setPositiveButton(getString(R.string.ok), null);
					builder.create().show();
				}

			}
		}, getString(R.string.progress_get_verification), true);

		// The number is read from the label that initControls filled: the number being verified.
		getVerifyCodeTask.setMobileNo(tfPhoneNumber.getText().toString());
		getVerifyCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		case android.R.id.home: {
			// onBackPressed is overridden to do nothing, so the toolbar's up button does not leave
			// the screen either.
			onBackPressed();
			return true;
		}
		}

		return super.onOptionsItemSelected(item);

	}

	public void onVerifyCodeClick(View v) {
		
		CheckupUtils.hideKeyboard(this);
		
		// Checks run in order: the code must be present, then, only while the PIN field is
		// visible, the PIN must be present and at least 4 characters after trimming. For example,
		// "   " gives the empty alert and "123" gives the length alert.
		if (edVerificationCode.getText().toString().trim().isEmpty()) {
			showAlertDialog(getResources().getString(R.string.verification_alert));
		} else if(securityCodeWrapper.getVisibility() == View.VISIBLE && edSecurityCode.getText().toString().trim().isEmpty()) {
			showAlertDialog(getResources().getString(R.string.security_code_alert));
		}else if(securityCodeWrapper.getVisibility() == View.VISIBLE
				&& edSecurityCode.getText().toString().trim().length() < 4){
			showAlertDialog(getResources().getString(R.string.security_code_length_alert));
		} else {
			verifyCodeTask = new VerifyCodeTask(this, new NetworkTask.NetworkTaskListener() {
				@Override
				public void OnTaskCompleted(boolean isTaskCalled, boolean faliure) {
					LoginResult result = verifyCodeTask.getResult();
					if (isTaskCalled) {
						// user has been authenticated
						UMApp.fromBackground = true;
						// Saves the PIN only when its field was visible, which is exactly when it
						// was sent.
						if (securityCodeWrapper.getVisibility() == View.VISIBLE)
							UMApp.getApp().getPrefs().setSecurityCode(edSecurityCode.getText().toString().trim());
						AlertDialog.Builder builder = new AlertDialog.Builder(CodeVerificationActivity.this);
						builder.setCancelable(false).setMessage(result.getMessage())
								.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										// After OK, copies the user's current and new numbers and
										// both verification flags into Prefs. A later initControls
										// picks the displayed number from these values.
										Prefs prefs = UMApp.getApp().getPrefs();
										prefs.setLogged(true);
										prefs.setUserMobileNumber(result.getUser().getMobileNumber());
										prefs.setUserNewMobileNumber(result.getUser().getNewMobileNumber());
										prefs.setUserMobileNumberEditedVerified(
												result.getUser().isPhoneEditedVerified());
										prefs.setUserMobileNumberVerified(result.getUser().isPhoneVerified());
										// Returns RESULT_OK with "is_login" read back from Prefs,
										// which was just set true, and finishes the screen.
										onLoginResult();
										finish();

									}
								});
						builder.create().show();
					} else if (result != null && result.getError() != null) {
						if (result.getError().getCode() == 104) {
							String url = result.getError().getMessage();
							if (!url.startsWith("http://") && !url.startsWith("https://"))
								url = "http://" + url;
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(browserIntent);
						} else if (result.getError().getCode() == 302) {
							AlertDialog.Builder builder = new AlertDialog.Builder(CodeVerificationActivity.this);
							builder.setCancelable(false).setMessage(result.getError().getMessage())
									.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											UMApp.getApp().getPrefs().setLogged(false);
											finish();
										}
									});
							builder.create().show();
						} else {
							AlertDialog.Builder builder = new AlertDialog.Builder(CodeVerificationActivity.this);
							builder.setCancelable(false).setMessage(result.getError().getMessage())
									.setPositiveButton(getString(R.string.ok), null);
							builder.create().show();
						}

					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(CodeVerificationActivity.this);
						builder.setCancelable(false).setMessage(getString(R.string.error_unknown))
								.setPositiveButton(getString(R.string.ok), null);
						builder.create().show();
					}
				}
			}, getString(R.string.progress_verify_code), true);
			verifyCodeTask.setVerificationCode(edVerificationCode.getText().toString().trim());
			// The PIN is attached under the same visibility condition that validated it above.
			if (securityCodeWrapper.getVisibility() == View.VISIBLE)
				verifyCodeTask.setSecurityCode(edSecurityCode.getText().toString().trim());
			verifyCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// When the broadcast carries "verification_code", fills the code field, completes the
			// progress bar if there is one, hides the progress row and cancels the timer if one
			// exists.
			if (intent.getAction().equalsIgnoreCase("phone_number_verification")) {
				Bundle bundle = intent.getExtras();
				// Broadcasts without that key change nothing.
				if (bundle.containsKey("verification_code")) {
					edVerificationCode.setText(bundle.getString("verification_code"));
					if (progressbarSMS != null)
						progressbarSMS.setProgress(100);
					llProgress.setVisibility(View.GONE);
					try {
						if (timer != null)
							timer.cancel();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate, so the receiver is not called after the
		// activity is destroyed.
		LocalBroadcastManager.getInstance(CodeVerificationActivity.this).unregisterReceiver(mReceiver);
	}

	private void onLoginResult() {

		// "is_login" reflects the stored login flag rather than the raw server result.
		Intent intent = new Intent();
		intent.putExtra("is_login", UMApp.getApp().getPrefs().isLogged());
		setResult(RESULT_OK, intent);
		finish();
	}
	public void showAlertDialog(String message){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false)
				.setMessage(message)
				.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	@Override
	public void onBackPressed() {
		// Back navigation is disabled on this screen
	}

	/**
	 * Requests another code for the displayed number. The empty listener ignores the outcome, so
	 * neither success nor failure produces a dialog here.
	 */
	public void resendCode(View v) {
		GetVerificationCodeTask getCodeTask = new GetVerificationCodeTask(this, new NetworkTask.NetworkTaskListener() {

			@Override
			public void OnTaskCompleted(boolean isTaskCalled, boolean faliure) {
				
			}
		}, getString(R.string.progress_get_verification), false);

		getCodeTask.setMobileNo(tfPhoneNumber.getText().toString());
		getCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}

}
