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

    public RateClickListener(HomeFragment rateClickListener, Dialog dialog) {
        this.homeFragment = rateClickListener;
        this.rateDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (PrefsHelper.getBoolean2(this.homeFragment.getActivity(),"rate_click", false)) {
            Objects.requireNonNull(this.homeFragment.getActivity()).finish();
            this.rateDialog.dismiss();
            return;
        }
        this.rateDialog.dismiss();
            Objects.requireNonNull(this.homeFragment);
            final Dialog dialog = new Dialog(Objects.requireNonNull(this.homeFragment.getActivity()), R.style.GdxTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
            colorDrawable.setAlpha(150);
            dialog.getWindow().setBackgroundDrawable(colorDrawable);
            dialog.setContentView(R.layout.rate_dialog);
            ImageView imageView = dialog.findViewById(R.id.star_1);
            ImageView imageView2 = dialog.findViewById(R.id.star_2);
            ImageView imageView3 = dialog.findViewById(R.id.star_3);
            final ImageView imageView4 = dialog.findViewById(R.id.star_4);
            final ImageView imageView5 = dialog.findViewById(R.id.star_5);
        final TextView textView = dialog.findViewById(R.id.rate_des);
            TextView textView2 = dialog.findViewById(R.id.txt_exit);
            dialog.findViewById(R.id.instll).setOnClickListener(new InstallRateListener(this.homeFragment));
            imageView.setOnClickListener(new StarClickListener(this.homeFragment, imageView, imageView2, imageView3, imageView4, imageView5, textView));
            imageView2.setOnClickListener(new TwoStarClickListener(this.homeFragment, imageView, imageView2, imageView3, imageView4, imageView5, textView));
            imageView3.setOnClickListener(new ThreeStarClickListener(this.homeFragment, imageView, imageView2, imageView3, imageView4, imageView5, textView));
            imageView4.setOnClickListener(new FourStarClickListener(this.homeFragment, imageView, imageView2, imageView3, imageView4, imageView5, dialog));
            imageView5.setOnClickListener(new FiveStarClickListener(this.homeFragment, imageView, imageView2, imageView3, imageView4, imageView5, dialog));

            textView2.setOnClickListener(new FinishActivityClickListener(this.homeFragment, dialog));
            dialog.show();

    }
}
