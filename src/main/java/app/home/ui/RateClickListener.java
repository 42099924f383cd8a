/*
 * Handles the tap that leads to the rating dialog. Once the "rate_click" preference is true, the
 * tap finishes the host activity instead. Otherwise it closes the current dialog and opens a
 * full-screen five-star rating dialog. Each star gets its own listener, which receives all five
 * star views so it can redraw the row. The install and exit controls get listeners built from the
 * same fragment, so the rating behaviour lives in those classes, and this one only builds and
 * wires the dialog.
 */
package app.home.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmevex.alldownloader2020.R;

import app.util.PrefsHelper;

import java.util.Objects;

public class RateClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;
    public final Dialog rateDialog;

    public RateClickListener(HomeFragment homeFragment, Dialog dialog) {
        this.homeFragment = homeFragment;
        this.rateDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A missing preference reads as false, so the rating dialog keeps opening until true is
        // stored under "rate_click".
        if (PrefsHelper.getBoolean(this.homeFragment.getActivity(),"rate_click", false)) {
            Objects.requireNonNull(this.homeFragment.getActivity()).finish();
            this.rateDialog.dismiss();
            return;
        }
        // The incoming dialog is closed before the new one is built, so the two never stack.
        this.rateDialog.dismiss();
            Objects.requireNonNull(this.homeFragment);
            final Dialog dialog = new Dialog(Objects.requireNonNull(this.homeFragment.getActivity()), R.style.GdxTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
            // Alpha 150 of 255, a little darker than the promotion dialog's 130.
            colorDrawable.setAlpha(150);
            dialog.getWindow().setBackgroundDrawable(colorDrawable);
            dialog.setContentView(R.layout.rate_dialog);
            ImageView star1 = dialog.findViewById(R.id.star_1);
            ImageView star2 = dialog.findViewById(R.id.star_2);
            ImageView star3 = dialog.findViewById(R.id.star_3);
            final ImageView star4 = dialog.findViewById(R.id.star_4);
            final ImageView star5 = dialog.findViewById(R.id.star_5);
        final TextView rateMessage = dialog.findViewById(R.id.rate_des);
            TextView exitText = dialog.findViewById(R.id.txt_exit);
            dialog.findViewById(R.id.instll).setOnClickListener(new InstallRateListener(this.homeFragment));
            // Stars one to three get the message view they update, while stars four and five get
            // the dialog itself.
            star1.setOnClickListener(new StarClickListener(this.homeFragment, star1, star2, star3, star4, star5, rateMessage));
            star2.setOnClickListener(new TwoStarClickListener(this.homeFragment, star1, star2, star3, star4, star5, rateMessage));
            star3.setOnClickListener(new ThreeStarClickListener(this.homeFragment, star1, star2, star3, star4, star5, rateMessage));
            star4.setOnClickListener(new FourStarClickListener(this.homeFragment, star1, star2, star3, star4, star5, dialog));
            star5.setOnClickListener(new FiveStarClickListener(this.homeFragment, star1, star2, star3, star4, star5, dialog));

            exitText.setOnClickListener(new FinishActivityClickListener(this.homeFragment, dialog));
            dialog.show();

    }
}
