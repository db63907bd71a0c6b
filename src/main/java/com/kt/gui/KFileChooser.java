package com.kt.gui;

import java.awt.Component;

import javax.swing.JFileChooser;

/**
 * JFileChooser similar class.
 * But this is real interface.
 * This interface compatible javax.swing.JFileChooser.
 *
 *
 */
public interface KFileChooser {



  //-- and constants ------------------------------------------------------------------------------
  /** Type value indicating that the JFileChooser supports an "Open" file operation. */
  public static final int OPEN_DIALOG = JFileChooser.OPEN_DIALOG;
  /** Type value indicating that the JFileChooser supports a "Save" file operation. */
  public static final int SAVE_DIALOG = JFileChooser.SAVE_DIALOG;
  /** Type value indicating that the JFileChooser supports a developer-specified file operation. */
  public static final int CUSTOM_DIALOG = JFileChooser.CUSTOM_DIALOG;

  /** Return value if cancel is chosen. */
  public static final int CANCEL_OPTION = JFileChooser.CANCEL_OPTION;
  /** Return value if approve (yes, ok) is chosen. */
  public static final int APPROVE_OPTION = JFileChooser.APPROVE_OPTION;
  /** Return value if an error occured. */
  public static final int ERROR_OPTION = JFileChooser.ERROR_OPTION;

  /** Instruction to display only files. */
  public static final int FILES_ONLY = JFileChooser.FILES_ONLY;
  /** Instruction to display only directories. */
  public static final int DIRECTORIES_ONLY = JFileChooser.DIRECTORIES_ONLY;
  /** Instruction to display both files and directories. */
  public static final int FILES_AND_DIRECTORIES = JFileChooser.FILES_AND_DIRECTORIES;

  /** Identifies a cancel option. */
  public static final String CANCEL_SELECTION = JFileChooser.CANCEL_SELECTION;
  /** Identifies an approval option. */
  public static final String APPROVE_SELECTION = JFileChooser.APPROVE_SELECTION;
  /** Bound property. */
  public static final String APPROVE_BUTTON_TEXT_CHANGED_PROPERTY = JFileChooser.APPROVE_BUTTON_TEXT_CHANGED_PROPERTY;
  /** Bound property. */
  public static final String APPROVE_BUTTON_TOOL_TIP_TEXT_CHANGED_PROPERTY = JFileChooser.APPROVE_BUTTON_TOOL_TIP_TEXT_CHANGED_PROPERTY;
  /** Bound property. */
  public static final String APPROVE_BUTTON_MNEMONIC_CHANGED_PROPERTY = JFileChooser.APPROVE_BUTTON_MNEMONIC_CHANGED_PROPERTY;
  /** Bound property. */
  public static final String CONTROL_BUTTONS_ARE_SHOWN_CHANGED_PROPERTY = JFileChooser.CONTROL_BUTTONS_ARE_SHOWN_CHANGED_PROPERTY;
  /** Bound property. */
  public static final String DIRECTORY_CHANGED_PROPERTY = JFileChooser.DIRECTORY_CHANGED_PROPERTY;
  /** Bound property. */
  public static final String SELECTED_FILE_CHANGED_PROPERTY = JFileChooser.SELECTED_FILE_CHANGED_PROPERTY;
  /** Bound property. */
  public static final String SELECTED_FILES_CHANGED_PROPERTY = JFileChooser.SELECTED_FILES_CHANGED_PROPERTY;
  /** Bound property. */
  public static final String MULTI_SELECTION_ENABLED_CHANGED_PROPERTY = JFileChooser.MULTI_SELECTION_ENABLED_CHANGED_PROPERTY;
  /** Bound property. */
  public static final String FILE_SYSTEM_VIEW_CHANGED_PROPERTY = JFileChooser.FILE_SYSTEM_VIEW_CHANGED_PROPERTY;
  /** Bound property. */
  public static final String FILE_VIEW_CHANGED_PROPERTY = JFileChooser.FILE_VIEW_CHANGED_PROPERTY;
  /** Bound property. */
  public static final String FILE_HIDING_CHANGED_PROPERTY = JFileChooser.FILE_HIDING_CHANGED_PROPERTY;
  /** Bound property. */
  public static final String FILE_FILTER_CHANGED_PROPERTY = JFileChooser.FILE_FILTER_CHANGED_PROPERTY;
  /** Bound property. */
  public static final String FILE_SELECTION_MODE_CHANGED_PROPERTY = JFileChooser.FILE_SELECTION_MODE_CHANGED_PROPERTY;
  /** Bound property. */
  public static final String ACCESSORY_CHANGED_PROPERTY = JFileChooser.ACCESSORY_CHANGED_PROPERTY;
  /** Bound property. */
  public static final String ACCEPT_ALL_FILE_FILTER_USED_CHANGED_PROPERTY = JFileChooser.ACCEPT_ALL_FILE_FILTER_USED_CHANGED_PROPERTY;
  /** Bound property. */
  public static final String DIALOG_TITLE_CHANGED_PROPERTY = JFileChooser.DIALOG_TITLE_CHANGED_PROPERTY;
  /** Bound property. */
  public static final String DIALOG_TYPE_CHANGED_PROPERTY = JFileChooser.DIALOG_TYPE_CHANGED_PROPERTY;
  /** Bound property. */
  public static final String CHOOSABLE_FILE_FILTER_CHANGED_PROPERTY = JFileChooser.CHOOSABLE_FILE_FILTER_CHANGED_PROPERTY;



  //-- and methods --------------------------------------------------------------------------------
  /** Adds a filter to the list of user choosable file filters. */
  public void addChoosableFileFilter(javax.swing.filechooser.FileFilter filter);

  /** Adds an action listener. */
  public void addActionListener(java.awt.event.ActionListener l);

  /** Removes a filter from the list of user choosable file filters. Returns true if the file filter was removed. */
  public boolean removeChoosableFileFilter(javax.swing.filechooser.FileFilter f);

  /** Sets the file chooser to regenerate the file list from the current directory. */
  public void rescanCurrentDirectory();

  /** Calls the approve button's action event handlers. Is called by the UI when a selectable file event occurs. */
  public void approveSelection();

  /** Calls the "Cancel" button's action event handlers. Is called by the UI when a cancel file event occurs. */
  public void cancelSelection();

  /** Changes the current directory to the parent of the current directory. */
  public void changeToParentDirectory();

  /** Returns whether all files are accepted, or false if filtering is turned on. Return type: boolean*/
  public boolean isAcceptAllFileFilterUsed();

  /** Returns the AcceptAll file filter. Return type: javax.swing.filechooser.FileFilter*/
  public javax.swing.filechooser.FileFilter getAcceptAllFileFilter();

  /** Returns the Accessory component. Return type: javax.swing.JComponent*/
  public javax.swing.JComponent getAccessory();

  /** Returns the button label text. Return type: java.lang.String*/
  public java.lang.String getApproveButtonText();

  /** Returns the tooltip text used in the ApproveButton. Return type: String*/
  public java.lang.String getApproveButtonToolTipText();

  /** Gets the approveButtonMnemonic property. Return type: int*/
  public int getApproveButtonMnemonic();

  /** Returns all action listeners registered on this file chooser. Return type: java.awt.event.ActionListener[]*/
  public java.awt.event.ActionListener[] getActionListeners();

  /** Returns whether the control buttons such as Open or Save are shown. Return type: boolean*/
  public boolean getControlButtonsAreShown();

  /** Returns the current directory. Return type: java.io.File*/
  public java.io.File getCurrentDirectory();

  /** Returns the AccessibleContext associated with the object. Return type: javax.accessibility.AccessibleContext*/
  public javax.accessibility.AccessibleContext getAccessibleContext();

  /** Returns the file name. Return type: java.lang.String*/
  public java.lang.String getName(java.io.File f);

  /** Gets the current file filter. Return type: javax.swing.filechooser.FileFilter*/
  public javax.swing.filechooser.FileFilter getFileFilter();

  /** Returns the File "Save" or "Open" dialog box title. Return type: java.lang.String*/
  public java.lang.String getDialogTitle();

  /** Returns the type of this dialog. */
  public int getDialogType();

  /** Returns the selected file. Return type: java.io.File*/
  public java.io.File getSelectedFile();

  /** Returns true if the file (directory) can be visited. Return type: boolean*/
  public boolean isTraversable(java.io.File f);

  /** Returns the file chooser's top-level UI delegate. */
  public javax.swing.plaf.FileChooserUI getUI();


  /** Resets the choosable file filter list to its starting state. */
  public void resetChoosableFileFilters();

  /** Gets the list of user choosable file filters. Return type: javax.swing.filechooser.FileFilter[]*/
  public javax.swing.filechooser.FileFilter[] getChoosableFileFilters();

  /** Returns the file system view. Return type: javax.swing.filechooser.FileSystemView*/
  public javax.swing.filechooser.FileSystemView getFileSystemView();

  /** Sets the file system view. */
  public void setFileSystemView(javax.swing.filechooser.FileSystemView fsv);

  /** Gets the type description of the file. Return type: java.lang.String*/
  public java.lang.String getTypeDescription(java.io.File f);

  /** Returns the file view. Return type: javax.swing.filechooser.FileView*/
  public javax.swing.filechooser.FileView getFileView();

  /** Unregister a listener for action events.*/
  public void removeActionListener(java.awt.event.ActionListener l);

  /** Returns whether a drag operation is enabled. Return type: boolean*/
  public boolean getDragEnabled();

  /** Sets the current file filter. */
  public void setFileFilter(javax.swing.filechooser.FileFilter filter);

  /** Returns whether hidden files are not shown in the file chooser. Return type: boolean*/
  public boolean isFileHidingEnabled();

  /** Return multi selection property. Return type: boolean*/
  public boolean isMultiSelectionEnabled();

  /** Sets the tooltip text used in the ApproveButton. */
  public void setApproveButtonToolTipText(java.lang.String toolTipText);

  /** Sets the type of files that are displayed. */
  public void setFileSelectionMode(int mode);

  /** Sets the approve button's mnemonic using a character. */
  public void setApproveButtonMnemonic(char mnemonic);

  /** Sets the button text used by the ApproveButton. */
  public void setApproveButtonText(java.lang.String approveButtonText);



  /** Sets the current directory. */
  public void setCurrentDirectory(java.io.File dir);

  /** Sets the File "Save" or "Open" dialog box title. */
  public void setDialogTitle(java.lang.String dialogTitle);



  /** Makes sure the file is visible. */
  public void ensureFileIsVisible(java.io.File f);

  /**
   * Sets whether the control buttons such as Open or Save are shown.
   */
  public void setControlButtonsAreShown(boolean b);

  /** Sets the Accessory component. */
  public void setAccessory(javax.swing.JComponent newAccessory);


  /** Returns whether files are selectable. Return type: boolean*/
  public boolean isFileSelectionEnabled();


  /** Returns whether directory selection is enabled. Return type: boolean*/
  public boolean isDirectorySelectionEnabled();

  /** Sets the file hiding property. */
  public void setFileHidingEnabled(boolean b);

  /** Sets whether the AcceptAllFileFilter is used as on available choice in the choosable filter list. */
  public void setAcceptAllFileFilterUsed(boolean bool);

  /** Enables multiple file selection. */
  public void setMultiSelectionEnabled(boolean b);

  /** Sets the file view to used to retrive UI information. */
  public void setFileView(javax.swing.filechooser.FileView fileView);

  /** Returns the icon used to represent the file or directory. Return type: javax.swing.Icon*/
  public javax.swing.Icon getIcon(java.io.File f);



  /** Returns the filepaths of the selected files. Return type: java.io.File[]*/
  public java.io.File[] getSelectedFiles();


  /** Sets the List of files that are selected when the file chooser is displayed. */
  public void setSelectedFiles(java.io.File[] selectedFiles);

  /** Sets the dialog type of this dialog. */
  public void setDialogType(int dialogType);

  /** Returns a description of the file. Return type: java.lang.String*/
  public java.lang.String getDescription(java.io.File f);


  /** Sets the currently selected file. */
  public void setSelectedFile(java.io.File file);

  /** Resets the UI property to a value from the current look and feel. */
  public void updateUI();

  /** Returns the current file selection mode. */
  public int getFileSelectionMode();

  /** Set flag whether dragging is enabled. */
  public void setDragEnabled(boolean b);

  /** Shows a custom file chooser dialog with the given approve button text. */
  public int showDialog(java.awt.Component parent, java.lang.String approveButtonText);


  /** Returns the value which is used to look up a UIDelegate class. Return type: java.lang.String*/
  public java.lang.String getUIClassID();

  /** Sets the approve button's mnemonic using a key code. */
  public void setApproveButtonMnemonic(int mnemonic);

  /** Tests if file is accepted by the filter. Return type: boolean*/
  public boolean accept(java.io.File f);

  /** 名前を付けて保存ダイアログを表示する。
   */
  public int showSaveDialog(Component parent);


  /** 開くダイアログを表示する。
   */
  public int showOpenDialog(Component parent);



}
