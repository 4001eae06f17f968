package com.PeldaTro.Garden.Photoeditor;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter for promotional rows. Each row shows a name and an image, and tapping the image, the
 * name or the button opens the link held in that movie's genre field.
 */
public class promoAdapter extends RecyclerView.Adapter<promoAdapter.ViewHolder> implements View.OnClickListener {
    public Context context;
    public WallpaperManager wallPaperImageView;
    private List<Movie> movies;
    private int[] mResIds;
    private Bitmap bitmap, destination, overlayBitmap;
    private GradientDrawable gradient;
    // The listener that listens for clicks from view holders
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private String addurl;

    public promoAdapter(Context context, List<Movie> movies) {


        // Store the context and the movies to use throughout the
        // adapter
        this.context = context;
        this.movies = movies;
        // The log tag is the context's toString(), so it differs between context instances.
        Log.d(context + "", "movies: " + movies);


        gradient = null;
    }

    @Override

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.promotionalpro, parent, false);

        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        holder.movieName.setText(movies.get(position).getMovieName());

        // The image and button are shown only after Picasso reports a successful load. On error
        // the progress bar keeps spinning and the button keeps its layout visibility.
        Picasso.with(context).load(movies.get(position).getImageLink()).placeholder(R.drawable.loadimg).into(holder.imageView, new Callback() {
            @Override
            public void onSuccess() {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.btn1.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError() {

            }
        });


    }


    @Override
    public void onClick(final View view) {
        // The tag is cast to int, so any view routed here needs an Integer tag. A missing tag
        // fails when it is unboxed.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }


    /**
     * A listener that listens for when a view holder is tapped.
     */
    public interface OnRecyclerViewItemClickListener {

        /**
         * Triggers when a view holder is tapped. This gives you access to
         * the movie that was clicked.
         *
         * @param view The view that was tapped
         * @param position The index of the tapped view
         *
         */
        void onItemClick(View view, int position);
    }


    /**
     * Sets the listener that will be notified of any clicks from a view
     * that was managed by this adapter.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {

        this.mOnItemClickListener = mOnItemClickListener;

    }

    public void setOnItemClickListener() {
    }

    public class DrawableGradient extends GradientDrawable {
        DrawableGradient(int[] colors, int cornerRadius) {
            super(Orientation.TOP_BOTTOM, colors);
            try {
                setShape(GradientDrawable.RECTANGLE);
                setGradientType(GradientDrawable.LINEAR_GRADIENT);
                setCornerRadius(cornerRadius);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public DrawableGradient SetTransparency (int transparency) {
            // Input is a transparency percentage from 0 to 100. For example, 25 gives 255*25/100 =
            // 63 (integer division), then 255-63 = 192 alpha. 0 gives fully opaque 255, and 100
            // gives 0.
            int alpha = (255 * transparency) / 100; // percentage to 0-255
            alpha = 255 - alpha; // reverse transparency percentage (0 is transparent, 255 is opaque)
            this.setAlpha(alpha);
            return this;
        }
    }


    /**
     * Sets the list of movie IDs
     *
     * @param data A list of resource ids, stored as integers for our movie ids
     */
    public void setData(int[] data) {

        mResIds = data;

        // Force a redraw of the data set
        notifyDataSetChanged();

    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        public ImageView imageView;
        public TextView movieName;
        public TextView movieGenre;
        public ProgressBar progressBar;
        public Button btn1;


        public ViewHolder(View itemView) {
            super(itemView);


            this.movieName = itemView.findViewById(R.id.moviename);

            imageView = itemView.findViewById(R.id.image);
            progressBar = itemView.findViewById(R.id.progress);
            // At construction the holder is not bound yet, so getItemId() returns
            // RecyclerView.NO_ID.
            System.out.println("pppppppppp" + getItemId());
            btn1 = itemView.findViewById(R.id.btn1);


            imageView.setOnClickListener(this);
            movieName.setOnClickListener(this);
            btn1.setOnClickListener(this);


        }

        @Override
        public void onClick(final View view) {

            // The position is read at click time because holders are recycled across positions. It
            // is -1 if the holder was removed before the click arrived, and movies.get(-1) then
            // throws.
            int pos = getAdapterPosition();

            // The genre field holds the promoted link
            addurl = movies.get(pos).getMovieGenre();


            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            // Uri.parse does not validate the string. If no app handles the resulting URI,
            // startActivity throws ActivityNotFoundException.
            myIntent.setData(Uri.parse(addurl));
            context.startActivity(myIntent);


        }


    }

}
