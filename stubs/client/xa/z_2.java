// Stands in for the GMS measurement phenotype flag-supplier interface (obfuscated xa.z_2; not served
// here): a flag holder hands out its flag's value. Called members only.
package xa;

public interface z_2 {
    Object a();
}
