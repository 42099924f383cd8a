package app.api;

import d.c.c.b0.b_2;

/**
 * One downloadable variant of a video, with its id and url.
 */
public class VideoFormat {

    @b_2("format_id")
    public String formatId;

    @b_2("url")
    public String url;
}
