/*
 * Converts strings to and from Base64 in two ways: a URL-safe form of the UTF-8 bytes, where line
 * breaks are removed and '+' and '/' become '-' and '_', and a compressed form, where the charset
 * bytes pass through CompressData and then Base64. Each decode method undoes its encoder's steps
 * in reverse order. The URL-safe pair catches every exception, logs it at debug level and returns
 * null.
 */
package com.kt.util;

import com.kt.io.Base64Decoder;
import com.kt.io.Base64Encoder;

import java.io.UnsupportedEncodingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base64ユーティリティクラス
 * 
 */
public class Base64Util {

	private static Log LOG = LogFactory.getLog(Base64Util.class);

	/**
	 * デフォルトconstructor
	 */
	protected Base64Util () {
		super();
	}

	/**
	 * URLセーフBase64符号化
	 * 
	 * @param src 入力文字列
	 * @return 符号化文字列<br />
	 */
	public static String encodeURLSafe(String src) {

		LOG.debug("encodeURLSafeBase64 src[" +src +"]");
		// Stays null if any step below throws, including on a null src, so callers get null
		// instead of an exception.
		String dst = null;

		try {
			dst = Base64Encoder.encode(src.getBytes("UTF-8"));
			// CR/LF pairs, then lone LF and CR, are removed so the result is a single line; '='
			// padding is kept.
			dst = dst.replaceAll("\r\n", "");
			dst = dst.replaceAll("\n", "");
			dst = dst.replaceAll("\r", "");
			// The regex maps '/' to '_' and '+' to '-', so "a+/b=" becomes "a-_b=".
			dst = dst.replaceAll("\\/", "\\_");
			dst = dst.replaceAll("\\+", "\\-");

			LOG.debug("encodeURLSafeBase64 tmp[" +dst +"]");

		} catch(Exception ex) {
			LOG.debug(ex.toString());
		}

		LOG.debug("encodeURLSafeBase64 dst[" +dst +"]");
		return dst;
	}

	/**
	 * URLセーフBase64復号
	 * 
	 * @param src 符号化文字列
	 * @return 復号文字列<br />
	 */
	public static String decodeURLSafe(String src) {

		LOG.debug("decodeURLSafeBase64 src[" +src +"]");
		String dst = null;

		try {
			String tmp = src;
			
			// Reverses the mapping made by encodeURLSafe before decoding; '=' padding is left as
			// is.
			tmp = src.replaceAll("_", "\\/");
			tmp = tmp.replaceAll("-", "\\+");

			LOG.debug("decodeURLSafeBase64 tmp[" +tmp +"]");
			
			// Only with debug logging on, the input is decoded an extra time just to log its bytes
			// as hex, so bytes 0x41 0xff log as "41 ff".
			if ( LOG.isDebugEnabled() ){
				StringBuilder hexStr = new StringBuilder();
				byte[] wk = Base64Decoder.decode(tmp);
				
				for ( int i = 0; i < wk.length; i++){
					hexStr.append(String.format(" %02x", wk[i]));
				}
				
				LOG.debug("decodeURLSafeBase64 hex[" +hexStr.toString().trim() +"]");
			}

			dst = new String(Base64Decoder.decode(tmp), "UTF-8");

		} catch(Exception ex) {
			LOG.debug(ex.toString());
		}

		LOG.debug("decodeURLSafeBase64 dst[" +dst +"]");
		return dst;
	}

	/**
	 * 符号化Base64文字データ圧縮
	 * 
	 * @param src 入力文字列 (MS932固定)
	 * @return 符号化圧縮文字列
	 */
	public static String encodeAndCompress(String src) {
		return encodeAndCompress(src, "MS932");
	}
	/**
	 * 符号化Base64文字データ圧縮
	 * 
	 * @param src 入力文字列
	 * @param charset 指定キャラクターセット
	 * @return 符号化圧縮文字列
	 */
	public static String encodeAndCompress(String src, String charset) {

		byte[] dat = null;
		byte[] compress = null;
		String base64 = new String();

		try {
			// A null src is not caught here; only UnsupportedEncodingException is, and that makes
			// the method return null.
			dat = src.getBytes(charset);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			return null;
		}
		// CompressData.compress serializes the byte array as a Java object before gzipping, so the
		// result has to be read back through decodeAndDecompress.
		compress = CompressData.compress(dat);
		base64 = new Base64Encoder().encode(compress);

		return base64;
	}

	/**
	 * 復号Base64文字データ解凍
	 * 
	 * @param src 入力文字列 (MS932固定)
	 * @return 復号文字列
	 */
	public static String decodeAndDecompress(String src) {
		return decodeAndDecompress(src, "MS932");
	}
	/**
	 * 復号Base64文字データ解凍
	 * 
	 * @param src 入力文字列(符号化、圧縮)
	 * @param charset 指定キャタクターセット
	 * @return 復号文字列
	 */
	public static String decodeAndDecompress(String src, String charset) {

		Object decodeObj = null;
		byte[] compressDat = null;

		compressDat = new Base64Decoder().decode(src);
		// If the decoded bytes are not GZIP data, decompress returns them unchanged, and they are
		// then read as plain text in the charset.
		decodeObj = CompressData.decompress(compressDat);

		String expandStr = null;
		try {
			expandStr = new String((byte[])decodeObj, charset);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}

		return expandStr;
	}


}
