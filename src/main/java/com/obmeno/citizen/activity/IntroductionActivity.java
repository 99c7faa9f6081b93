/*
 * Shows the first-run introduction as swipeable pages, each combining an image, a title and a
 * description taken at the same index from idImages, intro_titles and intro_description. A
 * CirclePageIndicator tracks the pager. The close action's label depends on whether the user is
 * logged in. Tapping it clears the first-launch flag, opens HomeActivity and finishes this screen.
 */
package com.obmeno.citizen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.viewpagerindicator.CirclePageIndicator;

public class IntroductionActivity extends AppCompatActivity {

    private TextView tvActionBarTitle;
    /**
     * Read when the activity object is constructed, before onCreate. Its length sets the page
     * count, so both string arrays need at least as many entries.
     */
    Integer[] idImages = UMApp.getIntroImages();
    String[] titles;
    String[] descriptions;
    private SlidingImageAdapter mSlidingImageAdapter;
    private CirclePageIndicator circlePageIndicator;
    private ViewPager viewPager;
    private TextView tvLoginNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        titles = getResources().getStringArray(R.array.intro_titles);

        descriptions = getResources().getStringArray(R.array.intro_description);

        initControls();

    }

    void initControls() {

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        mSlidingImageAdapter = new SlidingImageAdapter(IntroductionActivity.this);
        viewPager.setAdapter(mSlidingImageAdapter);

        circlePageIndicator = (CirclePageIndicator) findViewById(R.id.circlePageIndicator);
        // setViewPager is called after setAdapter, since the indicator reads its page count from
        // the pager's adapter.
        circlePageIndicator.setViewPager(viewPager);

        tvLoginNow = (TextView) findViewById(R.id.tvLoginNow);
        if (UMApp.getApp().getPrefs().isLogged()) {
            tvLoginNow.setText(getString(R.string.skip));
        } else
            tvLoginNow.setText(getString(R.string.start_now));

    }

    void onChangeLanguage() {
        Typeface typeface = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(typeface);
        tvActionBarTitle.setText(getString(R.string.title_activity_introduction));
    }

    public void onCloseIntroScreenClick(View view) {
        // Clearing the first-launch flag records that the introduction has been seen.
        UMApp.getApp().getPrefs().setFirstLaunch(false);

        startActivity(new Intent(IntroductionActivity.this, HomeActivity.class));
        finish();
    }

    public class SlidingImageAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        private Context context;

        public SlidingImageAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned for this position.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return idImages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated without attaching, so the page is added to the container explicitly below
            // and also returned as the key object.
            View imageLayout = inflater.inflate(R.layout.content_introduction, view, false);

            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
            imageView.setImageResource(idImages[position]);

            TextView tvTitle = (TextView) imageLayout.findViewById(R.id.tvTitle);
            tvTitle.setText(titles[position]);

            TextView tvDescription = (TextView) imageLayout.findViewById(R.id.tvDescription);
            tvDescription.setText(descriptions[position]);

            // The page must be added here because inflate did not attach it to the container.
            view.addView(imageLayout, 0);

            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself, so checking that the view equals the key is
            // the whole test.
            return view.equals(object);
        }

        /**
         * An empty restoreState together with a null saveState means the adapter keeps no state
         * across recreation.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

    }
}
