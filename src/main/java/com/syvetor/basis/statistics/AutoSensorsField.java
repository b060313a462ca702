/*
 * Runtime retention lets reflection read value() from a field, and the target allows fields only.
 */
package com.syvetor.basis.statistics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记 JsonBean 中要写入上报 JSON 的字段，value 为 JSON 中的键名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AutoSensorsField {
    String value();
}
