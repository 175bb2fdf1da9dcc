// Stand-in for Guava's com.google.common.base.internal.Finalizer: only the logger that the app reads.
package com.google.common.base.internal;

import java.util.logging.Logger;

public class Finalizer {
    public static final Logger logger = Logger.getLogger(Finalizer.class.getName());
}
