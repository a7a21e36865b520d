package advert

/** The reports name the ad holder so. */
typealias AdItem = app.ads.AdInfoHolder
