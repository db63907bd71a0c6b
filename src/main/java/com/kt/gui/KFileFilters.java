/*
 * Supplies a Swing file-chooser filter that accepts directories and files ending in one extension,
 * compared without regard to case.
 */
package com.kt.gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * ファイルチューザ用のフィルタ
 */
public class KFileFilters {

  /**
   * 1つの拡張子のファイルとフォルダを受け付けるフィルタ
   */
  public static class ExtFileFilter extends FileFilter {
    private String extension;
    private String description;

    /**
     * @param extension 拡張子(".xml"または"xml")
     * @param description 説明
     */
    public ExtFileFilter(String extension, String description) {
      String ext = extension.toLowerCase();
      // Lower-cases the extension and adds a leading dot, so "XML" and ".xml" both store ".xml". A
      // null extension throws here.
      this.extension = ext.startsWith(".") ? ext : "." + ext;
      this.description = description;
    }

    /** 拡張子を小文字、ドット付きで返す。 */
    public String getExtension() {
      return this.extension;
    }

    public boolean accept(File f) {
      return f.isDirectory() || f.getName().toLowerCase().endsWith(this.extension);
    }

    public String getDescription() {
      return this.description;
    }
  }
}
