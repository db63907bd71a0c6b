/*
 * A deprecated subclass that adds nothing; both constructors delegate to FileSystem.
 */
package com.kt.io;

/**
 * @deprecated FileSystem으로 기능 계승.
 */
@Deprecated
public class FileSystem2 extends FileSystem {

    public FileSystem2() {
        super();
    }

    
    public FileSystem2( String basePath ) {
        super( basePath );
    }
}
