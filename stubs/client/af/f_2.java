// Stands in for an unidentified Firebase/GMS task result type (obfuscated af.f_2; not served here) that a
// success listener notifies. Called members only.
package af;

public interface f_2 {
    void b();
}
