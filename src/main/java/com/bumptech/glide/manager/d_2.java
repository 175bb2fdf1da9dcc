package com.bumptech.glide.manager;

/** Loads the class that runs finalizers, initialized. */
public interface d_2 {
    Class getFinalizerClass();
}
