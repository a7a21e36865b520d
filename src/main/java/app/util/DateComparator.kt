package app.util

import app.model.DownloadInfo

/**
 * Orders downloads newest first; a missing date counts as 0. Kinds 1 and 2 sort the same.
 */
class DateComparator(val kind: Int) : Comparator<DownloadInfo> {
    override fun compare(a: DownloadInfo, b: DownloadInfo): Int {
        // b before a gives descending order. Equal dates, or two missing ones, compare as 0.
        return (b.date ?: 0L).compareTo(a.date ?: 0L)
    }
}
