/*
 * Static helpers that walk an ObjectFolder tree. collectChildFolders gathers descendant folders
 * depth first down to a depth limit, and findChildFolders filters that result by exact name.
 * findChildNode follows a slash-separated path of folder names one level at a time and resolves
 * the final "@" segment as a node lookup in the folder it has reached.
 */
package com.kt.util;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ObjectFolderに対して、各種のユーティリティ操作を提供するクラス
 * 
 *
 */
public class ObjectFolderUtil{
	
	protected ObjectFolderUtil(){}
	
//	Collect系の操作

	/**
	 * 特定のフォルダの下位にあるすべての子フォルダを取得する。
	 */
	public static Collection<ObjectFolder> collectChildFolders(ObjectFolder folder){
		return collectChildFolders(folder, -1);
	}
	
	/**
	 * 指定したフォルダからの子フォルダの検索。levelは検索を行う深さ(子供＝1,加算方式）を指定する。
	 * たとえば、１を指定すると、folderの直下の子供のみを対象に検索する。
	 */
	public static Collection<ObjectFolder> collectChildFolders(ObjectFolder folder, int level){
		List<ObjectFolder> list = new ArrayList<ObjectFolder>();
		// The level counts down by one per recursion. A negative start such as -1 never reaches
		// zero, so the whole subtree is walked, while 1 stops after the direct children.
		if (level  == 0){
			return list;
		}
		
		for(ObjectNode obj : folder.getChildlen()){
			if(obj instanceof ObjectFolder){
				
				ObjectFolder child = (ObjectFolder)obj;
				
				list.add(child);
				// Each child is added before its own descendants, so the list is in pre-order.
				list.addAll(collectChildFolders(child, level-1));
			}
		}
		
		return list; 
	}
	
	/**
	 * 条件に合致する子のフォルダを検索して取得する。
	 * @param folder 検索対象の親
	 * @param name フォルダNAME
	 * @return 検索したフォルダたち
	 */
	public static Collection<ObjectFolder> findChildFolders(ObjectFolder folder, String name){

		return findChildFolders(folder, -1, name);
	}
	/**
	 * 条件に合致する子のフォルダを検索して取得する。
	 * @param folder folder 検索対象の親
	 * @param level 検索する深さ(-1の場合は最深)
	 * @param name フォルダ名
	 * @return 検索したフォルダたち
	 */
	public static Collection<ObjectFolder> findChildFolders(ObjectFolder folder, int level,  String name){

		Collection<ObjectFolder> collection = collectChildFolders(folder, level);
		List<ObjectFolder> rtc = new ArrayList<ObjectFolder>();
		for(ObjectFolder f : collection){
			if(! f.getName().equals(name)) continue;
			rtc.add(f);
		}
		
		return rtc;
	}

	/**
	 * 指定したフォルダの下にあるノードからパスを指定して取得する。<br/>
	 * 一致するフォルダが無いパス要素は読み飛ばし、"@"で始まる要素でノードを検索する。
	 * @param folder 対象となるフォルダ
	 * @param path パス
	 * @return 検索対象が存在しない場合はnullを返す。
	 */
	public static ObjectNode findChildNode(ObjectFolder folder, String path){
		
		String [] pathArray = path.split("/");
		ObjectFolder curFolder = folder;
		l: 
		for(String pathStr : pathArray){
			// Empty segments from leading, trailing or doubled slashes are skipped.
			if(StringUtil.isEmpty(pathStr)) continue;
			
			// Only an "@" segment produces a result. For example, "a/b/@x" descends into a, then
			// b, and looks up x in b.
			if(pathStr.matches("^@.*")){
				return curFolder.findNode(pathStr.substring(1));
			}
			
			Collection<ObjectFolder> childFolders = collectChildFolders(curFolder, 1);
			
			// The first child with a matching name wins. A segment with no matching child leaves
			// curFolder unchanged and is simply passed over.
			for(ObjectFolder child : childFolders){
				if(child.getName().equals(pathStr)){
					curFolder = child;
					continue l;
				}
			}
		}
		
		// Reached whenever the path contains no "@" segment.
		return null;
	}
	
}
