/*
 * When the ads SDK reports a loaded native ad, onUnifiedNativeAdLoaded inflates the big ad layout,
 * registers each asset view with the ad view, fills those views from the ad, attaches the ad and
 * only then swaps the result into the container. Every step runs inside one try, so any failure,
 * such as an ad with no image, only prints a stack trace and leaves the container's previous
 * content in place. The activity supplies the layout inflater; the frame layout is the only
 * outside view this class changes.
 */
package app.main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evmevex.alldownloader2020.R;
import com.evmevex.alldownloader2020.activity.MainActivity;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Binds a loaded native ad into a large ad view and puts it into the container, replacing what the
 * container held.
 */
public class NativeAdBinder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity activity;
    public final FrameLayout frameLayout;

    public NativeAdBinder(MainActivity activity, FrameLayout frameLayout) {
        this.activity = activity;
        this.frameLayout = frameLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        try {
            // Inflating with a null parent gives a detached view whose root layout attributes are
            // not applied; it gets a parent only when it is added to the frame layout at the end.
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.ad_unit_admob_big, null);
            VideoController videoController = unifiedNativeAd.getVideoController();
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                }
            });
            MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
            ImageView imageView = unifiedNativeAdView.findViewById(R.id.ad_image);
            // Exactly one media slot is shown: ads with video use the media view and hide the
            // image view, all others use the first image and hide the media view.
            if (videoController.hasVideoContent()) {
                unifiedNativeAdView.setMediaView(mediaView);
                imageView.setVisibility(View.GONE);
            } else {
                unifiedNativeAdView.setImageView(imageView);
                mediaView.setVisibility(View.GONE);
                // With an empty image list, get(0) throws and the catch below leaves the container
                // untouched.
                imageView.setImageDrawable(unifiedNativeAd.getImages().get(0).getDrawable());
            }
            // Each setter registers one child of the inflated layout as the view for that asset;
            // the getters used below return these same views.
            unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
            unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
            unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
            unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
            unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
            unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
            unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
            unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));

            ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
            ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

            // A missing icon removes its slot with GONE, while a missing price, store, rating or
            // advertiser below uses INVISIBLE and so keeps its space in the layout.
            if (unifiedNativeAd.getIcon() == null) {
                unifiedNativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
                unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            if (unifiedNativeAd.getPrice() == null) {
                unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) unifiedNativeAdView.getPriceView()).setText(unifiedNativeAd.getPrice());
            }

            if (unifiedNativeAd.getStore() == null) {
                unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) unifiedNativeAdView.getStoreView()).setText(unifiedNativeAd.getStore());
            }
            // The rating arrives as a Double; floatValue converts it for RatingBar, so 4.5 becomes
            // 4.5f.
            if (unifiedNativeAd.getStarRating() == null) {
                unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
                unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (unifiedNativeAd.getAdvertiser() == null) {
                unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            // The ad is attached only after every asset view is registered and filled.
            unifiedNativeAdView.setNativeAd(unifiedNativeAd);
            // The old content is cleared only here, after binding has succeeded, so a failed bind
            // never leaves the container empty.
            frameLayout.removeAllViews();
            frameLayout.addView(unifiedNativeAdView);
        } catch (Exception exception) {
            // Any exception, from a failed cast to a missing image, ends here; nothing is rethrown
            // and no fallback view is shown.
            exception.printStackTrace();
        }
    }
}
