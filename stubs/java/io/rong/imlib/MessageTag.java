// Stand-in for RongCloud IMLib 2.x io.rong.imlib.MessageTag (the SDK is not served here).
// value is the wire tag of a message type; flag says whether the relay stores it (ISPERSISTED)
// and counts it as unread (ISCOUNTED).
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 2;

    String value() default "";

    int flag() default NONE;
}
