// Stands in for Firebase's ComponentContainer (obfuscated bd.b0_2; firebase-components is not served
// here): what a component factory reads its dependencies from. Called members only.
package bd;

public interface b0_2 {}
