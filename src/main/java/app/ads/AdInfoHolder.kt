/*
 * Holds an ad's type, platform and info record; width, height and image stay null until assigned.
 */
package app.ads

import android.widget.ImageView
import com.qualenor.browser.base.bean.ShaHeAdInfoData

class AdInfoHolder(
    var adType: String,
    var platform: String,
    val info: ShaHeAdInfoData
) {
    var width: Int? = null
    var height: Int? = null
    var adImage: ImageView? = null
}
