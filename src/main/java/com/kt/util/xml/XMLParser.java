/*
 * Turns an AbstFile buffer, an InputStream or a file path into the tree built by XMLReader,
 * returning the top-level element's folder rather than the unnamed root folder the reader creates.
 * Streams and paths are first copied into a fresh AbstFile buffer, and every route then reaches
 * parseFile, which picks the charset-aware or the default read. A failure along the way, such as
 * an unopenable file, a null input or a read that produced nothing, comes back as a null result
 * rather than an exception.
 */
package com.kt.util.xml;

import com.kt.io.AbstFile;
import com.kt.util.tree.ObjectFolder;

import java.io.FileInputStream;
import java.io.InputStream;

public class XMLParser
{
    public XMLParser()
    {
    }

    /**
     *
     * @param loader AbstFile object
     *
     * @return ObjectFolder
     */
    public ObjectFolder load( AbstFile loader )
    {
        return load( loader, null );
    }

    /**
     *
     * @param loader          AbstFile object
     * @param characterSet    String, character set (encoding) of the file. Can be null.
     *
     * @return ObjectFolder
     */
    public ObjectFolder load( AbstFile loader, String characterSet )
    {
        ObjectFolder objectNode    = null;

        if ( characterSet == null )
            objectNode = parseFile( loader );
        else
            objectNode = parseFile( loader, characterSet );

        // XMLReader.read returns null when its root has no children, so a non-null objectNode here
        // always has an element 0; any further top-level siblings are not returned.
        if ( objectNode == null )
            return null;
        else
            // skip the unnamed root folder created by the reader
            return (ObjectFolder) objectNode.getChildlen().elementAt( 0 );
    }

    public ObjectFolder load( InputStream loader )
    {
        ObjectFolder objectNode = parseFile( toBuffer( loader ) );
        if ( objectNode == null )
            return null;
        else
            // the first child of the loaded folder is returned
            return (ObjectFolder) objectNode.getChildlen().elementAt( 0 );
    }

    public ObjectFolder load( String filePath )
    {
        // A path that cannot be opened yields a null stream, which toBuffer and parseFile pass
        // through as a null result.
        return load( openFile( filePath ) );
    }

    private AbstFile toBuffer( InputStream inputStream )
    {
        if ( inputStream == null )
            return null;

        AbstFile tmpBuf = new AbstFile();

        // An empty name is given where openFile passes the path, since a bare stream has none.
        tmpBuf.inputStreamToBuffer( inputStream, "" );

        return tmpBuf;
    }

    private AbstFile openFile( String filePath )
    {
        AbstFile tmpBuf = null;

        InputStream is = getInputStream( filePath );

        if ( is == null )
            return null;
        else
        {
            tmpBuf = new AbstFile();
            tmpBuf.inputStreamToBuffer( is, filePath );
        }

        return tmpBuf;
    }

    private InputStream getInputStream( String filePath )
    {
         InputStream inputStream    = null;

         try
         {
            inputStream = new FileInputStream( filePath );
         }
         catch( Exception e )
         {
            // Opening errors are printed and swallowed; callers only see the null stream.
            e.printStackTrace();
            inputStream = null;
         }

         return inputStream;
    }

    private ObjectFolder parseFile( AbstFile loader )
    {
        return parseFile( loader, null );

    }

    private ObjectFolder parseFile( AbstFile loader, String characterSet )
    {
        if ( loader == null )
            return null;

        XMLReader file = new XMLReader( loader );

        ObjectFolder objectNode = null;

        // A null characterSet takes the read() path, so Base64-marked values are decoded with the
        // platform default charset.
        if ( characterSet == null )
            objectNode = file.read();
        else
            objectNode = file.read( characterSet );

        return objectNode;
    }
}
