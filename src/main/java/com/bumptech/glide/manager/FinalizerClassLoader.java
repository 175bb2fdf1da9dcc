package com.bumptech.glide.manager;

/** Loads the class that runs finalizers, initialized. */
public interface FinalizerClassLoader {
    Class getFinalizerClass();
}
