/*
 * Handles a tap on the fifth star of a rating dialog. It fills all five stars, opens this app's
 * Google Play page, records that the user went to rate, and then closes the dialog. The fragment
 * supplies the context, activity and intent launch, so it must still be attached when the tap
 * arrives.
 */
package app.home.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.evmevex.alldownloader2020.R;

import app.util.PrefsHelper;

public class RateUsFiveStarListener implements View.OnClickListener {

    public final FinishFragment fragment;
    public final Dialog dialog;
    public final ImageView star1, star2, star3, star4, star5;

    public RateUsFiveStarListener(FinishFragment fragment, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, Dialog dialog) {
        this.fragment = fragment;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // All five stars are filled so that the chosen rating is shown while the store page opens.
        star1.setImageResource(R.drawable.star_fill_icon);
        star2.setImageResource(R.drawable.star_fill_icon);
        star3.setImageResource(R.drawable.star_fill_icon);
        star4.setImageResource(R.drawable.star_fill_icon);
        star5.setImageResource(R.drawable.star_fill_icon);
        // The store url is built from the host activity's package name; getActivity() returns null
        // once the fragment is detached.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName())));
        PrefsHelper.putBoolean(fragment.getContext(), "rate_click", true);
        // Dismissing comes last, after the store intent is sent and the flag is stored.
        dialog.dismiss();
    }
}
