package app.home.ui

import app.viewmodel.BaseViewModel

/** View model of the home page (WebHomeFragment); its data comes from the view models it is built with. */
class WebHomeViewModel : BaseViewModel()
