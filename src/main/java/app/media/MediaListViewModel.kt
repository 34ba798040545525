package app.media

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.k
import com.bravolor.sensical.domain.media.models.VideoEntity

/**
 * ViewModel for managing media item state and filtering blocked videos.
 */
class MediaListViewModel : ViewModel() {
    // Current media id and simple playback options
    var mediaId: String = ""
        private set
    var label: String = ""
    var startMuted: Boolean = false
    var autoPlay: Boolean = false
    var showControls: Boolean = true

    // Simple LiveData channels for media id and videos
    private val mediaIdLiveData = MutableLiveData<String>()
    val mediaIdSource: MutableLiveData<String> = mediaIdLiveData

    /**
     * Starts with an empty list, so observers see a non-null value before the first filter call.
     */
    private val videosLiveData = MutableLiveData<List<VideoEntity>>(emptyList())
    val videosSource: MutableLiveData<List<VideoEntity>> = videosLiveData

    fun loadMedia(mediaId: String, autoPlay: Boolean = false, showControls: Boolean = true, startMuted: Boolean = false) {
        this.mediaId = mediaId
        this.startMuted = startMuted
        this.autoPlay = autoPlay
        this.showControls = showControls
        // Fields are assigned before k runs, so anything k triggers already sees the new options.
        mediaIdLiveData.k(mediaId)
    }

    fun filterBlockedVideos(videos: List<VideoEntity>) {
        // Remove blocked videos according to a simple flag on the model
        val unblocked = videos.filter { !it.isBlocked() }
        videosLiveData.k(unblocked)
    }
}
