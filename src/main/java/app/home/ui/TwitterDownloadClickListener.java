/*
 * Handles the download button on a status page. On a tap it takes the status id from the url and
 * posts it to a remote API with Volley. It then picks the largest video in the JSON reply and
 * starts a background download of it. The "urlsize" preference holds the running maximum size
 * during that choice and is reset on each tap.
 */
package app.home.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.util.PrefsHelper;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TwitterDownloadClickListener implements View.OnClickListener {


    public final Context context;

    /**
     * The status page url; its last path segment provides the id that is sent in the request.
     */
    public final String statusUrl;


    public TwitterDownloadClickListener(Context context, String statusUrl) {
        this.context = context;
        this.statusUrl = statusUrl;
    }

    @Override
    public void onClick(final View view) {
        // Resets "urlsize" to 0; the loop below keeps the largest size seen in it.
        PrefsHelper.putInt(context, "urlsize", 0);

        // Status id: last path segment without its query
        final String id = statusUrl.split("/")[statusUrl.split("/").length - 1].contains("?") ? statusUrl.split("/")[statusUrl.split("/").length - 1].split("\\?")[0] : statusUrl.split("/")[statusUrl.split("/").length - 1];
        if (id != null) {
            // Example: for ".../status/123?s=20" the id is "123". It is sent under "id" by
            // getParams().
            Volley.newRequestQueue(context).add(new StringRequest(Request.Method.POST, "https://downloads.example/api/v2/index.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A reply without a "videos" array, or an entry missing "size" or "url",
                        // throws a JSONException; it is caught below and nothing is downloaded.
                        JSONArray jsonArray = jsonObject.getJSONArray("videos");
                        // If the array is empty, url stays null and the download is skipped.
                        String url = null;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // url ends as the largest entry's url, and "urlsize" as its size.
                            int size = jsonArray.getJSONObject(i).getInt("size");
                            // For example, with sizes 300, 800 and 500, the first entry is taken
                            // because url is null, 800 replaces it, and 500 does not; the 800
                            // entry wins.
                            if (url == null || size > PrefsHelper.getInt(context, "urlsize", 0)) {
                                PrefsHelper.putInt(context, "urlsize", size);
                                url = jsonArray.getJSONObject(i).getString("url");
                            }
                        }
                        if (url != null) {
                            // The download runs with the "twitter_" prefix passed to the shared
                            // download helper.
                            WebVideoFragment.startBackgroundDownload(context, url, "twitter_");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or server errors are only logged; the user sees no message.
                    Log.d("Error.Response", error.toString());
                }
            }) {
                // Volley sends the values from getParams as the form body of the POST.
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("id", id);
                    return params;
                }
            });
        }
    }
}
