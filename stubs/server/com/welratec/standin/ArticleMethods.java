package com.welratec.standin;

/** Featured articles, an article, photo atlases (issue 6). */
final class ArticleMethods {
    private ArticleMethods() {
    }

    static void register(ReaderServer server) {
    }
}
