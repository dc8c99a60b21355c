package app.episodes;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.caltatix.android.jaltedex.MainActivity;

/**
 * Logs a failed country lookup. The stored code stays "--", so the next start asks again.
 */
public class ErrorResponseListener implements Response.ErrorListener {
    public final String tag;

    public ErrorResponseListener(MainActivity activity) {
        tag = activity.tag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(tag, "Country lookup failed", error);
    }
}
