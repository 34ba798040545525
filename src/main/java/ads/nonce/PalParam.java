/*
 * Maps each logged parameter to the short query key that getValue returns; NonceGenerator and
 * PalLogger build their logging maps from these keys, e.g. NONCE_LENGTH becomes "length".
 */
package ads.nonce;

public enum PalParam {
  // Correlator.
  CORRELATOR("c"),

  // Error code.
  ERROR_CODE("errcode"),

  EVENT_ID("lid"),

  LOGGER_ID("id"),

  // Nonce length.
  NONCE_LENGTH("length"),

  NONCE_LOADED_TIME("nonload"),

  NONCE_LOADER_INIT_TIME("loaderinit"),

  NONCE_REQUESTED_TIME("nonreq"),

  // PAL version.
  PALV("palv"),

  // SDK version.
  SDKV("sdkv"),

  SERVICE_END_TIME("srvcend"),

  SERVICE_START_TIME("srvcstrt");

  private final String value;
  private PalParam(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
