/*
 * A form that takes a name, a mobile number, an address and a paid service, then creates a service
 * request on the server and collects payment through Razorpay Checkout. The spinner lists service
 * types read from the local database, behind a prompt entry. On submit the fields are validated
 * and a background task creates the request. When the user dismisses the success alert, Checkout
 * opens for the order id the server returned. After Checkout reports success, a second task sends
 * the payment id with the saved requestID, and the activity closes once the user acknowledges the
 * reply.
 */
package com.obmeno.citizen.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.model.SasulkSevaTypes;
import com.obmeno.citizen.network.result.SasulkSevaResult;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.SasulkSevaTask;
import com.obmeno.citizen.task.SubmitPaymentIdTask;
import com.obmeno.citizen.utils.AlertUtils;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CreateSasulkSevaActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, PaymentResultListener {
    private String title;
    private EditText edName, edNumber, edAddress;
    private Spinner spinnerRequestFor;
    private Button btnSubmit;
    private SasulkSevaTask task;
    private SubmitPaymentIdTask submitPaymentIdTask;
    /**
     * Index 0 holds the prompt entry and the database rows follow it, so spinner positions map
     * straight to indices in this list.
     */
    private List<SasulkSevaTypes> subLicenseType = new ArrayList<>();
    private ArrayAdapter<SasulkSevaTypes> adapterSubLicenseType;
    /**
     * submitData reads this only after checkFields has rejected position 0, so it then refers to a
     * real service row.
     */
    private SasulkSevaTypes selectedService = null;
    /**
     * The server id of the created request. It is set when the success alert is dismissed and read
     * by onPaymentSuccess to link the payment to its request.
     */
    private String requestID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestID is restored from saved state so a payment result that reaches a recreated
        // activity can still be linked to its request.
        if (null != savedInstanceState) {
            requestID = savedInstanceState.getString("request_id");
        }
        setContentView(R.layout.activity_create_sasulk_seva);
        Checkout.preload(getApplicationContext());
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("title_arg")) {
                title = bundle.getString("title_arg");
            }
        }
        initControls();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("request_id", requestID);
    }

    private void initControls() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.tvActionBarTitle)).setText(title);

        edName = (EditText) findViewById(R.id.edName);
        edNumber = (EditText) findViewById(R.id.edNumber);
        edAddress = (EditText) findViewById(R.id.edAddress);
        spinnerRequestFor = (Spinner) findViewById(R.id.spinnerRequestFor);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);


        // The prompt entry has id "0" and the prompt text in both name fields; checkFields treats
        // position 0 as no choice made.
        SasulkSevaTypes dummy = new SasulkSevaTypes();
        dummy.setName(getString(R.string.select_sasulk_service));
        dummy.setNameHi(getString(R.string.select_sasulk_service));
        dummy.set_id("0");
        subLicenseType.add(0, dummy);
        // If the query fails, the stack trace is printed and the spinner holds only the prompt
        // entry, so validation can never pass.
        try {
            subLicenseType.addAll(UMApp.getApp().getDbHelper().getAll(SasulkSevaTypes.class));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // This adapter wraps subLicenseType itself, and ArrayAdapter renders each SasulkSevaTypes
        // through its toString.
        adapterSubLicenseType = new ArrayAdapter<SasulkSevaTypes>(this, R.layout.item_spinner_dropdown, R.id.tv_item, subLicenseType);
        adapterSubLicenseType.setDropDownViewResource(R.layout.item_spinner);
        spinnerRequestFor.setAdapter(adapterSubLicenseType);
        spinnerRequestFor.setOnItemSelectedListener(this);

        btnSubmit.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            String error = checkFields();
            if (!TextUtils.isEmpty(error)) {
                AlertUtils.showAlert(error, this);
            } else
                submitData();
        }
    }

    private void submitData() {

        // This runs when the task ends and ignores results that arrive after the activity is
        // finishing or the task was cancelled. On success the server message is shown, and payment
        // starts only when the user taps the alert, which is also when requestID is recorded. On
        // failure an alert appears only if the result carries an error object; otherwise nothing
        // is shown.
        task = new SasulkSevaTask(this, "Please wait...submitting data", new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isSuccess, boolean isCancelled) {
                if (isFinishing()) return;
                if (isCancelled) return;
                final SasulkSevaResult result = task.getResult();

                if (isSuccess) {
                    if (null == result) return;
                    AlertUtils.showAlert(result.getMessage(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            requestID = result.getRequest().getId();
                            startPayment(result.getRequest());
                        }
                    }, CreateSasulkSevaActivity.this);
                } else {
                    if (null != result && null != result.getError()) {
                        AlertUtils.showAlert(result.getError().getMessage(), CreateSasulkSevaActivity.this);
                    }
                }
            }
        }, true);
        // Each value is trimmed, the same way checkFields trimmed it before validating.
        task.setName(edName.getText().toString().trim());
        task.setAddress(edAddress.getText().toString().trim());
        task.setMobile(edNumber.getText().toString().trim());
        task.setRequestFor(selectedService.getName());
        // The charge is sent as text made by String.valueOf; startPayment later uses the numeric
        // charge from the server response, not this value.
        task.setCharge(String.valueOf(selectedService.getCharge()));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns the message for the first failing field, checked in the order name, mobile, address,
     * service; an empty string means everything passed. For the mobile number only the trimmed
     * length is checked: "98765" fails, and any ten or more characters pass.
     */
    private String checkFields() {
        if (TextUtils.isEmpty(edName.getText().toString().trim()))
            return "Please enter Name.";
        else if (TextUtils.isEmpty(edNumber.getText().toString().trim()) || edNumber.getText().toString().trim().length() < 10)
            return "Please enter valid mobile number.";
        else if (TextUtils.isEmpty(edAddress.getText().toString().trim()))
            return "Please enter address.";
        else if (spinnerRequestFor.getSelectedItemPosition() == 0) return "Please select service.";
        else return "";
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        if (adapterView.getId() == R.id.spinnerRequestFor) {
            // The position indexes subLicenseType directly because the adapter shows that same
            // list; position 0 yields the prompt entry.
            selectedService = subLicenseType.get(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }


    /**
     * Builds the Checkout options from the server's request and opens the payment screen. order_id
     * ties the payment to the order the server created. If building the options or opening
     * Checkout throws, the error is only logged and the user sees no message.
     */
    public void startPayment(SasulkSevaResult.RequestBean requestBean) {

        final Activity activity = this;

        final Checkout co = new Checkout();
        co.setKeyID(getString(R.string.rezorpay_key_id));
        co.setImage(R.mipmap.ic_launcher);
        try {
            JSONObject options = new JSONObject();
            options.put("name", "sashulk seva");
            options.put("description", requestBean.getRequestFor());
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("order_id", requestBean.getRazorpayOrderId());
            options.put("theme.color", "#3399cc");
            options.put("currency", "INR");
            // Checkout expects the smallest currency unit, so a charge of 150 becomes 15000.0.
            options.put("amount", requestBean.getCharge() * 100.0);//pass amount in currency subunits
            options.put("prefill.email", UMApp.getApp().getPrefs().getUserEmail());
            options.put("prefill.contact", UMApp.getApp().getPrefs().getUserMobileNumber());

            co.open(activity, options);
        } catch (Exception e) {
            Log.e("payment gateway", "Error in starting Razorpay Checkout", e);
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        submitPaymentIdTask = new SubmitPaymentIdTask(CreateSasulkSevaActivity.this, getString(R.string.progress_dialog_message), new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isSuccess, boolean isCancelled) {

                if (isFinishing()) return;
                if (isCancelled) return;
                final SasulkSevaResult result = submitPaymentIdTask.getResult();

                if (isSuccess) {
                    if (null == result) return;
                    AlertUtils.showAlert(result.getMessage(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The activity closes only after the user acknowledges the server's
                            // reply.
                            finish();
                        }
                    }, CreateSasulkSevaActivity.this);
                } else {
                    if (null != result && null != result.getError()) {
                        AlertUtils.showAlert(result.getError().getMessage(), CreateSasulkSevaActivity.this);
                    }
                }
            }
        }, true);
        submitPaymentIdTask.setRequestId(requestID);
        submitPaymentIdTask.setPaymentID(s);
        submitPaymentIdTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onPaymentError(int i, String s) {
        Log.e("payment", i + " " + s);
    }


}
