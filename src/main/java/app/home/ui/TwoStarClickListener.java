package app.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmevex.alldownloader2020.R;

/**
 * Click handler for the second star of the rating dialog.
 */
public class TwoStarClickListener implements View.OnClickListener {
    public final ImageView image_1;
    public final ImageView image_2;
    public final ImageView image_3;
    public final ImageView image_4;
    public final ImageView image_5;
    public final TextView rate_text;

    public TwoStarClickListener(
            HomeFragment homeFragment,
            ImageView image_1,
            ImageView image_2,
            ImageView image_3,
            ImageView image_4,
            ImageView image_5,
            TextView rate_text) {
        this.image_1 = image_1;
        this.image_2 = image_2;
        this.image_3 = image_3;
        this.image_4 = image_4;
        this.image_5 = image_5;
        this.rate_text = rate_text;
    }

    @Override
    public void onClick(View view) {
        // It fills stars 1 and 2, empties 3 to 5 and thanks the user. It neither closes the dialog
        // nor saves anything, so the rating dialog stays open and can be offered again.
        image_1.setImageResource(R.drawable.star_fill_icon);
        image_2.setImageResource(R.drawable.star_fill_icon);
        image_3.setImageResource(R.drawable.star_empty_icon);
        image_4.setImageResource(R.drawable.star_empty_icon);
        image_5.setImageResource(R.drawable.star_empty_icon);
        rate_text.setText("Thanks for your rating");
    }
}
