/*
 * An unchecked exception for file-not-found failures. It can be built empty, with a
 * FileNotFoundException as its cause, or with a File's path text as its message.
 */
package com.kt.io;

import java.io.File;
import java.io.FileNotFoundException;

public class FileNotFoundRuntimeException extends RuntimeException{

	public FileNotFoundRuntimeException(){
		super();
	}

	public FileNotFoundRuntimeException(FileNotFoundException ex) {
		super(ex);
	}

	public FileNotFoundRuntimeException(File file){
		super(file.toString());
	}
}
