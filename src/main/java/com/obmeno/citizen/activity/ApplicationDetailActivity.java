/*
 * Shows the details of one application that an earlier screen has already fetched. onCreate copies
 * the strings from the launching intent's extras into fields, and initControls then sets up the
 * toolbar, picks a title and binds each field to its text view. The title is chosen in two passes.
 * initControls matches the short menu keys, and onChangeLanguage runs after it to set the font and
 * match the longer keys. Nothing here calls the network; every value shown comes from the intent.
 */
package com.obmeno.citizen.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

@SuppressWarnings("deprecation")
public class ApplicationDetailActivity extends AppCompatActivity {
    /**
     * Nothing here sets this to false, so initControls always takes the keyboard branch.
     */
    private boolean isOpenKeyboard = true;

    private TextView tvActionBarTitle;
    private String title;

    private Button btnRegistration;
    private TypefaceEditText edCertificateID;

    private String name;
    private String app_no;
    private String status;
    private String location;
    private String movedon;
    private String service_name;

    private TypefaceTextView tvApplicationNo;
    private TypefaceTextView tvName;
    private TypefaceTextView tvStatus;
    private TypefaceTextView tvLocation;
    private TypefaceTextView tvMovedon;
    private TypefaceTextView tvServiceName;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_detail);
        // Without extras every field stays null. The title checks call menuname.equalsIgnoreCase,
        // so this screen needs a non-null "menuname" extra. Any other missing extra only reaches
        // setText as null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            app_no = extras.getString("ApplicationNo");
            name = extras.getString("name");
            status = extras.getString("status");
            location = extras.getString("location");
            movedon = extras.getString("movedon");
            service_name = extras.getString("service_name");
            menuname = extras.getString("menuname");
        }
        initControls();
    }

    private String menuname;
    void initControls() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        // These branches match the short keys. onChangeLanguage runs afterwards and matches the
        // long keys, so a value such as "birth_details" passes through here unchanged and gets
        // "Birth Details" there. A key that matches neither set leaves the title text from the
        // layout.
        if (menuname.equalsIgnoreCase("birth")) {
            tvActionBarTitle.setText("Birth Details");
        } else if(menuname.equalsIgnoreCase("domicile")) {
            tvActionBarTitle.setText("Domicile Details");
        } else if(menuname.equalsIgnoreCase("cast")) {
            tvActionBarTitle.setText("Cast Details");
        } else if(menuname.equalsIgnoreCase("death")) {
            tvActionBarTitle.setText("Death Details");
        } else if(menuname.equalsIgnoreCase("income")) {
            tvActionBarTitle.setText("Income Details");
        }

        tvApplicationNo = (TypefaceTextView) findViewById(R.id.tvApplicationNo);
        tvName = (TypefaceTextView) findViewById(R.id.tvName);
        tvStatus = (TypefaceTextView) findViewById(R.id.tvStatus);
        tvLocation = (TypefaceTextView) findViewById(R.id.tvLocation);
        tvMovedon = (TypefaceTextView) findViewById(R.id.tvMovedon);
        tvServiceName = (TypefaceTextView) findViewById(R.id.tvServiceName);

        // This has to come after tvActionBarTitle is looked up, because it sets the typeface on
        // that view and may overwrite the title chosen just above.
        onChangeLanguage();
        if (isOpenKeyboard) {
            // The soft input mode asks for the keyboard when the window gains focus, and
            // showSoftInput asks for it on the application-number view. SHOW_IMPLICIT lets the
            // system decline the request.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(tvApplicationNo, InputMethodManager.SHOW_IMPLICIT);
        }
        // The values are bound only after all six views have been found. Each view shows the extra
        // of the same name passed in by ApplicationStatusActivity.
        tvApplicationNo.setText(app_no);
        tvName.setText(name);
        tvStatus.setText(status);
        tvLocation.setText(location);
        tvMovedon.setText(movedon);
        tvServiceName.setText(service_name);
    }

    void  onChangeLanguage(){
        // The font is the one UMApp returns for 3, and it is applied before the text is chosen.
        Typeface tfOxygen = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(tfOxygen);
        if (menuname.equalsIgnoreCase("birth_details")){
            tvActionBarTitle.setText("Birth Details");
        }
        else if(menuname.equalsIgnoreCase("domicile_certificate")){
            tvActionBarTitle.setText("Domicile Details");
        }
        else if(menuname.equalsIgnoreCase("caste_certificate")){
            tvActionBarTitle.setText("Cast Details");
        }
        else if(menuname.equalsIgnoreCase("death_certificate")){
            tvActionBarTitle.setText("Death Details");
        }
        else if(menuname.equalsIgnoreCase("income_certificate")){
            tvActionBarTitle.setText("Income Details");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
