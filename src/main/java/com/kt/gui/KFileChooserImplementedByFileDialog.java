/*
 * Wraps an AWT FileDialog behind the KFileChooser interface, with the work split over two calls.
 * showOpenDialog or showSaveDialog only builds the FileDialog from the nearest Frame and the
 * stored title. getSelectedFile then applies the stored extension filter, shows the dialog modally
 * and turns the result into a File. Title and filter must be set before the respective calls, and
 * getSelectedFile throws until a show method has run. Apart from the title, type and filter
 * accessors, dispose and those three, each interface method throws UnsupportedOperationException.
 */
package com.kt.gui;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FilenameFilter;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;
import javax.swing.filechooser.FileView;
import javax.swing.plaf.FileChooserUI;

/**
 * JFileChooser AWT version.
 * The dialog is shown in getSelectedFile().
 *
 *
 */
public class KFileChooserImplementedByFileDialog implements KFileChooser {



  /**
   * Created by a show method and reused by each later getSelectedFile until dispose sets it back
   * to null.
   */
  private FileDialog dialog = null;
  /**
   * Only a KFileFilters.ExtFileFilter has any effect; other filters are stored and returned but
   * ignored by getSelectedFile.
   */
  private FileFilter fileFilter = null;
  /**
   * Copied into the FileDialog at show time, so a later change needs another show call to take
   * effect.
   */
  private String dialogTitle = "";
  /**
   * Stored and returned only; the LOAD or SAVE mode comes from which show method was called.
   */
  private int dialogType = KFileChooser.OPEN_DIALOG;

  /**
   * Returns ERROR_OPTION on every path and displays nothing; the caller must call getSelectedFile
   * to show the dialog and learn the choice.
   */
  public int showSaveDialog(java.awt.Component component) {
    Component c = component;
    if (c == null) {
      throw new IllegalArgumentException("component is null.");
    }
    // A Dialog passes this check without being a Frame, so the loop below climbs its parents until
    // one is; if none is found, dialog keeps whatever it held before.
    if (!(c instanceof Frame) && !(c instanceof Dialog)) {
      throw new IllegalArgumentException("component is not Frame or Dialog.");
    }
    // 親をたどってFrameを探す
    while (c != null) {
      if (c instanceof Frame) {
        this.dialog = new FileDialog((Frame)c);
        this.dialog.setMode(FileDialog.SAVE);
        this.dialog.setTitle(this.dialogTitle);
        break;
      }
      c = c.getParent();
    }
    return KFileChooser.ERROR_OPTION;
  }

  /**
   * Same steps as showSaveDialog, but the FileDialog is put in LOAD mode.
   */
  public int showOpenDialog(java.awt.Component component) {
    Component c = component;
    if (c == null) {
      throw new IllegalArgumentException("component is null.");
    }
    if (!(c instanceof Frame) && !(c instanceof Dialog)) {
      throw new IllegalArgumentException("component is not Frame or Dialog.");
    }
    // 親をたどってFrameを探す
    while (c != null) {
      if (c instanceof Frame) {
        this.dialog = new FileDialog((Frame)c);
        this.dialog.setMode(FileDialog.LOAD);
        this.dialog.setTitle(this.dialogTitle);
        break;
      }
      c = c.getParent();
    }
    return KFileChooser.ERROR_OPTION;
  }

  public void setDialogTitle(String s) {
    this.dialogTitle = s;
  }

  public String getDialogTitle() {
    return this.dialogTitle;
  }

  public void setDialogType(int dialogType) {
    this.dialogType = dialogType;
  }

  public int getDialogType() {
    return this.dialogType;
  }

  /**
   * Returns null when the user cancels or declines an overwrite; otherwise returns the file built
   * from the dialog's directory and file name.
   */
  public File getSelectedFile() {
    if (this.dialog == null) {
      throw new IllegalStateException("does not open dialog.");
    }

    File file = null;

    // 拡張子フィルタをダイアログに設定する
    KFileFilters.ExtFileFilter eff = null;
    if (this.fileFilter instanceof KFileFilters.ExtFileFilter) {
      eff = (KFileFilters.ExtFileFilter)this.fileFilter;
    }
    // The initial name and the FilenameFilter both come from the filter's extension; for example,
    // an extension of ".csv" preselects "*.csv" and lists only names ending in ".csv".
    if (eff != null) {
      this.dialog.setFile("*"+eff.getExtension());
      ExtFilenameFilter filenameFilter = new ExtFilenameFilter();
      filenameFilter.setExtension(eff.getExtension());
      this.dialog.setFilenameFilter(filenameFilter);
    }

    // ここで表示
    this.dialog.setVisible(true);

    // ユーザがキャンセルした場合、nullが返される。
    if (this.dialog.getFile() == null) {
      return null;
    }
    boolean isAddExts = false;
    // The name is lower-cased before the check but the extension is not; with ".csv", "Data.CSV"
    // is kept as typed while "data" becomes "data.csv" and sets isAddExts.
    if ((eff != null) && !(this.dialog.getFile().toLowerCase().endsWith(eff.getExtension()))) {
      // Writing the new name back into the dialog makes the following getFile calls return it with
      // the extension.
      this.dialog.setFile(this.dialog.getFile()+eff.getExtension());
      isAddExts = true;
    }

    file = new File(this.dialog.getDirectory(), this.dialog.getFile());
    String message = "ファイルが存在します。上書きしますか?";
    // The overwrite prompt appears only when the extension was appended here, the dialog is in
    // SAVE mode and the resulting file already exists; any answer but OK returns null instead of
    // the file.
    if (isAddExts && (this.dialog.getMode() == FileDialog.SAVE) && file.exists() && 
        (JOptionPane.showConfirmDialog(this.dialog.getParent(), message, "警告", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.OK_OPTION)) {
      return null;
    }

    return file;
  }

  /**
   * Takes effect at the next getSelectedFile, where the filter is applied just before the dialog
   * is shown.
   */
  public void setFileFilter(FileFilter fileFilter) {
    this.fileFilter = fileFilter;
  }

  public FileFilter getFileFilter() {
    return this.fileFilter;
  }


  /**
   * Releases the FileDialog and clears it, so getSelectedFile throws IllegalStateException until a
   * show method builds a new one; a second call just returns.
   */
  public void dispose() {
    if (this.dialog == null) {
      return;
    }
    this.dialog.dispose();
    this.dialog = null;
  }

  /**
   * Accepts names ending with the stored extension, compared case-sensitively; setExtension must
   * run before accept, as getSelectedFile does right after construction.
   */
  private static class ExtFilenameFilter implements FilenameFilter {
    private String ext = null;
    public void setExtension(String ext) {
      this.ext = ext;
    }
    public boolean accept(File dir, String name) {
      return name.endsWith(this.ext);
    }

  }

  /**
   * From here to the end, every method throws UnsupportedOperationException, so callers of this
   * implementation may use only the title, type, filter, show, getSelectedFile and dispose
   * members.
   */
  public void addActionListener(ActionListener l) {
    throw new UnsupportedOperationException();
  }

  public void addChoosableFileFilter(FileFilter filter) {
    throw new UnsupportedOperationException();
  }

  public void approveSelection() {
    throw new UnsupportedOperationException();
  }

  public void cancelSelection() {
    throw new UnsupportedOperationException();
  }

  public void changeToParentDirectory() {
    throw new UnsupportedOperationException();
  }

  public void ensureFileIsVisible(File f) {
    throw new UnsupportedOperationException();
  }

  public boolean accept(File f) {
    throw new UnsupportedOperationException();
  }

  public AccessibleContext getAccessibleContext() {
    throw new UnsupportedOperationException();
  }

  public FileFilter getAcceptAllFileFilter() {
    throw new UnsupportedOperationException();
  }

  public JComponent getAccessory() {
    throw new UnsupportedOperationException();
  }

  public ActionListener[] getActionListeners() {
    throw new UnsupportedOperationException();
  }

  public int getApproveButtonMnemonic() {
    throw new UnsupportedOperationException();
  }

  public String getApproveButtonText() {
    throw new UnsupportedOperationException();
  }

  public String getApproveButtonToolTipText() {
    throw new UnsupportedOperationException();
  }

  public FileFilter[] getChoosableFileFilters() {
    throw new UnsupportedOperationException();
  }

  public boolean getControlButtonsAreShown() {
    throw new UnsupportedOperationException();
  }

  public File getCurrentDirectory() {
    throw new UnsupportedOperationException();
  }

  public String getDescription(File f) {
    throw new UnsupportedOperationException();
  }

  public boolean getDragEnabled() {
    throw new UnsupportedOperationException();
  }

  public int getFileSelectionMode() {
    throw new UnsupportedOperationException();
  }

  public FileSystemView getFileSystemView() {
    throw new UnsupportedOperationException();
  }

  public FileView getFileView() {
    throw new UnsupportedOperationException();
  }

  public Icon getIcon(File f) {
    throw new UnsupportedOperationException();
  }

  public String getName(File f) {
    throw new UnsupportedOperationException();
  }

  public File[] getSelectedFiles() {
    throw new UnsupportedOperationException();
  }

  public String getTypeDescription(File f) {
    throw new UnsupportedOperationException();
  }

  public FileChooserUI getUI() {
    throw new UnsupportedOperationException();
  }

  public String getUIClassID() {
    throw new UnsupportedOperationException();
  }

  public boolean isAcceptAllFileFilterUsed() {
    throw new UnsupportedOperationException();
  }

  public boolean isDirectorySelectionEnabled() {
    throw new UnsupportedOperationException();
  }

  public boolean isFileHidingEnabled() {
    throw new UnsupportedOperationException();
  }

  public boolean isFileSelectionEnabled() {
    throw new UnsupportedOperationException();
  }

  public boolean isMultiSelectionEnabled() {
    throw new UnsupportedOperationException();
  }

  public boolean isTraversable(File f) {
    throw new UnsupportedOperationException();
  }

  public void removeActionListener(ActionListener l) {
    throw new UnsupportedOperationException();
  }

  public boolean removeChoosableFileFilter(FileFilter f) {
    throw new UnsupportedOperationException();
  }

  public void rescanCurrentDirectory() {
    throw new UnsupportedOperationException();
  }

  public void resetChoosableFileFilters() {
    throw new UnsupportedOperationException();
  }

  public void setAcceptAllFileFilterUsed(boolean bool) {
    throw new UnsupportedOperationException();
  }

  public void setAccessory(JComponent newAccessory) {
    throw new UnsupportedOperationException();
  }

  public void setApproveButtonMnemonic(char mnemonic) {
    throw new UnsupportedOperationException();
  }

  public void setApproveButtonMnemonic(int mnemonic) {
    throw new UnsupportedOperationException();
  }

  public void setApproveButtonText(String approveButtonText) {
    throw new UnsupportedOperationException();
  }

  public void setApproveButtonToolTipText(String toolTipText) {
    throw new UnsupportedOperationException();
  }

  public void setControlButtonsAreShown(boolean b) {
    throw new UnsupportedOperationException();
  }

  public void setCurrentDirectory(File dir) {
    throw new UnsupportedOperationException();
  }

  public void setDragEnabled(boolean b) {
    throw new UnsupportedOperationException();
  }

  public void setFileHidingEnabled(boolean b) {
    throw new UnsupportedOperationException();
  }

  public void setFileSelectionMode(int mode) {
    throw new UnsupportedOperationException();
  }

  public void setFileSystemView(FileSystemView fsv) {
    throw new UnsupportedOperationException();
  }

  public void setFileView(FileView fileView) {
    throw new UnsupportedOperationException();
  }

  public void setMultiSelectionEnabled(boolean b) {
    throw new UnsupportedOperationException();
  }

  public void setSelectedFile(File file) {
    throw new UnsupportedOperationException();
  }

  public void setSelectedFiles(File[] selectedFiles) {
    throw new UnsupportedOperationException();
  }

  public int showDialog(Component parent, String approveButtonText) {
    throw new UnsupportedOperationException();
  }

  public void updateUI() {
    throw new UnsupportedOperationException();
  }

}
