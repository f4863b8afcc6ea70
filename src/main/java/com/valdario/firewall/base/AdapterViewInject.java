/*
 * Runtime-visible, deprecated type annotation with item-click and long-click flags, defaulting to
 * click only, plus target content view ids defaulting to the single value -1.
 */
package com.valdario.firewall.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Deprecated
public @interface AdapterViewInject {
    /**
     * @return true 使用OnItemClick跳转
     */
    boolean isOnItemClick() default true;

    /**
     * @return 使用OnItemLongClick跳转
     */
    boolean isOnItemLongClick() default false;
    /**
     * @return 需要跳转的对象
     */
    int[] contentViewId() default {-1};
}
