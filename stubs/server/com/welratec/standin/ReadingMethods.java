package com.welratec.standin;

/** Issue downloads: the zip the reader unpacks (issue 5). */
final class ReadingMethods {
    private ReadingMethods() {
    }

    static void register(ReaderServer server) {
    }
}
