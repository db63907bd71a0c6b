/*
 * Static file helpers that read or write a whole file, either as text in a named charset or as raw
 * bytes. All byte copies go through one 80 KiB loop, write(OutputStream, InputStream). Failures
 * are logged and reported as null or false rather than thrown. Each helper that opens a file
 * closes it in a finally block through the quiet close overloads.
 */
package com.kt.io;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FileIOUtil {

	private static final Log LOG = LogFactory.getLog(FileIOUtil.class);

	protected FileIOUtil(){
		super();
	}

	/**
	 * Reads in chunks of 80K characters until read returns -1. An unknown charset name or a
	 * missing file logs the error and returns null, while an empty file returns an empty string.
	 */
	public static String readText(File readFile,String charset){
		String rtn = null;
		Reader reader = null;

		try{
			Charset cs = Charset.forName(charset);
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(readFile),cs));
			int size=80*1024;
			char[] buf;
			StringBuffer sb = new StringBuffer();
			while(true){
				buf = new char[size];
				int readSize = reader.read(buf, 0, size);
				if(readSize==-1)break;
				sb.append(buf,0,readSize);
			}
			rtn = sb.toString();
		}catch(Exception ex){
			LOG.error("",ex);
		}finally{
			close(reader);
		}

		return rtn;
	}
	/**
	 * Creates or truncates the file, and returns true only after the text has been written and
	 * flushed.
	 */
	public static boolean writeText(File writeFile,String text,String charset){
		boolean isSuccess = false;
		Writer writer = null;
		try{
			Charset cs = Charset.forName(charset);
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(writeFile),cs));
			writer.write(text);
			writer.flush();
			isSuccess = true;
		}catch(Exception ex){
			LOG.error("",ex);
		}finally{
			close(writer);
		}

		return isSuccess;
	}

	/**
	 * Copies the file's bytes into os, which is flushed but left open for the caller.
	 */
	public static boolean read(File inFile,OutputStream os){
		boolean isSuccess = false;
		BufferedInputStream bis = null;

		try{
			bis = new BufferedInputStream(new FileInputStream(inFile));

			isSuccess = write(os,bis);
		}catch(Exception ex){
			LOG.error("",ex);
		}finally{
			close(bis);
		}
		return isSuccess;
	}

	public static boolean write(File outFile,InputStream is){
		boolean isSuccess = false;
		BufferedOutputStream bos = null;
		try{
			bos = new BufferedOutputStream(new FileOutputStream(outFile));

			isSuccess = write(bos,is);
		}catch(Exception ex){
			LOG.error("",ex);
		}finally{
			close(bos);
		}

		return isSuccess;
	}
	/**
	 * Neither stream is closed here; callers own them. Example: a 200 KiB input takes reads of 80,
	 * 80 and 40 KiB, though each read may return fewer bytes.
	 */
	public static boolean write(OutputStream os,InputStream is){
		boolean isSuccess = false;
		
		try{
			int size=80*1024;
			byte[] rBuf = new byte[size];
			int aval = 0;
			while((aval = is.read(rBuf,0,size))!=-1){
				os.write(rBuf,0,aval);
			}
			os.flush();
			isSuccess = true;
		}catch(Exception ex){
			LOG.error("",ex);
		}
		return isSuccess;
	}

	/**
	 * Returns null on any read failure instead of a partial array.
	 */
	public static byte[] fileToBytes(File file){
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		if(!read(file, os)){
			return null;
		}
		return os.toByteArray();
	}
	
	public static boolean bytesToFile(File file,byte[] bytes){
		InputStream is = new ByteArrayInputStream(bytes);
		return write(file, is);
	}

	/**
	 * Null counts as success; the result is false only when close throws, after the error is
	 * logged.
	 */
	public static boolean close(InputStream is){
		boolean ret = true;
		if(is!=null){
			try{
				is.close();
			}catch(IOException ex){
				ret = false;
				LOG.error("",ex);
			}
			is = null;
		}
		return ret;
	}
	public static boolean close(OutputStream os){
		boolean ret = true;
		if(os!=null){
			try{
				os.close();
			}catch(IOException ex){
				ret = false;
				LOG.error("",ex);
			}
			os = null;
		}
		return ret;
	}
	public static boolean close(Reader reader){
		boolean ret = true;
		if(reader!=null){
			try{
				reader.close();
			}catch(IOException ex){
				ret = false;
				LOG.error("",ex);
			}
			reader = null;
		}
		return ret;
	}
	public static boolean close(Writer writer){
		boolean ret = true;
		if(writer!=null){
			try{
				writer.close();
			}catch(IOException ex){
				ret = false;
				LOG.error("",ex);
			}
			writer = null;
		}
		return ret;
	}
}
