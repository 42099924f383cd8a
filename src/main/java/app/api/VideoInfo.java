package app.api;

import java.util.List;

import d.c.c.b0.b_2;

/**
 * Video details; formats may list several variants of one video.
 */
public class VideoInfo {

    @b_2("description")
    public String description;

    @b_2("formats")
    public List<VideoFormat> formats;


}
