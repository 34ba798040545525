package app.domain.catalog

import com.bravolor.sensical.domain.media.models.MediaEntity

/**
 * A tag shown as a card; its id is the tag a "see all" grid searches for.
 */
class TagEntity : MediaEntity()
