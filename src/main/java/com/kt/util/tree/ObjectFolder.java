/*
 * Builds a tree of named nodes in which a folder holds an ordered list of plain nodes and
 * subfolders. Children get a parent link when added, are looked up by name ignoring case, can be
 * reordered with subfolders first, and can be searched or flattened recursively. Path strings
 * create or reuse nested folders. Static helpers store numbers and booleans as strings that
 * ObjectNode's readers parse back.
 */
package com.kt.util.tree;

import java.util.StringTokenizer;
import java.util.Vector;

public class ObjectFolder extends ObjectNode {
  private Vector<ObjectNode> children = new Vector<ObjectNode>();

  public ObjectFolder(String foldername) {
    super(foldername, null);
  }

  public void removeAllElements() {
    for (int i = 0; i < children.size(); i++) {
      Object ch = children.elementAt(i);
      if (ch instanceof ObjectFolder)
        ((ObjectFolder) ch).removeAllElements();
    }
    children.removeAllElements();
  }

  public ObjectFolder addFolderFromPath(String relativepath) {
    ObjectFolder parent = this;
    ObjectFolder currentfolder = parent;

    // Both slash and backslash separate names and empty segments are skipped, so a//B\c walks a,
    // B, c. An empty path returns this folder.
    StringTokenizer token = new StringTokenizer(relativepath, "\\/");
    while (token.hasMoreElements()) {
      String foldername = (String) token.nextElement();
      ObjectFolder tempfolder = null;
      for (int i = 0; i < parent.getChildlen().size(); i++) {
        Object object = parent.getChildlen().elementAt(i);
        if (!(object instanceof ObjectFolder)) continue;
        ObjectFolder folder = (ObjectFolder) object;
        // An existing subfolder is reused when its name matches ignoring case, so A and a lead to
        // the same folder. Plain nodes are never matched here.
        if (folder.getName().equalsIgnoreCase(foldername)) {
          tempfolder = folder;
          break;
        }
      }
      if (tempfolder == null) {
        tempfolder = new ObjectFolder(foldername);
        parent.addChild(tempfolder);
        parent = tempfolder;
        currentfolder = tempfolder;
      } else {
        parent = tempfolder;
        currentfolder = tempfolder;
      }
    }
    return currentfolder;
  }

  public ObjectNode getNode(String nodename) {
    return getNode(nodename, true);
  }

  /**
   * Only direct children are searched. With canbefolder false, subfolders are skipped, and null is
   * returned when nothing matches.
   */
  public ObjectNode getNode(String nodename, boolean canbefolder) {
    ObjectNode node = null;
    for (int i = 0; i < children.size(); i++) {
      ObjectNode prop = children.elementAt(i);
      if ((canbefolder) || (!(prop instanceof ObjectFolder)))
        if (prop.getName().equalsIgnoreCase(nodename)) {
          node = prop;
          break;
        }
    }
    return node;
  }

  /**
   * Moves subfolders ahead of plain nodes, keeping the relative order within each group, and does
   * the same inside every subfolder without comparing names. Example: [n1, F1, n2, F2] becomes
   * [F1, F2, n1, n2].
   */
  public void sortFolder() {
    Vector folders = new Vector();
    Vector nodes = new Vector();
    for (int i = 0; i < children.size(); i++) {
      ObjectNode prop = children.elementAt(i);
      if ((prop instanceof ObjectFolder))
        folders.addElement(prop);
      else
        nodes.addElement(prop);
    }
    children.removeAllElements();
    for (int i = 0; i < folders.size(); i++) {
      ((ObjectFolder) folders.elementAt(i)).sortFolder();
      children.addElement((ObjectNode) folders.elementAt(i));
    }

    for (int i = 0; i < nodes.size(); i++)
      children.addElement((ObjectNode) nodes.elementAt(i));
  }

  /**
   * Returns the live list, not a copy, so additions made through it skip addChild and the parent
   * link.
   */
  public Vector<ObjectNode> getChildlen() {
    return children;
  }

  public void addChild(ObjectNode objectnode) {
    addChild(objectnode, false);
  }

  /**
   * The same object is never added twice. With addsameItem false, a child whose name equals the
   * new one exactly, case included, also blocks the add, even though lookups ignore case. The add
   * helpers pass true, so repeated names are kept.
   */
  public void addChild(ObjectNode objectnode, boolean addsameItem) {
    if (children.contains(objectnode)) {
      return;
    }
    if (addsameItem == false) {
      for (int i = 0; i < children.size(); i++) {
        ObjectNode node = children.elementAt(i);
        if (objectnode.getName().compareTo(node.getName()) == 0)
          return;
      }
    }
    objectnode.setParent(this);
    children.addElement(objectnode);
  }
  
  @Deprecated
  public Vector<ObjectNode> getHasNamedElement(String keyword){
    //  use getNamedElement
    Vector<ObjectNode> list = null;
    for ( int j = 0; j < children.size(); j++){
      ObjectNode node = children.elementAt(j);
      String nodeName = node.getName().toUpperCase();
      String keywordUpperCase = keyword.toUpperCase();
      // Matches any child, folder or not, whose name contains the keyword ignoring case, and
      // returns null rather than an empty list when none match.
      int i = nodeName.indexOf(keywordUpperCase);
      if (i >= 0){
        if (list == null) list = new Vector<ObjectNode>();
        list.addElement(node);
      }
    }
    return list;
  }

  /**
   * Children added with addsameItem true can share a name, so every exact match ignoring case is
   * returned, or null if there is none.
   */
  public Vector<ObjectNode> getNamedElement(String name) {
    Vector<ObjectNode> list = null;
    for (int j=0; j<children.size(); j++){
      ObjectNode node = children.elementAt(j);
      if (node.getName().equalsIgnoreCase(name)){
        if (list == null) list = new Vector<ObjectNode>();
        list.addElement(node);
      }
    }
    return list;
  }

  /**
   * Searches depth first for a plain node, and folder names are never matched. A direct child that
   * matches wins at once; otherwise the first hit from the subfolders, in child order, is
   * returned. Example: children [F holding x, node x] return the direct x.
   */
  public ObjectNode findNode(String nodename) {

    ObjectNode firstfoundnode = null;

    for (int i = 0; i < children.size(); i++) {
      ObjectNode node = children.elementAt(i);
      if ((node instanceof ObjectFolder)) {
        ObjectNode cacheNode = ((ObjectFolder) node).findNode(nodename);
        if (cacheNode != null && firstfoundnode == null) {
          firstfoundnode = cacheNode;
        }
      } else {
        if (node.getName().equalsIgnoreCase(nodename)) {
          return node;
        }
      }
    }
    return firstfoundnode;
  }
  @Deprecated
  public void getAllChildNode(Object node, Vector<? super ObjectNode> list) { // copy all node from this folder to list
    // Adds only leaves: folders are descended into but not added, a plain node is added itself,
    // and other objects are ignored.
    if ((node instanceof ObjectFolder)) {
      for (int j = 0; j < ((ObjectFolder) node).getChildlen().size(); j++) {
        getAllChildNode(((ObjectFolder) node).getChildlen().elementAt(j), list);
      }
    } else if ((node instanceof ObjectNode))
      list.addElement((ObjectNode) node);
  }

  public void getAllChildNode(Vector<? super ObjectNode> list) { // copy all node from this vector node to list
    getAllChildNode(this,list);
  }

  public static void addNodeString(ObjectFolder objectfolder, String nodename,
                                   String objectstring) {
    if (objectstring == null) return;
    ObjectNode objectnode = new ObjectNode(nodename, objectstring);
    objectfolder.addChild(objectnode, true);
  }

  public static void addNodeInt(ObjectFolder objectfolder, String nodename,
                                int objectint) {
    ObjectNode objectnode = new ObjectNode(nodename,
                                           Integer.toString(objectint));
    objectfolder.addChild(objectnode, true);
  }

  public static void addNodeFloat(ObjectFolder objectfolder, String nodename,
                                  float objectfloat) {
    ObjectNode objectnode = new ObjectNode(nodename,
                                           Float.toString(objectfloat));
    objectfolder.addChild(objectnode, true);
  }

  public static void addNodeBool(ObjectFolder objectfolder, String nodename,
                                 boolean objectbool) {
    // Booleans are stored as 1 or 0, the forms getNodeBool and isBoolObject accept.
    ObjectNode objectnode = new ObjectNode(nodename, objectbool ? "1" : "0");
    objectfolder.addChild(objectnode, true);
  }

}
