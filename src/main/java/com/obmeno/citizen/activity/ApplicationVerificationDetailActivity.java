/*
 * Checks an application against a certificate and shows the server's answer on a details screen.
 * The user enters an application number and a certificate id and picks a language. The click
 * handler validates them, sets up an ApplicationVerificationTask with those values and the menu
 * key as service type, and runs it on the thread pool. When the task finishes, the callback reads
 * the raw response string back from the task. It either shows a server error message or passes the
 * string, still unparsed, to ApplicationVerificationDetailsActivity.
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
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.task.ApplicationVerificationTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.view.TypefaceEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class ApplicationVerificationDetailActivity extends AppCompatActivity {
    /**
     * The callback reads the response through this field, so it is assigned when the task is
     * constructed, before it starts.
     */
    private ApplicationVerificationTask applicationVerificationTask;
    private ProgressDialog pd;
    private RadioGroup ra_language;
    private RadioButton radioButton;
    private boolean isOpenKeyboard = true;

    private TextView tvActionBarTitle;
    private String title;

    private Button btnRegistration;
    private TypefaceEditText edCertificateID;
    private TypefaceEditText edApplicationNo;

    private String objIssueStatus;

    private String MenuName;

    /**
     * This holds the raw response text. It is kept as a string and sent to the next screen without
     * being parsed here.
     */
    private String verificationResult;

    public static HashMap<String, Object> toMap(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<String, Object>();

        Iterator keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = (String) keysItr.next();
            Object value = object.get(key);

            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Only a body that parses as a JSON object with a top-level "code" key counts as an error. A
     * parse failure is caught and returns false, so plain text or a top-level array takes the
     * details path.
     */
    private static boolean isErrorResponse(String result) {
        try {
            return new JSONObject(result).has("code");
        } catch (JSONException e) {
            return false;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_verification);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            MenuName = extras.getString("MenuName");
            LogTag.d("Menu Name On Application Status Activity : " + MenuName);
        }
        // The views are found here because checkFields and the click handler read all four of
        // them, and neither may run before onCreate finishes.
        btnRegistration = (Button) findViewById(R.id.btnRegistration);
        edCertificateID = (TypefaceEditText) findViewById(R.id.edCertificateID);
        edApplicationNo = (TypefaceEditText) findViewById(R.id.edApplicationNo);
        ra_language = (RadioGroup) findViewById(R.id.ra_language);
        initControls();
    }

    void initControls() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        onChangeLanguage();
    }

    /**
     * Checks run in a fixed order and the first failure is returned: application number, then
     * certificate id, then language. getCheckedRadioButtonId returns -1 when no button in the
     * group is checked. Blank or whitespace-only text counts as empty, and "" means every check
     * passed.
     */
    private String checkFields() {
        String error = "";
        if (TextUtils.isEmpty(edApplicationNo.getText().toString().trim())) {
            error = "Please enter Application Number.";
            return error;
        } else if (TextUtils.isEmpty(edCertificateID.getText().toString().trim())) {
            error = "Please enter Certificate Id.";
            return error;
        } else if (ra_language.getCheckedRadioButtonId() == -1) {
            error = "Please select any one Launguage";
            return error;
        }
        return error;
    }



    void  onChangeLanguage(){
        Typeface tfOxygen = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(tfOxygen);
        tvActionBarTitle.setText(getString(R.string.title_activity_application_Verification));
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

    public void onSearchComplaintsClick(View view) {

        String error = checkFields();
        if (!TextUtils.isEmpty(error)) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(ApplicationVerificationDetailActivity.this);
            builder1.setCancelable(false);
            builder1.setMessage(error).setPositiveButton(getString(R.string.ok), null);
            AlertDialog alert11 = builder1.create();
            alert11.show();
        } else {
            // checkFields has already ruled out -1, so this lookup always finds the checked button
            // in the group.
            radioButton = (RadioButton) findViewById(ra_language.getCheckedRadioButtonId());
            pd = new ProgressDialog(ApplicationVerificationDetailActivity.this);
            pd.setCanceledOnTouchOutside(false);
            pd.setCancelable(false);
            pd.setMessage(getString(R.string.progress_issue_detail));
            pd.show();
            // The dialog is dismissed first, so it closes on every path. A failed task then
            // returns with no message.
            applicationVerificationTask = new ApplicationVerificationTask(ApplicationVerificationDetailActivity.this, new NetworkTask.NetworkTaskListener() {

                public void OnTaskCompleted(boolean b, boolean isFailure) {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }

                    if (isFailure) {
                        return;
                    }
                    verificationResult = applicationVerificationTask.getResult();
                    LogTag.v("Application Status Result " + verificationResult.toString());
                    // A response that parses as an object with a top-level "code" key is treated
                    // as an error and its "message" is shown. Every other response goes to the
                    // details screen unparsed.
                    if (isErrorResponse(verificationResult)) {
                        try {
                            // The body is parsed again here to read "message". optString gives an
                            // empty string when that key is missing, so the dialog can appear with
                            // no text.
                            JSONObject jsonObj = new JSONObject(verificationResult);
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(ApplicationVerificationDetailActivity.this);
                            builder1.setCancelable(false);
                            builder1.setMessage(jsonObj.optString("message")).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog alert11 = builder1.create();
                            alert11.show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        Intent intent = new Intent(ApplicationVerificationDetailActivity.this, ApplicationVerificationDetailsActivity.class);
                        // The extra is named "map" but carries the raw response string, which
                        // ApplicationVerificationDetailsActivity parses itself. The menu key is
                        // forwarded for the title.
                        intent.putExtra("map", verificationResult);
                        intent.putExtra("menuname",MenuName);
                        startActivity(intent);
                    }
                }
            }, "Loading details", false);

            // Both inputs are sent untrimmed, even though the check above trimmed them.
            applicationVerificationTask.setApplicationNo(edApplicationNo.getText().toString());
            applicationVerificationTask.setCertificate_id(edCertificateID.getText().toString());
            applicationVerificationTask.setServiceType(MenuName);
            // The code matches the label text of the checked button. A button labelled "Hindi"
            // sends "H", and any other label sends "E".
            if (radioButton.getText().equals("Hindi")) {
                applicationVerificationTask.setLanguage("H");
            } else {
                applicationVerificationTask.setLanguage("E");
            }
            // THREAD_POOL_EXECUTOR runs the task in parallel, not on the default serial AsyncTask
            // executor.
            applicationVerificationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
