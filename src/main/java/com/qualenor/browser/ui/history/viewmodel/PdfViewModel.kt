package com.qualenor.browser.ui.history.viewmodel

import app.viewmodel.BaseViewModel

/** PdfViewActivity's view model: the screen keeps no state of its own. */
class PdfViewModel : BaseViewModel()
