/*
 * Handles a tap on the first star of the rating dialog: it fills that star, empties the other four
 * and replaces the message text. It keeps only the views it redraws; the fragment passed to the
 * constructor is not stored.
 */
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

    public StarClickListener(HomeFragment homeFragment, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, TextView rateMessage) {
        this.star1View = star1;
        this.star2View = star2;
        this.star3View = star3;
        this.star4View = star4;
        this.star5View = star5;
        this.rateTextView = rateMessage;
    }

    @Override
    public void onClick(View view) {

        // All five images are set on every tap, so moving down from a higher rating clears the
        // stars above one.
        star1View.setImageResource(R.drawable.star_fill_icon);
        star2View.setImageResource(R.drawable.star_empty_icon);
        star3View.setImageResource(R.drawable.star_empty_icon);
        star4View.setImageResource(R.drawable.star_empty_icon);
        star5View.setImageResource(R.drawable.star_empty_icon);
        // The message is replaced on each tap, so repeated taps leave the same text.
        rateTextView.setText("Thanks for your rating");
    }
}
