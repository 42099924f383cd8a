package app.api;

import d.c.c.b0.b_2;

/**
 * Reply type of VideoApi.fetchInfo; wraps one VideoInfo.
 */
public class VideoResponse {

    @b_2("info")
    public VideoInfo info;

}
