/*
 * Shows a caller-owned list of online backgrounds as image cells and reports taps with the item
 * and its position at click time. Each image is loaded with Picasso, either from the item's own
 * address or from the server's upload folder. A scroll listener shows FragmentOnlinelb.loadmore
 * once the grid is non-empty, cannot scroll further down, and no page request is open. Callers
 * call setLoading when they request a page; insertDataWithNativeAd clears that flag, appends the
 * page and counts it. loaddata hands that count to the load-more listener.
 */
package com.PeldaTro.Garden.Photoeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Garden.Photoeditor.databases.prefs.SharedPref;
import com.PeldaTro.Garden.Photoeditor.model.Wallpaper;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The grid of online backgrounds. It shows the fragment's own items list, so an adapter position
 * is a position in that list. Pages are appended as they arrive; at the end of the list, with no
 * page loading, it shows the load-more button.
 */
public class AdapterOnlinelb extends RecyclerView.Adapter<AdapterOnlinelb.ViewHolder> {

    private final Context context;
    /**
     * Stored as given, not copied, so items appended here also appear in the caller's list and the
     * reverse.
     */
    private final List<Wallpaper> items;
    private final SharedPref sharedPref;
    /**
     * Starts false; while true the scroll listener keeps the load-more button from being shown.
     */
    private boolean loading;
    /**
     * Counts only pages appended through insertDataWithNativeAd, empty pages included; items added
     * to the list directly are not counted.
     */
    private int pagesLoaded = 0;
    private OnItemClickListener mOnItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Wallpaper obj, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int currentPage);
    }

    public AdapterOnlinelb(Context context, RecyclerView view, List<Wallpaper> items) {
        this.context = context;
        this.items = items;
        this.sharedPref = new SharedPref(context);
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // RecyclerView also calls onScrolled with dx and dy 0 after a layout changes the
                // visible range, so the button can appear without any scroll.
                // canScrollVertically(1) false means the last row is in view.
                if (!loading && getItemCount() > 0 && !recyclerView.canScrollVertically(1)) {
                    // The listener only ever shows the button; nothing in this adapter hides it
                    // again.
                    FragmentOnlinelb.loadmore.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Wallpaper wallpaper = items.get(position);
        // type must be non-null for equals. For example, an "upload" item with image_upload
        // "24.png" loads the base address followed by "/upload/24.png".
        String url = wallpaper.type.equals("url") ? wallpaper.image_url
                : sharedPref.getBaseUrl() + "/upload/" + wallpaper.image_upload;
        // Spaces in names are escaped as %20 so the request URL stays valid; the placeholder shows
        // until the image arrives.
        Picasso.with(context).load(url.replace(" ", "%20")).placeholder(R.drawable.loadimg).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, because later
            // insertions can move the holder; NO_POSITION means the holder is no longer bound.
            int pos = holder.getAdapterPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, items.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Appends a page that arrived and ends the page request. */
    public void insertDataWithNativeAd(List<Wallpaper> page) {
        setLoaded();
        // For example, with 10 items and a page of 10, start is 10 and cells 10 to 19 are
        // announced as inserted, so existing cells are not rebound.
        int start = items.size();
        items.addAll(page);
        pagesLoaded++;
        notifyItemRangeInserted(start, page.size());
    }

    public void setLoading() {
        loading = true;
    }

    public void setLoaded() {
        loading = false;
    }

    /** Asks the load-more listener for the page after those loaded. */
    public void loaddata() {
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore(pagesLoaded);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.wallpaper_image);
        }
    }
}
