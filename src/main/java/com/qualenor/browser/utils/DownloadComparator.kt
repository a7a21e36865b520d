package com.qualenor.browser.utils

import app.model.DownloadInfo
import app.util.DateComparator

/** Orders the download list newest first (AddDownloadTask), as DateComparator does. */
class DownloadComparator : Comparator<DownloadInfo> by DateComparator(0)
