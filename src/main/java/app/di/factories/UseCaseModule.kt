package app.di.factories

import androidx.paging.multicast.i_2
import com.bravolor.sensical.domain.amagi.usecases.GetEpgLivePageUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetPagedRecentVideosUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetVideosCountUseCase
import com.bravolor.sensical.domain.brightcove.usecases.GetSearchVideosUseCase
import com.bravolor.sensical.domain.brightcove.usecases.SearchPagedVideosUseCase
import com.bravolor.sensical.domain.control.usecases.ConfigHolderUseCase
import com.bravolor.sensical.domain.control.usecases.ConfigRepositoryUseCase
import com.bravolor.sensical.domain.control.usecases.DispatchingConfigUseCase
import com.bravolor.sensical.domain.control.usecases.GetIdentityEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetOIDCEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetPageContainersUseCase
import com.bravolor.sensical.domain.control.usecases.GetPageUseCase
import com.bravolor.sensical.domain.http.usecases.GetStringFromUrlUseCase
import com.bravolor.sensical.domain.media.usecases.GetAvatarsUseCase
import com.bravolor.sensical.domain.alsazo.usecases.DeleteParentAccountUseCase
import com.bravolor.sensical.domain.alsazo.usecases.AlsazoSubscriptionUseCase
import com.bravolor.sensical.domain.alsazo.usecases.UpdateUserAttributesUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ChannelUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ConsentUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.CustomDataRepositoryUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetFavoriteShowUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetLearningReportsUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetShowFavoritesUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ReferenceIdUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ShowIdUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.UpdateBirthdateUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AlsazoRepositoryHolder
import navigation.NavigationRouter

/**
 * Declaration order inside the module does not affect resolution. Each get() is looked up only
 * when its factory runs, so a missing binding surfaces the first time that type is requested, not
 * when the module loads.
 */
object UseCaseModule {
    // Koin module: every use case is a factory whose dependencies are resolved from the scope
    val usecaseModule = i_2.f {

        // A factory builds a new instance on every request, so nothing a use case keeps in its own
        // fields is shared between the classes that inject it.
        factory { GetSearchVideosUseCase(get()) }
        // Each get() is resolved by the type of the matching constructor parameter, so reordering
        // parameters needs no change here unless two share a type.
        factory { GetPagedRecentVideosUseCase(get(), get()) }
        factory { GetVideosCountUseCase(get()) }
        factory { SearchPagedVideosUseCase(get()) }

        factory { GetEpgLivePageUseCase(get(), get()) }

        factory { ConfigHolderUseCase(get()) }
        factory { DispatchingConfigUseCase(get()) }
        factory { ConfigRepositoryUseCase(get()) }
        factory { GetPageUseCase(get()) }
        factory { GetOIDCEndpointsUseCase(get()) }
        factory { GetIdentityEndpointsUseCase(get()) }
        factory { GetPageContainersUseCase(get(), get()) }

        factory { GetAvatarsUseCase(get()) }
        factory { GetStringFromUrlUseCase(get()) }

        factory { UpdateUserAttributesUseCase(get()) }
        factory { AlsazoSubscriptionUseCase(get()) }
        factory { DeleteParentAccountUseCase(get()) }
        factory { AlsazoRepositoryHolder(get()) }
        factory { UpdateBirthdateUseCase(get()) }
        factory { ConsentUseCase(get()) }
        factory { ReferenceIdUseCase(get()) }
        factory { ChannelUseCase(get()) }
        factory { GetShowFavoritesUseCase(get()) }
        factory { GetLearningReportsUseCase(get()) }
        factory { CustomDataRepositoryUseCase(get()) }
        factory { GetFavoriteShowUseCase(get()) }
        factory { ShowIdUseCase(get()) }

        // Also a factory: every injection site gets its own NavigationRouter rather than one
        // shared instance.
        factory { NavigationRouter(get()) }
    }
}
