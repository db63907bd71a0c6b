package com.kt.util.xml;

import com.kt.io.AbstFile;
import com.kt.util.tree.ObjectFolder;

import java.io.InputStream;

/**
 * Factory class for XML Files.
 * This class can load XML file and return the root ObjectFolder
 */
public class XMLManager
{

    /**
     * A value containing any of these is written Base64-encoded between the two markers below, so
     * it cannot break the quoted attribute or the tag markup.
     */
    public static final String[] ENC_64_CHARS = { "<", ">", "\"" };

    /**
     * The reader decodes a value only when it starts with this marker and the end marker follows
     * it.
     */
    public static final String BASE64_TAG_BRGIN = "__BEGIN_BASE64ENCODED__";

    public static final String BASE64_TAG_END   = "__END_BASE64ENCODED__";

    private ObjectFolder tree;

    /**
     *
     *
     * @param abstFile the AbstFile object
     * 
     * @return boolean, true if successfully load the file.
     */
    public boolean load( AbstFile abstFile )
    {
        return load( abstFile, null );
    }

    /**
     *
     * @param abstFile AbstFile object
     * @param encoding String, character set (encoding) of the file. Can be null.
     * 
     * @return boolean, true if successfully load the file.
     */
    public boolean load( AbstFile abstFile, String encoding )
    {
        XMLParser parser = new XMLParser();

        // The tree is replaced even when loading fails, so after a failed load getTree() returns
        // null.
        tree = parser.load( abstFile, encoding );

        return tree != null;
    }

    /**
     *
     *
     * @param inputStream InputStream
     * @return boolean, true if successfully load the file.
     */
    public boolean load( InputStream inputStream )
    {
        return fillObjectTree( inputStream );
    }

    /**
     *
     *
     * @param filePath String, absolute or relative file name
     *
     * @return boolean, true if successfully load the file.
     */
    public boolean load( String filePath )
    {
        return fillObjectTree( filePath );
    }

    /**
     *
     *
     * @param inputStream InputStream
     * @return boolean with status if the filling the tree is success
     */
    private boolean fillObjectTree( InputStream inputStream )
    {
        XMLParser parser = new XMLParser();
        tree = parser.load( inputStream );

        if ( tree == null )
            return false;
        else
            return true;
    }

    /**
     *
     *
     * @param filePath String, absolute or relative file name
     * @return boolean with status if the filling the tree is success
     */
    private boolean fillObjectTree( String filePath )
    {
        XMLParser parser = new XMLParser();
        tree = parser.load( filePath );

        if ( tree == null )
            return false;
        else
            return true;
    }

    /**
     * Null before any load and after a failed one.
     */
    public ObjectFolder getTree()
    {
        return tree;
    }
}
