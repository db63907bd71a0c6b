/*
 * Keeps elements in a circular doubly linked ring of Item nodes. head is the first item and
 * head.prevItem is the last. Because the ring never reaches null, count bounds every traversal.
 * contains, itemAt(Object) and removeElement match elements by reference, while equals and
 * hashCode use equals. New items are always linked after an existing one, and removals relink the
 * neighbours. head and count are transient, so writeObject streams count and each object in ring
 * order, and readObject rebuilds the ring through addElement.
 */
package com.kt.util;

import com.kt.annotation.DontObfuscate;
import com.kt.annotation.DontShrink;
import com.kt.annotation.Reflectable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class RefList<E> implements KCollection<E>, Serializable {

	/**
	 * コンストラクタ。
	 * @param typeName リスト中に保持するクラス(利用されない)
	 */
	public RefList(String typeName) {
		
	}
	
	/**
	 * コンストラクタ。
	 */
	public RefList(){
		
	}
	
	/**
	 * 指定のアイテムを先頭とする。なお、リスト中に含まれていない
	 * アイテムが指定された場合は何もしない。
	 * @param item 
	 */
	public void setHead(Item<E> item){
		
		// Only changes which item counts as first; the links of the ring are not touched.
		if( ! containsItem(item)){
			return;
		}
		
		head = item;
	}
	
	// 規定のものを得る
	/**
	 *	最初のアイテムの保持オブジェクトを取得する。なお、リストが空の場合は
	 * nullを返すことに注意。
	 * @return 最初のアイテムが保持しているオブジェクト
	 */
	public E firstElement(){
		if (count != 0){
			return head.getObject();
		}else{
			return null;
		}
	}
	
	/**
	 * 先頭アイテムの直前にあるアイテムの保持オブジェクト(つまり最後のアイテム)を取得する。
	 * なお、リストが空の場合はnullを返すので注意すること。
	 * @return 最後のアイテムが保持しているオブジェクト
	 */
	public E lastElement(){
		if (count != 0){	
			return head.prevItem.getObject();
		}else{
			return null;
		}
	}

	/**
	 * 指定した Index のアイテムが保持するオブジェクトをリターンする。なお、
	 * リストは環状のため、範囲外のインデックスは先頭から巡回した位置となる。
	 * @param i Index 番号を指定、開始は 0。
	 * @return Index 番号のアイテムが保持するオブジェクト。
	 */
	public E elementAt(int i) {
		
		return itemAt(i).getObject();
	}


	/**
	 * Indexで指定されたアイテムをリターンする。
	 * @param i Indexを指定（開始は0）。負の値の場合は先頭から逆方向にたどる。
	 * @return Indexで指定されたアイテム
	 */
	public Item<E> itemAt(int i){
	
		// There is no bounds check, so indexes wrap around the ring. With 3 items, i=4 reaches
		// index 1 and i=-1 reaches the last item. On an empty list, i=0 returns null and any other
		// index throws NullPointerException.
		Item<E> item = head;
		
		if (i >= 0){                // 順方向サーチ
			for (int k = 0; k < i; k++){
				item = item.nextItem;
			}
		}else{                                // 逆方向サーチ
			for (int k = 0; k > i; k--){
				item = item.prevItem;
			}
		}
		return item;
	}
	
	/**
	 * 指定したオブジェクトを保持するアイテムを返す。ない場合はnullを返す。
	 * なお、存在する条件はequalsではなく、``==''で評価する。
	 * @param e 検索するアイテム
	 * @return 見つかったアイテム。ない場合はnullを返す。
	 */
	public Item<E> itemAt(Object e){
		
		Item<E> item = head;
		
		for(int i = 0; i < count;i++){
			if(item.getObject() == e)
				return item;
			item = item.nextItem;
		}
		
		return null;
	}

	/**
	 * リスト変数の要素数をリターンする。
	 * @return 要素数。	
	 */
	public int size() {
		return count;
	}

	/**
	 * リストに指定の要素を追加する。
	 * @param e 追加するアイテムが保持すべきオブジェクト
	 * @return 追加した場合はtrue、nullが渡された場合はfalse
	 */
	public boolean addElement(E e) {
		if (e == null) {
			return false;
		}
		// An empty list gets a single self-linked item. Otherwise the element goes after
		// head.prevItem, the last item, which places it at the end.
		if (head == null) {
			insertElementAt(e, head);
		} else {
			insertElementAt(e, head.prevItem);
		}
		return true;
	}
	
	/**
	 * リストの全要素を破棄する。
	 */
	public void removeAllElements(){
		
		// count is captured first because each removeItemAt lowers it. Removing head each time
		// moves head on to the next item.
		int num = count;
		for(int i = 0; i < num; i++){
			removeItemAt(head);
		}
	}


	/**
	 * 指定のアイテムと同一のオブジェクトを持つアイテムの
	 * 登録を抹消する。
	 * @param o 抹消する対象のオブジェクト。
	 * @return 抹消された要素の直前のアイテム。ない場合は null。
	 */
	public Item<E> removeElement(Object o) {
		
		Item<E> item = null, temp_item;
		
		temp_item = head;
		for(int i = 0; i < count; i++){
			if(temp_item.getObject() == o){
				item = temp_item;
				break;
			}
			temp_item = temp_item.nextItem;
		}
		
		if(item != null){
			// Returns the predecessor of the removed item, as removeItemAt does.
			return removeItemAt(item);
		}
		
		return null;
	}
	
	private boolean containsItem(Item<E> item){

		Item<E> i = head;
		
		for(int j = 0; j < count; j++){
			if(item == i){
				return true;
			}
			i = i.nextItem;
		}
		
		return false;
	}
	
	/**
	 * 指定のIndex位置のアイテムの後に、オブジェクトを保持する新しいアイテムを挿入する。<br><br>
	 * ただし、指定されたIndexがこのリストが保持するアイテムの範囲内のIndex
	 * 番号に限る。（0からsize()-1までの範囲）<br><br>
	 * 失敗条件としては、渡された引数が不正な場合、範囲外のインデックスの
	 * 場合に失敗し、nullを返す。
	 * @param e 保持オブジェクト。
	 * @param i Index値（0 からリストのサイズ-1）
	 * @return 新しく追加されたアイテムへの参照。
	 */
	public Item<E> insertElementAt(E e, int i){
	
		// 失敗チェック 
		if ( e == null ){
			return null;
		}
		
		// Only existing positions are accepted, so this overload cannot add to an empty list.
		if ( i < 0 || i >= count ){
			return null;
		}
		
		Item<E> itm = head;
		for (int j = 0; j < count; j++){
			if(j == i){
				break;
			}
			itm = itm.nextItem;
		}

		return insertElementAt(e, itm);
	}

	/**
	 * 指定のアイテムの後に、新しいオブジェクトを保持するアイテムを追加する。<br>
	 * insertElementAt(e, head)を実行すると、先頭の直後に追加される事になる。
	 * なお、アイテムが空の場合に限り、指定のアイテムがnull(つまり先頭)になる。
	 * @param e 新しく追加するオブジェクト
	 * @param after_item どのアイテムの後に挿入するかを指定
	 * @return 追加されたアイテム
	 */
	public Item<E> insertElementAt(E e, Item<E> after_item){
		
		// A null after_item is allowed only on an empty list, where the new item becomes a
		// single-item ring and the head.
		if ((after_item == null && head != null) || e == null){
			return null;
		}
					
		if( ! containsItem(after_item) && head != null){	// 指定されたリストにないアイテム
			return null;
		}
		
		Item<E> new_item = new Item<E>(e);
		
		if(after_item == null){                // only1 element check
			
			new_item.prevItem = new_item;
			new_item.nextItem = new_item;
			head = new_item;
			
		}else{  							// linking ring
					
			new_item.prevItem = after_item;
			new_item.nextItem = after_item.nextItem;
			
			// The old successor's prevItem must be relinked before after_item.nextItem is
			// overwritten, or that successor would be lost. For example, inserting N after A in
			// A<->B sets N.prev=A, N.next=B, B.prev=N, then A.next=N.
			after_item.nextItem.prevItem = new_item;
			after_item.nextItem = new_item;	// linked ring
			
			
		}		
				
		count++;
		
		return new_item;
	}

	/**
	 * 指定のアイテムを削除する。ただし、事前に指定するアイテムが
	 * このリストに登録されているものかどうかは調べない。
	 * @param item 削除したい要素を指定。
	 * @return 削除したアイテムの直前のアイテム。最後の1件を削除した場合などはnull。
	 */
	public Item<E> removeItemAt(Item<E> item){

		// An item whose links were cleared by an earlier removal has a null nextItem, so removing
		// it again does nothing.
		if (item == null || head == null || item.nextItem == null){        // no member
			return null;
		}

		Item<E> temp_item = null;
		
		if (count > 1){                // list have more than 2 items
			
			// head moves to the successor before unlinking, so it never points at a detached item.
			if (item == head){
				head = item.nextItem;    // change head 
			}
			
			item.prevItem.nextItem = item.nextItem;
			item.nextItem.prevItem = temp_item = item.prevItem;     // it is reference to returned result
			
			item.prevItem = null;
			item.nextItem = null;
			
			item = null;
			
		} else {                // list is one item
			
			// A lone item is dropped by clearing head; its self-links are left as they are.
			head = null;
			
		}
		
		count--;
		
		return temp_item;
	}
	
	/**
	 * このリストが指定のオブジェクトを保持しているアイテムが
	 * 含まれる場合はTRUEを返す。
	 * @param e オブジェクトを保持しているか調べたいアイテムのオブジェクト
	 * @return ある場合はTRUE、ない場合はFALSE
	 */
	public boolean contains(Object e){
		
		Item<E> item = head;
		
		for(int i = 0; i < count; i++){
			if(item.getObject() == e)
				return true;
			item = item.nextItem;
		}
		return false;
	}

	/**
	 * このリストのコピーを生成する。
	 * @return このリストのコピーを返す。
	 */
	public RefList<E> getCopy(){
	
		RefList<E> list = new RefList<E>();
		// Each elementAt call walks from head, so copying takes time quadratic in size. The copy
		// refers to the same element objects.
		for (int i = 0; i < this.size(); i++){
			list.addElement(this.elementAt(i));
		}
		return list;
	}

	/**
	 * 二つのアイテムの持つオブジェクトの参照を交換する。
	 * @param item1 交換対象1
	 * @param item2 交換対象2
	 */
	public <T>void swap(Item<T> item1, Item<T> item2){
		
		// Only the held objects are exchanged; the links stay as they are, and the items are not
		// checked against this list.
		T obj = item1.getObject();
		item1.setObject(item2.getObject());
		item2.setObject(obj);
		
	}

	/**
	 * 指定するアイテムAからアイテムBで指定した範囲のアイテムを削除する。
	 * 削除の方向（進行方向）は自由に指定できる。
	 * @param a 開始アイテム
	 * @param b 終了アイテム
	 * @param b_next_way 進行方向を指定（true:リストであとに現れる方向）
	 * @return 削除できたかどうか
	 * 
	 */
	public boolean deleteAtoB(Item<E> a, Item<E> b, boolean b_next_way){
		
		Item<E> a_item = null;
		Item<E> b_item = null;
		Item<E> item = head;
		
		// When a equals b, that single item is removed without a membership check.
		if (a == b && a != null){
			this.removeItemAt(a);
			return true;
		}
		
		// 存在確認
		for (int i = 0; i < count; i++){
			if (item == a){
				a_item = item;
			}
			if (item == b){
				b_item = item;
			}
			if (a_item != null && b_item != null){
				break;
			}
			item = item.nextItem;
		}
		
		// 両方存在するときのみ有効
		if (a_item != null &&  b_item != null){
		} else {
			return false;
		}
		
		// The next step is read before removal because removeItemAt clears the links. For the ring
		// A B C D with a=B and b=D, forward removes B, C, D and backward removes B, A, D.
		Item<E> arot = a_item;
		Item<E> temp;
		int num = count;	
			
		for (int j = 0; j < num; j++){
			if (b_next_way){
				temp = arot.nextItem;
			} else {
				temp = arot.prevItem;
			}			
			this.removeItemAt(arot);
			if (arot == b_item){
				break;
			}
			arot = temp;
		}	
			
		return true;
	}

	/**
	 * このリストを逆順に入れ替える。
	 */
	public void flip(){
			
		// Each of the count-1 passes unlinks the current last item and inserts its object in a new
		// Item after flip_start, which then advances one step. The head item is never moved.
		Item<E> flip_start = head;
		Item<E> last;
		
		for (int i = 1; i < count; i++){
			last = head.prevItem;
			this.removeItemAt(last);
			this.insertElementAt(last.getObject(), flip_start);
			flip_start = flip_start.nextItem;
		}	
	}

	/**
	 * ハッシュコードを取得するためのメソッド
	 */
	public int hashCode() {

		// Same formula as java.util.List: starting at 1, each element gives 31*h + its hash.
		// Hashes 2 and 3 give (31*1+2)*31+3 = 1026.
		int hashCode = 1;
		Item<E> item = head;
		
		for(int i = 0; i < count; i++){
			
			final E value = item.getObject();
			
			hashCode = (31*hashCode) + (value == null ? 0 : value.hashCode());
			item = item.nextItem;
		}		
		return hashCode;
	}

	/**
	 * 指定されたオブジェクトとこのオブジェクトがイコールかどうかを比較する。
	 */
	public boolean equals(Object obj) {
		
		if (obj == this){
			return true;
		}
		if ( ! (obj instanceof RefList)){
			return false;
		}
		RefList temp = (RefList) obj;
		
		// The lists are equal only with the same count and pairwise-equal elements in order from
		// each head, so rotating with setHead changes the result.
		if (count != temp.count){
			return false;
		}
		
		Item<E> item = head;
		Item     item_t = temp.head;
		boolean b_equals = true;
		
		for (int i = 0; i < count; i++){
			Object obj1 = item.getObject();
			Object obj2 = item_t.getObject();
			if (obj1 == null ? obj2 != null : !obj1.equals(obj2)){
				b_equals = false;
				break;
			}
			item = item.nextItem;
			item_t = item_t.nextItem;
		}
		return b_equals;
		
	}
	
	@DontShrink @DontObfuscate @Reflectable
	private void writeObject(ObjectOutputStream out)  throws IOException {
        // No list data comes from defaultWriteObject because both fields are transient. The
        // contents follow as count, then each object.
        out.defaultWriteObject();    
        
        out.writeInt(count);
        Item<E> item = head;
        
        if(count > 0){
	        for(int i = 0; i < count; i++){
	        	out.writeObject(item.getObject());
	        	item = item.nextItem;
	        }
        }
        
    }
	
	@SuppressWarnings("unchecked")
	@DontShrink  @DontObfuscate @Reflectable
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException { 
        in.defaultReadObject();
        
      	// This local shadows the field. After deserialization the field starts at 0 and head at
      	// null, and addElement rebuilds both.
      	int count = in.readInt();
        for(int i = 0; i < count ;i++){
        	E elm = (E)in.readObject();
        	addElement(elm);
        }
    }
	
	
	
// *********************************************************
// variables
	
//	リストの開始アイテム
	private transient Item<E> head = null;                
	/**
	 * Must always equal the number of items in the ring, because every loop uses it as the bound.
	 */
	private transient int count = 0;
		
}
