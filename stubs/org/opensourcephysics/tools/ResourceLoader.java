// Stand-in for the Open Source Physics class org.opensourcephysics.tools.ResourceLoader.
package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  /** Keeps a path where resources are looked for. */
  public static synchronized void addSearchPath(String path) {
    // This stub only records the path. Open Source Physics's ResourceLoader also searches these
    // paths when loading resources.
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }
}
