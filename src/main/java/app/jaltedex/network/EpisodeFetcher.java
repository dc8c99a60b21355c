/*
 * Downloads the episode data file over HTTP: getDataUrl builds the address, and readContent
 * returns the whole response body as one string.
 */
package app.jaltedex.network;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Scanner;

public final class EpisodeFetcher {

    /**
     * Builds the URL of the episode data file.
     *
     * @return The URL, or null if it is malformed.
     */
    public static URL getDataUrl() {
        // If the system property jaltedex.data.url is set, it replaces the default address.
        final String BASE_URL = System.getProperty("jaltedex.data.url", "https://episodes.example/d/jaltedex_v3.json");

        Uri builtUri = Uri.parse(BASE_URL);

        URL url = null;
        try {
            url = new URL(builtUri.toString());
            Log.v("EpisodeFetcher", "URL: " + url);
        } catch (MalformedURLException e) {
            // On a malformed address the stack trace is printed and null is returned, so callers
            // must check the result before calling readContent.
            e.printStackTrace();
        }

        return url;
    }

    public static String readContent(URL url) throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        try {
            InputStream in = urlConnection.getInputStream();

            Scanner scanner = new Scanner(in);
            // The \\A delimiter matches only the start of input, so next() returns the whole
            // stream as one token.
            scanner.useDelimiter("\\A");

            boolean hasInput = scanner.hasNext();
            // An empty response body leaves content null.
            String content = null;
            if (hasInput) {
                content = scanner.next();
            }
            scanner.close();
            return content;
        } finally {
            urlConnection.disconnect();
        }
    }
}
