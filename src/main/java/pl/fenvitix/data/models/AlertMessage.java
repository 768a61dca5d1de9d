/*
 * Pairs a message code with a language and its localized text; the fields are public and also
 * reachable through getters and setters.
 */
package pl.fenvitix.data.models;

public class AlertMessage {
  public String code;
  public String langueage;
  public String localMessage;

  /**
   * Takes the language first and the code second, the reverse of the field order, so swapping the
   * two strings still compiles but stores each in the other's field.
   */
  public AlertMessage(String langueage, String code, String localMessage) {
    this.langueage = langueage;
    this.code = code;
    this.localMessage = localMessage;
  }

  public String getCode() {
    return code;
  }

  public String getLangueage() {
    return langueage;
  }

  public String getLocalMessage() {
    return localMessage;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setLangueage(String langueage) {
    this.langueage = langueage;
  }

  public void setLocalMessage(String localMessage) {
    this.localMessage = localMessage;
  }

  @Override
  public String toString() {
    return "AlertMessage{" +
            "langueage='" + langueage + '\'' +
            ", code='" + code + '\'' +
            ", localMessage='" + localMessage + '\'' +
            '}';
  }
}
