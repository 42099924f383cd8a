/*
 * Handles a tap on the third star of a rating dialog by filling stars one to three, emptying four
 * and five, and showing a thank-you message.
 */
package app.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmevex.alldownloader2020.R;

public class ThreeStarClickListener implements View.OnClickListener {
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    /**
     * Text view that receives the thank-you message.
     */
    public final TextView rateMessage;

    public ThreeStarClickListener(
            HomeFragment homeFragment,
            ImageView star1,
            ImageView star2,
            ImageView star3,
            ImageView star4,
            ImageView star5,
            TextView rateMessage) {
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.rateMessage = rateMessage;
    }

    /**
     * Only the views change: nothing is saved, no page is opened and the dialog stays open, so the
     * user can still pick another star.
     */
    @Override
    public void onClick(View view) {
        star1.setImageResource(R.drawable.star_fill_icon);
        star2.setImageResource(R.drawable.star_fill_icon);
        star3.setImageResource(R.drawable.star_fill_icon);
        star4.setImageResource(R.drawable.star_empty_icon);
        star5.setImageResource(R.drawable.star_empty_icon);
        rateMessage.setText("Thanks for your rating");
    }
}
