/*
 * Pairs one Data object with a message string so both travel as a single serializable object; both
 * start null.
 */
package gardeto;

import java.io.Serializable;

/**
 * Holds a data object and a message
 */

public final class NetData implements Serializable {

  protected String message = null;
  protected Data aData = null;

  public Data getData() {
    return aData;
  }

  public String getMessage() {
    return message;
  }

  public void setData(Data aData) {
    this.aData = aData;
  }

  public void setMessage(String message) {
    this.message = message;
  }

}
