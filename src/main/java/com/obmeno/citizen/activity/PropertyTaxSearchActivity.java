/*
 * Collects a tenement number, validates it and opens PropertyTaxDueListActivity with it. The
 * submit button runs checkFields, which returns an error message, or an empty string when the
 * input is valid. A non-empty message is shown in a dialog and nothing is launched. The toolbar
 * title comes from the optional "title" extra.
 */
package com.obmeno.citizen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PropertyTaxSearchActivity extends AppCompatActivity implements View.OnClickListener {

    private String title;
    private TextView tvActionBarTitle;
    private TypefaceEditText edTenementNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_tax_search);
        Bundle data = getIntent().getExtras();
        if(data!=null&&data.containsKey("title")){
            title=data.getString("title");
        }
        initControls();
    }

    void initControls(){
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle=(TextView)findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setText(title);

        edTenementNo=(TypefaceEditText)findViewById(R.id.edTenementNo);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id =v.getId();
        switch(id){
            case R.id.btnSubmit:{
                onSearchTaxDetails();
                break;
            }
        }

    }

    private void onSearchTaxDetails(){
        // A non-empty return means validation failed, and the string is the message to show.
        String tenmentNumber = checkFields();
        if(!TextUtils.isEmpty(tenmentNumber)){
            AlertDialog.Builder builder = new AlertDialog.Builder(com.obmeno.citizen.activity.PropertyTaxSearchActivity.this);
            builder.setCancelable(false);
            builder.setMessage(tenmentNumber).setPositiveButton(getString(R.string.ok), null);

            AlertDialog a = builder.create();
            a.show();

        }else{
            Intent intent=new Intent(this, com.obmeno.citizen.activity.PropertyTaxDueListActivity.class);
            // The key must match the "tenement_no" key that PropertyTaxDueListActivity reads in
            // onCreate.
            intent.putExtra("tenement_no",edTenementNo.getText().toString().trim());
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rules, applied in order to the trimmed input: non-empty, exactly 15 characters, first 14 all
     * digits, last an uppercase letter. For example "12345678901234A" passes, "12345678901234a"
     * fails only the last check, and "1234567890123A" fails the length check.
     */
    private String checkFields() {
        String tenement_no = edTenementNo.getText().toString().trim();

        if (TextUtils.isEmpty(tenement_no))
            return getResources().getString(R.string.alert_fill_tenement_number);

        if(tenement_no.length() != 15){

            return getResources().getString(R.string.alert_invalid_tenement_registration_no);
        }

        // substring(0, 14) covers indices 0 to 13; the length check above keeps it in range.
        if(!TextUtils.isDigitsOnly(tenement_no.substring(0 , 14))){

            return getResources().getString(R.string.alert_invalid_tenement_registration_no);
        }

        if(tenement_no.length() != 15){

            return getResources().getString(R.string.alert_invalid_tenement_registration_no);
        }

        // substring(14,15) is the single final character.
        if(!isLastChar(tenement_no.substring(14,15))){
            return getResources().getString(R.string.alert_invalid_tenement_registration_no);
        }
        return "";
    }
    /**
     * find() on the one-character string succeeds only for A to Z, so lowercase letters, digits
     * and symbols are rejected.
     */
    private boolean isLastChar(String lastChar){
        Pattern ps = Pattern.compile("(([A-Z]))");
        Matcher ms = ps.matcher(lastChar);
        boolean bs = ms.find();
        System.out.println(bs);
        return bs;
    }

}
