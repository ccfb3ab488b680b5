/*
 * Backs a photo-picking grid that shows the chosen ImageItem list plus a trailing add tile while
 * fewer than maxPhotoItem images are held. Binding decides per position whether to draw the add
 * tile or a rounded, cropped image with a delete button. Taps go to an OnItemClickListener with a
 * flag telling the add tile apart. removeData and setData refresh the whole list so that positions
 * captured in click handlers are rebound.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.ralnozo.internet_hospital_patient.R;
import com.evnonor.framework.rxjava.transformer.GlideRoundTransform;

import java.util.List;

public class PhotosAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context mContext;
    /**
     * Must be non-null, since getItemCount reads its size.
     */
    private List<ImageItem> data;
    /**
     * Upper limit for the add tile only; it does not stop the list growing past it.
     */
    private int maxPhotoItem = 9;

    public PhotosAdapter(Context mContext, List<ImageItem> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public List<ImageItem> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // With 3 images and a limit of 9 this returns 4, the last being the add tile. With 9 or
        // more it returns the list size and the add tile disappears.
        if (data.size() >= maxPhotoItem) {
            return data.size();
        } else {
            return data.size() + 1;
        }
    }

    public void removeData(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list, so the add tile's
        // position must not be passed here.
        data.remove(position);
        // A full refresh rebinds every row, so the positions captured by the click handlers shift
        // to match the shortened list.
        notifyDataSetChanged();
    }

    public void setData(List<ImageItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setMaxPhotoItem(int maxPhotoItem) {
        // Only stores the value; item count and click flags use it the next time the adapter is
        // queried or rebound.
        this.maxPhotoItem = maxPhotoItem;
    }

    public void setOnItemClickListener(PhotosAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ImageView iv_photo = holder.itemView.findViewById(R.id.iv_photo);
        // Positions at or past the list size can only be the add tile, because getItemCount adds
        // at most one extra row.
        if (position >= data.size()) {
            // In this holder's setGone the flag means visible, so false hides the delete button on
            // the add tile.
            holder.setGone(R.id.iv_delete, false);
            iv_photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Cancels any image load still pending on a recycled view, which could otherwise
            // replace the plus icon when it finished.
            Glide.clear(iv_photo);
            iv_photo.setImageResource(R.mipmap.icon_visit_plus);
            holder.itemView.setBackgroundResource(R.drawable.shape_photo_add_bg);
        } else {
            ImageItem item = data.get(position);
            holder.setGone(R.id.iv_delete, true);
            iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Clears the add tile's background that a recycled view may still carry.
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);

            // Glide加载图片
            Glide.with(mContext)
                    .load(item.path)
                    .placeholder(R.drawable.shape_common_picture_placeholder)
                    .error(R.drawable.shape_common_picture_placeholder)
                    .transform(new CenterCrop(mContext)
                            , new GlideRoundTransform(mContext, 10)
                    )
                    .into(iv_photo);
        }

        // Without a listener no click handlers are attached, so a listener set after binding only
        // applies to rows bound later.
        if (null != onItemClickListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isAddPhoto is true only for the add tile, such as position 3 with 3 images
                    // and a limit of 9.
                    onItemClickListener.onItemClick(position, data.size() < maxPhotoItem && position == data.size());
                }
            });

            holder.itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onDeleteClick(position);
                }
            });
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_photo, null, false);
        BaseViewHolder holder = new BaseViewHolder(itemView);
        return holder;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, boolean isAddPhoto);

        void onDeleteClick(int position);
    }
}
