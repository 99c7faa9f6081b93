package com.obmeno.citizen.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.databinding.ActivityHelpBinding;
import com.obmeno.citizen.utils.AlertUtils;
import com.obmeno.citizen.utils.Prefs;

/**
 * Sends the SOS: the message from HandleSosActivity ("message"), headed by the incident chosen
 * there, goes as an SMS to the contact kept in Prefs.
 */
public class HelpActivity extends AppCompatActivity {

    private String message = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelpBinding binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("message")) {
            message = extras.getString("message");
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView tvActionBarTitle = findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setTypeface(UMApp.getApp().getTypeface(3));
        tvActionBarTitle.setText("SOS");

        if (savedInstanceState == null) {
            sendSos();
        }
    }

    private void sendSos() {
        Prefs prefs = UMApp.getApp().getPrefs();
        String contact = prefs.getSOSMobileNumber1();
        if (contact.isEmpty()) {
            AlertUtils.showAlert(getString(R.string.validation_number), this);
            return;
        }
        String body = "SOS - " + prefs.getIncidentName() + " (" + prefs.getIncidentCode() + ")\n" + message;

        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + contact));
        intent.putExtra("sms_body", body);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AlertUtils.showAlert("No messaging application found.", this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
