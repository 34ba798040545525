package com.bravolor.utils.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import app.imgix.ImgixModelLoaderFactory

class AppGlideModule : com.bravolor.utils.glide.AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val imgixLoaderFactory = ImgixModelLoaderFactory(b3.a_2())
        // Adds the loader factory and drops the cached loaders.
        val modelLoaderRegistry = registry.a
        // Holds the registry lock across both steps so they never interleave with other code
        // synchronized on it.
        synchronized(modelLoaderRegistry) {
            modelLoaderRegistry.a.f(imgixLoaderFactory)
            modelLoaderRegistry.b.a.clear()
        }
    }
}
