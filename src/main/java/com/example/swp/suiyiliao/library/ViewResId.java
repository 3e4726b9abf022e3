/*
 * Defines a field annotation that carries one int id and stays readable through reflection at
 * runtime.
 */
package com.example.swp.suiyiliao.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewResId {

    int id();
}
