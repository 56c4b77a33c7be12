// Stand-in for the Open Source Physics class org.opensourcephysics.display.OSPRuntime.
package org.opensourcephysics.display;

public class OSPRuntime {
  /** True when the program runs as an applet. */
  public static boolean appletMode = false;
}
