/*
 * Holds a private error field and a static Runnable; createTaskResult returns null.
 */
package com.soltavik.ide.model;

public class TaskHolder {


    private NoSuchMethodError taskError;

    static Object createTaskResult(NegativeArraySizeException error) {
        return null;
    }


    static Runnable task;

}
