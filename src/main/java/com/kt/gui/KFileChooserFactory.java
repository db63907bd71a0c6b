/*
 * Picks a KFileChooser implementation: the no-argument form reads the KEnvManager flag, and true
 * yields the JFileChooser subclass, false the AWT FileDialog wrapper.
 */
package com.kt.gui;

import com.kt.util.KEnvManager;

public class KFileChooserFactory {


  public static KFileChooser create() {
    return create(KEnvManager.getEnv().isUseJFileChooser());
  }

  public static KFileChooser create(boolean isUseJFileChooser) {
    KFileChooser kFileChooser = null;
    if (isUseJFileChooser) {
      kFileChooser = new KFileChooserImplementedByJFileChooser();
    }
    else {
      kFileChooser = new KFileChooserImplementedByFileDialog();
    }
    return kFileChooser;
  }

}
