// Stand-in for XPopup's XPopupImageLoader (a library the registry does not serve): loads the
// picture an image viewer shows.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
