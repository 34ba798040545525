package media

/** A show of the catalogue, under the name ExploreViewModel imports. */
typealias Show = app.domain.catalog.ShowsEntity
