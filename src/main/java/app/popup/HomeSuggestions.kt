package app.popup

import app.home.ui.WebHomeFragment
import app.home.web.SearchSuggestDelegate

// The home search box's suggestion adapter (WebHomeFragment's searchList adapter), as BindingAction 2 names it
val WebHomeFragment.suggestAdapter: SearchSuggestDelegate
    get() = cardAdapterLazy.value as SearchSuggestDelegate
