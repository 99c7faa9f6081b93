/*
 * Runs the registration screen. It reads name, gender, email or phone and password, checks them
 * locally, and then sends them through a background RegisterTask while a modal progress dialog
 * blocks input. The pd and registerTask fields are set on each submit and read again by the
 * completion callback. On success it marks the tutorial as shown and resets the shared search
 * filter. It then either opens code verification or returns the login state to the caller. When
 * verification returns, onActivityResult finishes only if the stored prefs now report a logged-in
 * user.
 */
package com.obmeno.citizen.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.model.SearchFilter;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.LoginResult;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.RegisterTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.LogTag;

import java.sql.SQLException;

public class RegistrationActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches to recognise a return from the code verification
     * screen.
     */
    private final int RC_CODE_VERIFICATION = 10;

    private TextView tvActionBarTitle;

    private EditText edEmail;
    private EditText edPassword;
    private EditText edFirstName;
    private EditText edLastName;
    private EditText edConfirmPassword;
    private RadioButton radioMale, radioFemale;
    private Button btnRegistration;

    /**
     * Kept as a field so the listener can read getResult() after the task completes. It is
     * replaced on every submit.
     */
    private RegisterTask registerTask;

    /**
     * Created on each submit, and dismissed by the callback only if it is still showing.
     */
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_registration);

        initControls();

        UMApp.getApp().sendScreenView(getString(R.string.title_activity_registration), this);
    }

    /**
     * Every view lookup must come before onChangeLanguage, which uses tvActionBarTitle and
     * btnRegistration. The method must also run after setContentView, or findViewById finds
     * nothing.
     */
    void initControls() {
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's own title is hidden, so the custom tvActionBarTitle view shows the screen
        // title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        edEmail = (EditText) findViewById(R.id.edEmail);
        edPassword = (EditText) findViewById(R.id.edPassword);
        edFirstName = (EditText) findViewById(R.id.edFirstName);
        edLastName = (EditText) findViewById(R.id.edLastName);
        edConfirmPassword = (EditText) findViewById(R.id.edConfirmPassword);
        radioMale = (RadioButton)findViewById(R.id.radioMale);
        radioFemale = (RadioButton)findViewById(R.id.radioFemale);
        btnRegistration = (Button) findViewById(R.id.btnRegistration);

        onChangeLanguage();
        edFirstName.requestFocus();
    }

    void onChangeLanguage() {
        // The same typeface is applied to both the title and the registration button.
        Typeface customTypeface = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(customTypeface);

        tvActionBarTitle.setText(getString(R.string.title_activity_registration));

        btnRegistration.setTypeface(customTypeface);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        switch (item.getItemId()) {
            // The Up arrow closes the screen without setting a result.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the in-app web viewer, passing the page and its heading as the "url" and "title"
     * extras.
     */
    public void onViewTermsClick(View view) {
        Intent intent = new Intent(RegistrationActivity.this, LoadURLActivity.class);
        intent.putExtra("url", "http://city-services.example/lucknow/app_terms.html");
        intent.putExtra("title", getString(R.string.terms_of_use));
        startActivity(intent);
    }

    /**
     * Starts sign-in on top of this screen without finishing it, so Back returns here.
     */
    public void onLoginClick(View view) {
        Intent intent = new Intent(RegistrationActivity.this, SignInActivity.class);
        startActivity(intent);
    }

    public void onRegistrationClick(View view) {
        // Connectivity is checked first, so when offline no validation dialog is shown and no task
        // starts.
        if (noInternet())
            return;

        String invalidmsg = checkFields();
        // checkFields returns an empty string when every check passes, so any non-empty text is
        // the message for the first failure.
        if (!TextUtils.isEmpty(invalidmsg)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
            builder.setCancelable(false);
            builder.setMessage(invalidmsg)
                    .setPositiveButton(getString(R.string.ok), null);
            builder.create().show();
            return;
        }

        // The dialog cannot be cancelled, which keeps the user from submitting again while the
        // task runs.
        pd = new ProgressDialog(RegistrationActivity.this);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.setMessage(getString(R.string.progress_registration));
        pd.show();

        registerTask = new RegisterTask(RegistrationActivity.this, new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isError, boolean isCancelled) {
                // Dismissed before any branching, so the dialog closes on every outcome.
                if (pd != null && pd.isShowing()) pd.dismiss();

                if (!isError) {
                    // The cancelled flag is looked at only when no error is reported, and a
                    // cancelled run does nothing further.
                    if (isCancelled)
                        return;
                    LoginResult ret = registerTask.getResult();
                    UMApp.getApp().getPrefs().setTutorialShown(true);
                    SearchFilter searchFilter = UMApp.getApp().getSearchFilter();
                    try {
                        // Resets the search filter with false. A SQLException is logged and
                        // rethrown unchecked, which ends this callback before any navigation
                        // happens.
                        searchFilter.reset(RegistrationActivity.this, false);
                    } catch (SQLException e) {
                        LogTag.e(e.getMessage());
                        throw new RuntimeException(e);
                    }
                    // An unverified phone number has to be confirmed before the login completes
                    if (!ret.isPhoneVerified()) {
                        Intent intent = new Intent(RegistrationActivity.this, CodeVerificationActivity.class);
                        startActivityForResult(intent, RC_CODE_VERIFICATION);
                    }
                    else
                        onLoginResult();

                } else {
                    // True only when a result exists and reports no success. For example, a null
                    // result or a successful one gives false, and the generic unable-to-register
                    // message is shown instead of the server's error text.
                    boolean isAPIError = registerTask.getResult() == null || registerTask.getResult().isSuccess() ? false : true;
                    if (isAPIError) {
                        LoginResult ret = registerTask.getResult();
                        AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
                        builder.setCancelable(false);
                        builder.setMessage(ret.getError().getMessage())
                                .setPositiveButton(getString(R.string.ok), null);
                        builder.create().show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
                        builder.setCancelable(false);
                        builder.setMessage(R.string.msg_unable_register)
                                .setPositiveButton(getString(R.string.ok), null);
                        builder.create().show();
                    }
                }
            }

        }, getString(R.string.progress_registration), false);
        // Every parameter is set before executeOnExecutor. The counters read from prefs are turned
        // into strings with "" + count.
        registerTask.setfirstName(edFirstName.getText().toString());
        registerTask.setLastName(edLastName.getText().toString());
        // If neither radio button is checked, "female" is sent.
        registerTask.setGender(radioMale.isChecked() ? "male" : "female");
        registerTask.setEmail(edEmail.getText().toString());
        registerTask.setPassword(edPassword.getText().toString());
        registerTask.setDeviceToken(UMApp.getApp().getPrefs().getGCMRegistrationID());
        registerTask.setAppVersion("" + UMApp.getAppVersion(RegistrationActivity.this));
        registerTask.setPlatform(WebService.VALUE_PLATFORM);
        registerTask.setOSVersion(Build.VERSION.RELEASE);
        registerTask.setDevicemModel(UMApp.getDeviceName());
        registerTask.setCategoryUpgradeCount("" + UMApp.getApp().getPrefs().getCategoryUpgradeCount());
        registerTask.setZoneUpgradeCount("" + UMApp.getApp().getPrefs().getZoneUpgradeCount());
        registerTask.setCitizenAclUpgrade("" + UMApp.getApp().getPrefs().getCitizenAclUpgradeCount());
        registerTask.setIssueStatusUpgrade("" + UMApp.getApp().getPrefs().getIssueStatusUpgradeCount());
        // The thread pool executor lets this task run alongside other AsyncTasks instead of
        // queueing behind them on the default serial executor.
        registerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Checks run in form order and only the first failure is reported. The password must be
     * non-empty and the confirmation field must match it.
     */
    private String checkFields() {
        String invalidmsg = null;
        if (TextUtils.isEmpty(edFirstName.getText().toString())) {
            invalidmsg = getString(R.string.alert_fill_firstname);
        } else if (TextUtils.isEmpty(edLastName.getText().toString())) {
            invalidmsg = getString(R.string.alert_fill_lastname);
        } else if (TextUtils.isEmpty(edEmail.getText().toString())) {
            invalidmsg = getString(R.string.alert_fill_email_phone);
        } else if (edEmail.getText().toString().length() < 10) {
            invalidmsg = getString(R.string.alert_fill_phone_alert);
        } else if (TextUtils.isEmpty(edPassword.getText().toString())) {
            invalidmsg = "Please enter a password.";
        } else if (!edPassword.getText().toString().equals(edConfirmPassword.getText().toString())) {
            invalidmsg = getString(R.string.alert_password_not_match);
        } else
            invalidmsg = "";

        return invalidmsg;
    }

    /**
     * Delegates to the shared connectivity check, using this activity as context.
     */
    protected boolean noInternet() {
        return CheckupUtils.noInternet(RegistrationActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_CODE_VERIFICATION) {
            // The result code and data are ignored. Only the logged-in flag in prefs decides
            // whether to finish, so if verification did not log the user in, this screen stays
            // open.
            if (UMApp.getApp().getPrefs().isLogged()) {
                onLoginResult();
            }
        }

    }

    /**
     * Reports the current logged-in state under "is_login" with RESULT_OK, then closes the screen.
     */
    private void onLoginResult() {
        Intent intent = new Intent();
        intent.putExtra("is_login", UMApp.getApp().getPrefs().isLogged());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
