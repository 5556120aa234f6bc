package com.welratec.standin;

/** Users: register, log in, profile and addresses (issue 8). */
final class AccountMethods {
    private AccountMethods() {
    }

    static void register(ReaderServer server) {
    }
}
