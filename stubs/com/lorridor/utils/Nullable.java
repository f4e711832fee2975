package com.lorridor.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Stand-in for the host application's annotation: the value may be null.
 */
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER })
public @interface Nullable {

}
