/*
 * Single-method contract that turns a SizeRequest into a size, returned as Object.
 */
package coil.size;

import coil.SizeRequest;

public interface SizeResolver {
    Object size(SizeRequest request);
}
