package app.home.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.util.PrefsHelper;

import com.evmevex.alldownloader2020.R;

import java.util.Objects;

/**
 * Click handler for the fourth star. It fills four stars, opens the store page of this app's own
 * package and marks the rating as done.
 */
public class FourStarClickListener implements View.OnClickListener {
    public final HomeFragment host;
    public final ImageView image_1;
    public final ImageView image_2;
    public final ImageView image_3;
    public final ImageView image_4;
    public final ImageView image_5;
    public final Dialog dialog;

    public FourStarClickListener(
            HomeFragment homeFragment,
            ImageView image_1,
            ImageView image_2,
            ImageView image_3,
            ImageView image_4,
            ImageView image_5,
            Dialog dialog) {
        this.host = homeFragment;
        this.image_1 = image_1;
        this.image_2 = image_2;
        this.image_3 = image_3;
        this.image_4 = image_4;
        this.image_5 = image_5;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        image_1.setImageResource(R.drawable.star_fill_icon);
        image_2.setImageResource(R.drawable.star_fill_icon);
        image_3.setImageResource(R.drawable.star_fill_icon);
        image_4.setImageResource(R.drawable.star_fill_icon);
        image_5.setImageResource(R.drawable.star_empty_icon);
        // requireNonNull throws if the fragment is no longer attached to an activity. The package
        // id comes from the running activity.
        host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Objects.requireNonNull(host.getActivity()).getPackageName())));
        // This is set only after startActivity returns, so if no app can handle the intent the
        // flag stays false and the dialog can appear again.
        PrefsHelper.putBoolean(host.requireContext(), "rate_click", true);
        dialog.dismiss();
    }
}
