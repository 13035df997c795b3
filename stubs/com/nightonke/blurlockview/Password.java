/*
 * Stand-in for the BlurLockView library's password types, which no registry serves: the one type this app uses.
 */
package com.nightonke.blurlockview;

public enum Password {
    NUMBER
}
