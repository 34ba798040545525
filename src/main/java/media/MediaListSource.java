package media;

import com.bravolor.sensical.domain.media.models.MediaEntity;

import java.util.List;

import app.coroutines.InterceptedContinuation;

/**
 * T is a list of MediaEntity; fetchMedia takes params as Object, not Params.
 */
public interface MediaListSource<T extends List<? extends MediaEntity>, Params> {
    // Compiled form of a suspending call: the result is delivered through the continuation.
    Object fetchMedia(Object params, int page, kotlin.coroutines.Continuation continuation);
}
