/*
 * Runs the sign-in screen: it collects an email or digits-only mobile number plus a password,
 * checks them locally, and sends them with device and app details through a background login task.
 * The task's listener routes the outcome: a link error opens the browser, other errors show
 * dialogs, an unverified phone goes to code verification, and success resets the search filter and
 * returns a result to the caller. A forgot-password dialog runs a second task and reopens itself,
 * prefilled, after bad input or a server error. Both flows stop early when there is no internet.
 */
package com.obmeno.citizen.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.model.SearchFilter;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.LoginResult;
import com.obmeno.citizen.network.result.SimpleResult;
import com.obmeno.citizen.task.ForgotPasswordTask;
import com.obmeno.citizen.task.LoginTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.utils.Prefs;

import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignInActivity extends AppCompatActivity {
    /**
     * Kept as a field so the completion listener can read the task's result after the background
     * work ends.
     */
    private LoginTask loginTask;

    private EditText edEmail;
    private EditText edPassword;

    private Button btnSignIn;

    private TextView tvActionBarTitle;

    /**
     * Holds the sign-in progress dialog. Both task listeners dismiss it only if it exists and is
     * showing, so the forgot-password flow works when it is still null.
     */
    private ProgressDialog pd;

    /**
     * Remembers the last email or number typed into the forgot-password dialog so the dialog can
     * be reopened prefilled. It starts empty, so the first dialog opens blank.
     */
    private String emailOrMobileNo = "";

    /**
     * Kept as a field for the same reason as loginTask: its listener reads the result from it.
     */
    private ForgotPasswordTask forgotPasswordTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        initControls();

        // Reports the screen view for analytics once the views are ready.
        UMApp.getApp().sendScreenView(getString(R.string.title_activity_sign_in), this);
    }

    void initControls() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        edEmail = (EditText) findViewById(R.id.edEmail);
        edPassword = (EditText) findViewById(R.id.edPassword);
        btnSignIn = (Button) findViewById(R.id.btnSignIn);

        // A stored user email prefills the field with a fixed domain suffix stripped, and focus
        // moves to the password. Otherwise the email field gets focus.
        Prefs prefs = UMApp.getApp().getPrefs();

        if (!prefs.getUserEmail().equals("")) {
            edEmail.setText(prefs.getUserEmail().toString().replace("@sample-org.example", "").trim());
            edPassword.requestFocus();
        }
        else
            edEmail.requestFocus();

        // Applies the title text and typeface now. onChangeLanguage can be called again later to
        // refresh them.
        onChangeLanguage();
    }

    void onChangeLanguage() {
        Typeface tf = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(tf);
        tvActionBarTitle.setText(getString(R.string.title_activity_sign_in));

        btnSignIn.setTypeface(tf);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The toolbar's up arrow starts StartActivity explicitly and closes this screen, instead
        // of relying on the default up navigation.
        if (i == android.R.id.home) {
            startActivity(new Intent(this, StartActivity.class));
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds and shows the forgot-password dialog. It is also called with a null view to reopen
     * the dialog after a rejected entry or a server error, which is why the view argument is never
     * used.
     */
    public void onForgotClick(View v) {
        if (noInternet()){
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();

        TextView tv = new TextView(this);
        tv.setPadding(10, 20, 10, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        tv.setTextSize(20);
        tv.setText(getString(R.string.forgot_password));

        // Set Custom Title
        builder.setCustomTitle(tv);

        View view = inflater.inflate(R.layout.dialog_forgot_password, null);
        // The dialog's own email field, separate from the activity's edEmail. It is prefilled from
        // emailOrMobileNo with the cursor placed at the end.
        final EditText edEmail = (EditText) view.findViewById(R.id.edEmail);
        edEmail.setText(emailOrMobileNo);
        edEmail.setSelection(emailOrMobileNo.length());

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view)
                .setPositiveButton(getString(R.string.reset), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Digits-only input is taken as a mobile number and anything else must
                        // pass the email check. TextUtils.isDigitsOnly returns true for empty
                        // text, so an empty field is rejected first.
                        if (!TextUtils.isEmpty(edEmail.getText()) && (TextUtils.isDigitsOnly(edEmail.getText()) || UMApp.getApp().isValidEmail(edEmail))) {
                            onForgotPasswordClick(edEmail.getText().toString().trim());
                        }

                        else {
                            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edEmail.getWindowToken(), 0);

                            AlertDialog.Builder builder = new AlertDialog.Builder(SignInActivity.this);
                            builder.setCancelable(false);
                            builder.setMessage(getString(R.string.alert_valid_email_phone))
                                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Saves the rejected text before reopening, so the new
                                            // dialog shows what the user typed and they can
                                            // correct it.
                                            emailOrMobileNo = edEmail.getText().toString().trim();
                                            onForgotClick(null);
                                        }
                                    });
                            builder.create().show();
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog dialog = builder.create();
        // Outside taps do not dismiss the dialog, and the soft keyboard opens with it so the field
        // can be typed into at once.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    public void onForgotPasswordClick(String emailOrMobileNo) {
        // Stored before the internet check so a later reopen of the dialog keeps this value even
        // if the request never starts.
        this.emailOrMobileNo = emailOrMobileNo;

        if (noInternet()){
            return;
        }

        forgotPasswordTask = new ForgotPasswordTask(this, new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean result, boolean cancelled) {
                if (pd != null && pd.isShowing())
                    pd.dismiss();

                // A cancelled task returns before its result is read. The progress dialog has
                // already been dismissed above.
                if (cancelled){
                    return;
                }

                SimpleResult res = forgotPasswordTask.getResult();

                if (!result) {
                    // Error code 104 carries a web address in its message, which is opened in a
                    // browser instead of being shown.
                    if (res != null && res.getError() != null && res.getError().getCode() == 104) {
                        String link = res.getError().getMessage();

                        if (!link.startsWith("http://") && !link.startsWith("https://"))
                            link = "http://" + link;

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        startActivity(browserIntent);
                    }
                    else if (res != null && res.getError() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SignInActivity.this);
                        builder.setCancelable(false);
                        builder.setMessage(res.getError().getMessage())
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // After the user acknowledges a server error, the forgot
                                        // dialog reopens prefilled with the value saved at the
                                        // start of this method.
                                        onForgotClick(null);
                                    }
                                });
                        builder.create().show();
                    }
                    else {
                        // With no error details there is nothing specific to show. This also skips
                        // the dialog when the activity is already closing.
                        if (isFinishing())
                            return;

                        AlertDialog.Builder builder = new AlertDialog.Builder(SignInActivity.this);
                        builder.setCancelable(false);
                        builder.setMessage("Unknown Error")
                                .setPositiveButton(getString(R.string.ok), null);
                        builder.create().show();
                    }

                    return;
                }

                // Reaching here means result was true, and the server's success message is shown
                // to the user.
                AlertDialog.Builder builder = new AlertDialog.Builder(SignInActivity.this);
                builder.setCancelable(false);
                builder.setMessage(res.getMessage())
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                builder.create().show();
            }
        }, getString(R.string.progress_forgot_password), true);
        forgotPasswordTask.setEmailOrMobileNo(emailOrMobileNo);

        // Runs on the thread pool executor so this task does not queue behind other AsyncTasks on
        // the default serial executor.
        forgotPasswordTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void onSignInClick(View v) {

        // The analytics event is sent before the internet check, so taps made while offline are
        // counted too.
        UMApp.getApp().sendEvent("Login", "Normal Login", this);

        if (noInternet()){
            return;
        }

        // checkFields returns an empty string when input is acceptable. Anything else is the
        // message to show, and the request is not sent.
        String err = checkFields();

        if (!TextUtils.isEmpty(err)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(err)
                    .setPositiveButton(getString(R.string.ok), null);
            builder.create().show();
            return;
        }

        // This progress dialog cannot be cancelled by the user. Only the task listener dismisses
        // it.
        pd = new ProgressDialog(this);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.setMessage(getString(R.string.progress_login));
        pd.show();

        loginTask = new LoginTask(this, new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean result, boolean cancelled) {
                if (pd != null && pd.isShowing())
                    pd.dismiss();

                LoginResult res = loginTask.getResult();

                if (!result) {
                    // Error code 104 is handled the same way as in the forgot-password flow: its
                    // message is opened as a link.
                    if (res != null && res.getError() != null && res.getError().getCode() == 104) {
                        String link = res.getError().getMessage();

                        if (!link.startsWith("http://") && !link.startsWith("https://"))
                            link = "http://" + link;

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        startActivity(browserIntent);
                    }
                    else if (res != null && res.getError() != null && res.getError().getCode() == 301) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SignInActivity.this);
                        builder.setCancelable(false);
                        builder.setTitle("Invalid Credential");
                        builder.setMessage(res.getError().getMessage())
                                .setPositiveButton(getString(R.string.ok), null);
                        builder.create().show();
                    }
                    else if (res != null && res.getError() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SignInActivity.this);
                        builder.setCancelable(false);
                        builder.setMessage(res.getError().getMessage())
                                .setPositiveButton(getString(R.string.ok), null);
                        builder.create().show();
                    }
                    else {
                        if (isFinishing())
                            return;

                        AlertDialog.Builder builder = new AlertDialog.Builder(SignInActivity.this);
                        builder.setCancelable(false);
                        builder.setMessage("Unknown Error")
                                .setPositiveButton(getString(R.string.ok), null);
                        builder.create().show();
                    }

                    return;
                }

                if (cancelled){
                    return;
                }

                Prefs prefs = UMApp.getApp().getPrefs();
                // Stores the server's places flag before branching, so it is saved whether or not
                // the phone is verified.
                prefs.setIsPlacesEnabled(res.isIs_places_enabled());

                // An unverified phone closes this screen without setting a result and continues in
                // CodeVerificationActivity.
                if (!res.isPhoneVerified()) {
                    Intent verIntent = new Intent(SignInActivity.this, CodeVerificationActivity.class);
                    startActivity(verIntent);
                    finish();
                }

                else {
                    SearchFilter filter = UMApp.getApp().getSearchFilter();
                    try {
                        // Resets the shared search filter for the newly signed-in user. A database
                        // failure is logged and rethrown unchecked, which stops the app rather
                        // than finishing the login.
                        filter.reset(SignInActivity.this, false);
                    }
                    catch (SQLException e) {
                        LogTag.e(e.getMessage());
                        throw new RuntimeException(e);
                    }

                    prefs.setTutorialShown(true);

                    Intent resultData = new Intent();

                    // The is_login extra is read from Prefs at this moment, not from the login
                    // result.
                    resultData.putExtra("is_login", UMApp.getApp().getPrefs().isLogged());

                    setResult(RESULT_OK, resultData);
                    finish();
                }
            }
        }, getString(R.string.progress_login), false);
        // Both fields are trimmed, so surrounding spaces in the password are not sent.
        loginTask.setEmail(edEmail.getText().toString().trim());
        loginTask.setPassword(edPassword.getText().toString().trim());
        loginTask.setDeviceToken(UMApp.getApp().getPrefs().getGCMRegistrationID());

        // Numbers are sent as strings, and the empty-string concatenation does that conversion.
        // The four upgrade counts below are converted the same way.
        loginTask.setAppVersion("" + UMApp.getAppVersion(this));
        loginTask.setPlatform(WebService.VALUE_PLATFORM);
        loginTask.setOSVersion(Build.VERSION.RELEASE);
        loginTask.setDevicemModel(UMApp.getDeviceName());

        loginTask.setCategoryUpgradeCount("" + UMApp.getApp().getPrefs().getCategoryUpgradeCount());
        loginTask.setZoneUpgradeCount("" + UMApp.getApp().getPrefs().getZoneUpgradeCount());
        loginTask.setCitizenAclUpgrade("" + UMApp.getApp().getPrefs().getCitizenAclUpgradeCount());
        loginTask.setIssueStatusUpgrade("" + UMApp.getApp().getPrefs().getIssueStatusUpgradeCount());

        loginTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Input checks in order. An empty field gives the "fill" message. Digits-only text passes as a
     * mobile number. Any other text must pass IsValidEmail. For example, "0612345" passes, while
     * "john" gets the "valid email or phone" message.
     */
    private String checkFields() {
        String err = "";

        if (TextUtils.isEmpty(edEmail.getText().toString())) {
            err = getString(R.string.alert_fill_email_phone);
        }
        else if (!TextUtils.isDigitsOnly(edEmail.getText()) && !IsValidEmail(edEmail)) {
            err = getString(R.string.alert_valid_email_phone);
        }

        return err;
    }

    protected boolean noInternet() {
        return CheckupUtils.noInternet(this);
    }

    public boolean IsValidEmail(EditText edEmail) {
        String validChars = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}$";
        Pattern pattern = Pattern.compile(validChars);
        Matcher matcher = pattern.matcher(edEmail.getText().toString());
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }
}
