package com.bravolor.utils.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import app.imgix.ImgixModelLoaderFactory
import com.bumptech.glide.load.model.ModelCache
import java.io.InputStream

class AppGlideModule : com.bumptech.glide.module.AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val imgixLoaderFactory = ImgixModelLoaderFactory(ModelCache())
        // Adds the loader factory ahead of Glide's own String loaders; the registry drops its
        // cached loaders under its own lock.
        registry.prepend(String::class.java, InputStream::class.java, imgixLoaderFactory)
    }
}
