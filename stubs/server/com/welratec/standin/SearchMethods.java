package com.welratec.standin;

/** Hot words and searching the catalogue (issue 7). */
final class SearchMethods {
    private SearchMethods() {
    }

    static void register(ReaderServer server) {
    }
}
