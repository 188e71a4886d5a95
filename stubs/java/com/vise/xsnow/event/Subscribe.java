// Stand-in for XSnow 2.x com.vise.xsnow.event.Subscribe: marks a public one-parameter method of a
// registered object that receives, on the main thread, each posted event of its parameter type.
package com.vise.xsnow.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
