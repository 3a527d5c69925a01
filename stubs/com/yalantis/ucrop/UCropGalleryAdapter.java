// Stand-in for the uCrop fork's gallery strip (com.yalantis.ucrop, not served): the pictures being
// cropped, one thumbnail each; a tap picks that picture.
package com.yalantis.ucrop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UCropGalleryAdapter extends RecyclerView.Adapter<UCropGalleryAdapter.ViewHolder> {
    /** Told which picture (its position) was tapped. */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private final List<String> paths = new ArrayList<>();
    private OnItemClickListener listener;

    public UCropGalleryAdapter(List<String> paths) {
        this.paths.addAll(paths);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageURI(android.net.Uri.parse(paths.get(position)));
        holder.itemView.setOnClickListener(v -> a(this, holder, v));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /** A tap on the thumbnail of [holder]. */
    public static void a(UCropGalleryAdapter adapter, ViewHolder holder, View view) {
        int position = holder.getAbsoluteAdapterPosition();
        if (adapter.listener != null && position != RecyclerView.NO_POSITION) {
            adapter.listener.onItemClick(position, view);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
