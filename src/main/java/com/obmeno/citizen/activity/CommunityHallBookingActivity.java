/*
 * Collects a hall booking form and validates it with checkFields, which returns the first missing
 * or wrong entry. The hall arrives from the picker in onActivityResult, and the date and times
 * arrive from picker dialogs into string fields. checkFields and the Booking read only these
 * fields, so they are the single source of those values. A complete form becomes a Booking that
 * runs on a background executor. Its outcome is handed to TankerBookingActivity.onBooked unless
 * the screen is closing or the task was cancelled.
 */
package com.obmeno.citizen.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.databinding.ActivityCommunityhallBookingBinding;
import com.obmeno.citizen.model.Booking;
import com.obmeno.citizen.network.result.InnerCommunityHall;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.TankerBookingTask;
import com.obmeno.citizen.utils.AlertUtils;
import com.obmeno.citizen.utils.CheckupUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Books a community hall: the hall is picked in SelectCommunityHallActivity, then name, address,
 * purpose, date and time span go to the server as a Booking of type "community_hall" through the
 * same booking request as tankers (TankerBookingTask).
 */
public class CommunityHallBookingActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult checks to recognise the hall picker's answer.
     */
    private static final int RC_SELECT_HALL = 120;

    private ActivityCommunityhallBookingBinding binding;
    private TankerBookingTask task;
    private InnerCommunityHall selectedHall;
    /**
     * Empty until picked; checkFields treats "" as not chosen.
     */
    private String bookingDate = "", fromTime = "", toTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommunityhallBookingBinding.inflate(getLayoutInflater());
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
        tvActionBarTitle.setText("Book Community Hall");

        binding.tvCommunityhallname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommunityHallBookingActivity.this, SelectCommunityHallActivity.class);
                // After a first pick, the current hall is passed back to the picker; the first
                // open sends none.
                if (selectedHall != null)
                    intent.putExtra(SelectCommunityHallActivity.EXTRA_DATA, selectedHall);
                startActivityForResult(intent, RC_SELECT_HALL);
            }
        });
        binding.edDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate();
            }
        });
        binding.tvfromtimeValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(true);
            }
        });
        binding.tvtotimeValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(false);
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClick();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (result not OK) or missing data leaves the earlier hall in place.
        if (requestCode == RC_SELECT_HALL && resultCode == RESULT_OK && data != null) {
            InnerCommunityHall hall = (InnerCommunityHall) data.getSerializableExtra(SelectCommunityHallActivity.EXTRA_DATA);
            // The picker returns a placeholder with an empty id when nothing was tapped.
            if (hall != null && hall.get_id() != null && !hall.get_id().isEmpty()) {
                selectedHall = hall;
                binding.tvCommunityhallname.setText(hall.getTitle());
            }
        }
    }

    private void pickDate() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, hence the +1: day 5 with month index 2 becomes
                // "05/03/" followed by the four-digit year.
                bookingDate = String.format(Locale.US, "%02d/%02d/%04d", dayOfMonth, month + 1, year);
                binding.edDate.setText(bookingDate);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is the current moment, so earlier days are greyed out while today stays
        // selectable.
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        dialog.show();
    }

    private void pickTime(final boolean isFrom) {
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Zero-padded 24-hour time, so 9:05 becomes "09:05"; the padding is what lets
                // checkFields compare times as strings.
                String time = String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
                if (isFrom) {
                    fromTime = time;
                    binding.tvfromtimeValue.setText(time);
                } else {
                    toTime = time;
                    binding.tvtotimeValue.setText(time);
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), 0, true).show();
    }

    /**
     * Returns the first failing check's message, or "" when the form is complete. Times are
     * "HH:mm", so comparing the strings orders them.
     */
    private String checkFields() {
        if (selectedHall == null) {
            return "Please select one community hall.";
        } else if (TextUtils.isEmpty(binding.edName.getText().toString().trim())) {
            return "Please enter Name.";
        } else if (TextUtils.isEmpty(binding.edAddress.getText().toString().trim())) {
            return "Please enter address.";
        } else if (TextUtils.isEmpty(binding.edPurpose.getText().toString().trim())) {
            return "Please enter purpose.";
        } else if (bookingDate.isEmpty()) {
            return "Please select date.";
        } else if (fromTime.isEmpty() || toTime.isEmpty()) {
            return "Please select time.";
        } else if (toTime.compareTo(fromTime) <= 0) {
            return "To time must be after from time.";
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
        // The form is checked before connectivity, so input errors show even when offline.
        if (CheckupUtils.noInternet(this))
            return;

        Booking booking = new Booking();
        booking.type = "community_hall";
        booking.name = binding.edName.getText().toString().trim();
        booking.address = binding.edAddress.getText().toString().trim();
        booking.purpose = binding.edPurpose.getText().toString().trim();
        // The mobile number comes from the signed-in user's preferences, not from the form.
        booking.mobile = UMApp.getApp().getPrefs().getUserMobileNumber();
        booking.date = bookingDate;
        booking.fromtime = fromTime;
        booking.totime = toTime;
        // checkFields has already ensured selectedHall is non-null.
        booking.community_hall_id = selectedHall.get_id();
        booking.community_hall_name = selectedHall.getTitle();
        booking.community_hall_address = selectedHall.getAddress();

        task = new TankerBookingTask(this, new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean success, boolean cancelled) {
                // The outcome is dropped when the screen is closing or the task was cancelled.
                if (!isFinishing() && !cancelled)
                    TankerBookingActivity.onBooked(CommunityHallBookingActivity.this, success, task.getResult());
            }
        }, "Please wait...submitting data", true);
        task.setmBooking(booking);
        // THREAD_POOL_EXECUTOR lets the request run alongside other AsyncTasks instead of queueing
        // behind them on the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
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
