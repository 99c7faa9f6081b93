/*
 * Shows the response string from ApplicationVerificationDetailActivity as a list of label and
 * value rows. onCreate reads the raw text and the menu key from the intent. initControls sets the
 * title, parses the text as a JSON object, collects its values in key order and inflates one
 * row_list view for each pair of values. onChangeLanguage runs last to set the title font and
 * match the long menu keys. Only the values are shown; the JSON keys themselves never appear.
 */
package com.obmeno.citizen.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.view.TypefaceTextView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class ApplicationVerificationDetailsActivity extends AppCompatActivity {

    private TextView tvActionBarTitle;
    private String menuname;
    private LinearLayout main_linear_layout;

    private ArrayList<String> dataList;

    /**
     * This holds the raw response from the "map" extra. It is parsed only once, in initControls.
     */
    String jsonData;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_verification_detail);
        // Both extras must be present. The title code calls equalsIgnoreCase on menuname, and a
        // null jsonData makes the parse fail into the empty catch.
        if (getIntent() != null) {
            Intent in = getIntent();
            jsonData = getIntent().getStringExtra("map");
            menuname = getIntent().getStringExtra("menuname");
        }
        LogTag.v("hashmap value : " + jsonData);
        initControls();
    }

    void initControls() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        main_linear_layout = (LinearLayout) findViewById(R.id.main_linear_layout);
        // These match the short keys. onChangeLanguage runs after the rows are built and matches
        // the long keys, so whichever set matches decides the title.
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

        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            Iterator<String> keys = jsonObject.keys();
            // The old views are cleared only after the text has parsed. If parsing throws, the
            // catch leaves the layout's views from inflation in place.
            main_linear_layout.removeAllViews();
            dataList = new ArrayList<>();
            while (keys.hasNext()) {
                String keyValue = (String) keys.next();
                // toString turns nested objects or arrays into their JSON text, so each row shows
                // a plain string.
                String value = jsonObject.get((String) keyValue).toString();
                dataList.add(value);
            }

            // values come in key/value pairs: even index is the label, odd index its value
            for (int i = 0; i < dataList.size(); i+=2) {
                View v = LayoutInflater.from(this).inflate(R.layout.row_list, null);
                TypefaceTextView txtKey = (TypefaceTextView) v.findViewById(R.id.txtKey);
                txtKey.setText(dataList.get(i));
                TypefaceTextView txtValue = (TypefaceTextView) v.findViewById(R.id.txtValue);
                // An odd count leaves the last label without a partner. For example, the values
                // "Name", "Ram" and "Status" give two rows: Name with Ram, and Status with an
                // empty value.
                txtValue.setText(i + 1 < dataList.size() ? dataList.get(i + 1) : "");
                main_linear_layout.addView(v);
            }

        } catch (Exception e) {
        }
        // This runs after the try block, so the title font and long-key title are set even when
        // parsing fails.
        onChangeLanguage();
    }

    public class ResponseDataClasss {

        public String key;
        public String value;

        public ResponseDataClasss(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
    void  onChangeLanguage(){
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
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
