/*
 * Collects an order for either diyas or another item, shows the charge for diya orders as the
 * quantity changes, and submits the order in the background. The radio group listener and the
 * quantity text watcher apply the same quantity rules, so the charge labels stay current whichever
 * of the two the user changes last. Clicking submit runs checkFields, which returns an empty
 * string when the form is valid, before submitData fills a DeepUtsavTask from the inputs and runs
 * it. The completion listener reads the task through the shared task field and either closes the
 * screen or shows an error.
 */
package com.obmeno.citizen.activity;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.network.result.DeepUtsavResult;
import com.obmeno.citizen.task.DeepUtsavTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.AlertUtils;

public class DeepUtsavActivity extends AppCompatActivity implements View.OnClickListener {
    private String title;
    private EditText edNameDeep,edNumberDeep,edAddressDeep,edMatraDeep;
    private RadioGroup radioGroup;
    private Button btnSubmit;
    private TextView txtMatraAlert,txtDeliveryCharge,txtTotalCharge;
    /**
     * Kept in a field rather than a local so the completion listener, built before the assignment
     * finishes, can call task.getResult() once the request ends.
     */
    private DeepUtsavTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_utsav);
        // The title comes only from the "title_arg" extra; without it the toolbar title is set to
        // null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("title_arg")) {
                title = extras.getString("title_arg");
            }
        }
        initControls();
    }

    private void initControls() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView tvActionBarTitle = findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setText(title);

        edNameDeep=findViewById(R.id.edNameDeep);
        edNumberDeep=findViewById(R.id.edNumberDeep);
        edAddressDeep=findViewById(R.id.edAddressDeep);
        radioGroup=findViewById(R.id.radioGroup);
        edMatraDeep=findViewById(R.id.edMatraDeep);
        btnSubmit=findViewById(R.id.btnSubmit);
        txtMatraAlert=findViewById(R.id.txtMatraAlert);
        txtDeliveryCharge=findViewById(R.id.txtDeliveryCharge);
        txtTotalCharge=findViewById(R.id.txtTotalCharge);

        // The checked id is compared with R.id.rbMale and R.id.rbFemale here, while the text
        // watcher compares the button label with R.string.deep_diye.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
               if(i==R.id.rbMale){
                   txtDeliveryCharge.setVisibility(View.GONE);
                   txtTotalCharge.setVisibility(View.GONE);

                   // An empty quantity hides the alert. This check comes first so that
                   // Integer.parseInt is never reached with "".
                   if(edMatraDeep.getText().toString().equalsIgnoreCase("")){
                       txtMatraAlert.setVisibility(View.GONE);
                   }else if(Integer.parseInt(edMatraDeep.getText().toString())<20){
                       txtMatraAlert.setVisibility(View.VISIBLE);
                   }
                   else if(Integer.parseInt(edMatraDeep.getText().toString())<100){
                       txtMatraAlert.setVisibility(View.VISIBLE);
                       txtMatraAlert.setText(getResources().getString(R.string.delivery_alert));
                       // From 20 to 99 a delivery charge of 50 is added to 4 per unit. For
                       // example, 30 gives 30*4+50 = 170.
                       int total=(Integer.parseInt(edMatraDeep.getText().toString())*4)+50;
                       txtTotalCharge.setText("कुल शुल्क : "+total);
                       txtDeliveryCharge.setVisibility(View.VISIBLE);
                       txtTotalCharge.setVisibility(View.VISIBLE);
                   } else {
                       // At 100 or more no delivery charge applies. For example, 120 gives 120*4 =
                       // 480, and the alert and delivery label are hidden.
                       int total=Integer.parseInt(edMatraDeep.getText().toString())*4;
                       txtTotalCharge.setText("कुल शुल्क : "+total);
                       txtMatraAlert.setVisibility(View.GONE);
                       txtTotalCharge.setVisibility(View.VISIBLE);
                   }
               } else if (i==R.id.rbFemale) {
                   txtDeliveryCharge.setVisibility(View.GONE);
                   txtTotalCharge.setVisibility(View.GONE);
                   txtMatraAlert.setVisibility(View.GONE);
               }

            }
        });
        edMatraDeep.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
               int check=radioGroup.getCheckedRadioButtonId();
               // The text is reset to the minimum-quantity message on every edit, so the under-20
               // case shows it; the 20–99 branch then replaces it with the delivery message.
               txtMatraAlert.setText(getResources().getString(R.string.matra_alert));
               RadioButton rb =  findViewById(check);
               String string = String.valueOf(rb.getText());
               // The option is identified by matching the checked button's label, ignoring case,
               // against R.string.deep_diye.
               if(string.equalsIgnoreCase(""+getResources().getString(R.string.deep_diye))){
                   txtDeliveryCharge.setVisibility(View.GONE);
                   txtTotalCharge.setVisibility(View.GONE);

                   if(edMatraDeep.getText().toString().equalsIgnoreCase("")){
                       txtMatraAlert.setVisibility(View.GONE);
                   }else if(Integer.parseInt(edMatraDeep.getText().toString())<20){
                       txtMatraAlert.setVisibility(View.VISIBLE);
                   }
                   else if(Integer.parseInt(edMatraDeep.getText().toString())<100){
                       txtMatraAlert.setVisibility(View.VISIBLE);
                       txtMatraAlert.setText(getResources().getString(R.string.delivery_alert));
                       int total=(Integer.parseInt(edMatraDeep.getText().toString())*4)+50;
                       txtTotalCharge.setText("कुल शुल्क : "+total);
                       txtDeliveryCharge.setVisibility(View.VISIBLE);
                       txtTotalCharge.setVisibility(View.VISIBLE);
                   } else {
                       int total=Integer.parseInt(edMatraDeep.getText().toString())*4;
                       txtTotalCharge.setText("कुल शुल्क : "+total);
                       txtMatraAlert.setVisibility(View.GONE);
                       txtTotalCharge.setVisibility(View.VISIBLE);
                   }
               }else {
                   txtMatraAlert.setVisibility(View.GONE);
                   txtDeliveryCharge.setVisibility(View.GONE);
                   txtTotalCharge.setVisibility(View.GONE);
               }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btnSubmit.setOnClickListener(this);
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

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnSubmit:
                // checkFields returns "" when all fields pass, so any non-empty string is an error
                // message to show.
                String photoError = checkFields();
                if (!TextUtils.isEmpty(photoError)) {
                    AlertUtils.showAlert(photoError, this);
                } else {
                    submitData();
                }
                break;

        }
    }

    private void submitData() {
        // The final true argument and the progress message are passed to DeepUtsavTask unchanged.
        task = new DeepUtsavTask(this, "Please wait...submitting data", new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean success, boolean cancelled) {

                // Results arriving after the activity has started closing are ignored, so no
                // dialog is shown on a finishing window.
                if (isFinishing()) {
                    return;
                }
                // A cancelled request ends silently and leaves the form in place.
                if (cancelled) {
                    return;
                }
                DeepUtsavResult result = task.getResult();
                if (success) {
                    if (result != null) {
                        AlertUtils.showAlert(result.getMessage(),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        // The screen closes only after the user acknowledges the
                                        // success message.
                                        finish();
                                    }
                                }, DeepUtsavActivity.this
                        );
                    }
                } else {
                    // On failure a message appears only when the result carries an error object;
                    // otherwise nothing is shown.
                    if (result != null && result.getError() != null) {
                        AlertUtils.showAlert(result.getError().getMessage(), DeepUtsavActivity.this);
                    }
                }

            }
        }, true);
        RadioButton radioButton = findViewById(radioGroup.getCheckedRadioButtonId());
        task.setName(edNameDeep.getText().toString().trim());
        task.setAddress(edAddressDeep.getText().toString().trim());
        // The item sent is the visible label of the checked radio button, not its id.
        task.setItem(String.valueOf(radioButton.getText()));
        task.setMobile(edNumberDeep.getText().toString().trim());
        task.setQuantity(edMatraDeep.getText().toString().trim());
        // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
        // queuing on the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    private String checkFields() {
        String error = "";
        int check=radioGroup.getCheckedRadioButtonId();
        // Fields are checked in order: name, then mobile, then address, then quantity. Only the
        // first failure is kept.
        if (TextUtils.isEmpty(edNameDeep.getText().toString().trim())) {
            error = "Please enter Name.";
        }else if(!TextUtils.isEmpty(edNumberDeep.getText().toString().trim())&&edNumberDeep.getText().toString().trim().length()>=10) {
            if (TextUtils.isEmpty(edAddressDeep.getText().toString().trim())) {
                error = "Please enter address.";
            } else if (TextUtils.isEmpty(edMatraDeep.getText().toString().trim())) {
                error = "Please enter quantity.";
            }

        }else {
          error="Please enter valid mobile number.";
        }

        RadioButton rb =  findViewById(check);
        String string = String.valueOf(rb.getText());

        // Diyas need a minimum quantity; an empty quantity is reported above instead
        if(string.equalsIgnoreCase(""+getResources().getString(R.string.deep_diye))&&!TextUtils.isEmpty(edMatraDeep.getText().toString().trim())&&(Integer.parseInt(edMatraDeep.getText().toString().trim())<20)){

            // This replaces any earlier error. For example, an empty name with a diya quantity of
            // 5 returns the minimum-quantity message, not the name message.
            error=""+getResources().getString(R.string.matra_alert);

        }
        return error;
    }
}
