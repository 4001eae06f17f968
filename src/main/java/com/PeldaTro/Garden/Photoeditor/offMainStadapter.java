/*
 * Binds an array of drawable resource ids to a grid of image cards, each loaded through Picasso
 * with a placeholder shown until it is ready. Every item view stores its resource id as its tag
 * and uses the adapter itself as its click handler. That handler forwards the id, not the
 * position, to the single registered listener. The item count is the length of the id array.
 */
package com.PeldaTro.Garden.Photoeditor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.Random;

public class offMainStadapter extends RecyclerView.Adapter<offMainStadapter.ViewHolder> implements
        View.OnClickListener {

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context context;
    private String[] names = null;
    private int[] mResIds;
    /**
     * The arrays are kept as passed; resIds sets the item count and the image for each position.
     */
    public offMainStadapter(Context context, int[] resIds, String[] names) {

        this.mResIds = resIds;
        this.names=names;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemst_gallery, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        // One handler serves all items and tells them apart by the tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    private ColorDrawable[] vibrantLightColorList={
            new ColorDrawable(Color.parseColor("#9ACCCD")), //vibrant_light_Blue
            new ColorDrawable(Color.parseColor("#8FD8A0")), //vibrant_light_GreenBlue
            new ColorDrawable(Color.parseColor("#CBD890")), //vibrant_light_Green
            new ColorDrawable(Color.parseColor("#DACC8F")), //vibrant_light_Orange
            new ColorDrawable(Color.parseColor("#D9A790")), //vibrant_light_Light Darker Orange
            new ColorDrawable(Color.parseColor("#D18FD9")), // vibrant_light_Violet
            new ColorDrawable(Color.parseColor("#FF6772")), // vibrant_light_Red
            new ColorDrawable(Color.parseColor("#DDFB5C")) //vibrant_light_Yellow
    };


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // The tag is rewritten on every bind, so a recycled view reports the id of the item it
        // currently shows.
        viewHolder.itemView.setTag(mResIds[i]);
        Log.d("Resid is: "+i,"Resid is: "+mResIds[i]);
        viewHolder.imageView.setVisibility(View.VISIBLE);
        Picasso.with(context).load(mResIds[i]).placeholder(R.drawable.loadimg).into(viewHolder.imageView);


    }
    /**
     * Picks one of the eight colors uniformly, creating a new Random on each call.
     */
    public ColorDrawable getRandomDrawbleColor() {
        int idx = new Random().nextInt(vibrantLightColorList.length);
        return vibrantLightColorList[idx];
    }

    @Override
    public void onClick(View view) {
        // With no listener set, clicks are ignored; the cast relies on onBindViewHolder having
        // stored an Integer tag.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view,(int)view.getTag());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        CardView card;
        public ImageView imageView;
        public TextView text;
        FrameLayout fram;
        public ViewHolder(View v) {
            super(v);


            card = v.findViewById(R.id.card_view);
            fram = v.findViewById(R.id.fram);
            imageView = v.findViewById(R.id.item_sticker);


        }
    }

    @Override
    public int getItemCount() {
        // Each item maps one-to-one to an entry of resIds; an empty array shows no items.
        return mResIds.length;
    }

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int id);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


}
