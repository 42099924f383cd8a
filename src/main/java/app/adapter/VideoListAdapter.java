package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Item;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Preconditions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.NativeAdImageImpl;
import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;
import com.evmevex.alldownloader2020.R;
import com.evmevex.alldownloader2020.activity.MainActivity;
import com.evmevex.alldownloader2020.activity.VideoPlayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists video Items and UnifiedNativeAd entries in one list. items, selectionMode and selectedCount
 * are static, so all instances share them and each constructor call replaces the shared list.
 */
public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity context;
    public static List<Object> items;
    public static boolean selectionMode;
    public static int selectedCount;

    public VideoListAdapter(Activity context, List<Object> items){
        this.context=context;
        this.items=items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a UnifiedNativeAd entry and 0 marks a video Item; onCreateViewHolder and
        // onBindViewHolder both branch on this value, so they must agree.
        return items.get(position) instanceof UnifiedNativeAd ? 1 : 0;
    }

    public class AdViewHolder extends RecyclerView.ViewHolder{
        public UnifiedNativeAdView adView;
        /**
         * Registers each child with the ad view so onBindViewHolder can reach it later through the ad
         * view's getters.
         */
        public AdViewHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.ad_view);
            adView.setHeadlineView( adView.findViewById(R.id.ad_headline));
            adView.setCallToActionView( adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView( adView.findViewById(R.id.ad_app_icon));
            adView.setAdvertiserView( adView.findViewById(R.id.ad_advertiser));
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder viewHolder;
        if(viewType!=1){
        itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.video_item, parent, false);
            viewHolder=new VideoViewHolder(itemView);
        }else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.native_small_ad, parent, false);
            viewHolder=new AdViewHolder(itemView);

        }

        return viewHolder;
    }


    /**
     * Clears the flag on every Item and skips UnifiedNativeAd entries; selectedCount and
     * selectionMode are not changed here.
     */
    public static void clearSelection(){

        for (int i=0;i<items.size();i++){
            if(items.get(i) instanceof UnifiedNativeAd ){
                Log.d("","");
            }else {
                ((Item) items.get(i)).selected=false;
            }
        }

    }

    public ArrayList<Item> getSelectedItems(){
        ArrayList<Item> selected=new ArrayList<>();
        for(int i=0;i<=items.size()-1;i++){
            if(items.get(i) instanceof UnifiedNativeAd ){
                Log.d("","");
            }else {
                if (((Item) items.get(i)).selected)
                    selected.add((Item) items.get(i));
            }
        }
        return selected;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageView selectedIcon;
        public TextView durationText;
        public TextView nameText;
        public TextView sizeText;
        public RelativeLayout itemLayout;


        public VideoViewHolder(View itemView) {
            super(itemView);

            thumbnail =itemView.findViewById(R.id.video_img);
            selectedIcon=itemView.findViewById(R.id.imgIcSelectedItemWA_Status);
            durationText=itemView.findViewById(R.id.duration);
            nameText=itemView.findViewById(R.id.video_name);
            sizeText=itemView.findViewById(R.id.video_size);
            itemLayout=itemView.findViewById(R.id.item_view);

        }
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Everything except type 1 is cast to Item, so the list may hold only Items and
        // UnifiedNativeAd entries.
        if(getItemViewType(position)!=1){

            VideoViewHolder videoViewHolder=(VideoViewHolder)holder;
            final Item item= (Item) items.get(position);

            // Holders are reused, so the icon is set in both branches to overwrite the state of a
            // previous row.
            if(item.selected){
               videoViewHolder.selectedIcon.setVisibility(View.VISIBLE);
            }else {
                videoViewHolder.selectedIcon.setVisibility(View.GONE);
            }

            Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            RequestManager requestManager = Glide.get(context).requestManagerRetriever.get(context);
            RequestBuilder builder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
            builder.model = item.path;
            builder.isModelSet = true;
            builder.into(videoViewHolder.thumbnail);
            // The file's name is shown; its path gives the thumbnail, size, duration and playback.
            videoViewHolder.nameText.setText(item.name);
            // File.length returns 0 for a missing file, which shows as 0 KB and skips the duration
            // lookup below.
            long bytes= new File(item.path).length();
            // Integer division truncates: 1,572,864 bytes gives 1536 KB and 1 MB, shown as "1 MB";
            // below 1 MB the KB value is shown.
            long kb = bytes / 1024;

            long mb = kb / 1024;
            if (mb > 0) {
                videoViewHolder.sizeText.setText("" + mb + " MB");
            } else {
                videoViewHolder.sizeText.setText("" + kb + " KB");
            }
            // Files under 1 KB, including missing ones, never reach the metadata reader, and show
            // no duration, as a reused holder may hold the previous row's.
            videoViewHolder.durationText.setText("");
            if (kb > 0) {
                // create a MediaMetadataRetriever object, released once the duration is read
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // set the data source
                    retriever.setDataSource(item.path);
                    // extract the time and convert it to a long datatype
                    String timeString = retriever
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (timeString != null) {
                        // Example: 3725000 ms gives 1 h 2 min 5 s, shown as 01:02:05; 65000 ms
                        // shows as 01:05.
                        long millSecond = Long.parseLong(timeString);
                        // convert to seconds
                        long totalSeconds = millSecond / 1000;
                        // get hours
                        long hours = totalSeconds / 3600;
                        // get minutes
                        long minutes = (totalSeconds - hours * 3600) / 60;
                        // get seconds
                        long seconds = totalSeconds - (hours * 3600 + minutes * 60);
                        // add hours, minutes and seconds to a single string
                        // with a specific format
                        String durationValue;
                        // if the video is longer than one hour
                        if (hours > 0) {
                            // hours:minutes:seconds
                            durationValue = String.format("%02d:%02d:%02d",
                                    hours, minutes, seconds);
                        } else {
                            // minutes:seconds
                            durationValue = String.format("%02d:%02d", minutes,
                                    seconds);
                        }
                        videoViewHolder.durationText.setText( durationValue);
                    }
                } catch (Exception ex) {
                    // A failure while reading the file or parsing the duration is printed, and the
                    // row still binds.
                    ex.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            // The listener captures this position and item. In selection mode a click toggles the
            // flag; otherwise it opens the player with the file path.
            videoViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectionMode){
                        if(item.selected)
                            item.selected=false;
                        else
                            item.selected=true;

                        if(item.selected){
                            selectedCount++;
                            videoViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                        }else {
                            selectedCount--;
                            videoViewHolder.selectedIcon.setVisibility(View.GONE);
                        }
                        videoViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                        // Unselecting the last Item ends selection mode, hides the shared toolbar
                        // and clears every flag.
                        if(getSelectedItems().size()==0) {
                            selectionMode=false;
                            MainActivity.modifyListTool.setVisibility(View.GONE);
                            clearSelection();
                        }
                        VideoListAdapter.this.mObservable.notifyItemRangeChanged(position, 1);
                    }else{
                        Intent intent=new Intent(context, VideoPlayActivity.class);
                        intent.putExtra("videoPath",item.path);
                        context.startActivity(intent);
                    }
                }
            });
            // A long press always enters selection mode and selects this item; returning true
            // consumes the event, so no click follows.
            videoViewHolder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A row already selected is not counted twice
                    if (!item.selected)
                        selectedCount++;
                    selectionMode=true;
                    item.selected=true;
                    MainActivity.modifyListTool.setVisibility(View.VISIBLE);
                    videoViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                    return true;
                }
            });
        }else {
            // Type 1 entries are bound as ads; the cast to UnifiedNativeAdImpl below requires the
            // UnifiedNativeAd entry to also be a UnifiedNativeAdImpl.
            UnifiedNativeAd nativeAd =
                    (UnifiedNativeAd) items.get(position);
            UnifiedNativeAdView adView = ((AdViewHolder) holder).adView;

            // Set the headline asset.
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            NativeAdImageImpl icon = ((UnifiedNativeAdImpl) nativeAd).icon;

            // A missing icon uses INVISIBLE rather than GONE, so its space stays and the layout
            // does not shift; the advertiser text follows the same rule.
            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        icon.drawable);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if(nativeAd.getAdvertiser()==null){
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            adView.setNativeAd(nativeAd);
        }
    }

}
