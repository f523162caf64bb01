package gardeto;

import java.io.Serializable;

/**
 * Position and size of one component in an AbsoluteLayout. A width or height of -1 means the
 * component's own preferred (or minimum) size.
 */
public class AbsoluteConstraints implements Serializable {

  public int x;
  public int y;
  /**
   * Both sizes start at -1, but the only constructor overwrites them, so -1 comes only from the
   * caller.
   */
  protected int width = -1;
  protected int height = -1;

  public AbsoluteConstraints(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
