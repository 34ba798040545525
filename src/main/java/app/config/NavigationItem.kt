package app.config

/**
 * actionData is only a constructor argument and is never stored.
 */
class NavigationItem(
    actionData: String,
    val page: String,
    var action: Tile?,
    val icon: List<Tile.Image>,
    val iconSelected: List<Tile.Image>,
    val iconFocused: List<Tile.Image>
) : Tile() {
    /**
     * The no-arg form sets action to a blank Tile, not null.
     */
    constructor() : this(
        "",
        "",
        Tile(),
        ArrayList(),
        ArrayList(),
        ArrayList()
    )
}
