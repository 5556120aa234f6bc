/*
 * Activity whose class adds nothing beyond BaseActivity.
 */
package com.welratec.reader;

public class PurchasePhoneActivity extends BaseActivity {
}
