/*
 * Shows one remote photo full screen in a zoomable GestureImageView. The URL comes from the
 * "image_url" extra, and Picasso loads it into the target field. On success the target puts the
 * bitmap in the view and hides the progress bar; on failure it only hides the bar. onDestroy
 * cancels any load still running.
 */
package com.obmeno.citizen.activity;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.polites.android.GestureImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ShowPhotoActivity extends AppCompatActivity {
    private String imageUrl;
    private TextView tvActionBarTitle;
    private ProgressBar progressBar;
    private GestureImageView ivIssuePhoto;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageUrl = bundle.getString("image_url");
        }

        initControls();
        UMApp.getApp().sendScreenView(getString(R.string.title_activity_show_photo), this);
    }

     void initControls() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        progressBar=(ProgressBar) findViewById(R.id.progressBar);
        ivIssuePhoto=(GestureImageView)findViewById(R.id.ivIssuePhoto);
        progressBar.setVisibility(View.VISIBLE);
        // Loads into a Target rather than straight into the view, so the progress bar can be
        // hidden when loading ends.
        Picasso.get().load(imageUrl).error(R.drawable.img_place_holder).placeholder(R.drawable.img_place_holder).into(target);
        onChangeLanguage();
    }

     void onChangeLanguage() {
        // Applies the app's typeface to the custom title view before setting the localised title.
        Typeface tf = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(tf);
        tvActionBarTitle.setText(getString(R.string.title_activity_show_photo));
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Kept in a field because Picasso holds targets weakly, so a local target could be collected
     * before the load finishes. Field initialisers run when the activity is constructed, so the
     * target exists before onCreate uses it.
     */
    private Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            ivIssuePhoto.setImageBitmap(bitmap);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    @Override
    public void onDestroy() {
        // Cancelling stops Picasso from calling the target after the views are gone.
        Picasso.get().cancelRequest(target);
        super.onDestroy();
    }
}
