package com.kt.annotation;

/**
 * リフレクション(シリアライズ等)から呼ばれることを示す印。
 */
public @interface Reflectable {
}
