/*
 * Shows a one-column list of the items held by the hosting MainActivity, and on creation offers
 * the user at most one extra: an interstitial ad, a rating dialog, or a dialog promoting another
 * app. onCreate picks the extra with a coin flip and saved preference values, and wires each
 * dialog's stars and buttons to separate listener classes that receive this fragment and the views
 * or dialog they act on. onCreateView then builds the list from the items captured in onCreate,
 * which always runs first.
 */
package app.home.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoListAdapter;
import app.main.AppContext;
import app.util.PrefsHelper;

import com.evmevex.alldownloader2020.R;
import com.evmevex.alldownloader2020.activity.MainActivity;

import com.google.android.gms.ads.InterstitialAd;

import java.util.List;
import java.util.Objects;
import java.util.Random;

public class FinishFragment extends Fragment {

    /**
     * Points at MainActivity.listItems itself rather than a copy, and stays null when no activity
     * is attached during onCreate.
     */
    public List<Object> items;
    /**
     * Static, so one adapter is shared by every instance and replaced each time a view is created.
     */
    public static VideoListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so onCreate, and with it the ad or
        // dialog choice below, does not run again on rotation.
        setRetainInstance(true);

        // The cast throws ClassCastException if the host is any other activity.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            items = mainActivity.listItems;
        }


        // nextInt(2) returns 0 or 1, so about half of creations try the interstitial and the rest
        // go to the dialogs.
        if (new Random().nextInt(2) == 1) {
            // show the interstitial ad when it is loaded.
            try {
                InterstitialAd interstitialAd = AppContext.getInstance().interstitialAd;
                // Nothing is shown when the ad is absent or still loading; any exception is
                // printed and swallowed, and no dialog is offered instead.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {


            // The rating path needs both flags at exactly these values, with 0 as the default; any
            // other combination falls to the promotion dialog.
            if (PrefsHelper.getInt(requireContext(), "firstapp", 0) == 1000 && PrefsHelper.getInt(requireContext(), "secondapp", 0) == 2000) {

                // Once rate_click is true this path shows nothing at all, not even the promotion
                // dialog.
                if (!PrefsHelper.getBoolean(requireContext(), "rate_click", false)) {


                    final Dialog rateDialog = new Dialog(Objects.requireNonNull(getActivity()), R.style.GdxTheme);
                    rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    ColorDrawable rateBackground = new ColorDrawable(Color.BLACK);
                    // Alpha runs from 0 to 255, so 150 gives a black backdrop about 59% opaque.
                    rateBackground.setAlpha(150);
                    rateDialog.getWindow().setBackgroundDrawable(rateBackground);
                    rateDialog.setContentView(R.layout.rate_dialog);
                    final ImageView star1 = rateDialog.findViewById(R.id.star_1);
                    final ImageView star2 = rateDialog.findViewById(R.id.star_2);
                    final ImageView star3 = rateDialog.findViewById(R.id.star_3);
                    final ImageView star4 = rateDialog.findViewById(R.id.star_4);
                    final ImageView star5 = rateDialog.findViewById(R.id.star_5);
                    final TextView rateMessage = rateDialog.findViewById(R.id.rate_des);
                    final TextView descriptionText = rateDialog.findViewById(R.id.txt_description);
                    TextView exitText = rateDialog.findViewById(R.id.txt_exit);
                    Button rateButton = rateDialog.findViewById(R.id.instll);
                    // A TextView must be selected for a marquee ellipsis to scroll; whether it
                    // scrolls is set by the layout.
                    descriptionText.setSelected(true);
                    rateButton.setOnClickListener(new InstallRateListener(this));
                    // The first three stars get listeners holding the message text, while stars
                    // four and five get the dialog instead.
                    star1.setOnClickListener(new StarRating1Listener(this, star1, star2, star3, star4, star5, rateMessage));
                    star2.setOnClickListener(new StarRating2Listener(this, star1, star2, star3, star4, star5, rateMessage));
                    star3.setOnClickListener(new StarRating3Listener(this, star1, star2, star3, star4, star5, rateMessage));
                    star4.setOnClickListener(new RateUsFourStarListener(this, star1, star2, star3, star4, star5, rateDialog));
                    star5.setOnClickListener(new RateUsFiveStarListener(this, star1, star2, star3, star4, star5, rateDialog));
                    exitText.setOnClickListener(new DismissDialogListener(this, rateDialog));
                    rateDialog.show();
                }


            } else {
                Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()), R.style.GdxTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ColorDrawable adBackground = new ColorDrawable(Color.BLACK);
                // 130 of 255 makes this backdrop about 51% opaque, a little lighter than the
                // rating dialog's.
                adBackground.setAlpha(130);
                dialog.getWindow().setBackgroundDrawable(adBackground);
                dialog.setContentView(R.layout.staticsads_layout);
                ImageView appLogo = dialog.findViewById(R.id.logo);
                ImageView cancelBtn = dialog.findViewById(R.id.close);
                TextView appTxt = dialog.findViewById(R.id.app_name);
                TextView appDes = dialog.findViewById(R.id.app_description);
                TextView star = dialog.findViewById(R.id.star);
                Button download = dialog.findViewById(R.id.btn_install);
                appTxt.setSelected(true);
                // pick which promoted app the dialog shows
                int appIndex = new Random().nextInt(2);
                // nextInt(2) yields only 0 or 1, so the two cases cover every value. Example: with
                // neither flag set, index 0 shows the insta_icon entry and index 1 the
                // tik_video_smla entry; with only firstapp at 1000 both indices show
                // tik_video_smla, and with only secondapp at 2000 both show insta_icon.
                switch (appIndex) {
                    case 0:
                        if (PrefsHelper.getInt(requireContext(), "firstapp", 0) == 1000) {
                            appLogo.setBackgroundResource(R.drawable.tik_video_smla);
                            appTxt.setText("TikTok Video Player");
                            star.setText("4.6  ⭐ | ");
                            appDes.setText("\uD83D\uDE80Free Download Editor's Top Choice: Best \nVideo Player");

                        } else {
                            appLogo.setBackgroundResource(R.drawable.insta_icon);
                            appTxt.setText("Story Saver For Instagram - Repost");
                            star.setText("4.5  ⭐ | ");
                            appDes.setText("\uD83D\uDD25Free Download Editor's Top Choice:\n Download Instagram photos, videos, story etc");
                        }
                        break;

                    case 1:
                        if (PrefsHelper.getInt(requireContext(), "secondapp", 0) == 2000) {
                            appLogo.setBackgroundResource(R.drawable.insta_icon);
                            appTxt.setText("Story Saver For Instagram - Repost");
                            star.setText("4.5  ⭐ | ");
                            appDes.setText("\uD83D\uDD25Free Download Editor's Top Choice:\n Download Instagram photos, videos, story etc");
                        } else {
                            appLogo.setBackgroundResource(R.drawable.tik_video_smla);
                            appTxt.setText("TikTok Video Player");
                            star.setText("4.6  ⭐ | ");
                            appDes.setText("\uD83D\uDE80Free Download Editor's Top Choice: Best \nVideo Player");
                        }

                        break;


                }
                cancelBtn.setOnClickListener(new CancelDialogListener(this, dialog));
                // The listener receives only appIndex. Which app is on screen also depends on the
                // flags checked above.
                download.setOnClickListener(new StoreLinkClickListener(this, appIndex, dialog));
                dialog.show();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_finish, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        // Uses the list captured in onCreate; a null list is passed through as it is.
        adapter = new VideoListAdapter(getActivity(), items);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // relayout on such changes.
        recyclerView.setHasFixedSize(true);
        // A span count of 1 lays the items out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerView.setAdapter(adapter);
        return view;
    }


}
