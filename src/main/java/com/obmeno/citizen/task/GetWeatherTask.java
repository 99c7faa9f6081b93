/*
 * Downloads the weather as raw JSON text, parses it with JsonParser into a WeatherResult, and
 * caches the raw text only when the parse gives usable data. The app id, city id and units come
 * from setters and must be set before execute. The listener is attached later through setListener.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.WeatherResult;
import com.obmeno.citizen.utils.JsonParser;

/**
 * Fetches the current weather of the configured city. The answer is also kept as text in the
 * preference "weather_response", which MenuListFragment reuses for ten minutes.
 */
public class GetWeatherTask extends NetworkTask {

    private WeatherResult result;
    private String appId, cityId, units;

    public GetWeatherTask(Context context, String progressMessage, boolean showProgress) {
        super(context, progressMessage, null, showProgress);
    }

    public void setListener(NetworkTaskListener networkTaskListener) {
        this.networkTaskListener = networkTaskListener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            String json = new WebService().getWeather(appId, cityId, units);
            // The raw string is kept in json, so the cache stores the server's text rather than a
            // re-serialized object.
            result = JsonParser.unmarshall(json, WeatherResult.class);
            // A usable answer needs the main block and at least one weather entry. Otherwise
            // nothing is cached and the previously cached text stays.
            if (result != null && result.getMain() != null && result.getWeather() != null
                    && !result.getWeather().isEmpty()) {
                // commit writes synchronously, which is acceptable here because doInBackground
                // runs off the main thread.
                UMApp.getApp().getPrefs().getPrefs().edit().putString("weather_response", json).commit();
                return true;
            }
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public WeatherResult getResult() {
        return result;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setUnits(String units) {
        this.units = units;
    }
}
