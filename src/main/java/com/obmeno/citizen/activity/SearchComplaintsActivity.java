/*
 * Collects a request number and a mobile number, requires at least one of them, and opens a
 * results screen with both search terms. The toolbar title comes from the launching intent and is
 * passed on to the results screen. Which of two list screens opens depends on the web_api_key
 * string resource.
 */
package com.obmeno.citizen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.obmeno.citizen.view.TypefaceEditText;

public class SearchComplaintsActivity extends AppCompatActivity {

    private Button btnRegistration;
    private TextView tvActionBarTitle;
    private TypefaceEditText edComplaint;
    private TypefaceEditText edMobileNumber;
    /**
     * Both stay null when the launching intent has no extras; title becomes the toolbar text and
     * is forwarded on search.
     */
    private String title,objIssueStatus;
    private boolean isOpenKeyboard = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_complaints);
        btnRegistration =  findViewById(R.id.btnRegistration);
        edComplaint =findViewById(R.id.edComplaint);
        edMobileNumber =findViewById(R.id.edMobileNumber);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
            objIssueStatus =  extras.getString("obj_issue_status");
        }
        // Runs after the extras are read because onChangeLanguage writes title into the toolbar.
        initControls();
    }

    void initControls() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle =findViewById(R.id.tvActionBarTitle);

        onChangeLanguage();
        // Setting the window's soft input state to visible and asking for the keyboard on
        // edMobileNumber opens the screen ready for typing a number.
        if (isOpenKeyboard) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(edMobileNumber, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    void onChangeLanguage() {
        Typeface typeface = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(typeface);
        tvActionBarTitle.setText(title);
    }
    /**
     * A validation error shows a dialog that can only be closed with OK. Otherwise the same four
     * extras go to the chosen list screen, with isFrom set to "search".
     */
    public void onSearchComplaintsClick(View view) {
        String error = checkFields();
        if (!TextUtils.isEmpty(error)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SearchComplaintsActivity.this);
            builder.setCancelable(false);
            builder.setMessage(error).setPositiveButton(getString(R.string.ok), null);
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {

           // When the resource equals "YOUR_WEB_API_KEY", ignoring case, results come from
           // IssueListActivityForCCRS; any other value uses IssueListActivity.
           if (getString(R.string.web_api_key).equalsIgnoreCase("YOUR_WEB_API_KEY")) {
                Intent goToSearch = new Intent(this, IssueListActivityForCCRS.class);
                goToSearch.putExtra("title",title);
                goToSearch.putExtra("phone_no",edMobileNumber.getText().toString());
                goToSearch.putExtra("complain_no",edComplaint.getText().toString());
                goToSearch.putExtra("isFrom","search");
                startActivity(goToSearch);
            }
            else{
                Intent goToSearch = new Intent(this, IssueListActivity.class);
                goToSearch.putExtra("title",title);
                goToSearch.putExtra("phone_no",edMobileNumber.getText().toString());
                goToSearch.putExtra("complain_no",edComplaint.getText().toString());
                goToSearch.putExtra("isFrom","search");
                startActivity(goToSearch);
            }
        }
    }

    /**
     * Returns an empty string when either field has non-blank text. Trimming means whitespace
     * counts as empty: "  " in both fields produces the error, while "  98" in the mobile field
     * passes.
     */
    private String checkFields() {
        String error = "";
        if(TextUtils.isEmpty(edComplaint.getText().toString().trim())&&TextUtils.isEmpty(edMobileNumber.getText().toString().trim())){
            error = "Please enter Mobile Number or Request Number to search.";
        }
        return error;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
