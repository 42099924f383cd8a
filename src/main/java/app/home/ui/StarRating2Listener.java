/*
 * Shows a two-star rating: it fills stars one and two, empties three to five and shows a thank-you
 * line. Nothing is stored and the dialog stays open.
 */
package app.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmevex.alldownloader2020.R;

public class StarRating2Listener implements View.OnClickListener {
    public final ImageView star1, star2, star3, star4, star5;
    public final TextView message;

    public StarRating2Listener(FinishFragment fragment, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, TextView message) {
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.message = message;
    }


    @Override
    public void onClick(View v) {
        // Higher stars are cleared first, so picking two after four stars leaves exactly two
        // filled.
        star3.setImageResource(R.drawable.star_empty_icon);
        star4.setImageResource(R.drawable.star_empty_icon);
        star5.setImageResource(R.drawable.star_empty_icon);
        star2.setImageResource(R.drawable.star_fill_icon);
        star1.setImageResource(R.drawable.star_fill_icon);
        // The same fixed thank-you text is used for every low rating.
        message.setText("Thanks for your rating");

    }
}
