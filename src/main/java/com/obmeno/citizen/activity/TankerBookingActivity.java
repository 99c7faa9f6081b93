package com.obmeno.citizen.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.databinding.ActivityTankerBookingBinding;
import com.obmeno.citizen.model.Booking;
import com.obmeno.citizen.network.result.SimpleResult;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.TankerBookingTask;
import com.obmeno.citizen.utils.AlertUtils;
import com.obmeno.citizen.utils.CheckupUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Books water tankers: name, address, mobile, number of tankers, delivery date, purpose and price
 * go to the server as a Booking of type "tanker" through TankerBookingTask.
 */
public class TankerBookingActivity extends AppCompatActivity {

    private static final String[] PURPOSES = {"Select Purpose", "Domestic", "Commercial", "Function", "Construction"};
    private static final String[] PRICES = {"Select Price", "5000 Litres - Rs. 500", "10000 Litres - Rs. 900"};

    private ActivityTankerBookingBinding binding;
    private TankerBookingTask task;
    /**
     * Delivery date as dd/MM/yyyy, empty until one is picked.
     */
    private String deliveryDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTankerBookingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initControls();
    }

    private void initControls() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView tvActionBarTitle = findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setTypeface(UMApp.getApp().getTypeface(3));
        tvActionBarTitle.setText("Book Tanker");

        binding.spinnerPurpose.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, PURPOSES));
        binding.spinnerPrice.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, PRICES));
        binding.edMobileNumber.setText(UMApp.getApp().getPrefs().getUserMobileNumber());

        binding.edDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClick();
            }
        });
    }

    private void pickDate() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                deliveryDate = String.format(Locale.US, "%02d/%02d/%04d", dayOfMonth, month + 1, year);
                binding.edDate.setText(deliveryDate);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // A tanker can't be delivered in the past.
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        dialog.show();
    }

    /**
     * Returns the first failing check's message, or "" when the form is complete.
     */
    private String checkFields() {
        if (TextUtils.isEmpty(binding.edName.getText().toString().trim())) {
            return "Please enter Name.";
        } else if (TextUtils.isEmpty(binding.edAddress.getText().toString().trim())) {
            return "Please enter address.";
        } else if (binding.edMobileNumber.getText().toString().trim().length() < 10) {
            return "Please enter valid mobile number.";
        } else if (!binding.edTankerCount.getText().toString().trim().matches("0*[1-9][0-9]*")) {
            return "Please enter number of tankers.";
        } else if (deliveryDate.isEmpty()) {
            return "Please select date.";
        } else if (binding.spinnerPurpose.getSelectedItemPosition() == 0) {
            return "Please select purpose.";
        } else if (binding.spinnerPrice.getSelectedItemPosition() == 0) {
            return "Please select price.";
        }
        return "";
    }

    private void onSubmitClick() {
        CheckupUtils.hideKeyboard(this);
        String error = checkFields();
        if (!error.isEmpty()) {
            AlertUtils.showAlert(error, this);
            return;
        }
        if (CheckupUtils.noInternet(this))
            return;

        Booking booking = new Booking();
        booking.type = "tanker";
        booking.name = binding.edName.getText().toString().trim();
        booking.address = binding.edAddress.getText().toString().trim();
        booking.mobile = binding.edMobileNumber.getText().toString().trim();
        booking.tankerCount = binding.edTankerCount.getText().toString().trim();
        booking.date = deliveryDate;
        booking.purpose = (String) binding.spinnerPurpose.getSelectedItem();
        booking.price = (String) binding.spinnerPrice.getSelectedItem();

        task = new TankerBookingTask(this, new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean success, boolean cancelled) {
                if (!isFinishing() && !cancelled)
                    TankerBookingActivity.onBooked(TankerBookingActivity.this, success, task.getResult());
            }
        }, "Please wait...submitting data", true);
        task.setmBooking(booking);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Shows the server's answer to a booking (the hall booking screen books the same way): the
     * confirmation closes the screen, 104 opens the given page, 302 signs the user out.
     */
    static void onBooked(final Activity activity, boolean success, SimpleResult result) {
        if (success) {
            AlertUtils.showAlert(result.getMessage(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            }, activity);
        } else if (result != null && result.getError() != null) {
            if (result.getError().getCode() == 104) {
                String url = result.getError().getMessage();
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else if (result.getError().getCode() == 302) {
                AlertUtils.showAlert(result.getError().getMessage(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UMApp.getApp().getPrefs().setLogged(false);
                        Intent intent = new Intent(activity, StartActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }, activity);
            } else {
                AlertUtils.showAlert(result.getError().getMessage(), activity);
            }
        } else {
            AlertUtils.showAlert(activity.getString(R.string.error_unknown), activity);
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
