/*
 * Extends JFileChooser so that approving a selection appends the ExtFileFilter's extension when
 * the path lacks it, and in save mode asks before overwriting an existing file. The static block
 * sets the cancel button tooltip through UIManager for choosers created afterwards.
 */
package com.kt.gui;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

/**
 * JFileChooserにKFileChooserを付けた。
 *
 *
 */
public class KFileChooserImplementedByJFileChooser extends JFileChooser implements KFileChooser{

  static {
    UIManager.put("FileChooser.cancelButtonToolTipText", "キャンセル");
  }

  /**
   * 選択時の挙動をサブクラスで変更する。
   */
  public void approveSelection() {
    File file = this.getSelectedFile();
    if (file == null) {
      return;
    }

    FileFilter fileFilter = this.getFileFilter();
    KFileFilters.ExtFileFilter eff = null;
    if (fileFilter instanceof KFileFilters.ExtFileFilter) {
      eff = (KFileFilters.ExtFileFilter)fileFilter;
    }
    if ((eff != null) && (eff.getExtension() != null)) {
      String s = file.getAbsolutePath().trim();
      int index = s.toLowerCase().lastIndexOf(eff.getExtension());
      // The extension is taken as absent unless it sits at the very end of the lower-cased path;
      // for example, with ".xml", "/a/b" becomes "/a/b.xml" while "/a/B.XML" is kept.
      if ((index <= 0) || (index != s.length() - eff.getExtension().length())) {
        file = new File(s + eff.getExtension());
        this.setSelectedFile(file);
      }
    }

    boolean approve = true;
    String message = "ファイルが存在します。上書きしますか?";
    // Declining the prompt skips super.approveSelection, so the chooser stays open for another
    // choice.
    if ((this.getDialogType() == KFileChooser.SAVE_DIALOG) && file.exists() && 
        (JOptionPane.showConfirmDialog(this, message, "警告", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.OK_OPTION)) {
      approve = false;
    }

    if (approve) {
      super.approveSelection();
    }
  }



}
