package com.kt.annotation;

/**
 * 難読化ツールの名前変更の対象外とする印。
 */
public @interface DontObfuscate {
}
