package com.welratec.standin;

/** Print papers, orders, paying, coupons, vouchers and deposits (issue 9). */
final class BuyingMethods {
    private BuyingMethods() {
    }

    static void register(ReaderServer server) {
    }
}
