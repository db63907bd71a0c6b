/*
 * Serializes an ObjectNode tree as XML text to a PrintStream or Writer, in the form XMLReader
 * parses. writeNode recurses through folders, writing each folder's leaf nodes as name="value"
 * attributes inside its opening tag and its child folders as nested elements indented one more
 * space per level. emit and emitLine hide the difference between the two output types, and values
 * containing <, > or " are wrapped in Base64 markers that XMLReader.getValue decodes.
 */
package com.kt.util.xml;

import com.kt.io.Base64Encoder;
import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.io.IOException;
import java.io.PrintStream;
import java.io.Writer;

/**
 * Writes a XML ObjectFolder to a stream or writer.
 *
 */
public class XMLWriter2 {
    /**
     *
     * @param node the root of ObjectFolder to be saved
     * @param indent prefix written before each line. Can be "" (empty string)
     * @param ps PrintStream, the stream to be printed on
     * @throws IOException if writing fails
     *
     */
    public static void write( ObjectNode node, String indent, PrintStream ps ) throws IOException
    {
        write( node, indent, ps, null );
    }

    public static void write( ObjectNode node, String indent, PrintStream ps, String characterSet ) throws IOException
    {
        writeNode(node, indent, ps, characterSet);
    }

    public static void write( ObjectNode node, String indent, Writer writer ) throws IOException
    {
        write( node, indent, writer, null );
    }

    public static void write( ObjectNode node, String indent, Writer writer, String characterSet ) throws IOException
    {
        writeNode ( node, indent, writer, characterSet );
    }

    /**
     * Example: folder cfg holding node a=1 and an empty folder sub, with indent "", gives <cfg
     * a="1">, then " <sub/>", then </cfg> on three lines.
     */
    private static void writeNode( ObjectNode node, String indent, Object out, String characterSet ) throws IOException
    {
        if ( node instanceof ObjectFolder )
        {
            ObjectFolder objectFolder = (ObjectFolder) node;

            boolean folderFound = false;
            boolean nodeFound   = false;

            // Records whether there are child folders and leaf nodes, which decides between an
            // attribute-bearing opening tag, a self-closing tag and a closing tag.
            for ( int k = 0; k < objectFolder.getChildlen().size(); k++ )
            {
                if ( objectFolder.getChildlen().elementAt( k ) instanceof ObjectFolder )
                    folderFound = true;
                else if ( objectFolder.getChildlen().elementAt( k ) instanceof ObjectNode )
                    nodeFound = true;
            }

            // With leaf nodes the opening tag is left open, so the attributes written next land
            // inside it.
            if ( nodeFound )
                emit ( out, indent + "<" + objectFolder.getName() );
            else
            {
                if ( objectFolder.getChildlen() == null || objectFolder.getChildlen().size() == 0 )
                {
                    emitLine( out, indent + "<" + objectFolder.getName() + "/>" );
                    return;
                }
                else
                    emitLine( out, indent + "<" + objectFolder.getName() + ">" );
            }

            // 1. Print child nodes
            for ( int i = 0; i < objectFolder.getChildlen().size(); i++ )
            {
                if ( objectFolder.getChildlen().elementAt( i ) instanceof ObjectFolder )
                    continue;
                // Leaves go out before any child folder because attributes must sit in the opening
                // tag, so their order relative to folders is not kept; leaf output ignores the
                // indent.
                writeNode( objectFolder.getChildlen().elementAt( i ), indent + " ", out, characterSet );
            }

            // Only attributes gives a self-closing "/>"; attributes plus folders gives ">"
            // followed by nested elements and a closing tag.
            if ( nodeFound && !folderFound )
                emitLine( out, "/>" );
            else if ( nodeFound )
                emitLine( out, ">" );

            // 2. Print Child folders
            for ( int i = 0; i < objectFolder.getChildlen().size(); i++ )
            {
                if ( objectFolder.getChildlen().elementAt( i ) instanceof ObjectFolder )
                    writeNode( objectFolder.getChildlen().elementAt( i ), indent + " ", out, characterSet );
            }

            // Only folders with child folders get a closing tag; the others were closed with "/>"
            // above.
            if ( folderFound )
                emitLine ( out, indent + "</" + objectFolder.getName() + ">" );
        }
        else
        {
            String text = null;

            ObjectNode objectNode = node;

            if ( objectNode.getObject() != null )
            {
                text = objectNode.getObject().toString();

                boolean isToBase64Encode = false;

                // Any of <, > or " in the text triggers encoding, so the value cannot break the
                // quoted attribute or tag when read back.
                for ( int i = 0; i < XMLManager.ENC_64_CHARS.length; i++ )
                {
                    if ( text.indexOf( XMLManager.ENC_64_CHARS[i] ) >= 0 )
                    {
                        isToBase64Encode = true;
                        break;
                    }
                }

                if ( isToBase64Encode )
                {
                    String encodedText = null;

                    if ( characterSet == null )
                        encodedText = Base64Encoder.encode( text.getBytes() );
                    else
                        encodedText = Base64Encoder.encode( text.getBytes( characterSet ) );

                    // The markers at start and end match what XMLReader.getValue checks before
                    // decoding.
                    text = XMLManager.BASE64_TAG_BRGIN + encodedText + XMLManager.BASE64_TAG_END;
                }
                emit ( out, " " + objectNode.getName() + "=\"" + text + "\"" );
            }
            else
                emit ( out, " " + objectNode.getName() + "=\"" + objectNode.getObject() + "\"" );
        }
    }

    private static void emit ( Object out, String text ) throws IOException
    {
        // Output targets other than PrintStream or Writer are silently ignored.
        if ( out instanceof PrintStream )
            ( (PrintStream)out ).print( text );
        else if ( out instanceof Writer )
            ( (Writer)out ).write( text );

    }

    private static void emitLine( Object out, String text ) throws IOException
    {
        // Writer lines end with "\n", while PrintStream.println uses the platform line separator.
        if ( out instanceof PrintStream )
            ( (PrintStream)out ).println( text );
        else if ( out instanceof Writer )
            ( (Writer)out ).write( text + "\n" );
    }
}
