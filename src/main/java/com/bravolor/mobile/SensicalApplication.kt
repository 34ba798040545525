/*
 * Starts Koin dependency injection when the process creates the application object, registering
 * every listed module so that its definitions can be resolved anywhere through the Koin global
 * context. Several modules share simple names, so the imports rename them with as aliases.
 */
package com.bravolor.mobile

import account.sensicalAccountMgmtModule
import android.app.Application
import di.modules.KoinModules
import app.auth.di.AuthModules
import app.brightcove.di.BrightcoveModules
import com.bravolor.sensical.data.benefits.BenefitsModules
import com.bravolor.sensical.data.alsazo.AlsazoModules
import com.bravolor.sensical.data.alsazo.token.tokenModule
import app.di3.ControlModules
import app.di5.AppModules
import app.di4.appModule as sensicalDeviceMgmtModule
import app.di.AppModules.epgMapperModule
import app.di.AppModules.xmlNetworkModule
import app.di.AppModules.xmlRepositoryModule
import feature.FeatureModules
import app.di6.MediaModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import app.player.di.playerModule
import app.di2.AppModules as SharedModules
import app.di.factories.UseCaseModule
import repository.onboardingModule

class SensicalApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Koin allows one start per global context, and a second startKoin call throws, so this is
        // the single place where it runs.
        startKoin {
            // Binds the application as the Android context that definitions can request with
            // androidContext().
            androidContext(this@SensicalApplication)
            modules(
                UseCaseModule.usecaseModule,
                ControlModules.retrofitModule,
                AppModules.coreModule,
                AppModules.viewModelModule,
                playerModule,
                ControlModules.mappersModule,
                KoinModules.appModule,
                AuthModules.module,
                ControlModules.repositoryModule,
                MediaModules.apiModule,
                MediaModules.mediaMappersModule,

                sensicalDeviceMgmtModule,
                AlsazoModules.networkModule,
                tokenModule,
                AlsazoModules.mapperModule,
                AlsazoModules.repositoryModule,

                BrightcoveModules.brightcoveApiModule,
                BrightcoveModules.mappersModule,
                BrightcoveModules.repositoryModule,

                xmlNetworkModule,
                epgMapperModule,
                xmlRepositoryModule,
                SharedModules.appModule,

                sensicalAccountMgmtModule,
                BenefitsModules.repositoryModule,
                BenefitsModules.mapperModule,
                FeatureModules.featureModule,
                onboardingModule,
            )
            // Builds every definition declared with createdAtStart right away instead of on first
            // request, so errors in those definitions surface during startup.
            createEagerInstances()
        }
    }
}
