/*
 * Keeps a whole file's content in memory as the byte array mData, together with a parent path and
 * a file name split from a path string. Content enters mData in three ways: by writing text
 * through openNewFileToBuffer, writeStringToBuffer and closeNewFileToBuffer, by copying a stream
 * with inputStreamToBuffer, or through setData. It leaves through getData, through
 * BufferToOutputStream, or as lines read after openReadFileFromBuffer. The reader and writer are
 * shared instance fields, so each open must come before the matching write or read calls. Static
 * helpers normalise separators and split or join paths.
 */
package com.kt.io;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class AbstFile{
	public static final String	CODE_MS932 = "MS932";
	public static final String	CODE_UTF8 = "UTF-8";
	public static final String	CODE_EUCJP = "EUC_JP";
	public static final String	CODE_AUTO = "JISAutoDetect";

	public static final char	SEPARATOR = File.separatorChar;
	/**
	 * The line terminator that writeStringToBufferln appends, whatever the platform.
	 */
	public static final String	LN = "\r\n";

	protected ByteArrayInputStream		mBis;
	protected BufferedReader	mBr;
	protected ByteArrayOutputStream 	mBos;
	protected BufferedWriter	mBw;

	protected byte[]		mData = null;
	/**
	 * A reusable 2048-byte chunk buffer for inputStreamToBuffer, shared by every call on this
	 * instance.
	 */
	protected byte[]		tmpbyte = new byte[2048];

	private String parentPath;
	private String fileName;

	public AbstFile(){
		
	}


	/**
	 * Only records the path and never touches the file system. Without a charset, the writer uses
	 * the platform default encoding.
	 */
	public OutputStream openNewFileToBuffer(String path){
		parentPath = getParent(path);
		fileName = getFile(path);

		try{
			mBos = new ByteArrayOutputStream();
			mBw = new BufferedWriter(new OutputStreamWriter(mBos));
		}
		catch(Exception ex){
			return null;
		}

		return mBos;
	}
	public OutputStream openNewFileToBuffer(String path,String charset){
		if(charset==null){
			return openNewFileToBuffer(path);
		}

		try{
			parentPath = getParent(path);
			fileName = getFile(path);

			mBos = new ByteArrayOutputStream();
			mBw = new BufferedWriter(new OutputStreamWriter(mBos,charset));
		}
		catch(Exception ex){
			return null;
		}
		
		return mBos;
	}
	/**
	 * The flush must come before toByteArray, or characters still held in the BufferedWriter would
	 * be missing from mData. Because mBw is cleared here, writeStringToBuffer throws
	 * NullPointerException until the buffer is opened again.
	 */
	public void closeNewFileToBuffer(){
		try{
			if(mBw!=null){
				mBw.flush();

				mData = mBos.toByteArray();
				mBw.close();
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}

		mBw = null;
	}
	public OutputStream getOutpuStreamToBuffer(){
		return mBos;
	}
	public Writer getWriter(){
		return mBw;
	}
	public void writeStringToBuffer(String text){
		try{
			mBw.write(text);
		}catch(IOException ex){
			ex.printStackTrace();
		}
	}
	public void writeStringToBufferln(String text){
		try{
			mBw.write(text + LN);
		}catch(IOException ex){
			ex.printStackTrace();
		}
	}
	/**
	 * Reads back mData as it was last captured. If mData is still null, the ByteArrayInputStream
	 * constructor throws and this method returns null.
	 */
	public InputStream openReadFileFromBuffer(){
		try{
			mBis = new ByteArrayInputStream(mData);
			mBr = new BufferedReader(new InputStreamReader(mBis));
		}
		catch(Exception ex){
			return null;
		}

		return mBis;
	}
	public InputStream openReadFileFromBuffer(String charset){
		if(charset==null){
			return openReadFileFromBuffer();
		}
		
		try{
			mBis = new ByteArrayInputStream(mData);
			mBr = new BufferedReader(new InputStreamReader(mBis, charset));
		}
		catch(Exception ex){
			return null;
		}

		return mBis;
	}

	public void closeReadFileFromBuffer(){
		try{
			if(mBr!=null){
				mBr.close();
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}

		mBr = null;
	}
	public boolean ready(){
		try{
			if(mBr==null)return false;
			return mBr.ready();
		}catch(IOException ex){
			ex.printStackTrace();
		}
		return false;
	}
	public InputStream getReadInputStreamFromBuffer(){
		return mBis;
	}
	/**
	 * Returns null at the end of the data, and also after an IOException.
	 */
	public String readLineFromBuffer(){
		try{
			return mBr.readLine();
		}catch(IOException ex){
			ex.printStackTrace();
		}
		return null;
	}
	/*
	  ファイルの内容をバッファに保存します
	 */
	public boolean InputStreamToBuffer(File f){
		boolean ret = false;
		try{
			FileInputStream fis = new FileInputStream(f);
			ret = inputStreamToBuffer(fis, f.getAbsolutePath());
			fis.close();
		}catch(Exception ex){
			ret = false;
			ex.printStackTrace();
		}

		return ret;
	}
	/**
	 * Copies the stream byte by byte into tmpbyte and writes out each full 2048-byte chunk.
	 * EOFException marks the end of the stream, and the partial chunk is written then. Example:
	 * 5000 bytes give two full chunks and a final write of 904. The given stream is closed on
	 * success. On any other failure the method returns false and leaves mData unchanged, although
	 * the path fields are already updated.
	 */
	public synchronized boolean inputStreamToBuffer(InputStream is, String path){
		boolean ret = false;
		int len = 0;
		parentPath = getParent(path);
		fileName = getFile(path);
		try{
			DataInputStream dis = new DataInputStream(is);
			DataOutputStream dos;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);

			byte value;
			try{
				while(true){
					value = dis.readByte();
					tmpbyte[len++] = value;
					if(len >= tmpbyte.length){
						dos.write(tmpbyte);
						len = 0;
					}
				}
			}catch(EOFException ex){
				dos.write(tmpbyte, 0, len);
			}catch(IOException ex){
				ex.printStackTrace();
				throw ex;
			}

			dos.flush();
			dis.close();

			mData = bos.toByteArray();

			dos.close();
			ret = true;
		}catch(Exception ex){
			ret = false;
		}
		return ret;
	}

	/*
	  バッファをOutputStreamに保存します
	 */
	public boolean BufferToOutputStream(OutputStream os){
		boolean ret = false;
		try{
			DataOutputStream dos = new DataOutputStream(os);
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(mData));

			byte value;
			while(true){
				try{
					value = dis.readByte();
				}catch(EOFException ex){
					break;
				}catch(IOException ex){
					ex.printStackTrace();
					break;
				}
				dos.write(value);
			}

			dos.flush();
			dis.close();

			ret = true;
		}catch(IOException ex){
			ex.printStackTrace();
		}

		return ret;
	}
	public byte[] getData(){
		return mData;
	}

	public String getName(){
		return fileName;
	}
	/**
	 * Joins the parent and the name with the platform separator; a path with no directory gives
	 * just the name, and with neither set the result is an empty string.
	 */
	public String getPath(){
		String path = "";
		if(parentPath!=null){path += parentPath + SEPARATOR;}
		if(fileName!=null){path += fileName;}
		return path;
	}
	public String getParent(){
		return parentPath;
	}

	/**
	 * Returns everything before the last separator after normalising, so "a/b/c.txt" gives a,
	 * separator, b. Returns null when there is no separator.
	 */
	public static synchronized String getParent(String path){
		path = changeSeparator(path);
		int idx = path.lastIndexOf(SEPARATOR);
		if(idx<0){
			return null;
		}
		return path.substring(0, idx);
	}
	/**
	 * Returns the text after the last separator. When there is no separator, or the path ends with
	 * one, the normalised path is returned whole.
	 */
	public static synchronized String getFile(String path){
		path = changeSeparator(path);
		int idx = path.lastIndexOf(SEPARATOR);
		if(idx<0 || !(idx + 1 < path.length())){
			return path;
		}
		return path.substring(idx+1, path.length());
	}
	/**
	 * Drops only the last extension, so "dir/x.tar.gz" gives "x.tar". Returns null when the name
	 * has no dot or ends with one, so a plain name yields null rather than itself.
	 */
	public static synchronized String getFileNonExt(String path){
		path = getFile(path);
		if(path==null)return null;
		int idx = path.lastIndexOf(".");
		if(idx<0 || !(idx < path.length() - 1)){
			return null;
		}
		return path.substring(0, idx);
	}
	/**
	 * Trims trailing separators from parent and leading ones from child so that exactly one
	 * separator joins them: "a/" and "/b" give a, separator, b.
	 */
	public static synchronized String getCreatePath(String parent, String child){
		parent = changeSeparator(parent);
		while(parent.length()>0 && parent.lastIndexOf(SEPARATOR)==parent.length()-1){
			parent = parent.substring(0, parent.length()-1);
		}
		child = changeSeparator(child);
		while(child.length()>0 && child.charAt(0)==SEPARATOR){
			child = child.substring(1);
		}
		return parent + SEPARATOR + child;
	}

	public void setData(byte[] data){
		mData = data;
	}

	public void setFile(String path){
		parentPath = getParent(path);
		fileName = getFile(path);
	}

	// 文字列の\と/をOSのセパレータに変換する
	public static synchronized String changeSeparator(String str){
		if(SEPARATOR!='/'){
			str = str.replace('/', SEPARATOR);
		}
		if(SEPARATOR!='\\'){
			str = str.replace('\\', SEPARATOR);
		}
		return str;
	}

	public static void dbgSaveFile(File file,byte[] data){
		try {
			FileOutputStream fos = new FileOutputStream(file);
			try {
				fos.write(data);
			} finally {
				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
