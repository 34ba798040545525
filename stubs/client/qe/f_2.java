// Stands in for Firebase's LibraryVersionComponent (obfuscated qe.f_2; firebase-common is not served
// here): only its VersionExtractor interface, which reads a library version from a context.
// Called members only.
package qe;

public final class f_2 {
    private f_2() {}

    /** Reads a version string from the given object (VersionExtractor). */
    public interface a_2<T> {
        String b(T context);
    }
}
