/*
 * Shows a list of images in a swipeable pager, one full-screen fragment per image, with a dot
 * indicator for the current page. The images arrive as a serializable list of InnerImage under the
 * "image_urls" extra. The page count is fixed from that list when the views are set up, and each
 * page shows the image's original URL in an ImageDetailFragment.
 */
package com.obmeno.citizen.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.fragment.ImageDetailFragment;
import com.obmeno.citizen.network.result.InnerImage;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class ViewMultiplePhotosActivity extends AppCompatActivity {
    private CirclePageIndicator circlePageIndicator;
    private ViewPager viewPager;
    private ImagePagerAdapter mAdapter;
    private TextView tvActionBarTitle;


    /**
     * Starts as an empty list, so a missing "image_urls" extra gives a pager with zero pages
     * instead of a null list.
     */
    ArrayList<InnerImage> mImages = new ArrayList<>();

    private int count = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_multiple_photos);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (extras.containsKey("image_urls")) {
                mImages = (ArrayList<InnerImage>) extras.getSerializable("image_urls");
            }

        }


        initControls();
    }

    void initControls() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // The page count is taken once here; the adapter keeps this number even if mImages changes
        // later.
        count = mImages.size();

        mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), count);

        viewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // Disallow the touch request for parent scroll on touch of
                // child view
                viewPager.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event unconsumed, so the ViewPager still receives it
                // and handles the swipe itself.
                return false;
            }
        });

        // The adapter is attached before the indicator is bound, because the indicator takes its
        // page count from the pager's adapter.
        viewPager.setAdapter(mAdapter);

        circlePageIndicator = (CirclePageIndicator) findViewById(R.id.circlePageIndicator);

        circlePageIndicator.setViewPager(viewPager);

        onChangeLanguage();
    }

    void onChangeLanguage() {
        // Applies the app typeface to the toolbar title and sets the photo screen's title string.
        Typeface tf = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(tf);
        tvActionBarTitle.setText(getString(R.string.title_activity_show_photo));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds pages lazily. As a FragmentStatePagerAdapter, it may destroy off-screen fragments and
     * keep only their saved state.
     */
    public class ImagePagerAdapter extends FragmentStatePagerAdapter {
        private final int mSize;

        public ImagePagerAdapter(FragmentManager fm, int size) {
            super(fm);
            mSize = size;
        }

        @Override
        public int getCount() {
            return mSize;
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to mSize - 1, which matches the indices of mImages as long as
            // that list is unchanged.
            return ImageDetailFragment.newInstance(mImages.get(position).getOriginal());
        }
    }
}
