/*
 * Re-applies recorded resource ids to one view, finding the record in the activity's
 * viewAttributeSetData by the view's hash code string as written by LanguageLayoutInflater. Mode 0
 * refreshes the background, shape fill and stroke, text colors and image source. Any other mode
 * resolves the text and hint again. As a SuccessCallback it is passed to
 * LanguageManager.forEachView, which visits every view in a tree. Views without a record are left
 * unchanged.
 */
package app.language2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.functions.SuccessCallback
import com.hjq.shape.config.IGetShapeDrawableBuilder as ShapeView
import com.qualenor.browser.base.language.BaseLanguageActivity

class LanguageViewApplier(
    private val activity: BaseLanguageActivity,
    private val mode: Int
) : SuccessCallback {
    override fun invoke(view: View): Unit = when (mode) {
        0 -> {
            val viewAttributeSetData = activity.viewAttributeSetData[view.hashCode().toString()]
            val resId = viewAttributeSetData?.viewBackgroundResourceId
            // An id of 0 names no resource, so it is skipped.
            if (resId != null && resId.toInt() != 0) {
                view.background = ContextCompat.getDrawable(view.context, resId.toInt())
            }
            if (view is ShapeView) {
                val builder = view.shapeDrawableBuilder
                val solidId = viewAttributeSetData?.viewShapeSolidColorResourceId
                // A recorded solid color takes priority over the gradient. The gradient is cleared
                // so the single color shows, and a null color result becomes 0.
                if (solidId != null) {
                    builder.solidColor = com.bumptech.glide.c.resolveColor(view, solidId) ?: 0
                    builder.solidGradientColors = null
                } else if (viewAttributeSetData?.viewShapeSolidColorStartResourceId != null ||
                    viewAttributeSetData?.viewShapeSolidColorCenterResourceId != null ||
                    viewAttributeSetData?.viewShapeSolidColorEndResourceId != null
                ) {
                    // Without a solid id the three gradient stops are used when any is recorded,
                    // and any missing stop becomes 0.
                    val gradientColors = intArrayOf(
                        com.bumptech.glide.c.resolveColor(view, viewAttributeSetData?.viewShapeSolidColorStartResourceId) ?: 0,
                        com.bumptech.glide.c.resolveColor(view, viewAttributeSetData?.viewShapeSolidColorCenterResourceId) ?: 0,
                        com.bumptech.glide.c.resolveColor(view, viewAttributeSetData?.viewShapeSolidColorEndResourceId) ?: 0
                    )
                    builder.solidGradientColors = gradientColors
                }
                val strokeId = viewAttributeSetData?.viewShapeStrokeColorResourceId
                // The stroke follows the same rule. A single stroke color clears the stroke
                // gradient. Otherwise any recorded stop builds a three-stop gradient, with 0 for
                // each missing stop.
                if (strokeId != null) {
                    builder.strokeColor = com.bumptech.glide.c.resolveColor(view, strokeId) ?: 0
                    builder.strokeGradientColors = null
                } else if (viewAttributeSetData?.viewShapeStrokeGradientColorStartResourceId != null ||
                    viewAttributeSetData?.viewShapeStrokeGradientColorCenterResourceId != null ||
                    viewAttributeSetData?.viewShapeStrokeGradientColorResourceId != null
                ) {
                    val strokeGradientColors = intArrayOf(
                        com.bumptech.glide.c.resolveColor(view, viewAttributeSetData?.viewShapeStrokeGradientColorStartResourceId) ?: 0,
                        com.bumptech.glide.c.resolveColor(view, viewAttributeSetData?.viewShapeStrokeGradientColorCenterResourceId) ?: 0,
                        com.bumptech.glide.c.resolveColor(view, viewAttributeSetData?.viewShapeStrokeGradientColorResourceId) ?: 0
                    )
                    builder.strokeGradientColors = strokeGradientColors
                }
                // The builder is built once, after all fill and stroke fields are set.
                builder.build()
            }
            if (view is TextView) {
                viewAttributeSetData?.viewTextColorResourceId?.let {
                    // Colors are resolved against the view's own context, so they follow that
                    // context's current theme.
                    view.setTextColor(ContextCompat.getColor(view.context, it.toInt()))
                }
                viewAttributeSetData?.viewHintColorResourceId?.let {
                    view.setHintTextColor(ContextCompat.getColor(view.context, it.toInt()))
                }
            }
            if (view is ImageView) {
                viewAttributeSetData?.viewSrcResourceId?.let {
                    view.setImageResource(it.toInt())
                }
            }
            Unit
        }
        else -> {
            val viewAttributeSetData2 = activity.viewAttributeSetData[view.hashCode().toString()]
            if (view is TextView) {
                viewAttributeSetData2?.viewTextResourceId?.let {
                    // Without stored arguments the id is set directly. With arguments, the string
                    // is fetched through the activity and formatted, so "%1$s tabs" with args [3]
                    // becomes "3 tabs".
                    if (viewAttributeSetData2.viewTextArgsData.isEmpty()) {
                        view.setText(it.toInt())
                    } else {
                        view.text = String.format(
                            activity.getString(it.toInt()),
                            *viewAttributeSetData2.viewTextArgsData.toTypedArray<Any?>()
                        )
                    }
                }
                // Hints follow the same rule, using viewHintArgsData.
                viewAttributeSetData2?.viewHintResourceId?.let {
                    if (viewAttributeSetData2.viewHintArgsData.isEmpty()) {
                        view.setHint(it.toInt())
                    } else {
                        view.hint = String.format(
                            activity.getString(it.toInt()),
                            *viewAttributeSetData2.viewHintArgsData.toTypedArray<Any?>()
                        )
                    }
                }
            }
            Unit
        }
    }
}
