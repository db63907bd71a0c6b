/*
 * Packs any serializable object into gzipped Java-serialization bytes and unpacks them again, all
 * in memory. decompress expects the byte array that compress produced and returns the object that
 * was written.
 */
package com.kt.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressData {
	
	/**
	 * 圧縮処理
	 * <pre>
	 * 指定データを圧縮処理する
	 * </pre>
	 * @param data 圧縮対象のデータ
	 * @return 圧縮処理後のデータ
	 */
	public static byte[] compress(Object data) {
		
		ByteArrayOutputStream bout;
        GZIPOutputStream zout;
	    ObjectOutputStream oout;
		
	    // データがnullであればnullリターン
		if(data == null) {
		    return null;
		}

		try {
			bout = new ByteArrayOutputStream();
			zout = new GZIPOutputStream(bout);
			oout = new ObjectOutputStream(zout);
			oout.writeObject(data);
			
			// Closing before toByteArray finishes the GZIP stream so its trailer is in bout;
			// reading any earlier would give truncated data.
			oout.close();
			zout.close();
			bout.close();
			return bout.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 解凍処理
	 * <pre>
	 * 指定データを解凍処理する
	 * </pre>
	 * @param data 圧縮された指定データ
	 * @return 解凍された指定データ
	 */
	public static Object decompress(Object data) {
		
		ByteArrayInputStream bin = null;
		GZIPInputStream zin = null;
		ObjectInputStream oin = null;
		
		// 受領データがnull 或は byte配列ではない場合 受領データをそのまま返す
		if (data == null 
			|| !(data instanceof byte[])) {
			// Anything other than a byte array is passed back untouched.
			return data;
		}
		
		try {
			bin = new ByteArrayInputStream((byte[]) data);
			zin = new GZIPInputStream(bin);
			oin = new ObjectInputStream(zin); 
			Object obj = oin.readObject();
			
			oin.close();
			zin.close();
			bin.close();
			return obj;
		} catch (IOException e) {
			e.printStackTrace();
			// An I/O failure, such as input that is not GZIP, returns the input bytes unchanged
			// rather than null.
			return data;
		} catch (Exception ex) {
			ex.printStackTrace();
			// Other failures, such as a class that cannot be found while reading, return null.
			return null;
		}
	}

}
