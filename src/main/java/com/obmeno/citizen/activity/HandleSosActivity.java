/*
 * Collects an SOS contact number, an incident type and a message, then hands them on to
 * HelpActivity. setValues fills the message box with a default built from the user's name and
 * replaces it with the incoming message extra when that is non-empty. onSaveClick validates
 * through checkFields, stores the number and the incident's name and code in the app preferences,
 * starts HelpActivity with the trimmed message and finishes.
 */
package com.obmeno.citizen.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.IncidentAdapter;
import com.obmeno.citizen.model.Incident;

import java.util.ArrayList;

public class HandleSosActivity extends AppCompatActivity {

    private TextView tvActionBarTitle;

    /**
     * Also reused in onSaveClick to hold the validation result, so after a failed save it contains
     * the alert text.
     */
    private String message = "";
    private EditText etContact1;
    private Spinner spinnerIncident;
    private Incident selectedIncident;
    private ArrayList<Incident> incidents = new ArrayList<>();
    private EditText edMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_sos);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("message")) {
                message = extras.getString("message");
            }
        }

        initControls();
        onChangeLanguage();
    }

    void onChangeLanguage() {
        Typeface typeface = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(typeface);
        tvActionBarTitle.setText(getString(R.string.add_contacts));
    }

    private void initControls() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        etContact1 = (EditText) findViewById(R.id.etContact1);
        spinnerIncident = (Spinner) findViewById(R.id.spinnerIncident);
        edMsg = (EditText) findViewById(R.id.edMsg);

        // The first entry is a placeholder with an empty code. checkFields rejects position 0, so
        // the placeholder is never stored.
        incidents.add(new Incident("Select Incident", ""));
        incidents.add(new Incident("Domestic Fire Accident", "DMFACC"));
        incidents.add(new Incident("Medical Emergency", "MEDEMG"));
        incidents.add(new Incident("Crime Incident", "CRMINC"));
        incidents.add(new Incident("Women Safety Grievance", "WNSGRV"));
        incidents.add(new Incident("Accidental Emergency", "ACCEMG"));
        incidents.add(new Incident("Theft", "THEFT"));
        incidents.add(new Incident("Unidentified Object", "UNDOBJ"));
        // The spinner shows the list in order, so the position checked in checkFields matches
        // these indexes.
        IncidentAdapter incidentAdapter = new IncidentAdapter(HandleSosActivity.this, incidents);
        spinnerIncident.setAdapter(incidentAdapter);

        setValues();

    }

    private void setValues() {
        // The add_comment string is formatted with the stored first and last names as its
        // arguments. The saved SOS number prefills the contact field only when it is not empty.
        edMsg.setText(String.format(getString(R.string.add_comment), UMApp.getApp().getPrefs().getUserFirstname(), UMApp.getApp().getPrefs().getUserLastname()));

        if (!UMApp.getApp().getPrefs().getSOSMobileNumber1().isEmpty())
            etContact1.setText(UMApp.getApp().getPrefs().getSOSMobileNumber1());

        // An incoming non-empty message overrides the default comment built above.
        if (!message.isEmpty())
            edMsg.setText(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);

        }
        onBackPressed();
        return true;
    }

    public void onSaveClick(View view) {
        message = checkFields();
        if (!message.isEmpty()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(HandleSosActivity.this);
            alertDialog.setCancelable(false);
            alertDialog.setMessage(message)
                    .setPositiveButton(getString(R.string.ok), null);
            AlertDialog alert = alertDialog.create();
            alert.show();
        } else {
            // Reached only when checkFields returned an empty string, meaning the contact is
            // non-blank and a real incident is selected.
            UMApp.getApp().getPrefs().setSOSMobileNumber1(etContact1.getText().toString().trim());

            selectedIncident = (Incident) spinnerIncident.getSelectedItem();
            UMApp.getApp().getPrefs().setIncidentName(selectedIncident.getIncidentname());
            UMApp.getApp().getPrefs().setIncidentCode(selectedIncident.getIncidentCode());

            Intent i = new Intent(this, HelpActivity.class);
            i.putExtra("message", edMsg.getText().toString().trim());
            startActivity(i);
            finish();
        }
    }

    private String checkFields() {
        // Checks run in order and only the first failure is reported, so a blank contact is
        // reported before an unselected incident.
        if (etContact1.getText().toString().trim().isEmpty()) {
            return getString(R.string.validation_number);
        } else if (spinnerIncident.getSelectedItemPosition() == 0) {
            return getResources().getString(R.string.incident_alert);
        }  else {
            return "";
        }
    }
}
