/*
 * Builds an ObjectFolder tree from XML-like text held in an AbstFile buffer, one line at a time.
 * readLine trims each line, readLineWithoutComment strips "<? ?>" and "<!-- -->" spans even across
 * lines, and readXML joins lines until a ">" or "/>" ends the element, carrying trailing text
 * forward in pendingText. parseXML cuts each element at whitespace outside quoted values, and
 * parseElement turns bare tag tokens into nested folders (or climbs back up on closing tokens) and
 * name="value" tokens into ObjectNode children of the current folder. Reading must go open,
 * parseXML, close, which read() and read(String) both do.
 */
package com.kt.util.xml;

import com.kt.io.AbstFile;
import com.kt.io.Base64Decoder;
import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

public class XMLReader
{
    /**
     * Each pair is a start and end marker; everything between them, markers included, is dropped
     * before elements are assembled.
     */
    private static final String[][] commentDelimiters = { { "<?", "?>" }, { "<!--", "-->" } };

    protected AbstFile  mInput;

    /**
     * True only once an input buffer exists; while false, open returns false without touching
     * mInput.
     */
    protected boolean   mCanRead;

    /**
     * Set by readXML when the buffer runs out, after which readXML returns null; open clears it
     * again.
     */
    protected boolean   mEOF;

    /**
     * Text found after the closing ">" or "/>" on a line, prepended to the next element; for the
     * line "<a>x" it holds "x".
     */
    private String      pendingText             = "";

    /**
     * Constructor
     * @param s the file name
     */
    public XMLReader( String s )
    {
        try
        {
            // A missing file leaves mCanRead false and mInput null, so read returns null.
            mCanRead = setFile( new FileInputStream( s ), s );
        }
        catch( FileNotFoundException e )
        {
        }
    }

    public XMLReader( InputStream loader )
    {
        mCanRead = setFile( loader, "" );
    }

    public XMLReader( AbstFile loader )
    {
        if ( loader != null )
        {
            mInput = loader;
            // A null loader leaves mCanRead false.
            mCanRead = true;
        }
    }

    protected boolean setFile( InputStream s, String fileName )
    {
        if ( s == null )
        {
            return false;
        }
        else
        {
            mInput = new AbstFile();
            mInput.inputStreamToBuffer( s, fileName );
            return true;
        }
    }

    public ObjectFolder read( String characterSet )
    {
        if ( characterSet == null )
            return read();

        // The characterSet string is handed to open, which passes it to the buffer's
        // openReadFileFromBuffer, and parseXML also uses it when decoding Base64 values.
        if ( !open( characterSet ) )
            return null;

        ObjectFolder objectFolder = parseXML( characterSet );
        close();

        // An empty root means nothing was parsed and is reported as null, which lets callers take
        // child 0 of any non-null result.
        if ( objectFolder == null || objectFolder.getChildlen().size() < 1 )
            return null;
        else
            return objectFolder;
    }

    public ObjectFolder read()
    {
        if ( !open() )
            return null;

        ObjectFolder objectFolder = parseXML();
        close();

        if (objectFolder == null || objectFolder.getChildlen().size() < 1 )
            return null;
        else
            return objectFolder;
    }

    protected boolean open( String fileName )
    {
        if ( fileName == null )
            return open();

        if ( mCanRead )
        {
            mInput.openReadFileFromBuffer( fileName );
            mEOF = false;
            return true;
        }
        else
            return false;
    }

    protected boolean open()
    {
        if ( mCanRead )
        {
            mInput.openReadFileFromBuffer();
            mEOF = false;
            return true;
        }
        else
            return false;
    }

    protected boolean close()
    {
        mInput.closeReadFileFromBuffer();
        return true;
    }

    protected ObjectFolder parseXML()
    {
        return parseXML( null );
    }

    protected ObjectFolder parseXML( String characterSet )
    {
        // Unnamed root holding the top-level elements; currentFolder moves down on opening tags
        // and up on closing ones.
        ObjectFolder objectFolder = new ObjectFolder( "" );
        ObjectFolder currentFolder = objectFolder;

        String element = null;

        while ( true )
        {
            element = readXML();

            // Returns the folder reached at end of input, which is the unnamed root only if every
            // opening tag was closed.
            if ( element == null )
                return currentFolder;

            int i = 0;
            int j = 0;

            do
            {
                // Stops when one or no character remains; otherwise indexOfDelimiter returns the
                // string length when no split point follows, so the last token is taken whole.
                if ( i >= element.length() - 1 )
                    break;

                // Trace for <root a="1">: the first call returns 5, giving token "<root", which
                // opens a folder; the next returns the end, giving a="1">, which becomes an
                // ObjectNode a=1.
                j = indexOfDelimiter( element, i );
                currentFolder = parseElement( element.substring( i, j ).trim(), currentFolder, characterSet );
                i = j;
            }
            while ( true );
        }
    }

    /**
     * Scanning from i+1, returns the first whitespace not inside a value's quotes, or the string
     * length. Quotes count only after an '=' has been seen, and whitespace ends the token unless
     * exactly one quote is open, so b="x y" stays one token.
     */
    protected int indexOfDelimiter( String tempString, int i )
    {
        boolean equalsFound = false;
        short quotCount = 0;

        int startIndex = i + 1;

        while ( startIndex < tempString.length() )
        {
            char currentChar = tempString.charAt( startIndex );

            if ( quotCount == 0 && currentChar == '=' )
                equalsFound = true;
            else if ( equalsFound && currentChar == '"' )
                quotCount += 1;
            else if ( Character.isWhitespace( currentChar ) )
                if ( quotCount != 1 )
                    return startIndex;

            startIndex++;
        }

        return startIndex;
    }

    /**
     * Handles one token against the current folder and returns the folder that the next token
     * applies to.
     */
    protected ObjectFolder parseElement( String s, ObjectFolder objectFolder, String characterSet )
    {
        String elementValue = null;
        String elementName = null;

        if ( s != null && s.length() > 0 )
        {
            int indexOfEqualsSign = s.indexOf( '=' );

            if ( indexOfEqualsSign >= 0 )
            {
                elementName = s.substring( 0, indexOfEqualsSign );
                elementValue = s.substring( indexOfEqualsSign + 1, s.length() );

                // The value keeps the text between its first and last double quote, so a="1">
                // becomes "1"; without such a pair, the raw text after '=' is kept.
                int quotePosition = elementValue.indexOf( '"' );
                int lastQuotePosition = elementValue.lastIndexOf( '"' );

                if ( quotePosition >= 0 && lastQuotePosition >= 0 && lastQuotePosition > quotePosition )
                    elementValue = elementValue.substring( quotePosition + 1, lastQuotePosition );

                if ( elementValue != null )
                    elementValue = getValue( elementValue, characterSet );
            }
            else
                elementName = s;
        }

        if ( elementName != null && elementName.length() > 0 )
        {

            // Splitting on '<', '>' and space drops the brackets, so "<root" gives "root" and
            // "</root>" gives "/root".
            StringTokenizer datum = new StringTokenizer( elementName, "<> " );
            String tagName = (String) datum.nextElement();

            if ( elementValue == null )
            {
                // A name starting with '/' is a closing tag, including the "/" from the " />" that
                // readXML appends to self-closing elements, and moves back to the parent folder.
                if ( tagName.charAt( 0 ) != '/' && !tagName.equalsIgnoreCase( "/" ) )
                {
                    ObjectFolder newGroup = new ObjectFolder( tagName );
                    objectFolder.addChild( newGroup, true );
                    objectFolder = newGroup;
                }
                else
                {
                    objectFolder = objectFolder.getParent();
                }
            }
            else
            {
                try
                {
                    ObjectNode newNode = new ObjectNode( tagName, elementValue );
                    objectFolder.addChild( newNode, true );
                }
                catch( Exception e )
                {
                    // A failure creating or adding the node is printed and the token skipped,
                    // leaving the current folder unchanged.
                    System.out.println( e );
                }
            }
        }

        return objectFolder;
    }

    /**
     * Decode the encoded string
     *
     * @param elementValue the element value
     * @return the decoded string
     */
    protected String getValue ( String elementValue, String characterSet )
    {
        // Decoding applies only when the value starts with the begin marker and an end marker
        // follows; the text between them is the Base64 that XMLWriter2 writes for values
        // containing <, > or ".
        int start = elementValue.indexOf( XMLManager.BASE64_TAG_BRGIN );
        int end   = elementValue.indexOf( XMLManager.BASE64_TAG_END );

        if ( start == 0 && end > 0 )
        {
            byte[] data = Base64Decoder.decode( elementValue.substring( XMLManager.BASE64_TAG_BRGIN.length(), end ) );

            if ( characterSet == null )
                elementValue = new String ( data );
            else
            {
                try
                {
                    // An unsupported charset name leaves the value as the still-marked encoded
                    // text.
                    elementValue = new String ( data, characterSet );
                }
                catch( UnsupportedEncodingException e )
                {
                }
            }
        }

        return elementValue;
    }

    protected String readXML()
    {
        // Once set, nothing more is produced until open clears the flag.
        if ( mEOF )
            return null;

        StringBuffer s = new StringBuffer( 128 );
        s.append( pendingText );
        pendingText = "";

        // Null with no pending text means the input is exhausted.
        String element = readLineWithoutComment();
        if ( element == null && s.length() == 0 )
            return null;

        while ( true )
        {

            if ( element == null )
                break;

            // The last "/>" on the line ends the element; the part before it is kept and " />"
            // appended, so parseXML sees a separate "/>" token that closes the folder.
            int indexOfForwardSlash = element.lastIndexOf( "/>" );
            int lastValue = element.length();

            if ( indexOfForwardSlash >= 0 )
            {
                if ( indexOfForwardSlash + 2 != lastValue )
                    pendingText = element.substring( indexOfForwardSlash + 2, lastValue );

                s.append( element.substring( 0, indexOfForwardSlash ) );
                s.append( " />" );
                break;
            }

            indexOfForwardSlash = element.lastIndexOf( ">" );

            // Without any '>' the element continues on the next line, joined by a newline.
            if ( indexOfForwardSlash < 0 )
            {
                s.append( element + "\n" );
                element = readLineWithoutComment();
            }
            else
            {
                // The last '>' on the line is used, so a line holding several tags is kept as one
                // element string.
                s.append( element.substring( 0, indexOfForwardSlash ).trim() );
                s.append( ">" );
                if ( indexOfForwardSlash + 1 != lastValue )
                    pendingText = element.substring( indexOfForwardSlash + 1, lastValue );

                break;
            }
        }

        // Input ran out while reading, so the next call returns null; text assembled so far is
        // still returned now.
        if ( element == null )
            mEOF = true;

        if ( s.length() > 0 )
            return s.toString();
        else
            return null;
    }

    /**
     * Reads until a line has no comment start marker left, applying each delimiter pair in turn;
     * null means end of input.
     */
    protected String readLineWithoutComment()
    {
        String line = readLine();

        do
        {
            if ( line == null )
                break;

            if ( line.length() == 0 )
                line = "";

            boolean foundComment = false;

            for ( int i = 0; i < commentDelimiters.length; i++ )
            {
                if ( line.contains( commentDelimiters[i][0] ) )
                {
                    // trimComment may consume further lines, so the loop rescans the line it
                    // returns.
                    line = trimComment( line, commentDelimiters[i][0], commentDelimiters[i][1] );
                    foundComment = true;
                }
            }

            if ( !foundComment )
                break;
        }
        while ( true );

        return line;
    }

    /**
     * Keeps the trimmed text before startDelimiter and after endDelimiter, reading more lines
     * until the end marker appears; returns null if the input ends inside the comment.
     */
    protected String trimComment( String element, String startDelimiter, String endDelimiter )
    {
        if ( element == null )
            return null;

        int startBrace = element.indexOf( startDelimiter );

        if ( startBrace < 0 )
            return element;

        StringBuffer sb = new StringBuffer( 128 );
        sb.append( element.substring( 0, startBrace ).trim() );
        int i = endDelimiter.length();

        do
        {
            // After more lines were read, element is the later line, so the end marker is searched
            // there while the kept prefix comes from the first line.
            int closeBraceIndex = element.indexOf( endDelimiter );
            if ( closeBraceIndex >= 0 )
            {
                int startLength = element.length();
                int endIndex = closeBraceIndex + i;
                // Text after the end marker is kept; when the marker ends the line and the comment
                // began at column 0, the whole line was comment, so "<!-- c -->" is replaced by
                // the next line.
                if ( endIndex != startLength )
                    sb.append( element.substring( endIndex, startLength ).trim() );
                else if ( startBrace == 0 )
                    return readLine();

                return sb.toString();
            }

            element = readLine();
            if ( element == null )
                return null;
        }
        while ( true );
    }

    protected String readLine()
    {
        // Each line is trimmed, so indentation never reaches readXML and blank lines come back as
        // "".
        String tempString = mInput.readLineFromBuffer();
        if ( tempString != null )
            return tempString.trim();
        else
            return null;
    }

}
