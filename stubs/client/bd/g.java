// Stands in for Firebase's ComponentFactory (obfuscated bd.g; firebase-components is not served here):
// builds a component from its container. Called members only.
package bd;

public interface g {
    Object f(b0_2 container);
}
