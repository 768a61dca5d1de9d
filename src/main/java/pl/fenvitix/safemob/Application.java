package pl.fenvitix.safemob;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per AppComponent, which lives as long as the process.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface Application {
}
