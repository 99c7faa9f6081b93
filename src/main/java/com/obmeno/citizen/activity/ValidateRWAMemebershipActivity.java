/*
 * Lets the user pick a residents' welfare association office, enter its membership code and have
 * the server validate the membership. An office id passed in the intent pre-selects that office
 * from the local database and fills in its code. Otherwise the user picks one in
 * SelectRWAOfficeActivity, whose result comes back through onActivityResult. onActivateClick runs
 * validateInput first and starts the network task only when it returns an empty string. The task
 * listener then shows the outcome, saves the verified office to Prefs, or logs the user out.
 */
package com.obmeno.citizen.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.model.RWAOffice;
import com.obmeno.citizen.network.result.LoginResult;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.ValidateRWAMembershipTask;
import com.obmeno.citizen.utils.Prefs;

import java.sql.SQLException;
import java.util.ArrayList;

public class ValidateRWAMemebershipActivity extends AppCompatActivity {

    private TextView tvActionBarTitle;
    private Toolbar toolbar;
    private TextView tvRWAOfficeLabel, tvOfficeAddress;
    private LinearLayout llOfficeAddress;

    private ValidateRWAMembershipTask task;
    private ProgressDialog pd;
    private ArrayList<RWAOffice> priorityArrayList;
    private RWAOffice selectedOffice;

    /**
     * Intent extra key for the local database id of an office; onCreate reads it and initControls
     * uses it to pre-select that office.
     */
    public static final String EXTRA_ID = "extra.id";
    private String officeId;

    /**
     * Request code that ties the office picker's result to the branch in onActivityResult.
     */
    public static final int RC_REQUESTS_OFFICE = 100;
    private EditText edRWACode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_rwa_membership);

        // The extras are read before initControls, because that method needs officeId to decide
        // whether to load an office.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(EXTRA_ID)) {
                officeId = extras.getString(EXTRA_ID);
            }
        }

        initControls();
    }

    private void initControls() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setText(getString(R.string.title_activity_activate_rwa_membership));

        tvRWAOfficeLabel = (TextView) findViewById(R.id.tvRWAOfficeLabel);
        tvOfficeAddress = (TextView) findViewById(R.id.tvOfficeAddress);
        llOfficeAddress = (LinearLayout) findViewById(R.id.llOfficeAddress);
        edRWACode = (EditText) findViewById(R.id.edRWACode);

        tvOfficeAddress.setMovementMethod(new ScrollingMovementMethod());

        if (officeId != null) {
            try {
                // Queries the RWAOffice table through the app's database helper and takes the
                // first row whose local "_id" column equals officeId, or null if no row matches.
                RWAOffice office =
                        (RWAOffice) UMApp.getApp().getDbHelper().getDao(RWAOffice.class).queryBuilder()
                                .where().eq("_id", officeId).queryForFirst();
                if (office != null) {
                    selectedOffice = office;
                    tvOfficeAddress.setText(UMApp.getApp().getDefualtValue(selectedOffice.getAddress(), getString(R.string.not_available)));
                    tvRWAOfficeLabel.setText(getString(R.string.rwa_office));
                    // The stored office code is copied into the code field, so the user can press
                    // activate without typing one.
                    edRWACode.setText(selectedOffice.getRwaOfficeCode());
                    llOfficeAddress.setVisibility(View.VISIBLE);
                }
            } catch (SQLException e) {
                // If the lookup fails, the stack trace is printed and the screen stays with no
                // office selected and the address row hidden.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes the current selection under the "rwa_office" extra, so the picker receives what is
     * already chosen; the reply arrives in onActivityResult with RC_REQUESTS_OFFICE.
     */
    public void onSelectOfficeClick(View view) {
        Intent intent = new Intent(ValidateRWAMemebershipActivity.this, SelectRWAOfficeActivity.class);
        intent.putExtra("rwa_office", selectedOffice);
        startActivityForResult(intent, RC_REQUESTS_OFFICE);
    }

    /**
     * A non-empty string from validateInput is shown in a non-cancelable dialog and nothing is
     * sent; only an empty string leads on to validateMembership.
     */
    public void onActivateClick(View view) {
        String error = validateInput();
        if (!TextUtils.isEmpty(error)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(error)
                    .setPositiveButton(getString(R.string.ok), null);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return;
        }
        validateMembership();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A null result intent leaves the current selection and views untouched; resultCode is not
        // checked, so any returned intent is processed.
        if (data == null) {
            return;
        }

        if (requestCode == RC_REQUESTS_OFFICE) {
            if (data != null && data.hasExtra("rwa_office")) {
                Bundle bundle = data.getExtras();
                // Replaces the selection with the office deserialized from the picker's reply;
                // this is the object later used for getServerId.
                selectedOffice = (RWAOffice) bundle.getSerializable("rwa_office");
                tvOfficeAddress.setText(UMApp.getApp().getDefualtValue(selectedOffice.getAddress(), getString(R.string.not_available)));
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setMessage(getString(R.string.alert_rwa_office_not_available))
                        .setPositiveButton(getString(R.string.ok), null);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
            // The label and the address row visibility both follow whether an office is now
            // selected, whichever branch ran above.
            tvRWAOfficeLabel.setText(
                    getString(selectedOffice != null ? R.string.rwa_office : R.string.select_rwa_office));
            llOfficeAddress.setVisibility(selectedOffice != null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns the first problem found, checking the office before the code, or "" when both are
     * present; with no office and an empty code, only the select-office message is returned.
     */
    public String validateInput() {
        if (selectedOffice == null) {
            return getString(R.string.alert_select_rwa_office);
        } else if (TextUtils.isEmpty(edRWACode.getText().toString())) {
            return getString(R.string.alert_fill_rwa_office_code);
        }
        return "";
    }

    void validateMembership() {

        // A modal progress dialog that neither outside touches nor back can dismiss; only the task
        // listener closes it.
        pd = new ProgressDialog(this);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.setMessage(getString(R.string.progress_validate_details));
        pd.setCancelable(false);
        pd.show();

        task = new ValidateRWAMembershipTask(this, "", false);
        task.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean success, boolean isCancelled) {

                // The result is read before any early return, so a null result is possible and the
                // failure branches check for it.
                LoginResult result = task.getResult();

                // A finishing activity gets no dialogs at all, not even the dismissal of the
                // progress dialog, because the activity is going away.
                if (isFinishing()) {
                    return;
                }

                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                // A cancelled task only removes the progress dialog and shows nothing further.
                if (isCancelled) {
                    return;
                }

                if (!success) {

                    // An error with code 104 carries a URL in its message, which is opened in a
                    // browser instead of being shown.
                    if (result != null && result.getError() != null && result.getError().getCode() == 104) {
                        String url = result.getError().getMessage();
                        if (!url.startsWith("http://") && !url.startsWith("https://"))
                            url = "http://" + url;
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(browserIntent);
                    } else if (result != null && result.getError() != null && result.getError().getCode() == 302) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ValidateRWAMemebershipActivity.this);
                        builder.setCancelable(false);
                        builder.setMessage(task.getResult().getError().getMessage())
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        UMApp.getApp().getPrefs().setLogged(false);
                                        Intent intent = new Intent(ValidateRWAMemebershipActivity.this, StartActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                        builder.create().show();

                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ValidateRWAMemebershipActivity.this);
                        builder.setCancelable(false);
                        // Uses the server's error message when one exists and the generic
                        // unknown-error text otherwise.
                        builder.setMessage(result != null && result.getError() != null && result.getError().getMessage() != null ? result.getError().getMessage() : getString(R.string.error_unknown))
                                .setPositiveButton(getString(R.string.ok), null);
                        builder.create().show();
                    }
                } else {
                    // On success, the office id and the verification flag from the returned user
                    // are saved to Prefs before the message appears; the OK button then closes
                    // this screen.
                    Prefs prefs = UMApp.getApp().getPrefs();
                    prefs.setUserRWAOfficeId(result.getUser().getRwaOfficeId());
                    prefs.setUserRWAVerified(result.getUser().isRwaVarified());

                    AlertDialog.Builder builder = new AlertDialog.Builder(ValidateRWAMemebershipActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage(result.getMessage()).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ValidateRWAMemebershipActivity.this.finish();
                        }
                    });
                    builder.create().show();
                }
            }
        });
        // selectedOffice cannot be null here, because validateMembership is called only after
        // validateInput has passed; the server id of the office is sent, not its local id.
        task.setOfficeId(selectedOffice.getServerId());
        task.setCode(edRWACode.getText().toString());
        // Below API 11 the task uses the default execute; from API 11 on it runs explicitly on the
        // shared thread-pool executor, so it runs in parallel with other tasks.
        if (Build.VERSION.SDK_INT < 11)
            task.execute();
        else
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
