/*
 * Gson root of the fetchInfo reply; it maps the "info" object to a VideoInfo.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

public class VideoResponse {

    @SerializedName("info")
    public VideoInfo info;

}
