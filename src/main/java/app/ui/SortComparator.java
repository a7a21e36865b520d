/*
 * A Comparator with no type parameter whose final kind field, fixed in the constructor, chooses
 * what the two arguments are and how they are ordered. The arguments can be file names,
 * subscriptions, Doubles, or three library types whose order comes from static helpers. Arguments
 * are cast per kind, so a comparator may only sort elements of the type its kind expects; anything
 * else throws ClassCastException.
 */
package app.ui;

import com.github.tvbox.osc.bean.Subscription;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator
{
    public final int kind;
    
    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                // Any kind outside 0 to 4 compares the arguments as Double by natural order, so a
                // null element throws NullPointerException.
                return ((Double)o).compareTo((Double)o2);
            }
            case 0: {
                final File file = (File)o;
                final File file2 = (File)o2;
                // Lowercases both names with the default locale, so "Readme" and "readme" tie at 0
                // and "b.txt" sorts after "A.txt".
                return file.getName().toLowerCase().compareTo(file2.getName().toLowerCase());
            }
            case 1: {
                // Pinned subscriptions first, then checked ones.
                final Subscription subscription = (Subscription)o;
                final Subscription subscription2 = (Subscription)o2;
                // isTop decides first: a pinned but unchecked entry still sorts ahead of an
                // unpinned checked one, returning -1.
                if (subscription.isTop() && !subscription2.isTop()) {
                    return -1;
                }
                if (!subscription.isTop() && subscription2.isTop()) {
                    return 1;
                }
                if (subscription.isChecked() && !subscription2.isChecked()) {
                    return -1;
                }
                if (!subscription.isChecked() && subscription2.isChecked()) {
                    return 1;
                }
                // Equal on both flags returns 0, so a stable sort such as List.sort keeps those
                // entries in their input order.
                return 0;
            }
            case 2: {
                // Kinds 2 to 4 only cast and forward to the library's static comparison helpers.
                return SlowMotionData.Segment.b((SlowMotionData.Segment)o, (SlowMotionData.Segment)o2);
            }
            case 3: {
                return BaseUrlExclusionList.a((BaseUrl)o, (BaseUrl)o2);
            }
            case 4: {
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan)o, (CacheSpan)o2);
            }
        }
    }
    
    public SortComparator(final int kind) {
        this.kind = kind;
    }
}
