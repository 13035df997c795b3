/*
 * Stand-in for the core library's settings, which no registry serves: the one switch that MainApplication sets.
 */
package facebooksdknew.core.config;

public class CoreConfig {

    public static boolean enabled;
}
