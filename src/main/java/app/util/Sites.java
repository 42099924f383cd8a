/*
 * Static catalogue of the labels and drawable icons for the home entries, plus the start URLs of
 * the five download sites.
 */
package app.util;

import com.evmevex.alldownloader2020.R;

public class Sites
{
    public static String[] siteNames;
    public static int[] siteIcons;
    public static String facebookUrl;
    public static String instagramUrl;
    public static String twitterUrl;
    public static String dailymotionUrl;
    public static String vimeoUrl;
    
    static {
        // Parallel to siteIcons: index i in both arrays labels and pictures the same entry, twelve
        // entries each. Only the first five entries have a matching URL field below.
        Sites.siteNames = new String[] { "Facebook", "Instagram", "Twitter", "Daily Motion", "Vimeo", "Gallery", "Pencil Sketch", "Status Saver","HD Camera","Calculator Lock","Cam Scanner","Tree Photo"};
        Sites.siteIcons = new int[] { R.drawable.ic_fb, R.drawable.ic_insta, R.drawable.ic_twit, R.drawable.ic_daily, R.drawable.ic_vi, R.drawable.gall_ads, R.drawable.pencil_ads, R.drawable.ss_ad1,R.drawable.hd_cam,R.drawable.cal_lock,R.drawable.cam_scanner,R.drawable.family_photo };
        Sites.facebookUrl = "https://m.facebook.com/";
        Sites.instagramUrl = "https://www.instagram.com";
        Sites.twitterUrl = "https://mobile.twitter.com";
        Sites.dailymotionUrl = "https://www.dailymotion.com";
        Sites.vimeoUrl = "https://vimeo.com/watch";
    }
}
