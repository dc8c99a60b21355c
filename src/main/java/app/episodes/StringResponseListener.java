/*
 * Volley success listener that parses the body as JSON and saves its cc field to preferences.
 */
package app.episodes;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;

import com.caltatix.android.jaltedex.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Stores the country code of the lookup's answer, lower-cased, as "country_code" in the "country"
 * preferences.
 */
public class StringResponseListener implements Response.Listener<String> {
    public final MainActivity activity;

    public StringResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            String code = new JSONObject(response).getString("cc").toLowerCase(Locale.US);
            activity.getSharedPreferences("country", Context.MODE_PRIVATE)
                    .edit()
                    .putString("country_code", code)
                    .apply();
        } catch (JSONException e) {
            // A malformed body or a missing cc field ends here before anything is written, so any
            // saved code is left unchanged.
            Log.e(activity.tag, "Unreadable country lookup answer", e);
        }
    }
}
