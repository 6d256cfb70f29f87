// Stand-in for lzy ImagePicker 0.6.x (com.lzy.widget:imagepicker, not served by any registry): only the members this app calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** One picked image; the app reads its file path. */
public class ImageItem implements Serializable {
    public String path;
}
