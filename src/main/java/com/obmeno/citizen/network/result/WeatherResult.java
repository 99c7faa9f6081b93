/*
 * Gson keeps three parts of the weather answer: the weather list, main, and the city name. Other
 * keys in the JSON are ignored.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Current weather of a city, OpenWeatherMap style: weather[0].icon ("01d"...), main.temp, name.
 */
public class WeatherResult {

    @Expose
    @SerializedName("weather")
    private List<Weather> weather;

    @Expose
    @SerializedName("main")
    private Main main;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * A list, so the first condition is at index 0. An empty or missing list has none, and get(0)
     * would throw.
     */
    public List<Weather> getWeather() {
        return weather;
    }

    public Main getMain() {
        return main;
    }

    public String getName() {
        return name;
    }

    public static class Weather {
        @Expose
        @SerializedName("icon")
        private String icon;

        public String getIcon() {
            return icon;
        }
    }

    public static class Main {
        @Expose
        @SerializedName("temp")
        private double temp;

        /**
         * 0.0 when main has no temp key.
         */
        public double getTemp() {
            return temp;
        }
    }
}
