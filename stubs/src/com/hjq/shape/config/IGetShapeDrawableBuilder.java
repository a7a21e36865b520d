// Stand-in for hjq ShapeView's IGetShapeDrawableBuilder (hjq ShapeView, not served by Maven
// Central): what every Shape view and layout has, its background builder.
package com.hjq.shape.config;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public interface IGetShapeDrawableBuilder {
    ShapeDrawableBuilder getShapeDrawableBuilder();
}
