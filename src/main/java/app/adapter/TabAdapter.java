/*
 * Shows a RecyclerView list of icon tiles, each with an image resource loaded through Glide and a
 * title taken from the same position. The adapter keeps the activity, both arrays and the listener
 * in public fields. TabItemClickListener reads them back later, by the position it captured, when
 * an icon is tapped.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.bumptech.glide.util.Preconditions;
import com.evmevex.alldownloader2020.R;

/**
 * Shows one row per icon. The count returned by getItemCount is iconIds.length, so titles must be
 * at least as long as iconIds.
 */
public class TabAdapter extends RecyclerView.Adapter {

	/**
	 * The title at a position also decides what a tap does, because TabItemClickListener switches
	 * on this exact text.
	 */
	public String[] titles;
    public Activity activity;
    /**
     * Drawable resource ids, one per row.
     */
    public int[] iconIds;
    /**
     * Declared as the empty TabListener type, but TabItemClickListener casts it to HomeFragment,
     * so it must be a HomeFragment.
     */
    public TabListener listener;
    
	public TabAdapter(Activity activity, int[] iconIds, String[] titles, TabListener listener) {
		this.activity = activity;
		this.iconIds = iconIds;
		this.titles = titles;
		this.listener = listener;
	}
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
    	
    	TabViewHolder tabHolder;
    	LayoutInflater inflater;
    	View row;
    	
    	inflater = (LayoutInflater)activity.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
    	// Inflated with a null parent, so the row's root layout parameters are not resolved
    	// against the RecyclerView.
    	row = inflater.inflate(R.layout.tab_list_item, null);
    	tabHolder = new TabViewHolder(row);
        
        return tabHolder;
    }

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
    	
    	TabViewHolder tabHolder = (TabViewHolder)holder;

		Preconditions.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
		// The null check above must run first; this gets the activity-scoped request manager
		// straight from Glide's retriever.
		RequestManager requestManager = Glide.get(activity).requestManagerRetriever.get(activity);

		Integer iconId = Integer.valueOf(iconIds[position]);
		// The request is built by hand: the model is the boxed resource id, isModelSet must be
		// true before into() will load it, and the signature from the context becomes part of the
		// cache key.
		RequestBuilder builder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
		builder.model = iconId;
		builder.isModelSet = true;
		Key signature = AndroidResourceSignature.obtain(builder.context);
		builder.apply(new RequestOptions().signature(signature)).into(tabHolder.icon);
		tabHolder.title.setText(titles[position]);
        // Each bind installs a new listener holding this bind's position, replacing the one from
        // the holder's previous row.
        tabHolder.icon.setOnClickListener(new TabItemClickListener(this, position));

    }

    public class TabViewHolder extends RecyclerView.ViewHolder {
		public ImageView icon;
		public TextView title;
	    public TabViewHolder(View itemView){
	        super(itemView);
			icon=itemView.findViewById(R.id.icon_img);
			title=itemView.findViewById(R.id._name);
	    }
	}

	/**
	 * Has no methods and only types the listener field.
	 */
	public interface TabListener{
    }

	@Override
	public int getItemCount () {
		// The titles length is not checked here.
		return iconIds.length;
	}
}
