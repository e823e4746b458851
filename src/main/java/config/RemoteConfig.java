package config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import lt.aldeto.apps.agrocalculator.App;

/**
 * Values that a config fetch stores in the preferences file remote_config; each getter falls back
 * to the default it is given while no value is stored.
 */
public class RemoteConfig {
    public Map<String, ?> values;

    public void init() {
        SharedPreferences prefs = App.appContext.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
        values = prefs.getAll();
    }

    public double getDouble(String key, double defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : Double.parseDouble(value.toString());
    }

    public long getLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : Long.parseLong(value.toString());
    }
}
