/*
 * A ViewGroup that shows a list of image sources loaded with Glide. One image fills the width, two
 * or four sit in a two-column grid, and other counts use a three-column grid of square cells.
 * setImageList stores the list, but the images are created in initPhotos, which needs the cell
 * width that onMeasure computes from the first non-zero width. Until then a placeholder view is
 * added instead. ImageViews are cached weakly by position and reused, and a click reports the view
 * and its position to the listener.
 */
package com.ralnozo.internet_hospital_patient.common.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralnozo.internet_hospital_patient.R;
import com.evnonor.framework.util.DeviceUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MultiImageView extends ViewGroup {
   
    /**
     * 每行图片数
     */
    private final int imageCountPerRow=3;

    /**
     * Gaps between cells, computed with DeviceUtil.dip2px from 5. Setting hPadding after the first
     * measure changes the gaps but not the cell width already computed.
     */
    private int hPadding= DeviceUtil.dip2px(getContext(),5);
    private int vPadding= DeviceUtil.dip2px(getContext(),5);
    
    /**
     * 最大宽度
     */
    private int maxWidth = 0;
    
    /**
     * Holds the sources for the current list; setImageList replaces its contents.
     */
    private final List<String> photos = new ArrayList<>(9);
    
    /**
     * 按位置缓存已创建的图片
     */
    private final SparseArray<WeakReference<ImageView>> imageCache = new SparseArray<>();

    /**
     * 每一张图的宽度
     */
    private int multiPhotoEachWidth = 0;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public void sethPadding(int hPadding) {
        this.hPadding = hPadding;
    }

    public void setvPadding(int vPadding) {
        this.vPadding = vPadding;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public MultiImageView(Context context) {
        super(context);
        init(context, null);
    }
    
    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    
    public MultiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MultiImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
    
    private void init(Context context, AttributeSet attrs) {
    }
    
    private ImageView createImageView(Context context, int pos) {
        ImageView imageView = new ImageView(context);
        imageView.setTag(R.id.multi_image_view_id, pos);
        imageView.setOnClickListener(mImageViewOnClickListener);
        // Weak entries let unused views be collected, and getImageView recreates any view that
        // was.
        imageCache.put(pos, new WeakReference<>(imageView));
        return imageView;
    }
    
    private final View.OnClickListener mImageViewOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(mOnItemClickListener!=null){
                // The tag set in createImageView carries the position, so one listener serves
                // every image.
                mOnItemClickListener.onItemClick(v, (Integer) v.getTag(R.id.multi_image_view_id));
            }
        }
    };

    private ImageView getImageView(int pos) {
        ImageView imageView = null;
        WeakReference<ImageView> imageViewWeakReference = imageCache.get(pos);
        if (null != imageViewWeakReference) {
            imageView = imageViewWeakReference.get();
        }
        if (null == imageView) {
            imageView = createImageView(getContext(), pos);
        }

        // Properties are reapplied on every call because a cached view may have been sized for a
        // different photo count.
        setImageProperties(imageView);

        // Glide loads photos.get(pos), so pos must be below photos.size().
        Glide.with(getContext()).load(photos.get(pos)).into(imageView);
        return imageView;
    }
    
    private void initPhotos() {
        // Clears old images and any placeholder before adding one view per photo, in order.
        removeAllViews();
        
        // 图片数大于0，则添加图片
        for (int index = 0; index < photos.size(); index++) {
            addView(getImageView(index));
        }
    }
    
    /**
     * 设置图片的属性,包括大小,以及求fitstart还是centercrop
     */
    private void setImageProperties(ImageView imageView) {
        // A single photo fills the width at its own aspect ratio, capped at maxWidth in height, so
        // it is at most square.
        if (photos.size() == 1) {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            imageView.setMaxHeight(maxWidth);
            System.out.println("啊啊啊啊"+maxWidth);
            imageView.getLayoutParams();
            imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams layoutParams = imageView.getLayoutParams();
            // A view with no params gets square params of the cell width. Existing params are
            // replaced only when their size differs.
            if(layoutParams==null) layoutParams=new LayoutParams(multiPhotoEachWidth, multiPhotoEachWidth);
            if (layoutParams.width != multiPhotoEachWidth || layoutParams.height != multiPhotoEachWidth) {
                layoutParams.width = multiPhotoEachWidth;
                layoutParams.height = multiPhotoEachWidth;
                imageView.setLayoutParams(layoutParams);
            }
        }
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childrenCount = photos.size();
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // A single photo sits at the top-left padding corner at its measured size.
            if (i == 0 && childrenCount == 1) {
                int l2 = getPaddingLeft();
                int t2 = getPaddingTop();
                childView.layout(l2, t2, l2 + childView.getMeasuredWidth(), t2 + childView.getMeasuredHeight());
            } else if (childrenCount == 2 || childrenCount == 4) {
                // Here rowNum holds the column and colNum the row. For example, index 3 is column
                // 1, row 1, so with 350 px cells and 15 px gaps it is placed at left 365 and top
                // 365, plus padding.
                int rowNum = (i) % 2;
                int colNum = (i) / 2;
                int l2 = getPaddingLeft() + (childView.getMeasuredWidth() * rowNum) + (rowNum * hPadding);
                int t2 = getPaddingTop() + (childView.getMeasuredHeight() * colNum) + (colNum * vPadding);
                childView.layout(l2, t2, l2 + childView.getMeasuredWidth(), t2 + childView.getMeasuredHeight());
            } else {
                // Same scheme with three columns: index 4 lands in column 1, row 1.
                int rowNum = (i) % 3;
                int colNum = (i) / 3;
                int l2 = getPaddingLeft() + (childView.getMeasuredWidth() * rowNum) + (rowNum * hPadding);
                int t2 = getPaddingTop() + (childView.getMeasuredHeight() * colNum) + (colNum * vPadding);
                childView.layout(l2, t2, l2 + childView.getMeasuredWidth(), t2 + childView.getMeasuredHeight());
            }
        }
    }
    
    /**
     * 本来这里系统会尝试设置默认长宽，我们只需要求出每张图片的大小然后设置即可
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);


        // Runs once. The first non-zero width fixes maxWidth and the cell width, e.g. 1080 px with
        // 15 px gaps gives (1080 - 30) / 3 = 350, and later width changes keep these values.
        if (viewWidth > 0 && maxWidth == 0) {//初始化一些数据
            maxWidth = viewWidth;
            multiPhotoEachWidth = (viewWidth - (hPadding * 2)) / 3;
            initPhotos();
        }
        int width = viewWidth;
        int height = 0;
        if (photos.size() == 1) {
            View childView = getChildAt(0);
            // With one photo, child 0 is either the image or the placeholder. It gets the full
            // width and its own height, which becomes the view's height.
            childView.measure(getChildMeasureSpec(widthMeasureSpec, 0, LayoutParams.MATCH_PARENT), getChildMeasureSpec(heightMeasureSpec, 0, LayoutParams.WRAP_CONTENT));
            height = childView.getMeasuredHeight();
            if (maxWidth == 0) {
                maxWidth = childView.getMeasuredWidth();
            }
        } else if (photos.size() == 2 || photos.size() == 4) {
            // The row count is the photo count divided by 3, rounded up: 2 photos give 1 row and 4
            // give 2 rows, even though onLayout places these two per row.
            int line = photos.size() / 3 + (photos.size() % 3 > 0 ? 1 : 0);
            // Four photos with 350 px cells and 15 px gaps give 350 * 2 + 15 = 715 px.
            height = multiPhotoEachWidth * line + vPadding * (line - 1);
        } else {
            int line = photos.size() / 3 + (photos.size() % 3 > 0 ? 1 : 0);
            // An empty list has 0 rows, so the view collapses to height 0.
            height = line > 0 ? multiPhotoEachWidth * line + vPadding * (line - 1) : 0;
        }
        if (photos.size() > 1) {
            // Every child is forced to a square of the cell width, whatever its own params say.
            measureChildren(MeasureSpec.makeMeasureSpec(multiPhotoEachWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(multiPhotoEachWidth, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }
    
    public void setImageList(List<String> imageList) {
        photos.clear();
        photos.addAll(imageList);
        // 尚未测量出宽度时先放一个占位view，等onMeasure里再初始化图片
        if(maxWidth==0){
            View view=new View(getContext());
            addView(view);
        }else{
            initPhotos();
        }
    }
}
