/*
 * Gson model for one entry of the "formats" list, holding its id and direct url.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

public class VideoFormat {

    @SerializedName("format_id")
    public String formatId;

    @SerializedName("url")
    public String url;
}
