/*
 * Cells are plain TextViews built in code with no layout file, and the holder keeps nothing but
 * the view. The click listener is set again on every bind, so a recycled cell always taps the name
 * it now shows. A tap reaches the catalogue through the context's fragment manager, so the context
 * must be a FragmentActivity that shows a ChatFragment in android.R.id.content, or the casts fail.
 */
package obmelor.app.com.navjeevannew.controller;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import obmelor.app.com.navjeevannew.WhatsappFragments.ChatFragment;
import obmelor.app.com.navjeevannew.model.VideoModel;

import java.util.List;

/**
 * One grid cell per video, showing its name. A tap hands the name to the ChatFragment that the
 * hosting activity shows, which plays or downloads the video.
 */
public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<VideoModel> videos;

    /**
     * The list is kept, not copied, so the caller's later changes show after
     * notifyDataSetChanged. The kind ("video") names what the cells hold.
     */
    public Adapter(Context context, List<VideoModel> videos, String kind) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        // The padding is in pixels, while setTextSize reads 18 as sp.
        cell.setPadding(16, 24, 16, 24);
        cell.setTextSize(18);
        // ViewHolder is abstract, so an empty anonymous subclass is needed.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Captured as final so the listener keeps the name this cell was bound to until it is
        // bound again.
        final String name = videos.get(position).getName();
        ((TextView) holder.itemView).setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatFragment catalogue = (ChatFragment) ((FragmentActivity) context)
                        .getSupportFragmentManager().findFragmentById(android.R.id.content);
                catalogue.check_for_video_availability(name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
