package com.kt.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class KCollections  {

	private KCollections(){}
	
	
	
	/**
	 * 変更不可なハッシュテーブルのインスタンスを取得する。
	 * @param table 元となるハッシュテーブル
	 * @return 変更不可なインスタンス
	 */
	public static Hashtable unmodifiableHashtable(Hashtable table){
		
		// Wraps the given table without copying it, so later changes to that table show through
		// the wrapper.
		return new UnmodifiableHashtable(table);
	}
	
	/**
	 * 変更不可なプロパティのインスタンスを取得する。
	 * @param table 元プロパティ
	 * @return 変更不可なインスタンス
	 */
	public static Properties unmodifiableProperties(Properties table){
		
		return new UnmodifiableProperties(table);
	}
	
	
	/**
	 * 変更不可なProperties
	 */
	public static class UnmodifiableProperties extends Properties implements Serializable{
		
		
		/**
		 * Only this object's own fields are set; the inherited Properties table stays empty. Any
		 * read method not overridden here would see that empty table.
		 */
		public UnmodifiableProperties(Properties table){
			if (table == null){
				throw new NullPointerException();
			}
			// Property reads go to the wrapped Properties so its defaults are used; the Hashtable
			// view has no defaults.
			delegate = table;
			view = new UnmodifiableHashtable(table);
		}
		
		UnmodifiableHashtable view;
		Properties delegate;
		
	
		/**
		 *  変更不可のため UnsupportedOperationException をスローする。
		 */
		public void clear(){
			// The view throws UnsupportedOperationException, so this never clears anything.
			view.clear();
		}
		
		/**
		 * このハッシュテーブルのクローンを生成する。
		 * @return このハッシュテーブルのクローン
		 */
		public Object clone(){
			// Hashtable.clone of the wrapped table gives a plain, modifiable copy, not another
			// wrapper.
			return view.clone();
		}
		
		/**
		 * このハッシュテーブル内の1つかそれ以上のキー
		 * が指定のオブジェクトに写像されている場合，trueを返す。
		 * このメソッドは containsValue(Object value) と同じ効果を
		 * 持つことに注意．
		 * @param object 検索オブジェクト
		 * @return このハッシュが指定の値を含む場合はtrue
		 */
		public boolean contains(Object object){
			return view.contains(object);
		}
		
		/**
		 * このハッシュテーブル内に指定のキーのマッピングが含まれる場合，trueを返す。
		 * @param object 検索オブジェクト
		 * @return このハッシュテーブルの指定のキーが含まれる場合はtrue
		 */
		public boolean containsKey(Object object){
			return view.containsKey(object);
		}
		
		/**
		 * この Hashtable 内の1つかそれ以上のキーが指定のオブジェクトに写像されている場合，trueを返す。
		 * このメソッドは contains(Object value) と同じ効果を持つことに注意．
		 * @param object 検索オブジェクト
		 * @return このハッシュテーブルが指定の値を含む場合はtrue
		 */
		public boolean containsValue(Object object){
			return view.containsValue(object);
		}
		
		/**
		 * このハッシュテーブルの値のエニュメレーションを返す。
		 * @return このハッシュテーブルの値のエニュメレーション
		 */
		public Enumeration elements(){
			return view.elements();
		}
		
		/**
		 * このハッシュテーブル内に含まれるエントリのSetを返す。
		 * @return このハッシュテーブル内に含まれるエントリのSet
		 */
		public Set entrySet(){
			return view.entrySet();
		}
		
		/**
		 * 指定のオブジェクトとこのオブジェクトの同等性を比較する。
		 * @param object 比較対象のオブジェクト
		 * @return 指定のオブジェクトとこのオブジェクトが等しい場合はtrue
		 */
		public boolean equals(Object object){
			
			// Equality and hash code follow the wrapped table's contents, so a wrapper equals a
			// plain table with the same entries.
			return view.equals(object);
		}
		
		/**
		 * 指定のキーに対応する値を返す。
		 * @param object 検索オブジェクト
		 * @return 指定のキーに対応する値
		 */
		public Object get(Object object){
			return view.get(object);
		}
		
		/**
		 * このオブジェクトのハッシュコードを返す。
		 * @return このオブジェクトのハッシュコード
		 */
		public int hashCode(){
			return view.hashCode();
		}
		
		/**
		 * このハッシュテーブルにキーが存在しない場合，trueを返す。
		 * @return ハッシュテーブルが空の場合はtrue
		 */
		public boolean isEmpty(){
			return view.isEmpty();
		}
		
		/**
		 * このハッシュテーブルのキーのエニュメレーションを返す。
		 * @return このハッシュテーブルのキーのエニュメレーション
		 */
		public Enumeration keys(){
			return view.keys();
		}
		
		/**
		 * このハッシュテーブル内に含まれるキーSetを返す。
		 * @return このハッシュテーブル内に含まれるキーSet
		 */
		public Set keySet(){
			return view.keySet();
		}
		
		/**
		 * 変更不可のため UnsupportedOperationException をスローする。
		 * @param key キー
		 * @param value 値
		 */
		public Object put(Object key, Object value){
			return view.put(key, value);
		}
		
		/**
		 * 変更不可のため UnsupportedOperationException をスローする。
		 * @param map 挿入するマップ
		 */
		public void putAll(Map map){
			view.putAll(map);
		}
		
		/**
		 * 変更不可のため UnsupportedOperationException をスローする。
		 * @param key キー
		 */
		public Object remove(Object key){
			return view.remove(key);
		}
		
		/**
		 * このハッシュテーブルの一意のキーの数を返す。
		 * @return このハッシュテーブル内のキーの数、つまり一意のキーの数
		 */
		public int size(){
			return view.size();
		}
		
		/**
		 * このハッシュテーブルの文字列表現を返す。
		 * @return このハッシュテーブルの文字列表現
		 */
		public String toString(){
			return view.toString();
		}
		
		/**
		 * このハッシュテーブル内に含まれる値のCollectionを返す。
		 * @return このハッシュテーブル内に含まれる値のCollection
		 */
		public Collection values(){
			return view.values();
		}
		
		/**
		 * 変更不可のため UnsupportedOperationException をスローする。
		 * @param inStream
		 */
		public void load(InputStream inStream){
			// Thrown directly because Properties.load would write through put into this object's
			// own table.
			throw new UnsupportedOperationException();
		}
		
		/**
		 * 変更不可のため UnsupportedOperationException をスローする。
		 * @param key
		 * @param value
		 */
		public Object setProperty(String key, String value){
			throw new UnsupportedOperationException();
		}
		
		public String getProperty(String key){
			// A key found only in the wrapped object's default Properties is returned here, but
			// get returns null for it.
			return delegate.getProperty(key);
		}
		
		public String getProperty(String key, String defaultValue){
			return delegate.getProperty(key, defaultValue);
		}
		
		public void list(PrintStream out){
			delegate.list(out);
		}
		
		public void list(PrintWriter out){
			delegate.list(out);
		}
		
		public void save(OutputStream out, String header){
			
			delegate.save(out, header);
		}
		
		public void store(OutputStream out, String header) throws IOException{
			delegate.store(out, header);
		}
	}
	
	/**
	 * Wrapper that forwards reads to the given table and throws on every write. Its inherited
	 * table stays empty, so every read must be overridden to forward.
	 */
	public static class UnmodifiableHashtable extends Hashtable implements Serializable, Map {
	
		private Hashtable delegate;
		
		public UnmodifiableHashtable(Hashtable table){
			if (table == null){
				throw new NullPointerException();
			}
			delegate = table;
		}
		
		/**
		 *  このハッシュテーブルの値のエニュメレーションを返す。
		 * @return このハッシュテーブルの値のEnumerationを返す。
		 */
		public Enumeration elements() {
			// The enumeration runs over a read-only view of the values, so they cannot be removed
			// through it.
			return Collections.enumeration(Collections.unmodifiableCollection(delegate.values()));
		}
		
		/**
		 * このハッシュテーブル内に含まれるエントリの Set を返す。
		 * @return このハッシュテーブル内に含まれるエントリの Set
		 */
		public Set entrySet() {
			// Going through Collections.unmodifiableMap also makes Map.Entry.setValue throw, which
			// a read-only view of delegate.entrySet() alone would not.
			return Collections.unmodifiableMap(delegate).entrySet();
		}
		
		/**
		 * このハッシュテーブルのキーのエニュメレーションを返す。
		 * @return このハッシュテーブルのキーの Enumeration
		 */
		public Enumeration keys() {
			return Collections.enumeration(Collections.unmodifiableSet(delegate.keySet()));
		}
		
		/**
		 * このハッシュテーブル内に含まれるキーの Set を返す。
		 * @return このハッシュテーブル内に含まれるキーの Set
		 */
		public Set keySet() {
			return Collections.unmodifiableSet(delegate.keySet());
		}
		
		/**
		 * このハッシュテーブル内に含まれる値の Collection を返す。
		 * @return このハッシュテーブル内に含まれる値の Collection
		 */
		public Collection values() {
			return Collections.unmodifiableCollection(delegate.values());
		}
		
		/**
		 * 変更不可のため UnsupportedOperationException をスローする。
		 */
		public void clear(){
			// Every write method throws UnsupportedOperationException, whatever the arguments.
			throw new UnsupportedOperationException();
		}
		
		/**
		 * 変更不可のため UnsupportedOperationException をスローする。
		 * @param key
		 * @param value
		 */
		public Object put(Object key, Object value){
			throw new UnsupportedOperationException();
		}
		
		/**
		 * 変更不可のため UnsupportedOperationException をスローする。
		 * @param map
		 */
		public void putAll(Map map){
			throw new UnsupportedOperationException();
		}
		
		/**
		 * 変更不可のため UnsupportedOperationException をスローする。
		 * @param key
		 */
		public Object remove(Object key){
			
			throw new UnsupportedOperationException();
		}
		
		/* read and comparison
		 */
		public Object clone(){
			// Returns a modifiable copy of the wrapped table, not a read-only one.
			return delegate.clone();
		}
		
		public boolean contains(Object value){
			return delegate.contains(value);
		}
		
		public boolean containsKey(Object key){
			return delegate.containsKey(key);
		}
		
		public boolean containsValue(Object value){
			return delegate.containsValue(value);
		}
		
		public boolean equals(Object obj){
			// Compares the wrapped table's entries, so the wrapper and its table are equal to each
			// other.
			return delegate.equals(obj);
		}
		
		public Object get(Object key){
			return delegate.get(key);
		}
		
		public int hashCode(){
			return delegate.hashCode();
		}
		
		public boolean isEmpty(){
			return delegate.isEmpty();
		}
		
		public int size(){
			return delegate.size();
		}
		
		public String toString(){
			return delegate.toString();
		}
		
	}
	
}
