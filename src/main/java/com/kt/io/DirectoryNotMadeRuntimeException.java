/*
 * An unchecked exception for a directory that could not be created; the File constructor uses the
 * file's path text as the message.
 */
package com.kt.io;

import java.io.File;

public class DirectoryNotMadeRuntimeException extends RuntimeException{
	public DirectoryNotMadeRuntimeException(){
		super();
	}

	public DirectoryNotMadeRuntimeException(Throwable ex) {
		super(ex);
	}

	public DirectoryNotMadeRuntimeException(File file){
		super(file.toString());
	}
}
