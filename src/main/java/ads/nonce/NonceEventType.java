/*
 * Gives each nonce event a fixed numeric string, "1" through "5", which getValue returns.
 */
package ads.nonce;

public enum NonceEventType {
  NONCE_LOADED("1"),
  ERROR_EVENT("2"),
  NONCE_MANAGER_IMPRESSION("3"),
  NONCE_MANAGER_CLICK("4"),
  NONCE_MANAGER_TOUCH("5");

  private final String value;
  private NonceEventType(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}
