/*
 * Two scale modes, FILL and FIT, carrying no further data.
 */
package coil.size;

public enum Scale {
    FILL, FIT
}
