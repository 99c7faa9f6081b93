/*
 * Asks for the status of one application by number and opens ApplicationDetailActivity with the
 * result. onCreate reads the menu key from the intent and finds the button and input, and
 * initControls sets up the toolbar and title and wires the button. A tap validates the input and
 * shows a blocking progress dialog. It then builds an ApplicationStatusTask, whose callback reads
 * the result back through the shared task field, and runs the task on the thread pool. The menu
 * key goes to the server as the service type and is also forwarded to the detail screen, which
 * uses it for its title.
 */
package com.obmeno.citizen.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.result.AppplicationStatusResult;
import com.obmeno.citizen.task.ApplicationStatusTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.view.TypefaceEditText;

@SuppressWarnings("deprecation")
public class ApplicationStatusActivity extends AppCompatActivity {
    /**
     * The callback reads the result from this field, so the field is assigned when the task is
     * constructed, before executeOnExecutor starts it.
     */
    private ApplicationStatusTask applicationStatusTask;
    private ProgressDialog pd;

    private boolean isOpenKeyboard = true;

    private TextView tvActionBarTitle;
    private String title;

    private Button btnRegistration;
    private TypefaceEditText edComplaint;
    private TypefaceEditText edMobileNumber;

    private String objIssueStatus;

    /**
     * This comes from the "MenuName" extra and goes out under the lowercase "menuname" key, which
     * is the key ApplicationDetailActivity reads.
     */
    private String MenuName;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_status);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            MenuName = extras.getString("MenuName");
            LogTag.d("Menu Name On Application Status Activity : " + MenuName);
        }
        // These views are found before initControls, because it passes edMobileNumber to the
        // keyboard request and attaches the click listener to btnRegistration.
        btnRegistration = (Button) findViewById(R.id.btnRegistration);
        edMobileNumber = (TypefaceEditText) findViewById(R.id.edMobileNumber);
        initControls();
    }

    void initControls() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        onChangeLanguage();

        if (isOpenKeyboard) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(edMobileNumber, InputMethodManager.SHOW_IMPLICIT);
        }

        btnRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkFields returns an empty string when the input is valid, so any non-empty
                // text is shown as is in a dialog and the request is not sent.
                String error = checkFields();
                if (!TextUtils.isEmpty(error)) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(ApplicationStatusActivity.this);
                    builder1.setCancelable(false);
                    builder1.setMessage(error).setPositiveButton(getString(R.string.ok), null);
                    AlertDialog alert11 = builder1.create();
                    alert11.show();
                } else {
                    // The dialog can't be cancelled by touch or Back, so the screen stays blocked
                    // until the task callback dismisses it.
                    pd = new ProgressDialog(ApplicationStatusActivity.this);
                    pd.setCanceledOnTouchOutside(false);
                    pd.setCancelable(false);
                    pd.setMessage(getString(R.string.progress_issue_detail));
                    pd.show();
                    applicationStatusTask = new ApplicationStatusTask(ApplicationStatusActivity.this, new NetworkTask.NetworkTaskListener() {


                        // The dialog is dismissed before anything else, so it closes on the
                        // failure path as well as on both result paths.
                        public void OnTaskCompleted(boolean b, boolean isFailure) {
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }

                            // A failed task returns here without a message or navigation and
                            // leaves the user on the input screen.
                            if (isFailure) {
                                return;
                            }
                            AppplicationStatusResult result = applicationStatusTask.getResult();
                            LogTag.v("Application Status Result " + result.toString());
                            // On success each detail field goes into an extra whose key matches
                            // one read in ApplicationDetailActivity.onCreate. The menu key goes
                            // along for the title.
                            if (result.isSuccess()) {
                                Intent intent = new Intent(ApplicationStatusActivity.this, ApplicationDetailActivity.class);
                                intent.putExtra("ApplicationNo", result.getDetails().getApplication_no());
                                intent.putExtra("name", result.getDetails().getName());
                                intent.putExtra("status", result.getDetails().getStatus());
                                intent.putExtra("location", result.getDetails().getLocation());
                                intent.putExtra("movedon", result.getDetails().getMovedon());
                                intent.putExtra("service_name", result.getDetails().getService_name());
                                intent.putExtra("menuname",MenuName);
                                startActivity(intent);
                            } else {
                                // An unsuccessful result with no error object shows nothing.
                                // Otherwise the server's message is shown in a dialog that only
                                // closes through its OK button.
                                if (result.getError() != null) {
                                    try {
                                        AlertDialog.Builder builder1 = new AlertDialog.Builder(ApplicationStatusActivity.this);
                                        builder1.setCancelable(false);
                                        builder1.setMessage(result.getError().getMessage()).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                                        AlertDialog alert11 = builder1.create();
                                        alert11.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }, getString(R.string.progress_issue_detail), false);

                    // The raw text is sent untrimmed. checkFields only rejects text that is blank
                    // after trimming, so " 42 " goes out with its spaces.
                    String number = edMobileNumber.getText().toString();
                    if (!number.equals("") && !number.equals(null)){
                        applicationStatusTask.setApplicationNo(number);
                    } else {
                        pd.dismiss();
                        LogTag.v("appno is null");
                    }
                    // The menu key also serves as the service type, so one screen handles each
                    // certificate kind.
                    applicationStatusTask.setServiceType(MenuName);
                    // THREAD_POOL_EXECUTOR lets the task run in parallel, not queued behind other
                    // AsyncTasks on the default serial executor.
                    applicationStatusTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        });
    }

    void  onChangeLanguage(){
        Typeface tfOxygen = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(tfOxygen);
        tvActionBarTitle.setText(getString(R.string.title_activity_application_status));
    }

    /**
     * Trimming before the empty check makes whitespace-only input count as missing. For example, "
     * " gives the error, while "A1" gives "".
     */
    private String checkFields() {
        String error = "";
        if (TextUtils.isEmpty(edMobileNumber.getText().toString().trim())) {
            error = "Please enter Application Number.";
            return error;
        }
        return error;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
