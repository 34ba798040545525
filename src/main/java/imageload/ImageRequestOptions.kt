package imageload

/** Options of a binding's image load: the size the image is loaded at. */
class ImageRequestOptions {
    var width = 0
        private set
    var height = 0
        private set

    fun size(width: Int, height: Int): ImageRequestOptions = apply {
        this.width = width
        this.height = height
    }
}
