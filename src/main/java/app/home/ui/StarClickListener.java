package app.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmevex.alldownloader2020.R;

public class StarClickListener implements View.OnClickListener {
    public final ImageView star1View;
    public final ImageView star2View;
    public final ImageView star3View;
    public final ImageView star4View;
    public final ImageView star5View;
    public final TextView rateTextView;

    public StarClickListener(HomeFragment starClickListener, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView textView) {
        this.star1View = imageView;
        this.star2View = imageView2;
        this.star3View = imageView3;
        this.star4View = imageView4;
        this.star5View = imageView5;
        this.rateTextView = textView;
    }

    @Override
    public void onClick(View view) {

        star1View.setImageResource(R.drawable.star_fill_icon);
        star2View.setImageResource(R.drawable.star_empty_icon);
        star3View.setImageResource(R.drawable.star_empty_icon);
        star4View.setImageResource(R.drawable.star_empty_icon);
        star5View.setImageResource(R.drawable.star_empty_icon);
        rateTextView.setText("Thanks for your rating");
    }
}
