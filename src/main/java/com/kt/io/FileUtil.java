package com.kt.io;

import com.kt.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.StringTokenizer;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * <pre>
 *     
 *     File 관련 static 메소들의 집합. 
 *     - 파일 중복 검사
 *     - 파일 copy, delete (단일, recursive)
 *     - 파일명, 확장자 분리
 *     - 계층별 디렉토리명 생성
 *     - 임시 디렉토리 생성 
 * </pre>
 *
 */
public class FileUtil {
	private static final Log LOG = LogFactory.getLog(FileUtil.class);
	/**
	 * 생성자.
	 */
	protected FileUtil() {
		super();
	}

	/**
	 * 
	 * 해당 경로에 파일이 존재하는지 여부를 리턴한다.
	 *
	 * @param path String
	 * @return boolean
	 */
	public static boolean exists(String path) {
		boolean result = false;
		try {
			// Any exception, e.g. a null path, is logged and reported as false.
			result = new File(path).exists();
		} catch (Exception e) {
			LOG.error(e.toString());
		}
		return result;
	}

	/**
	 * 
	 * 해당 파일을 삭제하며, 디렉토리일 경우 recursive하게 하위 모든 파일 및 Dir도 삭제한다. 
	 * 
	 *
	 * @param fileBase File
	 * @return boolean
	 */
	public static boolean deleteAll( File fileBase ) {

		// Files and empty directories go on the first try. The result of deleting a child is
		// ignored, and the final delete reports whether everything went.
		if ( fileBase.delete() ) {
			// 파일이거나 하위 디렉토리가 없는 경우, LEAF
			return true;
		}

		// 디렉토리이면서 하위에 파일이 존재하는 경우 delete를 호출한다.
		File[] fileList = fileBase.listFiles();
		if ( fileList == null ) {
			// 디렉토리가 아니거나 목록을 읽을 수 없는 경우
			return false;
		}
		for ( int i = 0; i < fileList.length; i++ ) {
			FileUtil.deleteAll( fileList[ i ] );
		}

		return fileBase.delete();
	}

    /**
     * file의 이름을 추출한다.<br>
     * 경로정보는 제외한다.
     *
     * @param fileName file 이름(확장자 포함)
     * @return file의 이름
     */
    public static String getFileName(String fileName) {
        if (fileName == null) return null;
        int lastSeparator1 = fileName.lastIndexOf("\\");
        // Backslash is checked first, so "a/b\\c/d" gives "c/d".
        if (lastSeparator1 > -1)
            return fileName.substring(lastSeparator1 +1);
        int lastSeparator2 = fileName.lastIndexOf("/");
        if (lastSeparator2 > -1)
            return fileName.substring(lastSeparator2 +1);
        return fileName;
    }

    /**
     * file의 확장자를 추출한다.<br>
     * 확장자에 해당하는 '.'도 제외한다.
     *
     * @param fileName file 이름(확장자 포함)
     * @return 확장자
     */
    public static String getFileExt(String fileName) {
        if (fileName == null) return null;
        // A dot in a directory part counts too: "dir.v1/file" gives "v1/file". A trailing dot
        // gives "".
        int lastSeparator = fileName.lastIndexOf('.');
        if (lastSeparator == -1) return null;
        return fileName.substring(lastSeparator +1);
    }

    /**
     * file의 확장자를 분석하여 종류를 판단한다.
     *
     * @param extensionList 확장자셋. white space로 구분한다.
     * @param ext file의 확장자
     * @return 확장자가 일치하는 경우 true. 그렇지 않은 경우 false.
     */
    public static boolean isExtMatch(String extensionList, String ext) {
        // Only spaces separate entries, and the compare ignores case on both sides.
        StringTokenizer st = new StringTokenizer(extensionList, " ");
        String extension;
        while (st.hasMoreTokens()) {
            extension = st.nextToken().toLowerCase();
            if (ext.toLowerCase().equals(extension)) return true;
        }
        return false;
    }

    /**
     * 경로와 file이름을 연결한다.<br>
     * 디렉토리 구분자는 forward slash("/")를 사용한다.
     *
     * @param path 경로
     * @param fileName file 이름
     * @return path와 file 이름이 연결된 full filePath
     */
    public static String concatPath(String path, String fileName) {
        if (path == null && fileName == null) return "";
        // An empty path returns fileName as is, unnormalised, and it may be null.
        if (path == null || path.equals("")) return fileName;
        if (fileName == null || fileName.equals("")) return path;
        if (path.equals("") && fileName.equals("")) return "";

        // 디렉토리 구분자를 forward slash으로 통일한다.
        String fullPath = (path +"/"+ fileName).replace('\\', '/');
        // Repeated slashes collapse, e.g. "a/" + "/b" gives "a/b". A leading "//" also becomes
        // "/".
        while (fullPath.indexOf("//") > -1)
            fullPath = fullPath.replaceAll("//", "/");
        while (fullPath.indexOf("\\\\") > -1)
            fullPath = fullPath.replaceAll("\\\\", "/");

        return fullPath;
    }

    /**
     * 경로와 file이름을 연결한다.<br>
     * 디렉토리 구분자는 forward slash("/")를 사용한다.
     *
     * @param token (/경로1/경로2/..../경로N, 파일명)
     * @return path와 file 이름이 연결된 full filePath
     */
    public static String concatPath(String[] token) {
    	
    	String fullPath = null;
    	// The first token passes through concatPath(null, t) unchanged. An empty array returns
    	// null.
    	for(int i =0 ; i< token.length;i++){    		
    		fullPath = concatPath(fullPath, token[i]);    		
    	}

        return fullPath;
    }

    /**
     * 해당 file path의 갯수를 파악한다.
     *
     * @param fileOrDir file 또는 directory 경로
     * @return 해당 file path의 갯수
     */
    public static int findFile(File fileOrDir) {
        int fileNum = 0;
        if (fileOrDir.isDirectory()) {
            File[] fileList = fileOrDir.listFiles();
            for (int i = 0; fileList != null && i < fileList.length; i++)
                fileNum += findFile(fileList[i]);
        } else fileNum++;
        return fileNum;
    }

    /**
     * 파일시스템의 default 임시 디렉토리에 tmp 디렉토리를 생성한다.
     * 
     * @param prefix : 최소 3자.
     * @return File : 생성된 tmp 디렉토리 object
     */
    public static File createTempDir( String prefix ) {
        return FileUtil.createTempDir( prefix, null );
    }

    /**
     * 특정 parent dir에 tmp dir을 생성한다.
     * 
     * @param prefix : 최소 3자.
     * @param parentDir  : parent dir
     * @return File : 생성된 tmp 디렉토리 object
     */
    public static File createTempDir( String prefix, File parentDir ) {
        if( prefix == null || prefix.length() < 3 ) {
            throw new IllegalArgumentException( "length of the prefix is not 3 character or more." );
        }

        String tmpDirName = System.getProperty( "java.io.tmpdir" );

        if( parentDir != null ) {
            try {
                // If canonicalisation fails, the system temp dir is used instead.
                tmpDirName = parentDir.getCanonicalPath();
            } catch( IOException e ) {
            }
        }

        if( !tmpDirName.endsWith( File.separator ) ) {
            tmpDirName += File.separator;
        }

        //--------------------------------------------------------------------
        // 생성할 tmp dir name을 결정한다. tmp dir name이 충돌할 경우 새로운
        // random 문자열로 다시 시도한다.
        //--------------------------------------------------------------------

        String newTmpDirPath = null;

        do {
            // Eight random alphanumerics follow the prefix. A name is drawn again while a file of
            // that name exists.
            newTmpDirPath = tmpDirName + prefix + RandomStringUtils.randomAlphanumeric( 8 );

            LOG.debug( "newTmpDirPath[" + newTmpDirPath + "]" );

        } while( ( new File( newTmpDirPath ).exists() ) );

        File newTmpDir = new File( newTmpDirPath );
        boolean result = newTmpDir.mkdirs();

        // A failed mkdirs returns null rather than throwing.
        if( result == false ) {
            return null;
        } else {
            return newTmpDir;
        }
    }

    /**
     *
     *  파일 복사. 
     * @param src File
     * @param dest File
     * @return boolean
     */
    public static boolean copy(File src, File dest) {
        // Only regular files are copied. Any exception is logged and returns false, and the input
        // is closed in every case.
        if(!src.isFile()) {
            return false;
        }

        BufferedInputStream in = null;

        boolean result = false;

        try {
            in = new BufferedInputStream(new FileInputStream(src));

            FileIOUtil.write(dest, in);
            result = true;

        } catch(Exception e) {
            LOG.error("", e);
        } finally {
            FileIOUtil.close(in);
        }

        return result;
    }


    /**
     *
     * dir copy 
     * dir(and related file) will be copied into destFile's directory
     *
     * @param src File
     * @param dest File
     * @return boolean
     */
    public static boolean copyDir(File src, File dest) {
        if(!src.exists()) {
            throw new FileNotFoundRuntimeException(src);
        }

        if(!src.isDirectory()) {
            throw new FileNotFoundRuntimeException(src);
        }

        if(dest.isFile()) {
            throw new FileNotFoundRuntimeException(dest);
        }

        File targetDirectory = null;
        // An existing dest receives the copy as dest/srcName. Otherwise dest itself becomes the
        // copy. If the target already exists, mkdirs fails and this throws.
        if(dest.exists()) {
            targetDirectory = new File(dest, src.getName());
        } else {
            targetDirectory = dest;
        }

        if(!targetDirectory.mkdirs()) {
            throw new DirectoryNotMadeRuntimeException(targetDirectory);
        }

        boolean result = true;

        File[] files = src.listFiles();
        if(files == null) {
            return false;
        }
        for(int i = 0; i < files.length; i++) {
            File file = files[i];
            if(file.isDirectory()) {
               // Subdirectories recurse with an existing target, so each lands under its own name.
               result = copyDir(file, targetDirectory);
            } else {
               result = copy(file, new File(targetDirectory, file.getName()));
            }
            // Copying stops at the first failure and leaves the partial copy in place.
            if(!result) {
                break;
            }
        }

        return result;
    }
    
	/**
	 * 
	 * 숫자를 해쉬하여 계층별 dir name 생성.
	 *
	 * @param hashSource long
	 * @param hashDepth int
	 * @param hashStep int
	 * @return String
	 */
	public static String createHierarchyDirName(long hashSource, int hashDepth, int hashStep) {

		if ( hashDepth < hashStep )
			hashDepth = hashStep;

		if ( (hashDepth % hashStep) != 0 )
			hashDepth += hashStep - (hashDepth % hashStep);

		String sHashSource = StringUtil.leftPad( hashSource, hashDepth, '0' );

		StringBuilder hashDirName = new StringBuilder( );

		// Each level is a longer prefix of the padded source. If it is "012345" with step 2, the
		// result is "/01/0123/012345".
		for ( int i = ( hashStep ) ; i <= hashDepth ; i += hashStep  ){
			String str = sHashSource.substring(0, i );

			hashDirName.append( '/' ).append( str );
		}

		return hashDirName.toString();
	}
}
