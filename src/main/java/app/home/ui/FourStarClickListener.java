/*
 * Handles a tap on the fourth star: fills stars one to four and empties the fifth, then, like the
 * five-star handler, opens the store page for this app's package, marks rate_click true and
 * dismisses the dialog.
 */
package app.home.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.util.PrefsHelper;

import com.evmevex.alldownloader2020.R;

import java.util.Objects;

public class FourStarClickListener implements View.OnClickListener {
    public final HomeFragment host;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final Dialog dialog;

    public FourStarClickListener(
            HomeFragment homeFragment,
            ImageView star1,
            ImageView star2,
            ImageView star3,
            ImageView star4,
            ImageView star5,
            Dialog dialog) {
        this.host = homeFragment;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        star1.setImageResource(R.drawable.star_fill_icon);
        star2.setImageResource(R.drawable.star_fill_icon);
        star3.setImageResource(R.drawable.star_fill_icon);
        star4.setImageResource(R.drawable.star_fill_icon);
        // Star five is set explicitly so the row shows exactly four, whatever an earlier tap left.
        star5.setImageResource(R.drawable.star_empty_icon);
        // getActivity() is null once the fragment is detached, which throws here before the flag
        // is saved or the dialog dismissed.
        host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Objects.requireNonNull(host.getActivity()).getPackageName())));
        PrefsHelper.putBoolean(host.requireContext(), "rate_click", true);
        dialog.dismiss();
    }
}
