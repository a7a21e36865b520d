// Stand-in for XPopup's ImageViewerPopupView (a library the registry does not serve): shows one
// picture full screen on black, loaded by its image loader; a tap dismisses it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * Unlike the library's viewer, which pages through a list of pictures and animates out of the
 * source view, this shows a single picture. srcView only lends its current drawable, and loadImage
 * always gets position 0.
 */
public class ImageViewerPopupView extends BasePopupView {
    protected FrameLayout imageContainer;
    protected ImageView srcView;
    protected Object url;
    protected XPopupImageLoader imageLoader;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    @Override
    protected void initPopupContent() {
        imageContainer = new FrameLayout(getContext());
        imageContainer.setBackgroundColor(Color.BLACK);
        addView(imageContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (srcView != null && srcView.getDrawable() != null) image.setImageDrawable(srcView.getDrawable());
        imageContainer.addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setOnClickListener(v -> dismiss());
        if (imageLoader != null && url != null) imageLoader.loadImage(0, url, image);
        super.initPopupContent();
    }

    @Override
    public ViewGroup getPopupContentView() {
        return imageContainer;
    }
}
