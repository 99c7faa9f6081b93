/*
 * Asks for a registration number under a title passed in as title_arg. On submit it opens
 * DisplayPropertyRegistrationRequest with that title and the trimmed number, then finishes itself
 * so back navigation skips this screen. An empty or whitespace-only entry shows an alert instead.
 */
package com.obmeno.citizen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;

public class GetRegistrationNumberActivity extends AppCompatActivity {

    private TextView tvActionBarTitle;
    private String title;
    private EditText edRegNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_registration_number);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without title_arg, title stays null, so the toolbar title shows nothing and
            // ARG_TITLE carries null.
            if (extras.containsKey("title_arg")) {
                title = extras.getString("title_arg");
            }
        }
        initControl();
    }

    private void initControl() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title view is looked up inside the toolbar, and it is filled only after onCreate has
        // read the extras.
        tvActionBarTitle = (TextView) toolbar.findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setText(title);
        edRegNumber = (EditText) findViewById(R.id.edRegNumber);
    }

    public void onResetClick(View view) {
        edRegNumber.setText("");
    }

    public void onSubmitClick(View view) {
        String str = checkFields();
        // checkFields returns an empty string for valid input and the alert text otherwise.
        if (!str.isEmpty()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setCancelable(false);
            alertDialog.setMessage(str)
                    .setPositiveButton(getString(R.string.ok), null);
            AlertDialog alert = alertDialog.create();
            alert.show();
        } else {
            Intent i = new Intent(this, DisplayPropertyRegistrationRequest.class);
            i.putExtra("ARG_TITLE", title);
            i.putExtra("ARG_REGISTRATION_NUMBER", edRegNumber.getText().toString().trim());
            startActivity(i);
            finish();
        }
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

    private String checkFields() {
        // Trimming first means an entry of only spaces counts as empty.
        if (TextUtils.isEmpty(edRegNumber.getText().toString().trim())) {
            return getString(R.string.registration_alert_message);
        } else return "";
    }
}
