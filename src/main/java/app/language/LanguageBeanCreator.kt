/*
 * Rebuilds a LanguageBean from a Parcel by reading an id, a nullable code, then a count followed
 * by that many key/value string pairs, in that order.
 */
package app.language

import android.os.Parcel
import android.os.Parcelable
import org.infinity.arch.language.bean.LanguageBean

class LanguageBeanCreator : Parcelable.Creator<LanguageBean> {
    override fun createFromParcel(parcel: Parcel): LanguageBean {
        val id = parcel.readLong()
        val code = parcel.readString()
        val count = parcel.readInt()
        val translations = LinkedHashMap<String, String>()

        // A negative count reads no pairs. Null strings become empty, and a repeated key keeps its
        // later value.
        repeat(count.coerceAtLeast(0)) {
            val key = parcel.readString().orEmpty()
            val value = parcel.readString().orEmpty()
            translations[key] = value
        }
        return LanguageBean(id, code, translations)
    }

    override fun newArray(size: Int): Array<LanguageBean?> {
        return arrayOfNulls(size)
    }
}
