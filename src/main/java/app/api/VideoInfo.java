/*
 * Gson model for the "info" object: a description text and the list of formats it offers.
 */
package app.api;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VideoInfo {

    @SerializedName("description")
    public String description;

    @SerializedName("formats")
    public List<VideoFormat> formats;


}
