/*
 * Wraps a result listener for a ResultOwner. Progress is passed straight through, while completion
 * first clears the owner's pending result and then forwards; a null delegate is allowed.
 */
package cast.controller;

import client.ClientResultListener;

public final class ResultCallbackWrapper implements ResultListener {
    public final ResultOwner owner;
    public final ResultListener delegate;

    public ResultCallbackWrapper(ResultOwner owner, ClientResultListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onProgress(long requestId) {
        ResultListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onProgress(requestId);
        }
    }

    @Override
    public final void onCompleted(int statusCode, long requestId, ResultStatus status) {
        // Cleared before forwarding, so the owner no longer holds the result even when there is no
        // delegate.
        this.owner.pendingResult = null;
        ResultListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onCompleted(statusCode, requestId, status);
        }
    }
}
