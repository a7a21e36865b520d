package app.home.ui

import app.viewmodel.BaseViewModel

/** View model of the downloads page (DownloadFragment); the list itself lives in AppState.downloadList. */
class DownloadViewModel : BaseViewModel()
