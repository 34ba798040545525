/*
 * Tile carrying a subtitle and an image URI string; the no-argument constructor blanks both.
 */
package app.config

class SubtitleTile(val subtitle: String, val imageUri: String) : Tile() {
    constructor() : this("", "")
}
