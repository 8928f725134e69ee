/*
 * Shows up to six photos from a list of paths in a RecyclerView. In editable mode it adds a
 * trailing add tile and a delete button on each photo; when onlyshow is set it shows the photos
 * alone. getItemCount and getItemViewType decide how many items there are and which position is
 * the add tile. onCreateViewHolder inflates the matching layout, and onBindViewHolder loads the
 * image with Glide and wires the delete and tap handlers. Deleting changes the path list the
 * adapter holds.
 */
package com.zalderix.police.mine;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderix.police.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QFBPhotoAdapter extends RecyclerView.Adapter<QFBPhotoAdapter.PhotoViewHolder> {
    public static final int TYPE_ADD = 1;
    /**
     * Upper bound on the number of items shown, add tile included.
     */
    public static final int MAX = 6;
    static final int TYPE_PHOTO = 2;


    private LayoutInflater inflater;
    private Context mContext;
    /**
     * The constructor and setList replace this with the caller's list object, so a delete here
     * also changes that list.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    // 是否隐藏删除按钮
    private boolean isonlyshow = false;

    public QFBPhotoAdapter(Context context, ArrayList<String> photoList, boolean onlyshow) {
        this.photoPaths = photoList;
        this.mContext = context;
        isonlyshow = onlyshow;
        inflater = LayoutInflater.from(context);
    }

  private List<String> mList;

  public void setList(ArrayList<String> mList) {
    this.photoPaths = mList;
    notifyDataSetChanged();
  }

  @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_PHOTO:
                view = inflater.inflate(R.layout.__picker_item_photo, parent, false);
                break;
            case TYPE_ADD:
                view = inflater.inflate(R.layout.item_add, parent, false);
                break;
        }
        // In show-only mode every item uses the photo layout, whatever the view type.
        if (isonlyshow) {
            view = inflater.inflate(R.layout.__picker_item_photo, parent, false);
        }

        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {

        // The add tile gets no binding; its layout is used as inflated.
        if (getItemViewType(position) == TYPE_PHOTO) {
            // 这里可以自己换成自己熟悉的图片加载框架
            if (isonlyshow) {
                // Show-only mode hands the path string straight to Glide, while edit mode wraps it
                // as a local file Uri.
                Glide.with(mContext)
                        .load(photoPaths.get(position))
                        .centerCrop()
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                        .error(R.drawable.__picker_ic_broken_image_black_48dp)
                        .into(holder.ivPhoto);
            } else {
                Uri uri = Uri.fromFile(new File(photoPaths.get(position)));


                Glide.with(mContext)
                        .load(uri)
                        .centerCrop()
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                        .error(R.drawable.__picker_ic_broken_image_black_48dp)
                        .into(holder.ivPhoto);


            }

            if (isonlyshow) {
                holder.delete.setVisibility(View.GONE);
                holder.delete.setOnClickListener(v -> {

                });
            } else {
                holder.delete.setVisibility(View.VISIBLE);
                // Removes the path at the position bound here and redraws every item, so positions
                // and the add tile are worked out again.
                holder.delete.setOnClickListener(v -> {
                    photoPaths.remove(position);
                    notifyDataSetChanged();
                });
            }
            holder.ivPhoto.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // Reads the holder's current adapter position at click time rather than the
                    // bound one.
                    onItemClickListener.onItemClickListener(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // In editable mode, 3 photos give 4 items with the add tile; 6 photos give 7, which is
        // capped to MAX, so the add tile disappears at six.
        int count = photoPaths.size() + 1;
        if (isonlyshow) {
            count = photoPaths.size();
        }
        if (count > 6) {
            return MAX;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (isonlyshow) {
            return TYPE_PHOTO;
        }
        // With 2 photos, positions 0 and 1 are photos and position 2 is the add tile; the position
        // 6 check excludes the slot past MAX.
        return (position == photoPaths.size() && position != 6) ? TYPE_ADD : TYPE_PHOTO;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto,vSelected,delete;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            vSelected = itemView.findViewById(R.id.v_selected);
            // The delete button id comes from com.zalderix.safety.R rather than this module's R.
            delete = itemView.findViewById(com.zalderix.safety.R.id.delete);
            // findViewById returns null for layouts without a v_selected view, and hiding it is
            // then skipped.
            if (vSelected != null)
                vSelected.setVisibility(View.GONE);


        }
    }
}
