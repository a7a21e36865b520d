/*
 * Acts as the activity's view factory during inflation, so each created view leaves a record of
 * the resource ids it was built from. A view is first requested from the activity's AppCompat
 * delegate and then built by reflection, and its text and hint are resolved at once through the
 * activity. Color, shape, background and src ids are only recorded. The record goes into the
 * shared map keyed by the view's hash code string, where LanguageViewApplier later reads it to
 * re-apply texts or colors.
 */
package app.language2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.core.ValueSupplier
import com.hjq.shape.config.IGetShapeDrawableBuilder as ShapeView
import com.qualenor.browser.base.language.BaseLanguageActivity
import java.util.LinkedHashMap

class LanguageLayoutInflater(
    private val activity: BaseLanguageActivity,
    private val viewAttributeSetData: LinkedHashMap<String, ViewResourceData>
) : LayoutInflater.Factory2 {

    companion object {

        @JvmField
        val lazyDefaultLanguage = com.bumptech.glide.c.lazySynchronized(ValueSupplier(1))
        @JvmField
        val lazyDefaultTheme = com.bumptech.glide.c.lazySynchronized(ValueSupplier(2))
        @JvmField
        val lazyDefaultExtra = com.bumptech.glide.c.lazySynchronized(ValueSupplier(3))

        @JvmStatic
        fun parseResourceAttribute(
            attrs: AttributeSet,
            attributeName: String,
            isAndroidNamespace: Boolean
        ): Int? {
            return try {
                // Framework attributes such as text use the android namespace, while the shape
                // attributes use the app namespace.
                val namespace =
                    if (isAndroidNamespace) "http://schemas.android.com/apk/res/android"
                    else "http://schemas.android.com/apk/res-auto"
                attrs.getAttributeValue(namespace, attributeName)?.let { value ->
                    if (value.startsWith("@")) {
                        value.substring(1).toInt()
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    init {
        AppCompatDelegate.create(activity, null)
    }

    /**
     * Returning null from this overload lets the inflater fall back to its own creation path; the
     * work is done in the parent-aware overload.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = null

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        var view = activity.delegate.createView(parent, name, context, attrs)
        if (view == null) {
            // Names without a package are taken as android.widget classes, so "TextView" becomes
            // android.widget.TextView. A failed lookup or construction yields null, and the
            // inflater then builds the view itself, with no record kept.
            view = try {
                val className = if (name.contains(".")) name else "android.widget.${name}"
                val constructor = Class.forName(className)
                    .getConstructor(Context::class.java, AttributeSet::class.java)
                constructor.newInstance(context, attrs) as View
            } catch (e: Exception) {
                null
            }
        }
        // 对创建的view进行前期的样式修改等操作
        if (view != null) {
            // LanguageViewApplier looks the record up by this same hash code key, so it only finds
            // the record for this exact view object.
            val viewResourceData = ViewResourceData(view.hashCode().toString())
            // 文本类修改
            if (view is TextView) {
                parseResourceAttribute(attrs, "text", true)?.let {
                    // The text is resolved now, and its id is kept so it can be resolved again
                    // after a language switch.
                    view.text = activity.getString(it)
                    viewResourceData.viewTextResourceId = it
                }
                parseResourceAttribute(attrs, "hint", true)?.let {
                    view.hint = activity.getString(it)
                    viewResourceData.viewHintResourceId = it
                }
                // Color ids are only recorded here; LanguageViewApplier applies them in mode 0.
                parseResourceAttribute(attrs, "textColor", true)?.let {
                    viewResourceData.viewTextColorResourceId = it
                }
                parseResourceAttribute(attrs, "textColorHint", true)?.let {
                    viewResourceData.viewHintColorResourceId = it
                }
            }
            // drawableShape
            if (view is ShapeView) {
                parseResourceAttribute(attrs, "shape_solidColor", false)?.let {
                    viewResourceData.viewShapeSolidColorResourceId = it
                }
                parseResourceAttribute(attrs, "shape_solidGradientStartColor", false)?.let {
                    viewResourceData.viewShapeSolidColorStartResourceId = it
                }
                parseResourceAttribute(attrs, "shape_solidGradientCenterColor", false)?.let {
                    viewResourceData.viewShapeSolidColorCenterResourceId = it
                }
                parseResourceAttribute(attrs, "shape_solidGradientEndColor", false)?.let {
                    viewResourceData.viewShapeSolidColorEndResourceId = it
                }
                parseResourceAttribute(attrs, "shape_strokeColor", false)?.let {
                    viewResourceData.viewShapeStrokeColorResourceId = it
                }
                parseResourceAttribute(attrs, "shape_strokeGradientStartColor", false)?.let {
                    viewResourceData.viewShapeStrokeGradientColorStartResourceId = it
                }
                parseResourceAttribute(attrs, "shape_strokeGradientCenterColor", false)?.let {
                    viewResourceData.viewShapeStrokeGradientColorCenterResourceId = it
                }
                parseResourceAttribute(attrs, "shape_strokeGradientColor", false)?.let {
                    viewResourceData.viewShapeStrokeGradientColorResourceId = it
                }
            }
            // 图片
            parseResourceAttribute(attrs, "background", true)?.let {
                viewResourceData.viewBackgroundResourceId = it
            }
            parseResourceAttribute(attrs, "src", true)?.let {
                viewResourceData.viewSrcResourceId = it
            }
            // 保存所有view的attribute set信息 方便进行国际化的动态切换
            viewAttributeSetData[viewResourceData.viewHashCode] = viewResourceData
        }
        return view
    }
}
