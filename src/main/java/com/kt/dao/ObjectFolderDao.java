/*
 * Reads and writes an ObjectFolder tree as XML through AbstFile buffers. The setInput overloads
 * end by storing an AbstFile, which load hands to XMLManager to parse into the tree. The setOutput
 * overloads store a target stream plus a fresh buffer AbstFile; save fills that buffer with an XML
 * declaration and XMLWriter output, then copies it to the stream. setInput must come before load
 * and setOutput before save, because each reads the fields its setter fills. Input may be gzip or
 * plain, and output is gzipped only on request.
 */
package com.kt.dao;

import com.kt.io.AbstFile;
import com.kt.io.FileIOUtil;
import com.kt.util.tree.ObjectFolder;
import com.kt.util.xml.XMLManager;
import com.kt.util.xml.XMLWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ObjectFolderDao {

  
  /**
   * Used only by save(ObjectFolder): the declaration names the first encoding while the bytes are
   * written in the second.
   */
  protected static final String 
    DEFAULT_HEADER_ENCODING = "Shift_JIS",
    DEFAULT_OUTPUT_ENCODING = "MS932";


  protected AbstFile mInputAbstFile = null;

  protected OutputStream mOutputStream = null;
  protected AbstFile mOutputAbstFile = null;


  /**
   * コンストラクタ
   */
  public ObjectFolderDao() {
    super();
  }


  public ObjectFolder load() {
    return this.load(null);
  }

  public ObjectFolder load(String encoding) {

    XMLManager xmlManager = new XMLManager();
    xmlManager.load(this.mInputAbstFile, encoding);

    return xmlManager.getTree();
  }


  public void save(ObjectFolder of) {
    this.save(of, DEFAULT_HEADER_ENCODING, DEFAULT_OUTPUT_ENCODING);
  }

  public void save(ObjectFolder of, String encoding) {
    this.save(of, encoding, encoding);
  }

  /**
   * If outputEncode is not a supported charset, the PrintStream falls back to the platform default
   * while the declaration still names headerEncode.
   */
  public void save(ObjectFolder of, String headerEncode, String outputEncode) {


    PrintStream ps = null;

    try {
      ps = new PrintStream(this.mOutputAbstFile.getOutpuStreamToBuffer(), 
                           false, outputEncode);
    }
    catch (UnsupportedEncodingException ex) {
      ps = new PrintStream(this.mOutputAbstFile.getOutpuStreamToBuffer());
    }

    ps.println("<?xml version='1.0' encoding='"+headerEncode+"'?>");

    XMLWriter.write(of, "", ps, outputEncode);

    // The buffer is closed and copied to mOutputStream only after all the XML is written, so the
    // target stream receives the whole document at the end.
    this.mOutputAbstFile.closeNewFileToBuffer();
    this.mOutputAbstFile.BufferToOutputStream(this.mOutputStream);

    FileIOUtil.close(ps);
    FileIOUtil.close(this.mOutputStream);
  }

  public void setInput(File file) {
    InputStream istream = null;
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(file);
      // GZIPInputStream reads the gzip header in its constructor and throws when the file is not
      // gzip, which sends plain files to the catch branch to be reopened uncompressed.
      istream = new GZIPInputStream(fis);
    }
    catch (Exception ex) {
      FileIOUtil.close(fis);
      try {
        istream = new FileInputStream(file);
      }
      catch (Exception ex2) {
        // The thrown exception wraps the first failure, the gzip attempt, not the failure to
        // reopen the file.
        throw new RuntimeException(ex);
      }
    }

    this.setInput(istream);
  }

  public void setInput(InputStream is) {
    AbstFile absFile = new AbstFile();
    absFile.inputStreamToBuffer(is, "");
    this.setInput(absFile);
  }

  public void setInput(AbstFile af) {
    this.mInputAbstFile = af;
  }


  public void setOutput(File file) {
    this.setOutput(file, false);
  }

  public void setOutput(File file, boolean isGzip) {
    OutputStream ostream = null;
    try {
      // The file is created or truncated here, before save runs.
      ostream = new FileOutputStream(file);
      if (isGzip) {
        ostream = new GZIPOutputStream(ostream);
      }
    }
    catch (Exception ex) {
      throw new RuntimeException(ex);
    }

    this.setOutput(ostream);
  }

  public void setOutput(OutputStream os) {
    this.mOutputStream = os;
    AbstFile absFile = new AbstFile();
    absFile.openNewFileToBuffer("");
    this.setOutput(absFile);
  }

  public void setOutput(AbstFile af) {
    this.mOutputAbstFile = af;
  }

}
