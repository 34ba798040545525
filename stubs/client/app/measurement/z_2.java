// Stands in for the GMS measurement phenotype flag-supplier interface (obfuscated z_2; not served here):
// a flag holder hands out its flag's value. Called members only.
package app.measurement;

public interface z_2 {
    Object a();
}
