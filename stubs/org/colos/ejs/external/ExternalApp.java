// Stand-in for the Open Source Physics (EJS) class org.colos.ejs.external.ExternalApp:
// the connection to an external application. None is ever connected here.
package org.colos.ejs.external;

public class ExternalApp {

  /** Resets the initial conditions of the connected applications: none are connected. */
  public void resetIC() {
  }
}
