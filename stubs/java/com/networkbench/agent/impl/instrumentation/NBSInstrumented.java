/*
 * Stand-in for the NetworkBench (Tingyun) APM agent (com.networkbench.agent.impl), a performance-reporting
 * service that no registry serves. There is no reporting server here: the hooks the app calls write the
 * events they are given to the log.
 */
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class whose lifecycle the agent instruments. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface NBSInstrumented {
}
