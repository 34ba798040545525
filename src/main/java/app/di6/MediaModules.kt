package app.di6

import androidx.paging.multicast.i_2
import modules.ModuleBuilder

@JvmField
val apiModule: ModuleBuilder = i_2.f(ApiClientModule)

@JvmField
val mediaMappersModule: ModuleBuilder = i_2.f(MediaMappersModule)
