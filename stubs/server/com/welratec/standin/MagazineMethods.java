package com.welratec.standin;

/** Main screen: bulletins, recommended magazines, the catalogue and its categories (issue 3). */
final class MagazineMethods {
    private MagazineMethods() {
    }

    static void register(ReaderServer server) {
    }
}
