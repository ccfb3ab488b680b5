// Replacement for the ImagePicker library, which no registry serves: the preview pager's pages,
// one full-screen image each, drawn by the app's ImageLoader; a tap on a page is reported.
package com.lzy.imagepicker.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.util.ArrayList;

public class ImagePageAdapter extends PagerAdapter {
    private final Activity activity;
    private ArrayList<ImageItem> images;
    private final View.OnClickListener onPageTap;

    public ImagePageAdapter(Activity activity, ArrayList<ImageItem> images, View.OnClickListener onPageTap) {
        this.activity = activity;
        this.images = images;
        this.onPageTap = onPageTap;
    }

    public void setData(ArrayList<ImageItem> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(onPageTap);
        ImageLoader loader = ImagePicker.getInstance().getImageLoader();
        if (loader != null) {
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            loader.displayImagePreview(activity, images.get(position).path, imageView, dm.widthPixels, dm.heightPixels);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** After a removal every page is rebuilt, so no page shows a removed image. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
