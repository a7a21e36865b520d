package app.ads

import android.widget.ImageView
import com.qualenor.browser.base.bean.ShaHeAdInfoData

class AdInfoHolder(
    var adId: String?,
    var adPlatform: String,
    val info: ShaHeAdInfoData?
) {
    /**
     * Null until assigned; the constructor sets none of these three fields.
     */
    var retryCount: Int? = null
    var timeout: Int? = null
    var adImage: ImageView? = null
}
