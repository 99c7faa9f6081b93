/*
 * Builds a home menu as an expandable list from the menu groups stored in app preferences, with a
 * weather header and a footer row. onAttach captures the host activity as the click callback.
 * onCreateView then runs initControls, which wires the views and adapter and fills the list, and
 * after that getWeatherInformation, which shows cached weather or starts a network fetch.
 * mAccessMenuList is filled in place and never reassigned; after each change the adapter is
 * notified. Child clicks are forwarded from the adapter to the activity callback.
 */
package com.obmeno.citizen.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.HomeMenuListAdapter;
import com.obmeno.citizen.listener.OnMenuClickListener;
import com.obmeno.citizen.model.AccessMenuTags;
import com.obmeno.citizen.network.result.InnerAccessMenu;
import com.obmeno.citizen.network.result.WeatherResult;
import com.obmeno.citizen.task.GetWeatherTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.JsonParser;
import com.obmeno.citizen.utils.LogTag;

import java.util.ArrayList;
import java.util.List;

public class MenuListFragment extends Fragment {
    private ExpandableListView elvMenu;
    private HomeMenuListAdapter homeMenuAdapter;
    private ViewGroup headerView, footerView;
    /**
     * Holds the groups currently shown. It is handed to the adapter once, then cleared and
     * appended to but never replaced.
     */
    private List<InnerAccessMenu> mAccessMenuList = new ArrayList<>();
    private LinearLayout loadingItems, llTemperature;
    private TextView tvTemperature, tvCityName;
    private ImageView ivCloud;
    private Context mContext;
    /**
     * Set only when the attached context is an Activity; otherwise it stays null.
     */
    private OnMenuClickListener mMenuClickCallbak;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // On API 21 and above, the status bar is made translucent on the host window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getActivity().getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Must be set before initControls, because the adapter is constructed with this context.
        mContext = getActivity();

        // Views must exist before getWeatherInformation, which may write to the header views right
        // away from the cache.
        initControls(view);
        getWeatherInformation();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                mMenuClickCallbak = (OnMenuClickListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement OnHeadlineSelectedListener");
            }
        }
    }

    /**
     * setAccessMenuList only appends, so clearing first keeps repeated refreshes from duplicating
     * groups.
     */
    public void updateMenuList() {
        mAccessMenuList.clear();
        setAccessMenuList();
    }

    /**
     * Looks up the views, builds the adapter over mAccessMenuList, and attaches the header and
     * footer before setAdapter, the order older ListView versions require. It then loads the
     * stored menu.
     */
    void initControls(View view) {
        elvMenu = (ExpandableListView) view.findViewById(R.id.elvMenu);
        loadingItems = (LinearLayout) view.findViewById(R.id.loadingItems);
        homeMenuAdapter = new HomeMenuListAdapter(mContext, mAccessMenuList);
        headerView = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.item_header, elvMenu, false);
        footerView = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.item_footer_app, elvMenu, false);

        llTemperature = headerView.findViewById(R.id.llTemperature);
        // The temperature row stays hidden until setWeatherIcon has data to show.
        llTemperature.setVisibility(View.GONE);
        tvTemperature = headerView.findViewById(R.id.tvTemperature);
        tvCityName = headerView.findViewById(R.id.tvCityName);
        ivCloud = headerView.findViewById(R.id.ivCloud);
        elvMenu.addHeaderView(headerView);
        elvMenu.addFooterView(footerView);

        elvMenu.setAdapter(homeMenuAdapter);

        // While the list is still empty, the loading indicator is shown.
        checkForEmpty();

        // Returning false keeps the default expand and collapse behaviour; setAccessMenuList
        // replaces this listener once groups are loaded.
        elvMenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return false;
            }
        });
        homeMenuAdapter.setChildEvent(new HomeMenuListAdapter.ChildEvent() {
            @Override
            public void onChildClicked(InnerAccessMenu menu) {
                mMenuClickCallbak.onMenuClicked(menu);
            }
        });

        setAccessMenuList();
    }

    /**
     * Shows the loading view only when no groups are loaded.
     */
    private void checkForEmpty() {
        if (mAccessMenuList.size() > 0) {
            loadingItems.setVisibility(View.GONE);
        } else {
            loadingItems.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the platform status bar dimension by name and returns 0 if the resource is not
     * found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Appends groups from preferences and returns early if there are none. A group is kept when
     * its tags are null or showHeader() is true. Its children are filtered and written back to the
     * same object. For example, if the user is unverified, group A has null tags and children
     * [rwa, x], and group B has showHeader() false, then the result is [A with children [x]].
     */
    void setAccessMenuList() {
        List<InnerAccessMenu> accessMenus = UMApp.getApp().getPrefs().getMenuList();
        if (accessMenus == null || accessMenus.size() == 0) {
            return;
        }
        for (InnerAccessMenu menu : accessMenus) {
            menu.isVisible();
            AccessMenuTags accessMenuTags = menu.getTags();
            if (accessMenuTags == null || accessMenuTags.showHeader()) {
                List<InnerAccessMenu> accessList = new ArrayList<>();
                // A group without children is kept with an empty child list.
                for (InnerAccessMenu m : menu.getMenu() != null ? menu.getMenu() : new ArrayList<InnerAccessMenu>()) {
                    // The match ignores case, so "RWA" is also hidden from unverified users.
                    if (m.getName().equalsIgnoreCase("rwa")) {
                        if (!UMApp.getApp().getPrefs().isUserRWAVerified()) {
                            continue;
                        }
                    }
                    accessList.add(m);
                }
                menu.setMenu(accessList);

                mAccessMenuList.add(menu);
            }
        }
        homeMenuAdapter.notifyDataSetChanged();

        checkForEmpty();

        // Each group ends up expanded on both branches.
        for (int i = 0; i < mAccessMenuList.size(); i++) {
            InnerAccessMenu menu = mAccessMenuList.get(i);
            if (menu.getTags() != null && menu.getTags().isExpandable()) {
                elvMenu.expandGroup(i);
            } else {
                elvMenu.expandGroup(i);
            }
        }
        // Returning true consumes the click, which stops the toggle. It does so only for groups
        // whose tags say canCollapse() is false; groups with null tags toggle normally.
        elvMenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return mAccessMenuList.get(groupPosition) != null
                        && mAccessMenuList.get(groupPosition).getTags() != null
                        && !mAccessMenuList.get(groupPosition).getTags().canCollapse();
            }
        });
    }

    void getWeatherInformation() {
        // Elapsed minutes use integer division. For example, 450000 ms since the last update gives
        // 450000 / 1000 / 60 = 7, which is under 10, so the cached response is used.
        int diff = (int) ((System.currentTimeMillis() - UMApp.getApp().getPrefs().getLastWeatherApiTime()) / 1000 / 60);
        if (diff < 10) {
            String weatherResponse = UMApp.getApp().getPrefs().getPrefs()
                    .getString("weather_response", "");
            // An empty cached string falls through to a network fetch even inside the 10-minute
            // window.
            if (!weatherResponse.equals("")) {
                WeatherResult weatherResult = JsonParser.unmarshall(weatherResponse, WeatherResult.class);
                LogTag.v("Local Temperature " + weatherResult.getMain().getTemp() + " City Name " + weatherResult.getName());
                setWeatherIcon(weatherResult);
                return;
            }
        }

        GetWeatherTask task = new GetWeatherTask(getActivity(), "", false);

        final GetWeatherTask mGetWeatherTask = task;
        mGetWeatherTask.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isSuccess, boolean isSocketIOAck) {
                // The result is read before the success check but is only used when isSuccess is
                // true; on failure the header stays as it was.
                WeatherResult weatherResult = mGetWeatherTask.getResult();
                if (isSuccess) {
                    LogTag.v("Temperature " + weatherResult.getMain().getTemp() + " City Name " + weatherResult.getName());
                    setWeatherIcon(weatherResult);
                }

            }
        });
        // App id, city id and units come from string resources and must be set before execution.
        mGetWeatherTask.setAppId(getString(R.string.weather_appid));
        mGetWeatherTask.setCityId(getString(R.string.weather_city_id));
        mGetWeatherTask.setUnits(getString(R.string.weather_units));

        // Runs on the thread pool executor, so it is not queued behind other AsyncTasks on the
        // serial executor.
        mGetWeatherTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fills the temperature text with a °C suffix, shows the row, and hides the city name. Every
     * call stores the current time, including calls from the cached path, so the 10-minute window
     * restarts with each display.
     */
    void setWeatherIcon(WeatherResult weatherResult) {
        tvTemperature.setText(weatherResult.getMain().getTemp() + "\u00b0C");
        tvCityName.setText(weatherResult.getName());
        llTemperature.setVisibility(View.VISIBLE);
        tvCityName.setVisibility(View.GONE);
        UMApp.getApp().getPrefs().setLastWeatherApiTime(System.currentTimeMillis());

        // Only the first weather entry's icon code is compared. Any code not listed here falls
        // back to ic_weather_50d.
        if (weatherResult.getWeather().get(0).getIcon().equals("01d")) {
            ivCloud.setImageResource(R.drawable.ic_weather_01d);
        } else if (weatherResult.getWeather().get(0).getIcon().equals("02d")) {
            ivCloud.setImageResource(R.drawable.ic_weather_02d);
        } else if (weatherResult.getWeather().get(0).getIcon().equals("03d")) {
            ivCloud.setImageResource(R.drawable.ic_weather_03d);
        } else if (weatherResult.getWeather().get(0).getIcon().equals("04d")) {
            ivCloud.setImageResource(R.drawable.ic_weather_04d);
        } else if (weatherResult.getWeather().get(0).getIcon().equals("09d")) {
            ivCloud.setImageResource(R.drawable.ic_weather_09d);
        } else if (weatherResult.getWeather().get(0).getIcon().equals("10d")) {
            ivCloud.setImageResource(R.drawable.ic_weather_10d);
        } else if (weatherResult.getWeather().get(0).getIcon().equals("11d")) {
            ivCloud.setImageResource(R.drawable.ic_weather_11d);
        } else if (weatherResult.getWeather().get(0).getIcon().equals("13d")) {
            ivCloud.setImageResource(R.drawable.ic_weather_13d);
        } else if (weatherResult.getWeather().get(0).getIcon().equals("50d")) {
            ivCloud.setImageResource(R.drawable.ic_weather_50d);
        } else if (weatherResult.getWeather().get(0).getIcon().equals("01n")) {
            ivCloud.setImageResource(R.drawable.ic_weather_01n);
        } else if (weatherResult.getWeather().get(0).getIcon().equals("02n")) {
            ivCloud.setImageResource(R.drawable.ic_weather_02n);
        } else if (weatherResult.getWeather().get(0).getIcon().equals("10n")) {
            ivCloud.setImageResource(R.drawable.ic_weather_01n);
        } else {
            ivCloud.setImageResource(R.drawable.ic_weather_50d);
        }
    }
}
