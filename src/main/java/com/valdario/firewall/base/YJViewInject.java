package com.valdario.firewall.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面注解：运行时由 ToolbarAppBaseActivity / BaseLazyFragment 读取
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface YJViewInject {
    /**
     * @return 页面布局id
     */
    int contentViewId();

    /**
     * @return 标题栏标题
     */
    String title() default "";

    /**
     * @return true 由父类处理返回键（关闭页面）
     */
    boolean isParentHandleBack() default true;
}
