/*
 * Static entry points that forward to XMLWriter2; the PrintStream variants catch and print any
 * exception, while the Writer variants let it propagate to the caller.
 */
package com.kt.util.xml;

import com.kt.util.tree.ObjectNode;

import java.io.PrintStream;
import java.io.Writer;

public class XMLWriter
{
    public static void write( ObjectNode node, String indent, PrintStream ps )
    {
        // A null characterSet makes XMLWriter2 Base64-encode marked values with the platform
        // default charset.
        write( node, indent, ps, null );
    }

    public static void write( ObjectNode node, String indent, PrintStream ps, String characterSet )
    {
        try
        {
            XMLWriter2.write( node, indent, ps, characterSet );
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
    }

    public static void write( ObjectNode node, String indent, Writer writer ) throws Exception
    {
        write( node, indent, writer, null );
    }

    public static void write( ObjectNode node, String indent, Writer writer, String characterSet ) throws Exception
    {
        XMLWriter2.write( node, indent, writer, characterSet );
    }
}
