package helper

/** PageMenuActionHandler imports the app's dialog opener from this package. */
typealias DialogHelper = app.helper.DialogHelper
