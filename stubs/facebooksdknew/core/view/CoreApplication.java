/*
 * Stand-in for the core library's application class, which no registry serves:
 * a plain Application, so that MainApplication starts on top of it.
 */
package facebooksdknew.core.view;

import android.app.Application;

public class CoreApplication extends Application {
}
