// Replacement for the ImagePicker library, which no registry serves: one image, by local file
// path or URL.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;

    public ImageItem() {
    }
}
