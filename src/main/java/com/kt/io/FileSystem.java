/*
 * Builds an in-memory tree of folder and file nodes, either from a directory on disk below
 * basePath or from serialized bytes. addFileSystem walks disk entries through addRecursive, which
 * creates folders with addPath and stores each file's content Base64-encoded with addFile.
 * getTransData writes the whole tree as XML bytes. setTransData loads such bytes into a new root
 * and decodes each leaf's string back to bytes, which is the form searchNode returns.
 * releaseFileSystem empties the tree and leaves the root null until setTransData sets a new one.
 */
package com.kt.io;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;
import com.kt.util.xml.XMLManager;
import com.kt.util.xml.XMLWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * File체계
 * 
 */
public class FileSystem {

    /**
     * Every path is resolved from this folder, and setTransData replaces it wholesale.
     */
    private ObjectFolder rootFolder = new ObjectFolder("ROOT");
    private String basePath;

    public FileSystem() {
        super();
    }

    /**
     * 
     * @param basePath
     */
    public FileSystem(String basePath) {
        this();
        this.basePath = basePath;
        // Backslashes become forward slashes so that paths joined later in addRecursive use a
        // single separator.
        if ((basePath != null) && (basePath.indexOf('\\') >= 0)) {
            this.basePath = basePath.replace('\\', '/');
        }
    }

    /**
     * 
     * @return ObjectFolder
     */
    public ObjectFolder getRootFolder() {
        return this.rootFolder;
    }

    /**
     * 
     * @param p
     * @return ObjectNode
     */
    public ObjectNode getTargetNode(String p) {
        // Tokens split on either slash. All but the last are folders, created if absent, so a
        // lookup can add empty folders. The last token is looked up as a node, and a folder found
        // there yields null. For "a/b/c.txt", a and b are walked or made, then c.txt is fetched.
        // An empty path returns null.
        StringTokenizer st = new StringTokenizer(p, "\\/");
        ObjectFolder parent = rootFolder;
        if (st.hasMoreElements()) {
            // The count is taken before the loop because nextToken consumes tokens, leaving
            // exactly one for the leaf.
            int size = st.countTokens();
            for (int i = 0; i < size - 1; i++) {
                String folder = st.nextToken();
                parent = getOrCreateFolder(parent, folder);
            }
            ObjectNode node = parent.getNode(st.nextToken());
            if (node != null && !(node instanceof ObjectFolder)) {
                return node;
            }
        }
        return null;
    }

    /**
     * 
     * @param target
     * @param toLoad
     * @param extTypes
     */
    public void addFileSystem(String target, boolean toLoad, String[] extTypes) {
        if (target != null && target.indexOf("\\") >= 0) {
            target = target.replace('\\', '/');
        }
        // "*" adds every entry directly under basePath, each one recursively.
        if (target.equalsIgnoreCase("*")) {
            File base = new File(basePath);
            if (base.isDirectory()) {
                String[] subPath = base.list();
                for (int i = 0; subPath != null && i < subPath.length; i++) {
                    addRecursive(subPath[i], toLoad, extTypes);
                }
            }
        } else {
            addRecursive(target, toLoad, extTypes);
        }
    }

    /**
     * 
     * @param target
     * @param toLoad
     * @param extTypes
     */
    private void addRecursive(String target, boolean toLoad, String[] extTypes) {
        // The disk file is resolved against basePath, while the relative target becomes the tree
        // path.
        File targetFile = new File(this.basePath, target);
        if (targetFile.isDirectory()) {
            addPath(target);
            String[] subPath = targetFile.list();
            for (int i = 0; subPath != null && i < subPath.length; i++) {
                addRecursive(target + '/' + subPath[i], toLoad, extTypes);
            }
        } else {
            // A null extTypes accepts every file. The filter skips only files, so directories
            // still appear as folders even when they hold no matching file.
            if (extTypes != null && !hasExtension(targetFile.getName(), extTypes)) {
                return;
            }
            byte[] data = null;
            // When loading is off, the file is missing, or reading throws, the node is still
            // added, but with null data.
            if (targetFile.exists() && toLoad) {
                try {
                    data = readAll(new FileInputStream(targetFile));
                } catch (Exception ex) {
                    data = null;
                }
            }
            addFile(target, data);
        }
    }

    /**
     *
     * @param target
     * @param extTypes
     * @return boolean
     */
    private static boolean hasExtension(String target, String[] extTypes) {
        int pos = target.lastIndexOf('.');
        // A name with no dot, or one ending in a dot, has no extension. For "a.TXT" against
        // {"txt"}, ext is "TXT" and matches because the comparison ignores case.
        if (pos < 0 || target.length() - 1 <= pos) {
            return false;
        }
        pos = target.lastIndexOf('.');
        String ext = target.substring(pos + 1);
        for (int i = 0; i < extTypes.length; i++) {
            if (extTypes[i] == null) {
                continue;
            }
            if (extTypes[i].equalsIgnoreCase(ext)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 
     * @param target
     * @param data
     */
    public void addFile(String target, byte[] data) {
        // Intermediate folders are reused or created as in getTargetNode. The leaf gets a new node
        // holding the Base64 form of data, or null when data is null.
        StringTokenizer st = new StringTokenizer(target, "\\/");
        ObjectFolder parent = rootFolder;
        if (st.hasMoreElements()) {
            int size = st.countTokens();
            for (int i = 0; i < size - 1; i++) {
                String folder = st.nextToken();
                parent = getOrCreateFolder(parent, folder);
            }
            parent.addChild(new ObjectNode(st.nextToken(),
                    (data != null) ? Base64Encoder.encode(data) : null));
        }
    }

    /**
     * 
     * @param target
     */
    public void addPath(String target) {
        StringTokenizer st = new StringTokenizer(target, "\\/");
        ObjectFolder parent = rootFolder;
        if (st.hasMoreElements()) {
            int size = st.countTokens();
            // Unlike addFile, every token here is treated as a folder, including the last.
            for (int i = 0; i < size; i++) {
                String folder = st.nextToken();
                parent = getOrCreateFolder(parent, folder);
            }
        }
    }

    public void releaseFileSystem() {
        releaseNode(rootFolder);
        rootFolder = null;
    }

    /**
     * 
     * @param node
     */
    private void releaseNode(ObjectNode node) {
        if (node instanceof ObjectFolder) {
            ObjectFolder folder = (ObjectFolder) node;
            // Children are released depth-first before the list is cleared. Leaves lose their
            // parent and object, while folders only lose their children.
            for (int i = 0; i < folder.getChildlen().size(); i++) {
                ObjectNode child = folder.getChildlen().elementAt(i);
                releaseNode(child);
            }
            folder.getChildlen().removeAllElements();
        } else {
            node.setParent(null);
            node.setObject(null);
        }
    }

    /**
     * 
     * @param host
     * @param nodeName
     * @return ObjectFolder
     */
    private static ObjectFolder getOrCreateFolder(ObjectFolder host, String nodeName) {
        // Several children may share a name. The first one that is a folder is reused, so a file
        // and a folder can share a name. Otherwise a new folder is added.
        Vector list = host.getNamedElement(nodeName);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ObjectNode node = (ObjectNode) list.elementAt(i);
                if (node instanceof ObjectFolder) {
                    return ((ObjectFolder) node);
                }
            }
        }
        ObjectFolder newNode = new ObjectFolder(nodeName);
        host.addChild(newNode, true);
        return newNode;
    }

    /**
     * 
     * @param in
     * @return byte[]
     */
    private byte[] readAll(InputStream in) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Reads in 4 KB chunks until read returns -1, accumulating everything in memory.
            byte buffer[] = new byte[4 * 1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bos.write(buffer, 0, count);
            }
            bos.flush();
            byte[] data = bos.toByteArray();
            bos.close();
            return data;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether reading succeeds or fails, so callers pass ownership of
            // it. On an IOException the method returns null.
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 
     * @return byte[]
     */
    public byte[] getTransData() {
        try {
            // Serializes the tree as XML into an in-memory AbstFile and returns its bytes. Any
            // exception gives null.
            AbstFile data = new AbstFile();
            data.openNewFileToBuffer("");
            PrintStream ps = new PrintStream(data.getOutpuStreamToBuffer());
            XMLWriter.write(rootFolder, "", ps);
            data.closeNewFileToBuffer();
            return data.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 
     * @param data
     */
    public void setTransData(byte[] data) {
        XMLManager xml = new XMLManager();
        AbstFile source = new AbstFile();
        source.setData(data);
        // If loading fails, the current root stays unchanged. On success, leaf strings are decoded
        // so that they hold bytes.
        if (xml.load(source)) {
            rootFolder = xml.getTree();
            decodeNodes(rootFolder);
        }
    }

    /**
     * 
     * @param folder
     * @param name
     * @return byte[]
     */
    public byte[] searchNode(ObjectFolder folder, String name) {
        // A null folder means searching from the root. The search is depth-first in child order:
        // subfolders are searched when reached, and the first case-insensitive name match holding
        // a byte[] is returned. Matches holding other objects are skipped.
        if (folder == null) {
            folder = rootFolder;
        }
        for (int i = 0; i < folder.getChildlen().size(); i++) {
            Object node = folder.getChildlen().elementAt(i);
            if (node instanceof ObjectFolder) {
                byte[] desc = searchNode((ObjectFolder) node, name);
                if (desc != null) {
                    return desc;
                }
            } else {
                ObjectNode fileNode = (ObjectNode) node;
                if (fileNode.getName() != null && fileNode.getName().equalsIgnoreCase(name)) {
                    if (fileNode.getObject() instanceof byte[]) {
                        return (byte[]) fileNode.getObject();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 
     * @param node
     */
    private static void decodeNodes(ObjectNode node) {
        if (node instanceof ObjectFolder) {
            ObjectFolder folder = ((ObjectFolder) node);
            if (folder.getChildlen() != null) {
                for (int i = 0; i < folder.getChildlen().size(); i++) {
                    decodeNodes(folder.getChildlen().elementAt(i));
                }
            }
        } else {
            Object obj = node.getObject();
            // Only String objects are decoded in place. Nulls and other objects are left as they
            // are.
            if ((obj != null) && (obj instanceof String)) {
                node.setObject(Base64Decoder.decode((String) obj));
            }
        }
    }
}
