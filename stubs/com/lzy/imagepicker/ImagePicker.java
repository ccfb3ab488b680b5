// Replacement for the ImagePicker library, which no registry serves: the process-wide picker
// settings read by ImageGridActivity and ImagePreviewBaseActivity, and the intent contract.
package com.lzy.imagepicker;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.util.ArrayList;

public class ImagePicker {
    /** ImageGridActivity's result code and extra: the images picked in this visit. */
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** Preview extras: the images, the page shown first, and whether the list comes from the intent. */
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private boolean multiMode = true;
    private boolean showCamera = true;
    private int selectLimit = 9;
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private ImageLoader imageLoader;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setMultiMode(boolean multi) {
        multiMode = multi;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    /** Cropping is not offered; every caller turns it off. */
    public void setCrop(boolean crop) {
    }

    public void setShowCamera(boolean show) {
        showCamera = show;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /** Images already chosen elsewhere; the grid does not offer them again. */
    public void setSelectedImages(ArrayList<ImageItem> selected) {
        selectedImages = selected == null ? new ArrayList<ImageItem>() : selected;
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }

    public void setSelectLimit(int limit) {
        selectLimit = limit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
