/*
 * Shows a message screen whose layout and buttons depend on three intent extras: the message text,
 * an "is_from" source tag and a mock-location flag. onCreate copies the extras into fields.
 * initControls then picks either a plain scrolling text view or an HTML web view and sets the
 * button labels. The positive button later reads the same fields to decide which screen to open,
 * and both buttons end by finishing this screen.
 */
package com.obmeno.citizen.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;

public class MessageActivity extends AppCompatActivity {
    /**
     * Both fields are set only from the launching intent's extras in onCreate and stay null when
     * their key is absent; a null value counts as neither "registration" nor "submit_issue".
     */
    private String message,isFrom;
    boolean isForMockLocation = false;

    private TextView tvMessage,tvActionBarTitle;
    private Button btnYes,btnNo;
    private ScrollView scrollView;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        // The extras must be read before initControls, because the view choice and the button
        // labels both depend on them.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null)
        {
            if (bundle.containsKey("message"))
            {
                this.message=bundle.getString("message");
            }
            if(bundle.containsKey("is_from"))
            {
                this.isFrom=bundle.getString("is_from");
            }
            if (bundle.containsKey("is_for_mock_location")) {
                this.isForMockLocation = bundle.getBoolean("is_for_mock_location");
            }
        }
        initControls();

        UMApp.getApp().sendScreenView(getString(R.string.title_activity_message), this);
    }

    void initControls()
    {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        scrollView=findViewById(R.id.scrollView);
        webView=findViewById(R.id.webView);
        btnYes=findViewById(R.id.btnYes);
        btnNo=findViewById(R.id.btnNo);

        // Only "submit_issue" and "registration" use the text view; any other or missing "is_from"
        // value renders the message as HTML, so a null message reaches loadDataWithBaseURL here.
        if (isFrom!=null && isFrom.equals("submit_issue"))
        {
            btnYes.setText(R.string.yes);
            btnNo.setText(R.string.no);
            scrollView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            tvMessage.setText(message);
        }
        else if (isFrom!=null&&isFrom.equals("registration"))
        {
            scrollView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            tvMessage.setText(message);
        }
        else
        {
            scrollView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(null, message, "text/html", "UTF-8", null);
        }

        // This runs after the branch above, so "Turn Off" replaces any label set there, such as
        // the "Yes" from the submit_issue case.
        if (isForMockLocation) {
            btnYes.setText("Turn Off");
        }

        onChangeLanguage();
    }

    void onChangeLanguage() {
        // The app's typeface 3 goes on the toolbar title and the positive button only; the
        // negative button keeps the typeface from the layout.
        Typeface robotoT = UMApp.getApp().getTypeface(3);

        tvActionBarTitle.setTypeface(robotoT);
        tvActionBarTitle.setText(getString(R.string.title_activity_message));

        btnYes.setTypeface(robotoT);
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

    public void onNegativeButtonClick(View view)
    {
        finish();
    }

    /**
     * The mock-location flag is checked first, so it wins over any "is_from" value and opens the
     * system developer settings. Otherwise "registration" opens StartActivity and "submit_issue"
     * opens EditProfileActivity, and any other source opens nothing. In every case this screen
     * then finishes, so it does not stay on the back stack.
     */
    public void onPositiveButtonClick(View view)
    {
        if (isForMockLocation) {
            Intent in = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            startActivity(in);
        } else if (isFrom != null && isFrom.equals("registration")) {
            Intent in = new Intent(this, StartActivity.class);
            startActivity(in);
        } else if (isFrom != null && isFrom.equals("submit_issue")) {
            Intent in = new Intent(this, EditProfileActivity.class);
            startActivity(in);
        }
        finish();
    }
}
