// Stand-in for LanguageBean (org.infinity.arch.language.bean), a language pack from a library the
// registry does not serve: an id, a language code and its translations, written to a Parcel in the
// order the app's LanguageBeanCreator reads (id, code, count, then key and value per entry).
package org.infinity.arch.language.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class LanguageBean implements Parcelable {
    public final long id;
    public final String code;
    public final Map<String, String> translations;

    public LanguageBean(long id, String code, Map<String, String> translations) {
        this.id = id;
        this.code = code;
        this.translations = translations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(code);
        dest.writeInt(translations.size());
        for (Map.Entry<String, String> entry : translations.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }
}
