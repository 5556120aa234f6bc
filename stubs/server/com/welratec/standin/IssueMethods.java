package com.welratec.standin;

/** Journals, their issues, an issue's details and columns (issue 4). */
final class IssueMethods {
    private IssueMethods() {
    }

    static void register(ReaderServer server) {
    }
}
