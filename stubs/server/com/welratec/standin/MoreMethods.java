package com.welratec.standin;

/** Recommended apps and feedback (issue 10). */
final class MoreMethods {
    private MoreMethods() {
    }

    static void register(ReaderServer server) {
    }
}
