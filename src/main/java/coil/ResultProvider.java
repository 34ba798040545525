/*
 * Supplies one ImageResult on demand through its single get method.
 */
package coil;

import coil.request.ImageResult;

public interface ResultProvider {
    public abstract ImageResult get();
}
