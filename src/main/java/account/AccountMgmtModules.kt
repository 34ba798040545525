package account

import com.bravolor.alsazo.authentication.KidCustomDataRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Account management: the one KidCustomDataRepository (the signed-in family's custom data:
 * bookmarks, history, favourites, blocks, limits, reports), built from the custom-data use cases
 * and the app context.
 */
val sensicalAccountMgmtModule = module {
    single {
        KidCustomDataRepository(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(),
            androidContext(),
        )
    }
}
