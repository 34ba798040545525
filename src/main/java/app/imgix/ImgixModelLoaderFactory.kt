/*
 * Turns imgix image URLs given as strings into Glide URL loads with the requested size appended as
 * query parameters. The factory gives Glide an inner loader that claims models containing the
 * imgix host, rewrites each one and passes it to the GlideUrl-to-InputStream loader built from the
 * multi-factory.
 */
package app.imgix

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

/**
 * Model load factory for appending width, height query string key-values to support imgix.
 */
class ImgixModelLoaderFactory constructor(private val cache: com.bumptech.glide.load.model.ModelCache<String, GlideUrl>) :
    ModelLoaderFactory<String, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        return ImgixModelLoader(multiFactory)
    }

    override fun teardown() {}

    inner class ImgixModelLoader constructor(multiFactory: MultiModelLoaderFactory) :
        ModelLoader<String, InputStream> {
        /**
         * Built once per loader instance and does the actual fetch for every rewritten URL.
         */
        private val loader = multiFactory.build(GlideUrl::class.java, InputStream::class.java)
        override fun handles(model: String): Boolean {
            return model.contains("imgix.net")
        }

        override fun buildLoadData(model: String, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
            // Uses & when a query already exists; for example, a.imgix.net/p.jpg?q=1 at 200x100
            // becomes a.imgix.net/p.jpg?q=1&width=200&height=100.
            val modifiedModel = model + (if (model.contains("?")) "&" else "?") + "width=$width&height=$height"
            val glideUrl = GlideUrl(modifiedModel)
            return loader.buildLoadData(glideUrl, width, height, options)
        }
    }
}
