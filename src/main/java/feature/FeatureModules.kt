package feature

import app.network3.HttpFetcher
import com.bravolor.sensical.data.http.repository.HeaderStore
import com.bravolor.sensical.data.http.repository.HttpRepositoryImpl
import http.HttpRepository
import org.koin.dsl.module

/**
 * The plain-text pages the features load by URL (policies, terms, help, FAQ, benefits): one
 * HttpRepository with its per-URL cache, fetching over the app's OkHttpClient.
 */
object FeatureModules {
    val featureModule = module {
        single<HttpRepository> { HttpRepositoryImpl(HttpFetcher(get()), HeaderStore()) }
    }
}
