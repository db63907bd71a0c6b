package com.kt.annotation;

/**
 * 難読化ツールの縮小(未使用として削除)の対象外とする印。
 */
public @interface DontShrink {
}
